package com.bigkoo.convenientbanner.holder;

// Stand-in for the ConvenientBanner library (2.0.x API): a small working replacement, written for this app
// from its callers; only the members the app calls.

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and fills it with that page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
