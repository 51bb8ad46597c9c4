/*
 * Shows how many messages, products and shops the member has browsed, and links each count to its
 * own list screen. On setup and on every resume it sends the member id to
 * BrowserPresenter.BrowseNum. The reply arrives in model, which writes the three counts into the
 * row labels. Taps go through onViewClicked, which picks the screen by the tapped row's id.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.presenter.BrowserPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

/****
 * 我的浏览页面
 */
public class BrowseActivity extends ToolBarActivity<BrowserPresenter> implements EntityView<Res> {

    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.tv_goods)
    TextView tvGoods;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.BrowseNum(rootView,map);
    }

    @Override
    public BrowserPresenter createPresenter() {
        return new BrowserPresenter();
    }

    @OnClick({R.id.ll_msg, R.id.ll_goods, R.id.ll_shop})
    public void onViewClicked(View view) {
        // Each case matches one row layout bound in the view binder; an id not listed here does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_msg:
                startActivity(BrowseMsgActivity.class);
                break;
            case R.id.ll_goods:
                startActivity(BrowseGoodsActivity.class);
                break;
            case R.id.ll_shop:
                startActivity(BrowseShopActivity.class);
                break;
        }
    }

    @Override
    public void model(Res data) {
        // Each label is fixed text with the count appended in brackets. For example, a
        // see_history_xin of 5 shows as "浏览的信息   (5)".
        tvMsg.setText("浏览的信息   (" + data.see_history_xin+ ")");
        tvGoods.setText("浏览的产品   (" + data.see_history_pro+ ")");
        tvShop.setText("浏览的店铺   (" + data.see_history_store+ ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on each resume, so the counts reflect changes made on the list screens
        // this one opens.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.BrowseNum(rootView,map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_browse;
    }

    @Override
    protected String provideTitle() {
        return "我的足迹";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
