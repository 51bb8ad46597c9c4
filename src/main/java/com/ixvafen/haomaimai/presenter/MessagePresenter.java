/*
 * Lists messages and deletes them through one EntityView. The list request builds its own empty
 * map, so callers pass no parameters. A loaded list goes to view.model; a delete runs only the
 * subscriber's own handling.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.MessageBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class MessagePresenter extends BasePresenter<EntityView<ArrayList<MessageBean>>> {

    /**
     * 消息列表
     * @param rootView
     */
    public void MessageList(View rootView) {
        // The map starts empty, so the list request carries only what HttpUtils.getMap adds on its
        // own.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.MessageList(new SubscriberRes<ArrayList<MessageBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MessageBean> messageBeans) {
                view.model(messageBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 删除消息
     * @param rootView
     * @param map
     */
    public void DelMessage(View rootView, HashMap<String, Object> map) {
        HttpUtils.DelMessage(new SubscriberRes<Object>(rootView) {
            // The success handler is empty, so on a successful delete the view gets no callback
            // from this presenter.
            @Override
            public void onSuccess(Object o) {
            }
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },HttpUtils.getMap(map));
    }
}
