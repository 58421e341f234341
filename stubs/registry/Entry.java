// Compile-only stand-in for firebase-common's LibraryVersion: reached by no job.
package registry;

public class Entry {
}
