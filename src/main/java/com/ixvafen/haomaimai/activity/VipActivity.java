/*
 * Shows the logged-in member's VIP details. initAllMembersView asks VipMsgPresenter for the record
 * of the stored user id, and model fills the labels and payment icon from the vip part of the
 * returned UserBean. The renew button opens OpenVipActivity.
 */
package com.ixvafen.haomaimai.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.VipMsgPresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class VipActivity extends ToolBarActivity<VipMsgPresenter> implements EntityView<UserBean> {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.iv_style)
    ImageView ivStyle;
    @Bind(R.id.tv_renew)
    TextView tvRenew;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.VipMsg(rootView, map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_vip_msg;
    }

    @Override
    protected String provideTitle() {
        return "我的会员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public VipMsgPresenter createPresenter() {
        return new VipMsgPresenter();
    }

    /**
     * Receives the presenter's result; every line reads data.vip, so that part must be filled.
     */
    @Override
    public void model(UserBean data) {
        tvTitle.setText(data.vip.remark);
        tvStartTime.setText(data.vip.regtime);
        tvEndTime.setText(data.vip.endtime);
        // Keeps only the whole-day part of day: "29.5" gives "29" and the label "剩余29天". A value
        // without a dot is used whole.
        String[] day = data.vip.day.split("\\.");
        tvDay.setText("剩余" + day[0] + "天");
        // Every payment code other than 1, including unknown ones, is shown as WeChat.
        if (data.vip.payment == 1) {//  1 支付宝
            tvStyle.setText("支付宝");
            ivStyle.setImageResource(R.mipmap.zhifubao);
        } else {
            tvStyle.setText("微信");
            ivStyle.setImageResource(R.mipmap.weixin);
        }
    }


    @OnClick(R.id.tv_renew)
    public void onViewClicked() {
        startActivity(OpenVipActivity.class);
    }
}
