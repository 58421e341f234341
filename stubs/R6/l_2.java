// Compile-only stand-in for kotlin.jvm.functions.Function1 under its R8 name: reached by no job.
package R6;

public interface l_2 {
}
