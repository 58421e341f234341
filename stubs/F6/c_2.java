// Compile-only stand-in for kotlin.Function under its R8 name: reached by no job.
package F6;

public interface c_2 {
}
