/*
 * Serves a category search screen with three independent requests on one SearchView: category
 * search results, the province list and the city list. Search and city requests send the caller's
 * map through HttpUtils.getMap; the province request sends no parameters. Each result type arrives
 * through its own view callback, so the view can tell which list came back.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;

public class CagetoryPresenter extends BasePresenter<SearchView<ArrayList<SupplyBean>>> {

    /**
     * 搜索分类
     *
     * @param rootView
     * @param map
     */
    public void SearchCagetory(View rootView, HashMap<String, Object> map) {
        HttpUtils.SearchCagetory(new SubscriberRes<ArrayList<SupplyBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<SupplyBean> supplyBeans) {
                // Search results of type SupplyBean go to model, keeping them apart from the two
                // region lists.
                view.model(supplyBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 获取省
     *
     * @param rootView
     */
    public void GetProvince(View rootView) {
        // Takes no map, so the same province list is requested whatever the caller's state.
        HttpUtils.Province(new SubscriberRes<ArrayList<ProvinceBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> list) {
                // Provinces arrive through Success, not model, so they never get mixed up with
                // search results.
                view.Success(list);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * 获取城市
     *
     * @param rootView
     */
    public void GetCity(View rootView, HashMap<String, Object> map) {
        HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                // Cities use their own callback, SuccessCity, so a city reply cannot be mistaken
                // for a province reply.
                view.SuccessCity(list);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
