/*
 * Fetches goods for a shop. GoodsList forwards the caller's map through HttpUtils.getMap to
 * ShopGoodsList and passes the resulting ProduceBean list to the view's model.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ProduceBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopGoodsPresenter extends BasePresenter<EntityView<ArrayList<ProduceBean>>> {
    /**
     * The completeDialog override only calls super, so the default SubscriberRes behaviour is
     * unchanged.
     */
    public void GoodsList(View view, HashMap<String, Object> map) {
        HttpUtils.ShopGoodsList(new SubscriberRes<ArrayList<ProduceBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ProduceBean> data) {
                ShopGoodsPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
