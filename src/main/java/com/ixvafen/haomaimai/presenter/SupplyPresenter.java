/*
 * Handles one supply entry. SupplyData loads a SupplyBean into model, and Collect reports a bare
 * Success. SeeTel fetches another SupplyBean and hands it to See. Each request goes through
 * HttpUtils with a SubscriberRes bound to the given Android View, and no fields are shared between
 * calls.
 */
package com.ixvafen.haomaimai.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.SupplyView;

import java.util.HashMap;

public class SupplyPresenter extends BasePresenter<SupplyView<SupplyBean>> {
    public void SupplyData(View view, HashMap<String, Object> map) {
        // Logs the converted map. A second getMap call builds the map that is actually sent.
        Log.e("Supply", HttpUtils.getMap(map) + "");
        HttpUtils.Supply(new SubscriberRes<SupplyBean>(view) {
            @Override
            public void onSuccess(SupplyBean data) {
                SupplyPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    public void Collect(View view, HashMap<String, Object> map) {
        HttpUtils.Collect(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                SupplyPresenter.this.view.Success();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }


    /**
     * The result has the same SupplyBean type as SupplyData, but it is delivered through See
     * rather than model. The map is logged and then rebuilt by getMap for the request.
     */
    public void SeeTel(View view, HashMap<String, Object> map) {
        Log.e("SeeTel", HttpUtils.getMap(map) + "");

        HttpUtils.SeeTel(new SubscriberRes<SupplyBean>(view) {
            @Override
            public void onSuccess(SupplyBean data) {
                SupplyPresenter.this.view.See(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
