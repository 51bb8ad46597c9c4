/*
 * Lists the subcategories under one category. The "id" extra from the starting Intent is sent as
 * pid to IndexCagetoryPresenter. The TwoCagetory list that comes back through model() fills a
 * three-column grid. Tapping an entry opens CagetoryDetailActivity for that entry's name and id,
 * and the screen title comes from the "name" extra.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.TwoCagetoryAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.presenter.IndexCagetoryPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexCagetoryActivity extends ToolBarActivity<IndexCagetoryPresenter> implements EntityView<ArrayList<TwoCagetory>> {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private GridLayoutManager gridLayoutManager;
    private TwoCagetoryAdapter twoCagetoryAdapter;
    private String Id = "";
    private String Name = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // This replaces the empty default. getStringExtra returns null when no id was passed.
        Id = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", Id);
        // The request is made before init() builds the adapter, so model() needs the response to
        // arrive afterwards.
        presenter.TwoCagetory(rootView, map);
        init();
    }

    public void init() {
        twoCagetoryAdapter = new TwoCagetoryAdapter(getContext());
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(twoCagetoryAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_index_cagetory;
    }

    @Override
    protected String provideTitle() {
        // The title is read from the Intent when the base class asks for it, and is also kept in
        // Name.
        Name = getIntent().getStringExtra("name");
        return Name;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public IndexCagetoryPresenter createPresenter() {
        return new IndexCagetoryPresenter();
    }

    @Override
    public void model(ArrayList<TwoCagetory> data) {
        twoCagetoryAdapter.addDatas(data, 1);
        // Registered on each response. The tapped entry's name and id are forwarded as extras.
        twoCagetoryAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), CagetoryDetailActivity.class)
                        .putExtra("name", twoCagetoryAdapter.mData.get(position).name)
                        .putExtra("id", twoCagetoryAdapter.mData.get(position).id));
            }
        });
    }
}
