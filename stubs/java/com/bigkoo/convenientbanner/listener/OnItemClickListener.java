package com.bigkoo.convenientbanner.listener;

// Stand-in for the ConvenientBanner library (2.0.x API): a small working replacement, written for this app
// from its callers; only the members the app calls.

/** Told which banner page was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
