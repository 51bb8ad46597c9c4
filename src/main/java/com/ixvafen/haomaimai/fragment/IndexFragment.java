/*
 * Home tab. initAllMembersView hides the back view, loads a rounded banner, asks IndexPresenter
 * for index data and sets up a three-column grid with an IndexAdapter. The presenter then calls
 * model with an IndexBean. model fills the adapter with categories and sets an item click that
 * opens the category screen with that entry's id and name. The search bar opens SearchActivity.
 */
package com.ixvafen.haomaimai.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.activity.IndexCagetoryActivity;
import com.ixvafen.haomaimai.activity.SearchActivity;
import com.ixvafen.haomaimai.adapter.IndexAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarFragment;
import com.ixvafen.haomaimai.beans.IndexBean;
import com.ixvafen.haomaimai.presenter.IndexPresenter;
import com.ixvafen.haomaimai.view.EntityView;

public class IndexFragment extends ToolBarFragment<IndexPresenter> implements EntityView<IndexBean> {


    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    private IndexAdapter indexAdapter;
    private CustomPopWindow popWindow;
    /**
     * RoundedCorners takes its radius in pixels, so corners are 20 px regardless of screen
     * density.
     */
    RoundedCorners roundedCorners = new RoundedCorners(20);
    /**
     * CenterCrop runs first, so the corners are rounded on the cropped image that fills the view.
     */
    RequestOptions coverRequestOptions = new RequestOptions()
            .transforms(new CenterCrop(), roundedCorners);

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_index;
    }

    @Override
    protected String provideTitle() {
        return "好买卖";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The back view comes from the base toolbar fragment and is hidden on this screen.
        iv_back.setVisibility(View.GONE);
        // model uses indexAdapter, which is created below, so it must not run before this method
        // finishes.
        presenter.Index(rootView);
        Glide.with(getActivity()).load(R.mipmap.banner).apply(coverRequestOptions).into(ivBg);
        // Three columns: for example, 20 categories fill six full rows plus a seventh with two
        // items.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        indexAdapter = new IndexAdapter(getActivity());
        recycleView.setAdapter(indexAdapter);
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        // Only the search bar is handled; clicks with any other id do nothing.
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void model(IndexBean data) {
        // A null or empty class_list leaves the adapter untouched and sets no item click listener.
        if (data.class_list != null && data.class_list.size() > 0) {
            // The threshold is inclusive: 20 entries turn the footer on, 19 turn it off.
            if (data.class_list.size() >= 20) {
                indexAdapter.setShowFooter(true);
            } else {
                indexAdapter.setShowFooter(false);
            }
            // Items added here are read back from mData by position in the click handler below.
            indexAdapter.addDatas(data.class_list, 1);
            indexAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The extra keys "id" and "name" must match what the receiving activity reads;
                    // both values are strings from the tapped entry.
                    startActivity(new Intent(getActivity(), IndexCagetoryActivity.class)
                            .putExtra("id", indexAdapter.mData.get(position).id)
                            .putExtra("name", indexAdapter.mData.get(position).name));
                }
            });
        }
    }


    @Override
    public IndexPresenter createPresenter() {
        // Each fragment instance gets its own new IndexPresenter.
        return new IndexPresenter();
    }
}
