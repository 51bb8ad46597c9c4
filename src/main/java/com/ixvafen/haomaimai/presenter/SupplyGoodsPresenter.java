/*
 * Supports creating and editing goods. OneCagetory, GetProvince and GetCity fill pickers through
 * model, Success and SuccessCity. OrderDetail loads an existing SupplyBean into SuccessInfo. Save
 * and Add send RequestBody maps to EditGoods and AddGoods, and both report through the same
 * GoodsView.Save callback, so that callback alone does not show which one ran. Each method creates
 * its own SubscriberRes bound to the passed Android View, and the presenter keeps no fields.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.GoodsView;

import java.util.ArrayList;
import java.util.HashMap;

public class SupplyGoodsPresenter extends BasePresenter<GoodsView<ArrayList<OneCagetory>>> {
    /**
     * Delivered through model, because GoodsView here is typed on ArrayList<OneCagetory>.
     */
    public void OneCagetory(View view) {
        HttpUtils.OneCagetory(new SubscriberRes<ArrayList<OneCagetory>>(view) {
            @Override
            public void onSuccess(ArrayList<OneCagetory> data) {
                SupplyGoodsPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    public void GetProvince(View view) {
        HttpUtils.Province(new SubscriberRes<ArrayList<ProvinceBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> data) {
                SupplyGoodsPresenter.this.view.Success(data);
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
                SupplyGoodsPresenter.this.view.SuccessCity(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Sends the caller's RequestBody map unchanged to EditGoods, without getMap. The returned
     * value is ignored.
     */
    public void Save(View view, HashMap<String, RequestBody> map) {
        HttpUtils.EditGoods(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                SupplyGoodsPresenter.this.view.Save();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }



    /**
     * Follows the same flow as Save but calls AddGoods, and reports through the same view.Save
     * callback.
     */
    public void Add(View view, HashMap<String, RequestBody> map) {
        HttpUtils.AddGoods(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                SupplyGoodsPresenter.this.view.Save();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, map);
    }
    /**
     * Uses HttpUtils.Supply, the same call SupplyPresenter makes. The SupplyBean goes to
     * SuccessInfo rather than model.
     */
    public void OrderDetail(View view, HashMap<String, Object> map) {
        HttpUtils.Supply(new SubscriberRes<SupplyBean>(view) {
            @Override
            public void onSuccess(SupplyBean data) {
                SupplyGoodsPresenter.this.view.SuccessInfo(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
