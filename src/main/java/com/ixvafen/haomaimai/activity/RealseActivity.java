/*
 * Lists the signed-in member's own releases page by page, with pull-to-refresh and loading more on
 * scroll. Every request sends memberId, page and size through presenter.GetRelease, and every
 * reply reaches model, which hands the rows and the current page to ReleaseAdapter. The field page
 * is the shared state: refresh, resume and a successful delete reset it to 1, and loadData raises
 * it by one. initAllMembersView sends the first request and then calls init, which creates the
 * adapter that model fills.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ReleaseAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.ReleasePresenter;
import com.ixvafen.haomaimai.view.ReleaseView;

import java.util.ArrayList;
import java.util.HashMap;

public class RealseActivity extends ToolBarActivity<ReleasePresenter> implements ReleaseView<ArrayList<ReleaseBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number sent with every request. It changes only through the reset paths and
     * loadData.
     */
    private int page = 1;
    /**
     * Rows asked for per page. A reply with exactly this many rows counts as possibly having more.
     */
    private int size = 20;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Built in init with the presenter and rootView as well as the context.
     */
    ReleaseAdapter releaseAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("size", size);
        presenter.GetRelease(rootView, stringObjectHashMap);
        init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_release;
    }

    @Override
    public ReleasePresenter createPresenter() {
        return new ReleasePresenter();
    }

    @Override
    public void model(ArrayList<ReleaseBean> releaseBeen) {
        mSwipeRefreshWidget.setRefreshing(false);
        // the footer goes with every reply, and comes back below after a full page.
        releaseAdapter.setShowFooter(false);
        // page 1 replaces the rows, so an empty reply clears them; a later page appends.
        releaseAdapter.addDatas(releaseBeen, page);
        if (releaseBeen.size() > 0) {
            // a full page of 20 turns the footer on.
            if (releaseBeen.size() == size) {
                releaseAdapter.setShowFooter(true);
            }
            releaseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
        }
    }

    @Override
    protected String provideTitle() {
        return "我的发布";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void SuccessDelete() {
        toast("删除成功");
        page = 1;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("size", size);
        presenter.GetRelease(rootView, stringObjectHashMap);
    }

    public void init() {
        // Pull-to-refresh is wired only if the layout view was bound.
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
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
        // The adapter must exist before any reply reaches model, which writes into it.
        releaseAdapter = new ReleaseAdapter(getContext(), presenter,rootView);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(releaseAdapter);
    }

    /**
     * Pull-to-refresh action: resetting page to 1 makes model replace the rows instead of
     * appending them.
     */
    public void requestDataRefresh() {
        page = 1;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("size", size);
        presenter.GetRelease(rootView, stringObjectHashMap);
    }


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // Last visible adapter position, updated on every scroll and read once scrolling stops.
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
            // Loads more only when scrolling has stopped, the footer is showing and the last item
            // is the final adapter position. For example, if getItemCount returns 21, loading
            // starts when position 20 is the last one visible.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == releaseAdapter.getItemCount() && releaseAdapter.isShowFooter()) {
                loadData();

            }
        }
    };

    public void loadData() {
        // page is raised before the request, so the reply's page number makes model append the
        // rows.
        page++;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("size", size);
        presenter.GetRelease(rootView, stringObjectHashMap);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always starts again from page 1, so model replaces whatever rows
        // were shown.
        page = 1;
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        stringObjectHashMap.put("page", page);
        stringObjectHashMap.put("size", size);
        presenter.GetRelease(rootView, stringObjectHashMap);
    }
}
