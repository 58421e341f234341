// Compile-only stand-in for an R8-renamed library enum base: reached by no job.
package app.core;

public class NamedEntry {
    public NamedEntry(String name, int index) {
    }
}
