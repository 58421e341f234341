// Compile-only stand-in for javax.inject's Provider: reached by no job.
package provider;

public interface Provider {
    Object get();
}
