/*
 * Lets the user pick an attribute from a list. It sends the type passed in the starting Intent to
 * GoodsModelPresenter and shows the returned ModelBean list in a four-column grid. A tap returns
 * the chosen name to the caller and closes the screen. The request is made before the adapter is
 * created, so model() relies on the response arriving after initAllMembersView finishes.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ModelAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ModelBean;
import com.ixvafen.haomaimai.presenter.GoodsModelPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsModelActivity extends ToolBarActivity<GoodsModelPresenter> implements EntityView<ArrayList<ModelBean>> {

    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    ModelAdapter modelAdapter;
    private String type;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra gives null when the caller set no type, and that null is sent as is.
        type = getIntent().getStringExtra("type");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        presenter.GoodsModel(rootView, map);
        modelAdapter = new ModelAdapter(getContext());
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setAdapter(modelAdapter);
    }

    @Override
    public void model(ArrayList<ModelBean> data) {
        // Every response is handed to the adapter with page 1.
        modelAdapter.addDatas(data, 1);
        modelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", modelAdapter.mData.get(position).name);
                // The caller reads the choice from the "name" extra under result code 999.
                setResult(999, intent);
                finish();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_goods_model;
    }

    @Override
    protected String provideTitle() {
        return "属性";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GoodsModelPresenter createPresenter() {
        return new GoodsModelPresenter();
    }
}
