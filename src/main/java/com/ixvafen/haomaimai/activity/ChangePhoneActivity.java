/*
 * Changes the signed-in user's phone number after SMS verification through SMSSDK. Tapping tv_code
 * checks the number, asks SMSSDK to send a code and starts a 60-second countdown. Tapping
 * tv_change submits the code; when that succeeds, the registered EventHandler calls
 * presenter.ChangePhone with the number and memberId, and model then stores the new number and
 * closes the screen. The handler is registered in initAllMembersView and removed in onDestroy.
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
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.ChangePhonePresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.TextUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class ChangePhoneActivity extends ToolBarActivity<ChangePhonePresenter> implements EntityView<UserBean> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_change)
    TextView tvChange;
 /**
  * True while a code may be requested. It is cleared when a request starts and set again by
  * MyCount.onFinish, allowing one request per countdown.
  */
 private boolean isFlag;
    private EventHandler eh;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        isFlag=true;
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Any result other than RESULT_COMPLETE is treated as a failure, whatever event it
                // belongs to.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        // The number is read from etPhone again when verification succeeds, so
                        // whatever the field holds at that moment is what gets sent and later
                        // saved.
                        final String phone = etPhone.getText().toString().trim();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", phone);
                        map.put("memberId", BaseApp.getModel().getId());
                        presenter.ChangePhone(rootView, map);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已发送");
                        Log.e("GET_VERIFICATION_CODE", "SUCCESS");
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {//返回支持发送验证码的国家列表
                        SMSSDK.getSupportedCountries();
                    }
                } else {
                    toast("验证失败");
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eh);
    }

    @OnClick({R.id.tv_change, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // Submits whatever is in both fields, without the checks used when requesting a
                // code; the outcome arrives in eh.
                SMSSDK.submitVerificationCode("86", etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.tv_code:
                if(isFlag) {
                    hideSoftMethod(etPhone);
                    // An empty number does nothing and shows no message. An invalid number shows a
                    // toast and leaves isFlag unchanged.
                    if (!StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                        if (TextUtil.isMobile(etPhone.getText().toString().trim())) {
                            SMSSDK.getVerificationCode("86", etPhone.getText().toString().trim());
                            isFlag = false;
                            // Runs for 60000 ms and ticks every 1000 ms; for example, with 59000
                            // ms left the text shows "59s".
                            MyCount count = new MyCount(60000, 1000);//定义倒计时
                            count.start();
                        } else {
                            toast("手机格式无效");
                        }
                    }
                }
                break;
        }
    }
    class MyCount extends CountDownTimer {//定义的倒计时方法
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            isFlag=true;
            // The view fields are set to null on unbind while the timer may still be running, so
            // tvCode is checked before use.
            if(tvCode!=null) {
                tvCode.setText("获取验证码");
            }
        }
        @Override//计时过程显示
        public void onTick(long millisUntilFinished) {
            if(tvCode!=null) {
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }


    @Override
    public void model(UserBean data) {
        toast("修改成功!");
        // The cached user model gets the same number that was sent, and then the screen closes.
        BaseApp.getModel().setUserphone(etPhone.getText().toString().trim());
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_actiivty_change_phone;
    }

    @Override
    protected String provideTitle() {
        return "更换手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

}
