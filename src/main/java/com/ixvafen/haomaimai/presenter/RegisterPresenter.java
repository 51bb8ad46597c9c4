/*
 * Registers an account and logs in through one EntityView, each sending the caller's map through
 * HttpUtils.getMap. A successful call of either kind hands the returned UserBean to view.model.
 * Login also shows a progress dialog itself before the request and dismisses it when the
 * subscriber finishes.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * 注册
     * @param rootView
     * @param map
     */
    public void Register(View rootView, HashMap<String, Object> map) {
        HttpUtils.Register(new SubscriberRes<UserBean>(rootView) {

            @Override
            public void onSuccess(UserBean userBean) {
                // Registration reports only through model; Register shows no dialog of its own.
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 登录
     * @param rootView
     * @param map
     */
    public void Login(View rootView, HashMap<String, Object> map) {
        // The dialog opens before the request starts, so the user sees progress while the call is
        // in flight.
        view.showDialog();
        HttpUtils.Login(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The dialog is dismissed before model runs, so the view can move to another
                // screen without the dialog still showing.
                view.dismissDialog();
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                // It is also dismissed here, so the dialog closes whenever SubscriberRes calls
                // completeDialog, not only after onSuccess.
                view.dismissDialog();
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

}
