// Compile-only stand-in for the kotlin Result helpers under their R8 name: reached by no job.
package F6;

public final class a_2 {
    public static Object b(Throwable exception) {
        throw new UnsupportedOperationException();
    }
}
