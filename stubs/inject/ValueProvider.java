// Compile-only stand-in for a Google DataTransport Dagger factory: reached by no job.
package inject;

public interface ValueProvider {
    Object get();
}
