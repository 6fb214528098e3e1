// Stand-in for Tencent X5 WebChromeClient: the default chrome client, handed to the system WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    final android.webkit.WebChromeClient mSystemClient = new android.webkit.WebChromeClient();
}
