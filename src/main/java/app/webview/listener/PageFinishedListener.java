/*
 * Callback interface with a single method that receives a WebView argument.
 */
package app.webview.listener;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView webView);
}
