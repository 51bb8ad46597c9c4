/*
 * Shows the member's counts of collected information, products and shops, and opens the matching
 * list screen when a row is tapped. The counts come from CollectPresenter, which is asked with the
 * current member's id both when the members view is set up and on every resume. The presenter
 * hands the result back through model, which keeps the three numbers and writes them into the
 * labels.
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
import com.ixvafen.haomaimai.presenter.CollectPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class CollectActivity extends ToolBarActivity<CollectPresenter> implements EntityView<Res>{

    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_goods)
    TextView tvGoods;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    private int collection_xin;
    private int collection_pro;
    private int collection_store;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The only request parameter is the member id taken from the app-wide model.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.GetCollectNum(rootView, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // Asking again on resume makes the counts reflect changes made while another screen was in
        // front, such as items removed from a list screen.
        presenter.GetCollectNum(rootView, map);
    }

    @Override
    public void model(Res data) {
        collection_xin = data.collection_xin;
        collection_pro = data.collection_pro;
        collection_store = data.collection_store;

        // With collection_xin 3, collection_pro 5 and collection_store 0 the labels read "收藏的信息
        // (3)", "收藏的产品   (5)" and "收藏的店铺   (0)".
        tvMsg.setText("收藏的信息   (" + data.collection_xin + ")");
        tvGoods.setText("收藏的产品   (" + data.collection_pro + ")");
        tvShop.setText("收藏的店铺   (" + data.collection_store + ")");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_collect;
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @OnClick({R.id.ll_msg, R.id.ll_goods, R.id.ll_shop})
    public void onViewClicked(View view) {
        // The three ids match the rows bound in the view binder; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_msg:
                startActivity(CollectMsgActivity.class);
                break;
            case R.id.ll_goods:
                startActivity(CollectGoodsActivity.class);
                break;
            case R.id.ll_shop:
                startActivity(CollectShopActivity.class);
                break;
        }
    }
}
