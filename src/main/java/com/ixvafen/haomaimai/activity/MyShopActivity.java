/*
 * The three rows of the shop screen each start another screen. The activity is its own click
 * listener and tells the rows apart by view id in onClick. Only the shop-information screen gets
 * an extra, the member's id from the stored login; the two product screens start with none.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;

/**
 * 我的店铺: the way to the shop's information (open or edit it) and to its supply and buy products.
 */
public class MyShopActivity extends ToolBarActivity<BasePresenter> implements View.OnClickListener {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.ll_shop_msg).setOnClickListener(this);
        findViewById(R.id.ll_release_supply).setOnClickListener(this);
        findViewById(R.id.ll_release_buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view other than the three registered rows does nothing.
        switch (view.getId()) {
            case R.id.ll_shop_msg:
                // ShopMsgActivity loads the member's shop when it is given an id.
                startActivity(new Intent(getContext(), ShopMsgActivity.class).putExtra("id", BaseApp.getModel().getId()));
                break;
            case R.id.ll_release_supply:
                startActivity(ReleaseSupplyActivity.class);
                break;
            case R.id.ll_release_buy:
                startActivity(ReleaseBuyActivity.class);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_my_shop;
    }

    @Override
    protected String provideTitle() {
        return "我的店铺";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter, because the screen makes no requests itself; the base skips
        // attachView on null.
        return null;
    }
}
