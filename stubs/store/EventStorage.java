// Compile-only stand-in for Google DataTransport's EventStore: reached by no job.
package store;

public interface EventStorage {
}
