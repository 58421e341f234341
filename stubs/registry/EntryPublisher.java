// Compile-only stand-in for firebase-common's DefaultUserAgentPublisher: reached by no job.
package registry;

public class EntryPublisher {
    public EntryPublisher(Object libraryVersions, EntryRegistry registrar) {
    }
}
