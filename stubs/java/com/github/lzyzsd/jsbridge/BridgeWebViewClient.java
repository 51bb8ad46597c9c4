package com.github.lzyzsd.jsbridge;

// Stand-in for the JsBridge library: a small working replacement, written for this app from its callers;
// only the members the app calls.

import android.webkit.WebViewClient;

/** The WebViewClient for a BridgeWebView; links keep loading inside the view. */
public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
