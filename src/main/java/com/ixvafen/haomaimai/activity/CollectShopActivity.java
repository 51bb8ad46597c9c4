/*
 * The list loads through requestData, which stores the page it asks for in the page field and
 * sends it to the presenter with the member's id, size and type. The reply arrives in model, which
 * reads that same field to decide whether the rows are replaced or appended. Three triggers call
 * requestData: onResume and a pull-to-refresh ask for page 1, and a scroll that settles on the
 * footer asks for the next page. Because the footer flag gates the scroll trigger, a short page
 * ends the paging.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.CollectShopAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.CollectMsgPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged list of the member's collected shops (type "4"), 20 rows per page; tapping a row opens
 * ShopActivity with that shop's id. It reloads from page 1 on each return, so an uncollected shop leaves.
 */
public class CollectShopActivity extends ToolBarActivity<CollectMsgPresenter> implements EntityView<ArrayList<ReleaseBean>> {

    private CollectShopAdapter collectShopAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LinearLayoutManager layoutManager;
    /**
     * The last page asked for; it is written before the request goes out and read when its reply
     * arrives.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used in model as the test for a full page.
     */
    private int size = 20;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 clears the old rows when the reply arrives, so a refresh shows only the
                // current shops.
                requestData(1);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        collectShopAdapter = new CollectShopAdapter(getContext());
        collectShopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData directly, and the shop's id is the only extra
                // ShopActivity gets.
                startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", collectShopAdapter.mData.get(position).id));
            }
        });
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(collectShopAdapter);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && collectShopAdapter.isShowFooter()
                        && layoutManager.findLastVisibleItemPosition() + 1 == collectShopAdapter.getItemCount()) {
                    // For example, 20 rows plus the footer make 21 items; when the footer at
                    // position 20 is the last visible one, 20 + 1 equals 21 and page 2 is asked
                    // for. Checking only on the idle state sends one request per settled scroll.
                    requestData(page + 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this is the first load as well; initAllMembersView
        // asks for nothing itself.
        requestData(1);
    }

    private void requestData(int page) {
        // The parameter shadows the field; this assignment is what lets model tell a first page
        // from a later one.
        this.page = page;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.CollectMsg(rootView, map);
    }

    @Override
    public void model(ArrayList<ReleaseBean> data) {
        mSwipeRefreshWidget.setRefreshing(false);
        // A full page shows the footer, and only then does scrolling to the end ask for the next page.
        collectShopAdapter.setShowFooter(data.size() >= size);
        // This comes after setShowFooter because only addDatas calls notifyDataSetChanged, which
        // also redraws the footer change; for example, 7 results hide the footer and stop further
        // paging.
        collectShopAdapter.addDatas(data, page);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_collect_msg;
    }

    @Override
    protected String provideTitle() {
        return "收藏的店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CollectMsgPresenter createPresenter() {
        return new CollectMsgPresenter();
    }
}
