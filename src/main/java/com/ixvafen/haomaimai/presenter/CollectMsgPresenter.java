/*
 * Fetches the user's saved supply-and-demand entries through HttpUtils.Collectmsg and hands the
 * list of ReleaseBean to the attached EntityView. Before the request it logs the converted
 * parameters.
 */
package com.ixvafen.haomaimai.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectMsgPresenter extends BasePresenter<EntityView<ArrayList<ReleaseBean>>>{

    /**
     * 获取收藏的供求信息
     *
     * @param rootView
     * @param map
     */
    public void CollectMsg(View rootView, HashMap<String, Object> map) {
        // HttpUtils.getMap is called twice, once for this error-level log and once for the
        // request, so the logged map is built separately from the one sent.
        Log.e("CollectMsg", "" + HttpUtils.getMap(map));
        HttpUtils.Collectmsg(new SubscriberRes<ArrayList<ReleaseBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ReleaseBean> releaseBeans) {
                // The list goes to model as received.
                view.model(releaseBeans);
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
