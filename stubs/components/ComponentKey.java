// Compile-only stand-in for firebase-components' Qualified: reached by no job.
package components;

public final class ComponentKey {
    public static ComponentKey of(Class type) {
        throw new UnsupportedOperationException();
    }
}
