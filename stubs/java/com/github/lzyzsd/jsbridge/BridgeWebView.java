package com.github.lzyzsd.jsbridge;

// Stand-in for the JsBridge library: a small working replacement, written for this app from its callers;
// only the members the app calls.

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * A WebView whose page can send messages to the app: the page calls
 * window.WebViewJavascriptBridge.send(data) (JavaScript must be enabled), and the default handler
 * receives data on the main thread. No page of this app reads replies, so a reply given through the
 * CallBackFunction is dropped.
 */
public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new PageBridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** The object the page sees as window.WebViewJavascriptBridge (public so the WebView can call it). */
    public class PageBridge {
        /** Called by the page on a JavaScript thread; the handler runs on the main thread. */
        @JavascriptInterface
        public void send(final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (defaultHandler != null) {
                        defaultHandler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String reply) {
                            }
                        });
                    }
                }
            });
        }
    }
}
