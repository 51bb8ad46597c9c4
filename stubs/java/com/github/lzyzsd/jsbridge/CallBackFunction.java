package com.github.lzyzsd.jsbridge;

// Stand-in for the JsBridge library: a small working replacement, written for this app from its callers;
// only the members the app calls.

/** Carries a handler's reply back to the page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
