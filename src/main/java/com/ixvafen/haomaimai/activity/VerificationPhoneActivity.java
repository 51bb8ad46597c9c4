/*
 * First step of changing the phone number: it shows the stored number masked, sends an SMS code to
 * it, and opens ChangePhoneActivity once SMSSDK confirms the typed code. Code requests are
 * throttled by isFlag and a 60-second MyCount countdown, the same way as on the password screen.
 * The SMSSDK handler is registered in initAllMembersView and removed in onDestroy, and no
 * presenter is used.
 */
package com.ixvafen.haomaimai.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.TextUtil;

import java.util.HashMap;

public class VerificationPhoneActivity extends ToolBarActivity {


    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_Verification)
    TextView tvVerification;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    private boolean isFlag = false;
    private EventHandler eh;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        isFlag = true;
        // Masks the middle four digits, so "12345678901" becomes "123****8901". The stored number
        // must have at least 11 characters, otherwise substring throws.
        tvPhone.setText(BaseApp.getModel().getUserphone().substring(0, 3) + "****" + BaseApp.getModel().getUserphone().substring(7, 11));
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Moving on needs both a confirmed code and a "phone" entry in SMSSDK's result
                    // map equal to the stored number. A confirmation for any other number matches
                    // no branch, so nothing happens.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && BaseApp.getModel().getUserphone().equals(((HashMap) data).get("phone"))) {//提交验证码请求
                        startActivity(ChangePhoneActivity.class);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        Log.e("GET_VERIFICATION_CODE", "SUCCESS");
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {//返回支持发送验证码的国家列表
                        SMSSDK.getSupportedCountries();
                    }
                } else {
                    // Results other than RESULT_COMPLETE show the failure toast and print data as
                    // a Throwable.
                    toast("验证失败");
                    ((Throwable) data).printStackTrace();
                }
            }

        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_updatephone;
    }

    @Override
    protected String provideTitle() {
        return "修改手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.tv_code, R.id.tv_Verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Verification:
                // Sends the trimmed code as typed, with country code 86; the outcome arrives later
                // in the handler above, not here.
                SMSSDK.submitVerificationCode("86", BaseApp.getModel().getUserphone(), etCode.getText().toString().trim());
                break;
            case R.id.tv_code:
                // The same gate as the password screen: ignored while counting down or when the
                // stored number is empty, with a toast only when it fails TextUtil.isMobile.
                if (isFlag) {
                    if (!StringUtil.isEmpty(BaseApp.getModel().getUserphone())) {
                        if (TextUtil.isMobile(BaseApp.getModel().getUserphone())) {
                            SMSSDK.getVerificationCode("86", BaseApp.getModel().getUserphone());
                            isFlag = false;
                            new MyCount(60000, 1000).start();
                        } else {
                            toast("手机格式无效");
                        }
                    }


                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the handler from initAllMembersView, so later SMS results can no longer
        // start ChangePhoneActivity from a destroyed screen.
        SMSSDK.unregisterEventHandler(eh);
    }

    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isFlag = true;
            if (tvCode != null) {
                tvCode.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
