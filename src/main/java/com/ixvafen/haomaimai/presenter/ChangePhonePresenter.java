/*
 * Submits a phone-number change through HttpUtils.ChangePhone, with the caller's map converted by
 * HttpUtils.getMap. The UserBean the request returns goes to the attached EntityView.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class ChangePhonePresenter extends BasePresenter<EntityView<UserBean>>{

    /**
     * 更换手机号
     * @param rootView
     * @param map
     */
    public void ChangePhone(View rootView, HashMap<String, Object> map) {
        HttpUtils.ChangePhone(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The view gets the returned UserBean rather than a bare success flag, so it can
                // show the updated account data.
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
