/*
 * Requests second-level categories through HttpUtils.TwoCagetory, passing the caller's map through
 * HttpUtils.getMap. The list of TwoCagetory goes straight to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexCagetoryPresenter extends BasePresenter<EntityView<ArrayList<TwoCagetory>>> {
    /**
     * The method shares its name with the element type TwoCagetory, but it is only the request
     * entry point.
     */
    public void TwoCagetory(View rootView, HashMap<String, Object> map) {
        HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TwoCagetory> twoCagetories) {
                view.model(twoCagetories);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },HttpUtils.getMap(map));
    }
}
