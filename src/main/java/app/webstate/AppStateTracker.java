/*
 * Singleton StateListener that records when the app last came to the foreground and, when
 * notifyEnabled is set, pushes that time to every adapter in SessionRegistry.viewSessions. Only a
 * false-to-true transition does this work; the flag is updated on every call, so repeated true
 * calls after the first are ignored.
 */
package app.webstate;

import app.adapter.SessionAdapter;
import app.common.LockToken;
import app.lifecycle.StateObserver;
import app.session.TrackedSession;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class AppStateTracker implements StateListener {
  public static final AppStateTracker INSTANCE;
  public Date foregroundSince;
  public StateObserver dispatcher;
  public LockToken lock;
  public boolean foreground;
  public boolean notifyEnabled;

  @Override
  public final void onStateChanged(boolean state) {
    if(!this.foreground && state) {
      // Fails fast if the lock token is missing
      this.lock.getClass();
      Date now = new Date();
      // A new time replaces the stored one only when it is later, so a clock set backwards leaves
      // the older time in place.
      if(this.foregroundSince == null || now.after(this.foregroundSince)) {
        this.foregroundSince = now;
        if(this.notifyEnabled) {
          Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions).iterator();

          while(iterator.hasNext()) {
            TrackedSession wrapper = (TrackedSession)iterator.next();
            SessionAdapter adapter = wrapper.adapter;
            // Each adapter gets its own clone, so none can change the tracker's Date or another
            // adapter's.
            adapter.setForegroundDate(this.foregroundSince != null?(Date)this.foregroundSince.clone():null);
          }
        }
      }
    }

    this.foreground = state;
  }

  static {
    StateObserver disp = new StateObserver(1);
    AppStateTracker tracker = new AppStateTracker();
    tracker.lock = new LockToken(19);
    tracker.dispatcher = disp;
    INSTANCE = tracker;
  }
}
