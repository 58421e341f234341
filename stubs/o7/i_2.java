// Compile-only stand-in for kotlinx.serialization's SerialKind.CONTEXTUAL under its R8 name: reached by no job.
package o7;

public final class i_2 {
    public static Object c;
}
