/*
 * Shows a paged list of the current member's entries with type_p "3", with pull-to-refresh and
 * load-more. Every request goes through GoodsPresenter.GoodsList with memberId, page, size and
 * type_p, and every result returns in model, which sets the adapter's footer flag and hands over
 * the rows. initAllMembersView fetches the first page and calls init to wire the refresh layout,
 * scroll listener and adapter. onResume and pull-to-refresh fetch page 1 again, and reaching the
 * end of the list while the footer shows fetches the next page.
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
import com.ixvafen.haomaimai.adapter.ReleaseAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.GoodsPresenter;
import com.ixvafen.haomaimai.view.ReleaseView;

import java.util.ArrayList;
import java.util.HashMap;

public class ReleaseBuyActivity extends ToolBarActivity<GoodsPresenter> implements ReleaseView<ArrayList<ReleaseBean>> {


    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Pages start at 1. Refresh and onResume reset the page to 1, and loadData increments it.
     */
    private int page = 1;
    /**
     * Sent with every request, and compared with each result's size to decide whether another page
     * may exist.
     */
    private int size = 20;
    private LinearLayoutManager layoutManager;
    ReleaseAdapter releaseAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The shared toolbar button becomes an add button on this screen. Its clicks arrive in
        // onViewClicked.
        tv_edit.setText("新增产品");
        tv_edit.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", "3");
        presenter.GoodsList(rootView, map);
        init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_release_supply;
    }

    @Override
    protected String provideTitle() {
        return "发布求购产品信息";
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // Opens BuyGoodsActivity with extra type "3". The list reloads when this screen resumes.
        startActivity(new Intent(getContext(), BuyGoodsActivity.class).putExtra("type","3"));
    }
    public void init() {
        // 设置顶部刷新的样式
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        // 设置底部加载
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
        releaseAdapter = new ReleaseAdapter(getContext(), presenter, rootView);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(releaseAdapter);
    }

    /**
     * Records the last visible row while scrolling. Once scrolling stops, it asks for the next
     * page only if that row is the adapter's final item and the footer is shown.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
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
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 判断是否滚动到底部
                if (lastVisibleItem + 1 == releaseAdapter.getItemCount()) {
                    // After a short page, model clears this flag, so scrolling to the end again
                    // sends no request.
                    if (releaseAdapter.isShowFooter()) {
                        // 加载更多
                        loadData();
                    }
                }
            }
        }
    };

    @Override
    public void SuccessDelete() {
        toast("删除成功");
        // Reloads from page 1 so the list reflects the deletion.
        requestDataRefresh();
    }

    public void requestDataRefresh() {
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", "3");
        presenter.GoodsList(rootView, map);
    }


    /**
     * page is advanced before the request. With page 1 loaded, this call asks for page 2, and page
     * stays at 2 whatever the result, until a refresh or resume resets it.
     */
    public void loadData() {
        page = page + 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", "3");
        presenter.GoodsList(rootView, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the add screen, restarts at page
        // 1 and requests it again.
        page=1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type_p", "3");
        presenter.GoodsList(rootView, map);
    }

    @Override
    public void model(ArrayList<ReleaseBean> data) {
        // Stops the refresh spinner for every result, whether it came from a refresh, a resume or
        // a load-more.
        swipeRefreshWidget.setRefreshing(false);
        // A full page of 20 means more may follow. A shorter page is the last, and hides the
        // footer.
        if (data.size()==size){
            releaseAdapter.setShowFooter(true);
        } else {
            releaseAdapter.setShowFooter(false);
        }
        // page is read when the result arrives, so the adapter receives the number of the most
        // recent request.
        releaseAdapter.addDatas(data,page);
        // The listener is set again on every result. position indexes releaseAdapter.mData, and
        // that row's orderId opens SupplyActivity.
        releaseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), SupplyActivity.class).putExtra("orderId",releaseAdapter.mData.get(position).orderId));
            }
        });

    }
}
