/*
 * Loads and saves a shop's details. ShopInfo loads the current ShopBean into model. GetProvince,
 * GetCity and OneCagetory fill pickers through their matching ShopInfoView callbacks, and
 * UpdateShop submits the changes. Each call gets its own SubscriberRes tied to the passed Android
 * View, and no state is kept between calls. Read calls send HttpUtils.getMap(map), while
 * UpdateShop sends its RequestBody map exactly as the caller built it.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopInfoPresenter extends BasePresenter<ShopInfoView<ShopBean>> {
    /**
     * Calls HttpUtils.ShopDetail, which is a different method from the ShopDetail2 that
     * ShopPresenter uses. The ShopBean is delivered to model.
     */
    public void ShopInfo(View view, HashMap<String, Object> map) {
        HttpUtils.ShopDetail(new SubscriberRes<ShopBean>(view) {
            @Override
            public void onSuccess(ShopBean data) {
                ShopInfoPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }


    public void GetProvince(View view) {
        HttpUtils.Province(new SubscriberRes<ArrayList<ProvinceBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> data) {
                ShopInfoPresenter.this.view.Success(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }


    public void GetCity(View view, HashMap<String, Object> map) {
        HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(view) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                ShopInfoPresenter.this.view.SuccessCity(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }


    /**
     * Goes through HttpUtils.OpenShop. The response value is ignored, so SuccessOpen only signals
     * that the call succeeded.
     */
    public void UpdateShop(View view, HashMap<String, RequestBody> map) {
        HttpUtils.OpenShop(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                ShopInfoPresenter.this.view.SuccessOpen();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }

    /**
     * Categories go to the view's OneCagetory method rather than model, because model here is
     * typed on ShopBean.
     */
    public void OneCagetory(View view) {
        HttpUtils.OneCagetory(new SubscriberRes<ArrayList<OneCagetory>>(view) {
            @Override
            public void onSuccess(ArrayList<OneCagetory> data) {
                ShopInfoPresenter.this.view.OneCagetory(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
