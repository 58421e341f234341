/*
 * Builds a call to the page's omidBridge object as a JavaScript string and runs it in a WebView.
 * callBridge serializes the arguments and either posts the script to the view's handler thread or
 * passes it straight to evaluateScript, which falls back to a javascript: URL.
 */
package app.webstate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import app.lifecycle.PostedTask;

public final class OmidJsBridge {
  public static final OmidJsBridge INSTANCE = new OmidJsBridge();

  public final void callBridge(WebView view, String method, Object... args) {
    if(view != null) {
      StringBuilder builder = new StringBuilder(128);
      // The guard makes the script do nothing on pages that define no omidBridge.
      builder.append("if(window.omidBridge!==undefined){omidBridge.");
      builder.append(method);
      builder.append("(");
      if(args.length > 0) {
        Object[] values = args;
        int count = args.length;

        for(int index = 0; index < count; ++index) {
          Object arg = values[index];
          // null becomes the JavaScript literal null; non-strings use their string form, so
          // numbers and booleans arrive unquoted.
          if(arg == null) {
            builder.append("null");
          } else if(arg instanceof String) {
            String text = arg.toString();
            // JSON objects are passed as-is, other strings are quoted
            if(!text.startsWith("{")) {
              builder.append('\"');
              builder.append(text);
              builder.append('\"');
            } else {
              builder.append(text);
            }
          } else {
            builder.append(arg);
          }

          builder.append(",");
        }

        // Drops the comma after the last argument, so ("locked") gives
        // omidBridge.setDeviceLockState("locked"); with no arguments this step is skipped and no
        // character is removed.
        builder.setLength(builder.length() - 1);
      }

      builder.append(")}");
      String script = builder.toString();
      Handler handler = view.getHandler();
      // Calls from another thread are posted to the view's handler; with no handler, as for a
      // detached view, the script runs on the calling thread.
      if(handler != null && Looper.myLooper() != handler.getLooper()) {
        handler.post(new PostedTask(this, view, script, 1));
      } else {
        evaluateScript(view, script);
      }
    }

  }

  public static void evaluateScript(WebView webView, String script) {
    if(webView != null && !TextUtils.isEmpty(script)) {
      try {
        webView.evaluateJavascript(script, null);
      } catch (IllegalStateException e) {
        // If evaluateJavascript throws IllegalStateException, the script is loaded as a
        // javascript: URL instead.
        webView.loadUrl("javascript: " + script);
      }
    }

  }
}
