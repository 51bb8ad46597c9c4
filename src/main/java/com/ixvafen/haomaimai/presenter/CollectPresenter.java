/*
 * Asks for the count of saved items through HttpUtils.CollectNum, with the caller's map converted
 * by HttpUtils.getMap. The Res reply goes unchanged to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class CollectPresenter extends BasePresenter<EntityView<Res>>{

    /**
     * 获取我的收藏数量
     *
     * @param rootView
     * @param map
     */
    public void GetCollectNum(View rootView, HashMap<String, Object> map) {
        HttpUtils.CollectNum(new SubscriberRes<Res>(rootView) {
            @Override
            public void onSuccess(Res res) {
                // The view gets the whole Res and has to pull the count out of it.
                view.model(res);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
