// Compile-only stand-in for the OMID ad-session state publisher: reached by no job.
package app.adapter;

import android.webkit.WebView;

import java.util.Date;

public class SessionAdapter {
    public Object webViewRef;
    public String sessionId;

    public void setForegroundDate(Date date) {
        throw new UnsupportedOperationException();
    }

    public WebView getWebView() {
        throw new UnsupportedOperationException();
    }
}
