// Stand-in for Tencent X5 WebViewClient: keeps page navigation inside the WebView unless a subclass handles a link itself.
package com.tencent.smtt.sdk;

public class WebViewClient {

    final android.webkit.WebViewClient mSystemClient = new android.webkit.WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return WebViewClient.this.shouldOverrideUrlLoading((WebView) view.getParent(), url);
        }
    };

    /** Asked before a link opens in the page; true when the client has handled the link itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
