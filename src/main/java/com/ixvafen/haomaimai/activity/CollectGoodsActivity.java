/*
 * Lists the member's collected products in pages of 20, fetched through CollectMsgPresenter with
 * type "3" and shown by ToolsGoodsAdapter. The page field carries the paging state: the first
 * load, onResume and pull-to-refresh reset it to 1, and scrolling to the end raises it and asks
 * for the next page. Each reply arrives in model, which stops the refresh spinner, decides from
 * the batch size whether more pages may follow, and passes the batch with the current page to the
 * adapter. Tapping a row opens SupplyActivity with that row's orderId.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ToolsGoodsAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.CollectMsgPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectGoodsActivity extends ToolBarActivity<CollectMsgPresenter> implements EntityView<ArrayList<ReleaseBean>> {

    ToolsGoodsAdapter toolsGoodsAdapter;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    private LinearLayoutManager layoutManager;
    /**
     * The page last requested; model forwards it to addDatas, so the adapter handles each reply
     * according to the page that was asked for most recently.
     */
    private int page = 1;
    private int size = 20;
    private String Type = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Type = getIntent().getStringExtra("type");
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        // CollectMsgActivity sends the same request through the same presenter; this screen
        // differs only by sending type "3".
        map.put("type", "3");
        presenter.CollectMsg(rootView, map);

        // init creates the adapter that model writes into and attaches the refresh and scroll
        // listeners.
        init();
    }


    @Override
    public void model(ArrayList<ReleaseBean> data) {
        mSwipeRefreshWidget.setRefreshing(false);
        // An empty page 1 empties the list; an empty later page adds nothing. The footer state stays.
        if (data.size() > 0) {
            // 20 matches the size sent. A full batch turns the footer on, which is what lets the
            // scroll listener ask for another page: page 1 with 20 rows shows it, and a following
            // page with 7 rows hides it and ends paging.
            if (data.size() >= 20) {
                toolsGoodsAdapter.setShowFooter(true);
            } else {
                toolsGoodsAdapter.setShowFooter(false);
            }
        }
        toolsGoodsAdapter.addDatas(data, page);
        // Set again on every reply, empty ones included. The listener reads the row from the
        // adapter's mData at tap time, so it uses the list as it stands then.
        toolsGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(),
                        SupplyActivity.class).putExtra("orderId", toolsGoodsAdapter.mData.get(position).orderId));

            }
        });
    }


    public void init() {

        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        toolsGoodsAdapter = new ToolsGoodsAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(toolsGoodsAdapter);

        // layoutManager was just created as a LinearLayoutManager, so this test always holds and
        // the scroll listener is always attached.
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
    }

    public void requestDataRefresh() {
        // Back to 1, so the reply is handed to addDatas as the first page and paging starts over.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");
        presenter.CollectMsg(rootView, map);
    }


    public void loadData() {
        // Raised before the request is built, so the reply is added as the next page; after page 1
        // this asks for page 2 with size 20.
        page++;
        HashMap<String, Object> map = new HashMap<>();

        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");
        presenter.CollectMsg(rootView, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so a row uncollected meanwhile leaves the list.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");
        presenter.CollectMsg(rootView, map);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;//最后条目位置

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                // Updated on every scroll step, so the idle check below sees the position where
                // scrolling stopped.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped with the adapter's final position in
            // view; if getItemCount() is 21, lastVisibleItem must be 20. The footer check then
            // decides whether another page may exist.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == toolsGoodsAdapter.getItemCount()) {
                // 加载更多
                if (toolsGoodsAdapter.isShowFooter()) {
                    loadData();
                }
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        // Shares its layout with CollectMsgActivity; both bind the same two view ids.
        return R.layout.ui_activity_collect_msg;
    }

    @Override
    protected String provideTitle() {
        return "收藏的产品";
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
