/*
 * VipMsg sends the caller's map through HttpUtils.getMap to HttpUtils.VipMsg and hands the
 * returned UserBean to the view's model.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class VipMsgPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * As in the other presenters, the view field is reached as VipMsgPresenter.this.view, because
     * the View parameter has the same name and shadows it.
     */
    public void VipMsg(View view, HashMap<String, Object> map) {
        HttpUtils.VipMsg(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                VipMsgPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
