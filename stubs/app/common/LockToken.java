// Compile-only stand-in for an OMID internal helper: reached by no job.
package app.common;

public final class LockToken {
    public LockToken(int kind) {
    }
}
