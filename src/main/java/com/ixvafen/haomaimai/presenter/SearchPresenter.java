/*
 * Runs searches and fills region pickers for a SearchView. Each public method sends one HttpUtils
 * request with a SubscriberRes bound to the given Android View, and passes the decoded list to one
 * SearchView callback. Search and SearchRefreshing both use the swipeRefreshLayout field, so
 * setSwipeRefreshLayout has to be called before either of them. SearchRefreshing turns the spinner
 * on before sending; both methods turn it off in onSuccess and again in completeDialog.
 * GetProvince and GetCity do not touch the spinner and report through Success and SuccessCity.
 */
package com.ixvafen.haomaimai.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class SearchPresenter extends BasePresenter<SearchView<ArrayList<SupplyBean>>> {
    /**
     * Must be set through setSwipeRefreshLayout before Search or SearchRefreshing runs, since both
     * callbacks of each dereference it.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Unlike SearchRefreshing, this leaves the spinner as it is when the request goes out and only
     * clears it in the callbacks. The caller's map is passed through HttpUtils.getMap before
     * sending.
     */
    public void Search(View view, HashMap<String, Object> map) {
        HttpUtils.Search(new SubscriberRes<ArrayList<SupplyBean>>(view) {
            @Override
            public void onSuccess(ArrayList<SupplyBean> data) {
                // The spinner is cleared before the data is handed on. The qualified
                // SearchPresenter.this.view reaches the presenter's SearchView field, because the
                // method parameter named view shadows it.
                swipeRefreshLayout.setRefreshing(false);
                SearchPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                // Clears the spinner on the path that ends the request's dialog, then defers to
                // SubscriberRes for the rest.
                swipeRefreshLayout.setRefreshing(false);
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    public void SearchRefreshing(View view, HashMap<String, Object> map) {
        // Shows the spinner before the request is sent. This throws NullPointerException if
        // setSwipeRefreshLayout was never called.
        swipeRefreshLayout.setRefreshing(true);
        HttpUtils.Search(new SubscriberRes<ArrayList<SupplyBean>>(view) {
            @Override
            public void onSuccess(ArrayList<SupplyBean> data) {
                swipeRefreshLayout.setRefreshing(false);
                SearchPresenter.this.view.model(data);
            }

            @Override
            public void completeDialog() {
                swipeRefreshLayout.setRefreshing(false);
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Takes no query map. The province list goes to the view's Success, not to model.
     */
    public void GetProvince(View view) {
        HttpUtils.Province(new SubscriberRes<ArrayList<ProvinceBean>>(view) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> data) {
                SearchPresenter.this.view.Success(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Forwards the caller's map through HttpUtils.getMap. The city list goes to SuccessCity rather
     * than model.
     */
    public void GetCity(View view, HashMap<String, Object> map) {
        HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(view) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                SearchPresenter.this.view.SuccessCity(data);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, HttpUtils.getMap(map));
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Only stores the reference; the layout is not configured or reset here.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
