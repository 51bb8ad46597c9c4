/*
 * Serves a membership payment flow. VipPrice loads price entries into model. PayPrice sends the
 * caller's map and returns a PayBean through Success. PersonInfo fetches a UserBean and reports it
 * through SuccessInfo. Each call gets its own SubscriberRes bound to the passed Android View.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.beans.VipPriceBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.PayView;

import java.util.ArrayList;
import java.util.HashMap;

public class VipDataPresenter extends BasePresenter<PayView<ArrayList<VipPriceBean>>> {
    /**
     * Takes no parameters, so no map is built. The list type matches the view's generic
     * ArrayList<VipPriceBean>.
     */
    public void VipPrice(View view) {
        HttpUtils.VipPrice(new SubscriberRes<ArrayList<VipPriceBean>>(view) {
            @Override
            public void onSuccess(ArrayList<VipPriceBean> data) {
                VipDataPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * The PayBean is passed to Success unchanged, and nothing from it is stored here.
     */
    public void PayPrice(View view, HashMap<String, Object> map) {
        HttpUtils.PayPrice(new SubscriberRes<PayBean>(view) {
            @Override
            public void onSuccess(PayBean data) {
                VipDataPresenter.this.view.Success(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Reports through SuccessInfo, so the UserBean stays apart from the price list that model
     * receives.
     */
    public void PersonInfo(View view, HashMap<String, Object> map) {

        HttpUtils.PersonInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                VipDataPresenter.this.view.SuccessInfo(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
