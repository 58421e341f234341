/*
 * Singleton StateObserver that tells each live session's page whether the app is foregrounded or
 * backgrounded, and answers whether any tracked view has window focus. onStateChanged walks
 * SessionRegistry.sessions, while hasFocusedWindow walks viewSessions.
 */
package app.webstate;

import android.view.View;
import android.webkit.WebView;

import app.adapter.SessionAdapter;
import app.lifecycle.StateObserver;
import app.reference.ViewReference;
import app.session.TrackedSession;

import java.util.Collections;
import java.util.Iterator;

public final class WindowFocusTracker extends StateObserver {
  public static final WindowFocusTracker INSTANCE = new WindowFocusTracker(1);

  public WindowFocusTracker(int type) {
    super(type);
  }

  @Override
  public final void onStateChanged(boolean state) {
    Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();

    while(iterator.hasNext()) {
      TrackedSession wrapper = (TrackedSession)iterator.next();
      SessionAdapter adapter = wrapper.adapter;
      if(((ViewReference)adapter.webViewRef).get() != null) {
        String stateName = state?"foregrounded":"backgrounded";
        WebView view = adapter.getWebView();
        // Example: state true sends setState with "foregrounded" and the adapter's sessionId as
        // its two arguments.
        OmidJsBridge.INSTANCE.callBridge(view, "setState", stateName, adapter.sessionId);
      }
    }

  }

  @Override
  public final boolean hasFocusedWindow() {
    Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions).iterator();

    while(iterator.hasNext()) {
      TrackedSession wrapper = (TrackedSession)iterator.next();
      // Views already released from the reference are skipped; an empty list or no focused view
      // yields false.
      View view = (View)wrapper.viewRef.get();
      if(view != null && view.hasWindowFocus()) {
        return true;
      }
    }

    return false;
  }
}
