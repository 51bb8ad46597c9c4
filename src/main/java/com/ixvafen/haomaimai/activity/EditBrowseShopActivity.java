/*
 * Shows the member's browsing history as a selectable, paged list and deletes the chosen entries.
 * initAllMembersView requests page 1 through BrowsePresenter and builds the list. Each response
 * lands in model(), which adds the rows and uses the row count to decide whether more pages may
 * exist. The scroll listener asks for the next page and pull-to-refresh asks for the first page
 * again. Item taps and the select-all label keep each row's isSelect flag in step with the ids
 * list mList. The delete label sends mList, and Success() then closes the screen.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.EditCollectShopAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.EditView;

import java.util.ArrayList;
import java.util.HashMap;

public class EditBrowseShopActivity extends ToolBarActivity<BrowsePresenter> implements EditView<ArrayList<ReleaseBean>> {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Page number sent with each history request. It starts at 1 for the first page, loadData
     * raises it and requestDataRefresh resets it.
     */
    private int page = 1;
    /**
     * Number of rows requested per page.
     */
    private int size = 20;
    EditCollectShopAdapter editCollectShopAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Ids of the rows currently selected, kept in step with each row's isSelect flag and sent on
     * delete.
     */
    private ArrayList<String> mList = new ArrayList<>();
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        // The request goes out before init() creates the adapter, so model() relies on its
        // response arriving after init() has run.
        presenter.BrowseHistory(rootView, map);
        init();
    }

    @OnClick({R.id.tv_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // select all unless everything is already selected, in which case deselect all
                boolean allSelected = true;
                for (int i = 0; i < editCollectShopAdapter.mData.size(); i++) {
                    if (!editCollectShopAdapter.mData.get(i).isSelect) {
                        allSelected = false;
                        break;
                    }
                }
                // Example: with three rows, two of them selected, allSelected is false, so mList
                // is cleared and refilled with all three ids. With an empty list the flag stays
                // true and the else branch loops over nothing.
                if (!allSelected) {
                    // Clearing first keeps ids that were already selected from being added twice.
                    mList.clear();
                    for (int j = 0; j < editCollectShopAdapter.mData.size(); j++) {
                        editCollectShopAdapter.mData.get(j).isSelect = true;
                        mList.add(editCollectShopAdapter.mData.get(j).ids);
                    }
                } else {
                    for (int j = 0; j < editCollectShopAdapter.mData.size(); j++) {
                        editCollectShopAdapter.mData.get(j).isSelect = false;
                        // Each shown row's id is dropped from mList as its flag is cleared.
                        mList.remove(editCollectShopAdapter.mData.get(j).ids);
                    }
                }
                editCollectShopAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                HashMap<String, Object> map = new HashMap<>();
                // The ids go as one string built by ToolsUtils.listToString. The request is sent
                // even when mList is empty.
                map.put("ids", ToolsUtils.listToString(mList));
                map.put("type", "2");
                presenter.Delete(rootView, map);

                break;
        }
    }

    @Override
    public void Success() {
        // Runs once the delete succeeds. The screen closes instead of reloading the list.
        toast("删除成功");
        finishActivity();
    }

    @Override
    public void model(ArrayList<ReleaseBean> data) {
        mSwipeRefreshWidget.setRefreshing(false);
        // An empty response leaves the footer as it was and registers no item listener.
        if (data.size() > 0) {
            // A full page of 20 rows, equal to size, means another page may exist, so the footer
            // is shown and the scroll listener may load more. For example, a 7-row page hides the
            // footer and stops further loads.
            if (data.size() >= 20) {
                editCollectShopAdapter.setShowFooter(true);
            } else {
                editCollectShopAdapter.setShowFooter(false);
            }
            // Hands the adapter the current page number along with the rows.
            editCollectShopAdapter.addDatas(data, page);
            // Registered again on every non-empty response. A tap flips the row's isSelect flag
            // and adds or removes its id in mList to match.
            editCollectShopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (editCollectShopAdapter.mData.get(position).isSelect) {
                        editCollectShopAdapter.mData.get(position).isSelect = false;
                        mList.remove(editCollectShopAdapter.mData.get(position).ids);
                    } else {
                        editCollectShopAdapter.mData.get(position).isSelect = true;
                        mList.add(editCollectShopAdapter.mData.get(position).ids);
                    }
                    editCollectShopAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Empty responses are passed with page 1, whatever the current page is.
            editCollectShopAdapter.addDatas(data, 1);
        }
    }

    public void init() {
        // Pull-to-refresh calls requestDataRefresh, which reloads from page 1.
        if (null != mSwipeRefreshWidget) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        layoutManager = new LinearLayoutManager(getContext());
        editCollectShopAdapter = new EditCollectShopAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        // The adapter must exist before any response reaches model(), which uses it without a
        // check.
        recycleView.setAdapter(editCollectShopAdapter);
        if (layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }
    }

    public void requestDataRefresh() {
        // Resetting to 1 makes the next model() call receive page 1, and later loads continue from
        // page 2.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.BrowseHistory(rootView, map);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;  //当前最后一位显示的item

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                // Recorded on every scroll so that onScrollStateChanged can test it once scrolling
                // stops.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // More rows load only when scrolling has stopped, the last item is visible and the
            // footer is shown. For example, with 21 items this needs lastVisibleItem to be 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisibleItem + 1) == editCollectShopAdapter.getItemCount()
                    && editCollectShopAdapter.isShowFooter()) {
                loadData();
            }
        }
    };

    public void loadData() {
        // The page is raised before the request, so right after the first page the next call asks
        // for page 2.
        page += 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "4");
        presenter.BrowseHistory(rootView, map);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_msg;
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
