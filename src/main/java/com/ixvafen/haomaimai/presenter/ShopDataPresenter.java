/*
 * Loads several lists for a ShopDataView. Each method sends one HttpUtils request whose
 * SubscriberRes is bound to the passed Android View, and hands the typed result to one view
 * callback. First-level categories go to model, which matches the view's generic type. Shop
 * entries go to SuccessData, provinces to Success and second-level categories to SuccessTwo. No
 * fields are kept, so each callback handles only its own request.
 */
package com.ixvafen.haomaimai.presenter;

import android.view.View;

import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.view.ShopDataView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopDataPresenter extends BasePresenter<ShopDataView<ArrayList<OneCagetory>>> {
    /**
     * Only this list goes through model, because the view is typed on ArrayList<OneCagetory>.
     */
    public void OneCagetory(View view) {
        HttpUtils.OneCagetory(new SubscriberRes<ArrayList<OneCagetory>>(view) {
            @Override
            public void onSuccess(ArrayList<OneCagetory> data) {
                ShopDataPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Results arrive as ReleaseBean entries and go to SuccessData. The caller's map is passed
     * through HttpUtils.getMap first.
     */
    public void ShopList(View view, HashMap<String, Object> map) {
        HttpUtils.ShopList(new SubscriberRes<ArrayList<ReleaseBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ReleaseBean> data) {
                ShopDataPresenter.this.view.SuccessData(data);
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
                ShopDataPresenter.this.view.Success(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Results go to SuccessTwo. The map is forwarded through HttpUtils.getMap, as in the other
     * calls that take parameters.
     */
    public void TwoCagetory(View view, HashMap<String, Object> map) {
        HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(view) {
            @Override
            public void onSuccess(ArrayList<TwoCagetory> data) {
                ShopDataPresenter.this.view.SuccessTwo(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }
}
