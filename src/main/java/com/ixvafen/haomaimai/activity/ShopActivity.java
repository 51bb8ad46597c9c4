/*
 * Shop detail screen. initAllMembersView sends the intent's shop id and the member id to
 * ShopPresenter.ShopDetail, and the reply arrives through model. model copies the store fields
 * into plain strings, fills the header and the two-column goods grid, and sets the collect icon. A
 * tap on the collect row sends a Collect request whose type_p depends on IsCollect, and Success
 * flips that flag. The phone text opens a popup that handleView fills from the strings model
 * saved, so before model runs the popup shows empty values.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ShopGoodsAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.presenter.ShopPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.ShopView;

import java.util.HashMap;

public class ShopActivity extends ToolBarActivity<ShopPresenter> implements ShopView<ShopBean> {

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * ShopId comes from the intent's "id" extra; the other strings are filled by model and read
     * later by handleView and the ll_all tap.
     */
    private String ShopId = "";
    /**
     * 1 means collected; model sets it from is_collection and Success toggles it between 1 and 0.
     */
    private int IsCollect;
    private String name = "";
    private String web = "";
    private String area = "";
    private String address = "";
    private String phone = "";
    private String memberId = "";
    ShopGoodsAdapter shopGoodsAdapter;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_all)
    LinearLayout llAll;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shop;
    }

    @Override
    protected String provideTitle() {
        return "商铺";

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra returns null when the "id" extra is absent, and that value is sent as
        // store_id unchanged.
        ShopId = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_id", ShopId);
        map.put("memberId", BaseApp.getModel().getId());
        presenter.ShopDetail(rootView, map);
        shopGoodsAdapter = new ShopGoodsAdapter(getContext());
        // Two goods per row; model later adds product_list to this same adapter.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(shopGoodsAdapter);
    }

    @Override
    public void model(ShopBean data) {
        IsCollect = data.store.is_collection;
        memberId = data.store.member_id;
        name = data.store.store_name;
        phone = data.store.people_tel;
        web = data.store.url;
        // Province and city names are joined with no separator, e.g. province "A" and city "B"
        // give area "AB".
        area = data.store.store_province_name + data.store.store_city_name;
        address = data.store.address;
        // The image path goes through Const.getbase before loading, and zhanweitu is the
        // placeholder until the image arrives.
        Glide.with(getContext()).load(Const.getbase(data.store.store_img)).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(ivImg);
        tvName.setText(data.store.store_name);
        tvStyle.setText(data.store.store_class_two_name);
        tvContent.setText(data.store.content);
        shopGoodsAdapter.addDatas(data.product_list, 1);
        // The listener reads mData at tap time, so position refers to the item shown then; that
        // product's orderId is passed to SupplyActivity.
        shopGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShopActivity.this.startActivity(new Intent(getContext(),SupplyActivity.class).putExtra("orderId",shopGoodsAdapter.mData.get(position).orderId));
            }
        });
        // shoucang2 marks a collected shop and shoucang an uncollected one; Success uses the same
        // pair.
        if (data.store.is_collection == 1) {
            ivCollect.setImageResource(R.mipmap.shoucang2);
        } else {
            ivCollect.setImageResource(R.mipmap.shoucang);
        }
    }

    @OnClick({R.id.ll_collect,R.id.tv_phone,R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // Both branches build the same map except for type_p. It is "2" when the shop is
                // already collected (IsCollect 1) and "1" otherwise. Both send type "4" and the
                // shop id as orderId.
                if (IsCollect == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("type_p", "2");
                    map.put("type", "4");
                    map.put("orderId", ShopId);
                    presenter.Collect(rootView, map);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("type_p", "1");
                    map.put("type", "4");
                    map.put("orderId", ShopId);
                    presenter.Collect(rootView, map);
                }
                break;
            case R.id.tv_phone:
                if(ToolsUtils.isClickAllowed()){
                    // The popup layout is inflated fresh and filled by handleView before the
                    // window is built, so its text matches the fields as model last set them.
                    View popView = View.inflate(getContext(), R.layout.ui_pop_shop, null);
                    handleView(popView);
                    // The popup is placed 300 px below tv_head, and a new one is built on each
                    // accepted tap.
                    popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(popView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(tv_head, 0, 300);
                }
                break;
            case R.id.ll_all:
                // Passes the store's member_id saved by model; before model runs it is an empty
                // string.
                startActivity(new Intent(getContext(), ShopGoodsActivity.class).putExtra("memberId", memberId));
                break;
        }
    }
    /**
     * Holds the latest popup so the cancel listener in handleView can dismiss it.
     */
    CustomPopWindow popWindow;

    @Override
    public void Success() {
        if (IsCollect == 1) {
            IsCollect=0;
            toast("取消收藏");
            ivCollect.setImageResource(R.mipmap.shoucang);
        } else {
            IsCollect=1;
            toast("收藏成功");
            ivCollect.setImageResource(R.mipmap.shoucang2);
        }
    }
    private void handleView(View contentView) {

        //处理弹出窗口的点击事件
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);
        TextView tv_web = contentView.findViewById(R.id.tv_web);
        TextView tv_area = contentView.findViewById(R.id.tv_area);
        TextView tv_address = contentView.findViewById(R.id.tv_address);
        LinearLayout llWeb = contentView.findViewById(R.id.ll_web);
        TextView cancle = contentView.findViewById(R.id.tv_cancle);
        // An empty web hides the whole ll_web row instead of showing a blank address.
        if (StringUtil.isEmpty(web)) {
            llWeb.setVisibility(View.GONE);
        } else {
            llWeb.setVisibility(View.VISIBLE);
        }
        tvName.setText(name);
        tv_phone.setText(phone);
        tv_web.setText(web);
        tv_area.setText(area);
        tv_address.setText(address);
        // The listener reads popWindow when tapped, not now. onViewClicked assigns it right after
        // handleView returns, so by the time cancel can be tapped it refers to this popup.
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popWindow.dissmiss();
            }
        });
    }
}
