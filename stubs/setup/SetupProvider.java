// Compile-only stand-in for a Google DataTransport Dagger factory: reached by no job.
package setup;

public interface SetupProvider {
    Object get();
}
