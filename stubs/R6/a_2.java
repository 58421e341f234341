// Compile-only stand-in for kotlin.jvm.functions.Function0 under its R8 name: reached by no job.
package R6;

public interface a_2 {
}
