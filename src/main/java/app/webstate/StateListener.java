/*
 * Callback receiving a boolean state; AppStateTracker treats true as foreground.
 */
package app.webstate;

public interface StateListener {
  void onStateChanged(boolean state);
}
