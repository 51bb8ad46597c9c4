package com.github.lzyzsd.jsbridge;

// Stand-in for the JsBridge library: a small working replacement, written for this app from its callers;
// only the members the app calls.

/** Receives a message sent by the page; function replies to it. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
