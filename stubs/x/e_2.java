// Compile-only stand-in for an OMID mapping helper under its R8 name: reached by no job.
package x;

public final class e_2 {
    public static int d(int value) {
        throw new UnsupportedOperationException();
    }
}
