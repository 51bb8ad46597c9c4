/*
 * Shows the member's browsing history of shops as a paged list with pull-to-refresh, through the
 * same presenter call as the message screen but with type "4". Fetches go out from setup, refresh,
 * onResume and the scroll listener. Each response arrives in model, which sets the adapter's
 * footer and hands it the rows with the current page. page is the shared state: it is reset to 1
 * by refresh and resume and incremented by loadData.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.CollectShopAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;
import com.ixvafen.haomaimai.view.EditView;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseShopActivity extends ToolBarActivity<BrowsePresenter> implements EditView<ArrayList<ReleaseBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    /**
     * Current page, 1-based, passed both in the request and to addDatas with its result.
     */
    private int page = 1;
    /**
     * Rows per page; the value 20 also appears as a literal in model's full-page check.
     */
    private int size = 20;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    CollectShopAdapter collectShopAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setText("编辑");
        tv_edit.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        // Type "4" selects shop history here; the message screen sends "1".
        map.put("type", "4");
        // Sent before init() creates collectShopAdapter; model uses that adapter, so init must
        // have run by the time the response arrives.
        presenter.BrowseHistory(rootView, map);
        init();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        startActivity(EditBrowseShopActivity.class);
    }

    @Override
    public void model(ArrayList<ReleaseBean> data) {
        // Stops the spinner for every response, whichever of the four paths requested it.
        mSwipeRefreshWidget.setRefreshing(false);
        if (data.size() > 0) {
            // A full page of 20 turns the footer on so scrolling to the end loads the next page; a
            // short page, say 12 rows, turns it off and stops paging.
            if (data.size() >= 20) {
                // 显示下拉布局
                collectShopAdapter.setShowFooter(true);
            } else {
                collectShopAdapter.setShowFooter(false);
            }
            collectShopAdapter.addDatas(data, page);
            // The listener is set again on each non-empty response. On click it reads the row at
            // that position in mData and opens ShopActivity with the row's id.
            collectShopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", collectShopAdapter.mData.get(position).id));
                }
            });
        } else {
            // 直接赋值为空既可; an empty later page keeps the rows above it, and ends the paging.
            collectShopAdapter.setShowFooter(false);
            collectShopAdapter.addDatas(data, page);
        }
    }

    @Override
    public void Success() {

    }

    /**
     * Must run before any response reaches model, since it creates the adapter model uses.
     */
    public void init() {
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        // The listener is attached before the adapter is set. It reads collectShopAdapter only
        // inside scroll callbacks, which come after init has finished.
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
        collectShopAdapter = new CollectShopAdapter(getContext());

        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(collectShopAdapter);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Last visible row index, taken from the layout manager on each scroll.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers when scrolling stops with the final position visible, so lastVisibleItem +
            // 1 equals the item count. For example, with 21 items the last visible index must be
            // 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == collectShopAdapter.getItemCount()) {
                if (collectShopAdapter.isShowFooter()) {
                    loadData();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, such as from EditBrowseShopActivity, starts again from page
        // 1.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.BrowseHistory(rootView, map);
    }

    /**
     * Pull-to-refresh handler: resets page to 1 and fetches the first page again.
     */
    public void requestDataRefresh() {
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.BrowseHistory(rootView, map);
    }

    public void loadData() {
        // Incremented before the request, so after page 1 the next call asks for page 2.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.BrowseHistory(rootView, map);
    }

    @Override
    protected int provideContentViewId() {
        // Same layout as BrowseMsgActivity, so both screens depend on the same view ids.
        return R.layout.ui_activity_collect_msg;
    }

    @Override
    protected String provideTitle() {
        return "浏览的店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BrowsePresenter createPresenter() {
        return new BrowsePresenter();
    }
}
