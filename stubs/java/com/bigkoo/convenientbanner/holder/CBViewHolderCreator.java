package com.bigkoo.convenientbanner.holder;

// Stand-in for the ConvenientBanner library (2.0.x API): a small working replacement, written for this app
// from its callers; only the members the app calls.

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
