/*
 * Phone-number registration screen backed by SMS verification. Tapping the code button checks the
 * number, asks SMSSDK to send a code and starts a 60-second countdown that blocks further
 * requests. Tapping the register button, once the agreement is ticked and the phone and password
 * are filled in, submits the typed code. When SMSSDK reports that the submission is complete, the
 * event handler registered in initAllMembersView passes the phone and password to
 * RegisterPresenter. Results come back through model or Success, and onDestroy removes the
 * handler.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.RegisterPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.TextUtil;
import com.ixvafen.haomaimai.view.RegisterView;

import java.util.HashMap;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements RegisterView<UserBean> {


    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_passWord)
    EditText etPassWord;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.Agreement)
    TextView Agreement;
    @Bind(R.id.img_is_select)
    ImageView imgIsSelect;
    /**
     * Gate for the code button: it is true only while a code may be requested. It starts false,
     * becomes true in initAllMembersView, goes false when a code is sent, and returns to true when
     * the countdown finishes.
     */
    private boolean isFlag = false;
    /**
     * phone and passWord hold the values read at the start of the latest onViewClicked call. The
     * SMS callback sends these values to the presenter.
     */
    String phone;
    String passWord;
    boolean is_select=false;
    private EventHandler eh;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        isFlag = true;
        eh = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // Any result other than complete shows a failure toast and prints data as a
                // Throwable, whichever event it was.
                if (result == SMSSDK.RESULT_COMPLETE) {

                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", phone);
                        map.put("password", passWord);
                        // Registration is reached only when SMSSDK confirms the submitted code, so
                        // a rejected code goes to the failure branch instead.
                        presenter.Register(rootView, map);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Log.e("GET_VERIFICATION_CODE", "SUCCESS");

                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        SMSSDK.getSupportedCountries(); //支持国家列表
                    }
                } else {
                    toast("验证失败");
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView, so SMS callbacks no longer reach
        // this screen once it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    /**
     * Countdown that keeps new code requests blocked. Each tick relabels tvCode with the seconds
     * left, and onFinish restores the button text and sets isFlag back to true.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isFlag = true;
            if (tvCode != null) {
                tvCode.setText("发送验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                // Integer division drops the fraction. For example, 59,400 ms left shows "59s",
                // and 900 ms left shows "0s".
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }


    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(UserBean data) {
        toast("注册成功");

        finishActivity();
    }

    @Override
    public void Success(UserBean userBean) {
        BaseApp.getModel().setUserphone(userBean.mobile);
        BaseApp.getModel().setUsername(userBean.nickName);
        // The stored password is read from the input field, not from userBean, and is trimmed the
        // same way as at submission.
        BaseApp.getModel().setPassword(etPassWord.getText().toString().trim());
        startActivity(MainActivity.class);
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_code, R.id.tv_register,R.id.Agreement,R.id.img_is_select})
    public void onViewClicked(View view) {
        // Both fields are refreshed on every click, including agreement and checkbox taps. The
        // callback therefore sends the values as they were at the last tap.
        phone = etPhone.getText().toString().trim();
        passWord = etPassWord.getText().toString().trim();

        switch (view.getId()) {
            case R.id.Agreement:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", "2").putExtra("title","服务协议"));
                break;
            case R.id.img_is_select:
                if (is_select){
                    is_select=false;
                    imgIsSelect.setImageResource(R.mipmap.yuan);
                }else {
                    is_select=true;
                    imgIsSelect.setImageResource(R.mipmap.gou);
                }
                break;
            case R.id.tv_code://获取验证码
                // An empty phone number, or a countdown still running, is ignored with no message.
                // Only a non-empty number that fails the mobile format check gets a toast.
                if (isFlag && !StringUtil.isEmpty(phone))
                {
                    if (TextUtil.isMobile(phone)) {
                        //发送请求验证码
                        SMSSDK.getVerificationCode("86", phone);
                        // 倒计时结束前不再重复发送
                        isFlag = false;
                        //倒计时
                        new MyCount(60 * 1000, 1000).start();
                    } else {
                        toast("手机格式无效");
                    }
                }
                break;
            case R.id.tv_register:
                // The agreement check comes first, so while the box is unticked no phone or
                // password message appears.
                if (!is_select){
                    toast("您是否同意好买卖服务协议");
                    break;
                }
                // The typed code is sent as entered, with the same country code used for the
                // request. Success or failure comes back through eh, not from this call.
                if (!StringUtil.isEmpty(phone)) {
                    if (!StringUtil.isEmpty(passWord)) {
                        //提交验证
                        SMSSDK.submitVerificationCode("86", phone, etCode.getText().toString().trim());
                    } else {
                        toast("请填写密码");
                    }
                } else {
                    toast("请填写手机号");
                }
                break;
        }
    }


}
