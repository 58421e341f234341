// Compile-only stand-in for firebase-components' Qualified under its R8 name: reached by no job.
package m4;

public final class n_2 {
    public n_2(Class qualifier, Class type) {
    }
}
