/*
 * Sends an authentication request made of RequestBody parts through HttpUtils.Authon. The untyped
 * response goes to the attached EntityView, and a SubscriberRes built around rootView receives the
 * result.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class AuthonPresenter extends BasePresenter<EntityView<Object>> {

    /**
     * 认证
     * @param rootView
     * @param map
     */
    public void Authon(View rootView, HashMap<String, RequestBody> map) {
        // The part map goes to HttpUtils unchanged; it is not passed through HttpUtils.getMap as
        // the key-value presenters' maps are.
        HttpUtils.Authon(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                // The response is passed on as a plain Object, so the view has to cast it to
                // whatever it expects.
                view.model(o);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },map);
    }
}
