// Compile-only stand-in for firebase-components' ComponentFactory: reached by no job.
package components;

import componentruntime.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
