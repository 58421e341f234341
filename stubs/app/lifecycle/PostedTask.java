// Compile-only stand-in for the OMID task that evaluates a script on a web view: reached by no job.
package app.lifecycle;

import android.webkit.WebView;

import app.webstate.OmidJsBridge;

public final class PostedTask implements Runnable {
    public PostedTask(OmidJsBridge bridge, WebView view, String script, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
