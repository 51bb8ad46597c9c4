/*
 * Lets the user pick a VIP price plan and pay for it with WeChat or Alipay. On init the presenter
 * is asked for the price list, which comes back through model() and fills the recycler; tapping a
 * row makes it the single selection, shows its price and stores its id. Pay sends the member id,
 * plan id and payment code to the presenter, whose reply reaches Success(). Success() either hands
 * a signed request to the WeChat API or runs the Alipay task on a worker thread that posts its
 * result to mHandler. VipId and payment are the state shared between the click handler and
 * Success().
 */
package com.ixvafen.haomaimai.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.VipPriceAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.AuthResult;
import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.beans.PayResult;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.beans.VipPriceBean;
import com.ixvafen.haomaimai.presenter.VipDataPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.PayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OpenVipActivity extends ToolBarActivity<VipDataPresenter> implements PayView<ArrayList<VipPriceBean>>{
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_pay)
    TextView tvPay;

    /**
     * Message codes that mHandler switches on to tell a pay result from an authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    VipPriceAdapter vipPriceAdapter;
    /**
     * Id of the plan chosen in the list; it stays null until a row is tapped, and the pay button
     * refuses to send a request while it is empty.
     */
    private String VipId;
    /**
     * Payment method code, sent to the server and read by Success(): 2 is WeChat and 1 is Alipay,
     * so WeChat is the default.
     */
    private int payment = 2;
    private IWXAPI api;//微信

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The reply to this request is delivered to model(), which uses the vipPriceAdapter
        // created a few lines below.
        presenter.VipPrice(rootView);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        vipPriceAdapter = new VipPriceAdapter(getContext());
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(vipPriceAdapter);
    }

    @Override
    public void model(ArrayList<VipPriceBean> data) {
        vipPriceAdapter.addDatas(data, 1);
        vipPriceAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already selected changes nothing and skips the redraw.
                if (!vipPriceAdapter.mData.get(position).isSelect) {
                    // Clears every row's flag and sets only the tapped one. For example, tapping
                    // row 2 while row 0 is selected leaves only row 2 flagged, puts its price
                    // after the yuan sign in tvMoney and copies its id into VipId. A single full
                    // refresh then redraws both rows.
                    for (int i = 0; i < vipPriceAdapter.mData.size(); i++) {
                        vipPriceAdapter.mData.get(i).isSelect = false;
                        if (i == position) {
                            vipPriceAdapter.mData.get(position).isSelect = true;
                            tvMoney.setText("￥" + vipPriceAdapter.mData.get(position).price);
                            VipId = vipPriceAdapter.mData.get(position).id;
                        }
                    }
                    vipPriceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(VipActivity.class);
                        finishActivity();
                    } else {
                        toast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OpenVipActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        // Unlike the pay branch, a successful authorization opens VipActivity but
                        // keeps this screen open.
                        startActivity(VipActivity.class);
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OpenVipActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.rl_weixin, R.id.rl_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin:
                // Choosing the method that is already selected is a no-op; otherwise it swaps
                // which of the two icons shows the xuanzhong image.
                if (payment != 2) {
                    payment = 2;
                    ivWeixin.setImageResource(R.mipmap.xuanzhong);
                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                }
                break;
            case R.id.rl_alipay:
                if (payment != 1) {
                    payment = 1;
                    ivWeixin.setImageResource(R.mipmap.weixuanzhong);
                    ivAlipay.setImageResource(R.mipmap.xuanzhong);
                }
                break;
            case R.id.tv_pay:
                // A plan must be chosen first. The map carries the logged-in member id from
                // BaseApp, the plan id and the current payment code, and the presenter's reply
                // comes back through Success().
                if (!StringUtil.isEmpty(VipId)) {
                    HashMap<String, Object> map = new HashMap();
                    map.put("memberId", BaseApp.getModel().getId());
                    map.put("belong_id", VipId);
                    map.put("payment", payment);
                    presenter.PayPrice(rootView, map);
                } else {
                    toast("请选择会员类型");
                }
                break;
        }
    }

    @Override
    public void Success(PayBean payBean) {
        if (payment == 2) {
            if (payBean != null) {
                // Copies the server-signed fields from payBean.weixin unchanged into the WeChat
                // request; sendReq hands it to the WeChat app, and no result for it is handled in
                // this class.
                PayReq request = new PayReq();
                request.appId = payBean.weixin.appid;
                request.partnerId = payBean.weixin.partnerid;
                request.prepayId = payBean.weixin.prepayid;
                request.packageValue = payBean.weixin.packageValue;
                request.nonceStr = payBean.weixin.noncestr;
                request.timeStamp = payBean.weixin.timestamp;
                request.sign = payBean.weixin.sign;
                api.sendReq(request);
            }
        } else if (payment == 1) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The returned
            // map is then posted to mHandler under SDK_PAY_FLAG for handling on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OpenVipActivity.this);
                    Map<String, String> result = alipay.payV2(payBean.alipay, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在后台线程中发起支付宝支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void SuccessInfo(UserBean userBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_vip;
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
    public VipDataPresenter createPresenter() {
        return new VipDataPresenter();
    }

}
