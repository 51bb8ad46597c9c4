/*
 * Loads and deletes browsing-history entries for one EditView. Both calls pass the caller's map
 * through HttpUtils.getMap and wrap rootView in a SubscriberRes. A loaded list reaches view.model,
 * and a finished delete reaches view.Success.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EditView;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowsePresenter extends BasePresenter<EditView<ArrayList<ReleaseBean>>> {

    /**
     * 浏览历史记录
     *  @param rootView
     * @param map
     */
    public void BrowseHistory(View rootView, HashMap<String, Object> map) {
        HttpUtils.BrowseHistory(new SubscriberRes<ArrayList<ReleaseBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ReleaseBean> releaseBeans) {
                // The list of ReleaseBean goes to the view exactly as the subscriber received it,
                // without filtering or sorting.
                view.model(releaseBeans);
            }
            @Override
            public void completeDialog() {
                // Only delegates to SubscriberRes; dialog cleanup specific to this screen would go
                // beside the super call.
                super.completeDialog();
            }
        },HttpUtils.getMap(map));
    }

    /**
     * 删除浏览历史记录
     * @param rootView
     * @param map
     */
    public void Delete(View rootView, HashMap<String, Object> map) {
        HttpUtils.DeleteHis(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                // The delete response body is dropped and Success takes no argument, so refreshed
                // history has to come from a new BrowseHistory call.
                view.Success();
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },HttpUtils.getMap(map));
    }
}
