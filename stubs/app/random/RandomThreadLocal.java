// Compile-only stand-in for the thread-local Random holder of kotlin.random: reached by no job.
package app.random;

public final class RandomThreadLocal extends ThreadLocal<Object> {
    public RandomThreadLocal(int kind) {
    }
}
