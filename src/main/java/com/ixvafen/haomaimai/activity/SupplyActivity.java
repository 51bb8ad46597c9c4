/*
 * Shows one supply listing and lets the member save it, call the seller's store or open that
 * store. Each data request is sent with the intent's orderId and the logged-in member id; this
 * happens on start, on every resume and after a collect toggle succeeds. model copies VIP,
 * collection and store state into fields and fills the views; onViewClicked, See and handleView
 * later read those fields. See opens either a phone popup or a VIP prompt, depending on the
 * remaining contact count.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.BannerHolderView;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.presenter.SupplyPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.SupplyView;

import java.util.ArrayList;
import java.util.HashMap;

// 供应信息
public class SupplyActivity extends ToolBarActivity<SupplyPresenter> implements SupplyView<SupplyBean> {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_xinxiStyle)
    TextView tvXinxiStyle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_chengdu)
    TextView tvChengdu;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_xinghao)
    TextView tvXinghao;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_OrderNum)
    TextView tvOrderNum;
    @Bind(R.id.iv_ShopImg)
    ImageView ivShopImg;
    @Bind(R.id.tv_ShopTitle)
    TextView tvShopTitle;
    @Bind(R.id.tv_ShopStyle)
    TextView tvShopStyle;
    @Bind(R.id.tv_go)
    TextView tvGo;
    @Bind(R.id.ll_store)
    LinearLayout llStore;

    /**
     * Copied from is_vip in model; 1 hides the remaining-count row in the phone popup and drops
     * the count from the phone label.
     */
    private int IsVip;
    private int Type;
    /**
     * Collection state from the last model call, with 1 meaning collected. It picks the request in
     * onViewClicked and the toast in Success.
     */
    private int IsCollect;
    /**
     * Re-read from the intent before each data request; the collect and phone requests send the
     * last value read.
     */
    private String OrderId = "";
    /**
     * Store contact number, set in model only when the listing has a store id; otherwise it keeps
     * its earlier value, initially empty.
     */
    private String UPhone = "";
    private CustomPopWindow popWindow;
    private String MainNum;
    private String Grade;
    /**
     * Parsed from vip_num in both model and See; Integer.parseInt throws NumberFormatException for
     * a null or non-numeric string.
     */
    private int VipNum;
    private CustomPopWindow VippopWindow;
    /**
     * The listing's type as text, sent as "type" with each collect request.
     */
    private String CollectType;
    /**
     * Passed to ShopActivity as the "id" extra; stays empty when no listing has supplied a store.
     */
    private String StoreId = "";

    /**
     * Builds the request map from the intent's orderId and the current member id, then asks the
     * presenter for the supply details.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        OrderId = getIntent().getStringExtra("orderId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", OrderId);
        map.put("memberId", BaseApp.getModel().getId());

        presenter.SupplyData(rootView, map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_supply;
    }

    @Override
    protected String provideTitle() {
        return "供应信息";
    }

    @Nullable
    @Override
    protected String provideButton() {

        return null;
    }

    @Override
    public SupplyPresenter createPresenter() {
        return new SupplyPresenter();
    }

    /**
     * IsCollect still holds the state from before the toggle, so 1 means the item was just removed
     * from the collection. The details are then requested again with the same map shape as in
     * initAllMembersView.
     */
    @Override
    public void Success() {
        if (IsCollect == 1) {
            toast("取消收藏");
        } else {
            toast("已收藏");
        }
//重新调用数据
        OrderId = getIntent().getStringExtra("orderId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", OrderId);
        map.put("memberId", BaseApp.getModel().getId());

        presenter.SupplyData(rootView, map);
    }

    /**
     * Stores the free and remaining contact counts, then shows one of two popups 300 px below
     * tv_head.
     */
    @Override
    public void See(SupplyBean data) {
        MainNum = data.mian_num;
        VipNum = Integer.parseInt(data.vip_num);
        CollectType = String.valueOf(data.type);

        // For example, vip_num "2" opens the phone popup ending "剩余2次"; "0" opens the VIP prompt
        // instead.
        if (Integer.parseInt(data.vip_num) > 0) {
            View view = View.inflate(getContext(), R.layout.ui_pop_phone, null);
            handleView(view);
            // The listener from handleView reads popWindow only when clicked, and by then this
            // assignment has completed.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create()
                    .showAsDropDown(tv_head, 0, 300);
        } else {
            View view = View.inflate(getContext(), R.layout.ui_pop_vip, null);
            handleVipView(view);
            VippopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create()
                    .showAsDropDown(tv_head, 0, 300);
        }
    }

    /**
     * Cancel only dismisses the prompt; confirm opens OpenVipActivity first and then dismisses it.
     * Both read VippopWindow, which See assigns right after this returns.
     */
    public void handleVipView(View view) {
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VippopWindow.dissmiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(OpenVipActivity.class);
                VippopWindow.dissmiss();
            }
        });
    }

    /**
     * Fills the phone popup from UPhone, MainNum and VipNum. model sets UPhone, so the number
     * shown is whatever the last model call stored.
     */
    private void handleView(View view) {
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_number = view.findViewById(R.id.tv_number);
        LinearLayout ll_num = view.findViewById(R.id.ll_num);
        tv_phone.setText(UPhone);
        // With MainNum "5" and VipNum 3 this reads "您有免费次数5次,剩余3次".
        tv_number.setText("您有免费次数" + MainNum + "次,剩余" + VipNum + "次");
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialer shows the number for the user to call, which needs no permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + UPhone);
                intent.setData(uri);
                startActivity(intent);
                popWindow.dissmiss();
            }
        });
        // VIP members get no count row at all.
        if (IsVip == 1) {
            ll_num.setVisibility(View.GONE);
        } else {
            tv_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies state into fields and fills every bound view from one SupplyBean.
     */
    @Override
    public void model(SupplyBean data) {
        IsVip = data.is_vip;
        IsCollect = data.is_collection;
        VipNum = Integer.parseInt(data.vip_num);
        CollectType = String.valueOf(data.type);
        // Without img_list the banner keeps whatever pages it already had.
        if (data.img_list != null) {
            ArrayList<String> img = new ArrayList<>();
            for (int i = 0; i < data.img_list.size(); i++) {
                // Each image path goes through Const.getbase, the same call used for the store
                // image below.
                img.add(Const.getbase(data.img_list.get(i)));
            }
            convenientBanner.setPages(
                    new CBViewHolderCreator<BannerHolderView>() {
                        @Override
                        public BannerHolderView createHolder() {
                            return new BannerHolderView();
                        }
                    }, img).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    //设置翻页的效果，不需要翻页效果可用不设
                    .startTurning(3000)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
        }
        // Empty values show runs of spaces instead of empty text.
        tvTitle.setText(StringUtil.isEmpty(data.title) ? "    " : data.title);
        tvTime.setText(StringUtil.isEmpty(data.term_time) ? "    " : data.term_time);
        tvOrderNum.setText(StringUtil.isEmpty(data.order_num) ? "    " : "信息编号:" + data.order_num);
        tvPrice.setText(StringUtil.isEmpty(data.price) ? "    " : data.price);
        tvIndustry.setText(StringUtil.isEmpty(data.class_type_two_name) ? "        " : data.class_type_two_name);
        tvNum.setText(StringUtil.isEmpty(data.num) ? "    " : data.num);
        tvChengdu.setText(StringUtil.isEmpty(data.condition) ? "        " : data.condition);
        // Only province_name is checked; city_name is appended as is.
        tvAddress.setText(StringUtil.isEmpty(data.province_name) ? "    " : data.province_name + data.city_name);
        tvXinghao.setText(StringUtil.isEmpty(data.model) ? "    " : data.model);

        tvDesc.setText(data.content);

        // Maps type_p 0 to 4 to a trade label; any other value leaves the previous text in place.
        if (data.type_p == 0) {
            tvXinxiStyle.setText("不限");
        } else if (data.type_p == 1) {
            tvXinxiStyle.setText("出售");
        } else if (data.type_p == 2) {
            tvXinxiStyle.setText("出租");
        } else if (data.type_p == 3) {
            tvXinxiStyle.setText("求购");
        } else if (data.type_p == 4) {
            tvXinxiStyle.setText("求租");
        }
        if (data.is_collection == 1) {
            ivCollect.setImageResource(R.mipmap.shoucang2);
        } else {
            ivCollect.setImageResource(R.mipmap.shoucang);
        }
        // Non-VIP members see the remaining count, e.g. vip_num "3" gives "联系电话(剩余3次)".
        if (data.is_vip == 1) {
            tvPhone.setText("联系电话");
        } else {
            tvPhone.setText("联系电话" + "(" + "剩余" + data.vip_num + "次" + ")");
        }

        // The store row is hidden when the store id is empty. StoreId and UPhone change only when
        // the listing has a store.
        if (StringUtil.isEmpty(data.store.id)) {
            llStore.setVisibility(View.GONE);
        } else {
            StoreId = data.store.id;
            UPhone = data.store.people_tel;
            Glide.with(getContext()).load(Const.getbase(data.store.store_img)).apply(new RequestOptions()
                    .placeholder(R.mipmap.zhanweitu)
            ).into(ivShopImg);
            tvShopTitle.setText(data.store.store_name);
            tvShopStyle.setText(data.store.store_class_two_name);
            llStore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the detail request each time the activity returns to the foreground, so counts and
     * collection state are reloaded, for example after OpenVipActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OrderId = getIntent().getStringExtra("orderId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", OrderId);
        map.put("memberId", BaseApp.getModel().getId());
        presenter.SupplyData(rootView, map);

    }

    /**
     * Handles the collect row, phone label and go-to-store button, which are bound by id.
     */
    @OnClick({R.id.rl_collect, R.id.tv_phone, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collect:
                // A collected item sends type_p "2" and an uncollected one "1". An IsCollect value
                // other than 0 or 1 sends nothing.
                if (IsCollect == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("type_p", "2");
                    map.put("type", CollectType);
                    map.put("orderId", OrderId);
                    presenter.Collect(rootView, map);
                } else if (IsCollect == 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("type_p", "1");
                    map.put("type", CollectType);
                    map.put("orderId", OrderId);
                    presenter.Collect(rootView, map);
                }
                break;
            case R.id.tv_phone:
                // The SeeTel request is sent only when ToolsUtils.isClickAllowed returns true.
                if (ToolsUtils.isClickAllowed()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("orderId", OrderId);
                    presenter.SeeTel(rootView, map);
                }
                break;
            case R.id.tv_go:
                // StoreId is empty when the listing has no store, but llStore is hidden in that
                // case.
                startActivity(new Intent(getContext(),ShopActivity.class).putExtra("id",StoreId));
                break;
        }
    }
}
