// Stand-in for Tencent X5 WebViewClient: the default client, which keeps page navigation inside the WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {

    final android.webkit.WebViewClient mSystemClient = new android.webkit.WebViewClient();
}
