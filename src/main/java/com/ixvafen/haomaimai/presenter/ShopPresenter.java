/*
 * Loads one shop and records a collect action. ShopDetail sends the map through HttpUtils.getMap
 * to ShopDetail2 and hands the ShopBean to model. Collect calls HttpUtils.Collect and signals
 * Success with no data.
 */
package com.ixvafen.haomaimai.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.ShopView;

import java.util.HashMap;

public class ShopPresenter extends BasePresenter<ShopView<ShopBean>> {
    public void ShopDetail(View view, HashMap<String, Object> map) {
        // Logs the converted map at error level. getMap runs a second time for the request itself,
        // so the logged map and the sent map are built separately.
        Log.e("ShopDetail", HttpUtils.getMap(map) + "");
        HttpUtils.ShopDetail2(new SubscriberRes<ShopBean>(view) {
            @Override
            public void onSuccess(ShopBean data) {
                ShopPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * The response value is thrown away, and only success reaches the view. Failures are not
     * handled here.
     */
    public void Collect(View view, HashMap<String, Object> map) {
        HttpUtils.Collect(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                ShopPresenter.this.view.Success();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
