/*
 * Loads the home-screen data through HttpUtils.Index with no parameters and passes the single
 * IndexBean to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.IndexBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

public class IndexPresenter extends BasePresenter<EntityView<IndexBean>> {

    /**
     * No map is taken, so every call sends the same request.
     */
    public void Index(View rootView) {
        HttpUtils.Index(new SubscriberRes<IndexBean>(rootView) {
            @Override
            public void onSuccess(IndexBean indexBean) {
                view.model(indexBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
