/*
 * Pages a shop's goods list through ShopGoodsPresenter and shows it in a two-column RecyclerView.
 * Four triggers build the same request map of memberId, page, size and type_p and call
 * presenter.GoodsList: first setup, pull-to-refresh, scrolling to the end, and a spinner
 * selection. Refresh and selection reset page to 1, while end-of-list scrolling increments it
 * before asking. Each result comes back through model, which adds it to the adapter under the
 * current page, decides whether the footer shows, and builds the spinner the first time.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ShopGoodsAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ProduceBean;
import com.ixvafen.haomaimai.presenter.ShopGoodsPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the goods of the shop owner named by the "memberId" extra in a two-column grid, page by page,
 * filtered by the spinner's type_p value.
 */
public class ShopGoodsActivity extends ToolBarActivity<ShopGoodsPresenter> implements EntityView<ArrayList<ProduceBean>> {

    ShopGoodsAdapter shopGoodsAdapter;
    /**
     * One-based page number sent with every request and handed to addDatas when its result
     * arrives.
     */
    private int page = 1;
    private int size = 20;
    private GridLayoutManager layoutManager;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.spinner)
    Spinner spinner;
    /**
     * An empty value sends no type filter; spinner positions 1 to 4 set it to "1" to "4".
     */
    private String type_p = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        init();
        // The first request is page 1 with the empty type_p, so the list starts unfiltered.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", getIntent().getStringExtra("memberId"));
        map.put("page",this.page);
        map.put("size",size);
        map.put("type_p", type_p);
        presenter.GoodsList(rootView, map);
    }


    public void init() {
        //swipe
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            // Pulling down reloads from page 1 with the current filter.
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }

            });
        }

        layoutManager = new GridLayoutManager(getContext(), 2);


        // GridLayoutManager extends LinearLayoutManager, so this check holds and the paging
        // listener is attached.
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }

        shopGoodsAdapter = new ShopGoodsAdapter(getContext());

        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(shopGoodsAdapter);
    }

    /**
     * Assigned when the activity is constructed, so it already exists when init attaches it.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                // Records the last visible position after each scroll step so the idle check below
                // can compare it.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling stops at the adapter's last item and the footer is
            // showing; with getItemCount 21, position 20 must be visible.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == shopGoodsAdapter.getItemCount() && shopGoodsAdapter.isShowFooter()) {
                ShopGoodsActivity.this.loadData();
            }
        }
    };


    /**
     * 下拉刷新数据请求
     */
    public void requestDataRefresh() {
        // Back to page 1 so the result replaces the list from its start.
        this.page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", getIntent().getStringExtra("memberId"));
        map.put("page",this.page);
        map.put("size",size);
        map.put("type_p", type_p);
        presenter.GoodsList(rootView, map);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Incremented before the request, so model passes this new page number to addDatas.
        this.page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", getIntent().getStringExtra("memberId"));
        map.put("page",this.page);
        map.put("size",size);
        map.put("type_p", type_p);
        presenter.GoodsList(rootView, map);
    }


    @Override
    public void model(ArrayList<ProduceBean> produceBeens) {
        // Stops the refresh indicator for any result, empty or not.
        mSwipeRefreshWidget.setRefreshing(false);
        if (produceBeens.size() > 0) {
            shopGoodsAdapter.addDatas(produceBeens, this.page);

            // A full page of 20 items, the same as size, means another page may follow, so the
            // footer and scroll paging stay on; fewer marks the last page.
            if (produceBeens.size() == 20) {
                shopGoodsAdapter.setShowFooter(true);
            } else {
                shopGoodsAdapter.setShowFooter(false);
            }
            // Set again on each non-empty result; it reads mData at click time, so positions match
            // the current list.
            shopGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(getContext(),
                            SupplyActivity.class).putExtra("orderId", shopGoodsAdapter.mData.get(position).orderId));
                }
            });
        } else {
            // An empty list still goes to addDatas with the current page; footer and click
            // listener keep their earlier state.
            shopGoodsAdapter.addDatas(produceBeens, this.page);
        }
        shopGoodsAdapter.notifyDataSetChanged();

        // The spinner is set up on the first result only: a new adapter would select again.
        if (spinner.getAdapter() != null) return;
        final ArrayList<String> spinnerItems1 = new ArrayList<>();
        spinnerItems1.add("不限");
        spinnerItems1.add("出售");
        spinnerItems1.add("出租");
        spinnerItems1.add("求购");
        spinnerItems1.add("求租");
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.item_select, spinnerItems1);
        // The drop-down opens 100 pixels below the spinner.
        spinner.setDropDownVerticalOffset(100);
        spinnerAdapter1.setDropDownViewResource(R.layout.item_drop);
        spinner.setAdapter(spinnerAdapter1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the filter; positions 1 to 4 become type_p "1" to "4".
                if (position == 0) {
                    type_p = "";
                } else if (position == 1) {
                    type_p = "1";
                } else if (position == 2) {
                    type_p = "2";
                } else if (position == 3) {
                    type_p = "3";
                } else if (position == 4) {
                    type_p = "4";
                }
                // A new selection requests again from page 1 with the new filter.
                page = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("memberId", getIntent().getStringExtra("memberId"));
                map.put("page",page);
                map.put("size",size);
                map.put("type_p", type_p);
                presenter.GoodsList(rootView, map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears the filter but sends no request.
                type_p = "";
            }

        });
    }

    @Override
    protected int provideContentViewId() {
        // Layout holding the spinner, refresh widget and list that the binder looks up.
        return R.layout.ui_activity_shop_goods;
    }

    @Override
    protected String provideTitle() {
        return "全部产品";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ShopGoodsPresenter createPresenter() {
        return new ShopGoodsPresenter();
    }
}
