/*
 * Sends feedback made of RequestBody parts through HttpUtils.Oponione and passes the untyped reply
 * to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.Map;

public class OpinionPresenter extends BasePresenter<EntityView<Object>> {

    /**
     * 意见反馈
     * @param rootView
     * @param map
     */
    public void Opinion(View rootView, Map<String, RequestBody> map) {
        // The map, declared as any Map and not only HashMap, goes to HttpUtils as it is.
        HttpUtils.Oponione(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                // The view gets the reply as a plain Object.
                view.model(o);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },map);
    }
}
