// Compile-only stand-in for firebase-components' ComponentContainer: reached by no job.
package componentruntime;

import components.ComponentKey;

public interface ComponentContainer {
    Object getAll(ComponentKey key);
}
