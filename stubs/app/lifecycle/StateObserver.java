// Compile-only stand-in for the OMID app-state observer: reached by no job.
package app.lifecycle;

public class StateObserver {
    public StateObserver(int type) {
    }

    public void onStateChanged(boolean state) {
        throw new UnsupportedOperationException();
    }

    public boolean hasFocusedWindow() {
        throw new UnsupportedOperationException();
    }
}
