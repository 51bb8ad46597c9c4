/*
 * Requests the model list through HttpUtils.GoodsModel, passing the caller's map through
 * HttpUtils.getMap. The resulting list of ModelBean goes to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ModelBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsModelPresenter extends BasePresenter<EntityView<ArrayList<ModelBean>>> {

    /**
     * 获取机型
     *
     * @param rootView
     * @param map
     */
    public void GoodsModel(View rootView, HashMap<String, Object> map) {
        HttpUtils.GoodsModel(new SubscriberRes<ArrayList<ModelBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ModelBean> modelBeans) {
                // The list reaches model as received; any sorting or an empty-list message is up
                // to the view.
                view.model(modelBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
