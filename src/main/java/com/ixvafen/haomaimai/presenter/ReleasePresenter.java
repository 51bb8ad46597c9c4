/*
 * Loads the user's own published entries and deletes them through one ReleaseView. Both calls pass
 * the caller's map through HttpUtils.getMap. The list goes to view.model, and a finished delete
 * goes to SuccessDelete.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.ReleaseView;

import java.util.ArrayList;
import java.util.HashMap;

public class ReleasePresenter extends BasePresenter<ReleaseView<ArrayList<ReleaseBean>>> {

    /**
     * 获取我的发布信息
     *
     * @param rootView
     * @param map
     */
    public void GetRelease(View rootView, HashMap<String, Object> map) {
        HttpUtils.Release(new SubscriberRes<ArrayList<ReleaseBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ReleaseBean> releaseBeans) {
                // The list of ReleaseBean is forwarded as received.
                view.model(releaseBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 删除发布信息
     * @param rootView
     * @param map
     */
    public void Delete(View rootView, HashMap<String, Object> map) {
        // The delete request's parameters come from the caller's map; the presenter adds no id of
        // its own.
        HttpUtils.DeleteRelease(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                // The reply body is dropped, and SuccessDelete, a callback separate from model,
                // signals only that the delete finished.
                view.SuccessDelete();
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },HttpUtils.getMap(map));
    }
}
