// Compile-only stand-in for a size-bounded library cache: reached by no job.
package common;

public class BoundedCache {
    public BoundedCache(int maxSize) {
    }
}
