// Compile-only stand-in for kotlinx.serialization's String descriptor holder under its R8 name: reached by no job.
package q7;

public final class o0_2 {
    public static Object b;
}
