/*
 * Lists the member's browsed products page by page and lets rows be selected and deleted.
 * initAllMembersView asks the presenter for page 1 with type "3", then builds the list in init.
 * The presenter answers through model(), which passes each batch and the current page to the
 * adapter, and through Success() after a delete. The page field is shared: refresh and Success set
 * it back to 1, and the scroll listener raises it through loadData. mList holds the ids of the
 * selected rows and is sent with a delete.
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
import com.ixvafen.haomaimai.adapter.EditReleaseAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.EditView;

import java.util.ArrayList;
import java.util.HashMap;

public class EditBrowseGoodsActivity extends ToolBarActivity<BrowsePresenter> implements EditView<ArrayList<ReleaseBean>> {


    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    private LinearLayoutManager layoutManager;
    /**
     * The number of the page last asked for. loadData raises it before the request, so model()
     * passes the requested page number to addDatas.
     */
    private int page=1;
    /**
     * Sent as the page size. model() compares the batch size with the literal 20, not with this
     * field, to decide whether another page may follow.
     */
    private int size=20;
    /**
     * Ids of the selected rows, in the order they were picked. The item click and select-all keep
     * it in step with each row's isSelect.
     */
    private ArrayList<String> mList=new ArrayList<>();
    /**
     * Loads the next page when scrolling stops with the last adapter position in view and the
     * footer shown. For example, with getItemCount() 21 and lastVisibleItem 20, 20 + 1 == 21, so
     * loadData runs. At rest on item 15, nothing happens.
     */
    private RecyclerView.OnScrollListener mOnScrollListener=new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem +1 == editReleaseAdapter.getItemCount()
                    && editReleaseAdapter.isShowFooter()) {
                loadData();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }
    };
    @Override
    public BrowsePresenter createPresenter() {
        return new BrowsePresenter();
    }

    @Override
    protected int provideContentViewId() {return R.layout.ui_activity_edit_msg;}

    @Override
    protected String provideTitle() {
        return "浏览的产品";
    }
    /**
     * The first query goes out before init() creates the adapter, so the adapter has to exist by
     * the time model() is called back.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");//浏览的产品传3
        presenter.BrowseHistory(rootView, map);
        init();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Both buttons share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.tv_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The first unselected row found selects every row, with mList rebuilt from
                // empty, so no id appears twice. Only when the last row is reached with all
                // selected is every row cleared and its id removed. With no rows, only
                // notifyDataSetChanged runs.
                for (int i = 0; i < editReleaseAdapter.mData.size(); i++) {
                    if (!editReleaseAdapter.mData.get(i).isSelect) {
                        mList.clear();
                        for (int j = 0; j < editReleaseAdapter.mData.size(); j++) {
                            editReleaseAdapter.mData.get(j).isSelect = true;
                            mList.add(editReleaseAdapter.mData.get(j).ids);
                        }
                        break;
                    } else if (i == editReleaseAdapter.mData.size() - 1) {
                        for (int j = 0; j < editReleaseAdapter.mData.size(); j++) {
                            editReleaseAdapter.mData.get(j).isSelect = false;
                            mList.remove(editReleaseAdapter.mData.get(j).ids);
                        }
                        break;
                    }
                }
                editReleaseAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // The selected ids go out as one string built by ToolsUtils.listToString. The
                // request is sent even when mList is empty.
                HashMap<String, Object> map = new HashMap<>();
                map.put("ids", ToolsUtils.listToString(mList));
                map.put("type", "2");
                presenter.Delete(rootView, map);
                break;
        }
    }

    @Override
    public void Success() {
        toast("删除成功");
        // After a delete, the list restarts from page 1 so the removed rows drop out, and no
        // row is selected any more.
        mList.clear();
        page=1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");//浏览的产品传3
        presenter.BrowseHistory(rootView, map);
    }

    /**
     * Stops the refresh spinner, then sets the footer from the batch size: 20 rows turn it on so
     * scrolling can fetch more, and 7 rows turn it off. The item click listener is set again on
     * each non-empty response.
     */
    @Override
    public void model(ArrayList<ReleaseBean> data) {
        mSwipeRefreshWidget.setRefreshing(false);
        if (data.size() > 0) {
            if (data.size() >= 20) {
                editReleaseAdapter.setShowFooter(true);
            } else {
                editReleaseAdapter.setShowFooter(false);
            }
            editReleaseAdapter.addDatas(data,page);
            editReleaseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap flips the row's isSelect. Selecting appends its id to mList, and
                    // deselecting removes the first equal id.
                    if (editReleaseAdapter.mData.get(position).isSelect) {
                        editReleaseAdapter.mData.get(position).isSelect = false;
                        mList.remove(editReleaseAdapter.mData.get(position).ids);
                    } else {
                        editReleaseAdapter.mData.get(position).isSelect = true;
                        mList.add(editReleaseAdapter.mData.get(position).ids);
                    }
                    editReleaseAdapter.notifyDataSetChanged();
                }
            });
        }else{
            // An empty response ends the paging; as a later page it keeps the rows above it.
            editReleaseAdapter.setShowFooter(false);
            editReleaseAdapter.addDatas(data, page);
        }
    }
    /**
     * Created in init(). The scroll listener, model(), the item click and select-all all read it.
     */
    EditReleaseAdapter editReleaseAdapter;
    /**
     * The swipe widget is set up only if it was bound. The layout manager and the adapter, which
     * gets the presenter, are always created.
     */
    public void init() {
        if (mSwipeRefreshWidget != null) {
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
        editReleaseAdapter = new EditReleaseAdapter(getContext(),presenter);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(editReleaseAdapter);
        if(layoutManager instanceof LinearLayoutManager) {
            recycleView.addOnScrollListener(mOnScrollListener);
        }

    }

    /**
     * Pull-to-refresh restarts from page 1 with the same query as the first load and leaves mList
     * as it is.
     */
    public void requestDataRefresh() {
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");//浏览的产品传3
        presenter.BrowseHistory(rootView, map);
    }

    /**
     * Asks for the page after the last one. model() then receives the batch with the raised page
     * number.
     */
    public void loadData() {
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("page", page);
        map.put("size", size);
        map.put("type", "3");//浏览的产品传3
        presenter.BrowseHistory(rootView, map);

    }
}
