/*
 * Makes links open inside the same WebView, returning true so no other app takes them.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
