/*
 * Asks for the browse count through HttpUtils.BrowseNum, sending the caller's map after
 * HttpUtils.getMap. The Res result goes unchanged to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class BrowserPresenter extends BasePresenter<EntityView<Res>>{

    /**
     * 获取我的浏览数量
     *
     * @param rootView
     * @param map
     */
    public void BrowseNum(View rootView, HashMap<String, Object> map) {
        HttpUtils.BrowseNum(new SubscriberRes<Res>(rootView) {
            @Override
            public void onSuccess(Res res) {
                // The whole Res object is forwarded, so the view reads the count out of it itself.
                view.model(res);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
