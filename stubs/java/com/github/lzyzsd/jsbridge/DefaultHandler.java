package com.github.lzyzsd.jsbridge;

// Stand-in for the JsBridge library: a small working replacement, written for this app from its callers;
// only the members the app calls.

/** The handler for messages the page sends without a handler name. Subclasses override handler. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
