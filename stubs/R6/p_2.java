// Compile-only stand-in for kotlin.jvm.functions.Function2 under its R8 name: reached by no job.
package R6;

public interface p_2 {
}
