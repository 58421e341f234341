/*
 * Singleton that reports device lock changes to web pages: updateLockState combines two flags and,
 * on a change, sends setDeviceLockState through OmidJsBridge to each session whose web view is
 * still referenced.
 */
package app.webstate;

import android.webkit.WebView;

import app.adapter.SessionAdapter;
import app.reference.ViewReference;
import app.session.TrackedSession;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class DeviceLockTracker {
  public static final DeviceLockTracker INSTANCE;
  public boolean lockState;
  public boolean focusState;
  public WeakReference webViewRef;

  /**
   * Either flag counts as locked; sessions hear about it only when the combined value differs from
   * the stored one, which then takes the new flags.
   */
  public final void updateLockState(boolean locked, boolean focused) {
    // Example: with stored false/false, a call with (true, false) sends "locked"; a later (false,
    // true) is still locked, so nothing is sent, but the new flags are kept.
    boolean lockedNow = focused || locked;
    boolean lockedBefore = this.focusState || this.lockState;
    if(lockedNow != lockedBefore) {
      Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();

      while(iterator.hasNext()) {
        TrackedSession wrapper = (TrackedSession)iterator.next();
        SessionAdapter adapter = wrapper.adapter;
        boolean isLocked = focused || locked;
        // Sessions whose WebView reference has been cleared are skipped and stay in the registry.
        if(((ViewReference)adapter.webViewRef).get() != null) {
          String stateName = isLocked?"locked":"unlocked";
          WebView webView = adapter.getWebView();
          OmidJsBridge.INSTANCE.callBridge(webView, "setDeviceLockState", stateName);
        }
      }
    }
    this.lockState = locked;
    this.focusState = focused;
  }

  static {
    DeviceLockTracker tracker = new DeviceLockTracker();
    tracker.lockState = false;
    tracker.focusState = false;
    INSTANCE = tracker;
  }
}
