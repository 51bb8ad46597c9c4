/*
 * Lists the products the member has browsed, one page at a time, with pull-to-refresh and
 * load-more on scroll. Every request goes through BrowsePresenter.BrowseHistory with memberId,
 * page, size 20 and type "3". Setup, onResume and pull-to-refresh send page 1, and loadData
 * increments page first. Replies reach model, which hands the list and the current page to
 * ToolsGoodsAdapter and sets its footer. The scroll listener asks for the next page only while
 * that footer is showing.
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
import com.ixvafen.haomaimai.adapter.ToolsGoodsAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;
import com.ixvafen.haomaimai.view.EditView;

import java.util.ArrayList;
import java.util.HashMap;

/****
 * 浏览的产品页面
 */
public class BrowseGoodsActivity extends ToolBarActivity<BrowsePresenter> implements EditView<ArrayList<ReleaseBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    private String Type;
    /**
     * model reads this when a reply arrives, so the adapter always gets the page number of the
     * most recent request.
     */
    private int page = 1;
    /**
     * The page size sent with every request; model's footer test uses the literal 20, which
     * matches it.
     */
    private int size = 20;
    private LinearLayoutManager layoutManager;
    ToolsGoodsAdapter toolsGoodsAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Type=getIntent().getStringExtra("type");
        tv_edit.setText("编辑");
        tv_edit.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type","3");
        presenter.BrowseHistory(rootView,map);
        // init creates toolsGoodsAdapter and the scroll listener hookup that model and loadData
        // depend on, so model must not run before init has.
        init();
    }

    @Override
    public void Success() {

    }

    @Override
    public BrowsePresenter createPresenter() {
        return new BrowsePresenter();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        startActivity(EditBrowseGoodsActivity.class);
    }

    @Override
    public void model(ArrayList<ReleaseBean> data) {
        // Stops the pull-to-refresh spinner for every reply, including an empty page.
        mSwipeRefreshWidget.setRefreshing(false);
        if (data.size() > 0) {
            // A reply with at least a full page of 20 items means another page may exist, so the
            // footer stays and the scroll listener may load it. For example, 20 items keep the
            // footer and 7 items hide it.
            if (data.size() >= 20) {
                toolsGoodsAdapter.setShowFooter(true);
            } else {
                toolsGoodsAdapter.setShowFooter(false);
            }
            toolsGoodsAdapter.addDatas(data, page);
            // A tap opens SupplyActivity with the orderId of the item at the tapped position in
            // the adapter's current data.
            toolsGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    startActivity(new Intent(getContext(), SupplyActivity.class).
                            putExtra("orderId", toolsGoodsAdapter.mData.get(position).orderId));
                }
            });
        }else {
            // An empty page still goes to the adapter with its page number. It is the last page,
            // so the footer goes.
            toolsGoodsAdapter.setShowFooter(false);
            toolsGoodsAdapter.addDatas(data,page);
        }
    }

    public void init() {
        if (mSwipeRefreshWidget != null) {
            // The null check skips the refresh colours and listener if no refresh widget was
            // bound; the list setup below runs either way.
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
        toolsGoodsAdapter = new ToolsGoodsAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(toolsGoodsAdapter);
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 before reloading, so returning from the edit screen shows the history
        // from its first page.
        page=1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type","3");
        presenter.BrowseHistory(rootView,map);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Position of the last item on screen, updated on every scroll and read once scrolling
        // stops.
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
            // Loads more only when scrolling has stopped with the last adapter item visible. For
            // example, with getItemCount 21, the last visible position must be 20. The footer
            // check then stops further requests once a short page has come back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == toolsGoodsAdapter.getItemCount()) {
                if (toolsGoodsAdapter.isShowFooter()) {
                    loadData();
                }
            }
        }
    };

    public void requestDataRefresh() {
        // Starting again from page 1 makes model pass 1 to the adapter along with the fresh list.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type","3");
        presenter.BrowseHistory(rootView,map);
    }

    public void loadData() {
        // Increments before building the map, so the request asks for the next page and model
        // later passes that same number to the adapter.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type","3");
        presenter.BrowseHistory(rootView,map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_collect_msg;
    }

    @Override
    protected String provideTitle() {
        return "浏览的产品";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
