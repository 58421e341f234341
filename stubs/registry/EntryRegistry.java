// Compile-only stand-in for firebase-common's GlobalLibraryVersionRegistrar: reached by no job.
package registry;

public class EntryRegistry {
    public static EntryRegistry instance;

    public EntryRegistry(int kind) {
    }
}
