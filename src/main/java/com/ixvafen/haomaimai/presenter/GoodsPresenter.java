/*
 * Requests a goods list through HttpUtils.GoodsList, with the caller's map converted by
 * HttpUtils.getMap. The reply, a list of ReleaseBean, goes to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsPresenter extends BasePresenter<EntityView<ArrayList<ReleaseBean>>>{

    /**
     * 商品列表
     *  @param rootView
     * @param map
     */
    public void GoodsList(View rootView, HashMap<String, Object> map) {
        HttpUtils.GoodsList(new SubscriberRes<ArrayList<ReleaseBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ReleaseBean> list) {
                // Each reply replaces what the view receives; the presenter keeps no earlier page
                // to combine with it.
                view.model(list);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
