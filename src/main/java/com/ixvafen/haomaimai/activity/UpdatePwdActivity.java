/*
 * Lets the logged-in user set a new login password after proving, by SMS code, that they own the
 * stored phone number. The code button asks SMSSDK to send a code and starts a 60-second countdown
 * that blocks repeat requests. Submit validates the fields and sends the typed code to SMSSDK. The
 * handler registered in initAllMembersView receives the result, and a confirmed code passes the
 * phone and new password to ChangePwdPresenter, whose reply arrives in model.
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
import com.ixvafen.haomaimai.presenter.ChangePwdPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.TextUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class UpdatePwdActivity extends ToolBarActivity<ChangePwdPresenter>implements EntityView<UserBean> {
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Gate for requesting a code: false until initAllMembersView runs, true when idle, false while
     * a MyCount countdown runs, and true again from its onFinish.
     */
    private boolean isFlag = false;
    private EventHandler eh;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        isFlag = true;
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Any result other than RESULT_COMPLETE shows the failure toast and treats data as
                // a Throwable whose stack trace is printed.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码请求

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", BaseApp.getModel().getUserphone());
                        // The password sent is etPwd; etNewPwd served only as the confirmation
                        // already compared on submit.
                        map.put("password", etPwd.getText().toString().trim());
                        presenter.ChangePwd(rootView, map);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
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
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView, so SMS results stop reaching this
        // activity once it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }


    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Taps during the countdown are ignored, and so is an empty stored phone; only a
                // non-empty number that fails TextUtil.isMobile gets a toast.
                if (isFlag) {
                    if (!StringUtil.isEmpty(BaseApp.getModel().getUserphone())) {
                        if (TextUtil.isMobile(BaseApp.getModel().getUserphone())) {
                            // Codes are requested with country code 86, and isFlag is cleared only
                            // after a request goes out, so a rejected number leaves the button
                            // usable.
                            SMSSDK.getVerificationCode("86", BaseApp.getModel().getUserphone());
                            isFlag = false;
                            new MyCount(60000, 1000).start();
                        } else {
                            toast("手机格式无效");
                        }
                    }
                }
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure: code, password, confirmation,
                // then equality of the trimmed texts, so "abc " and "abc" count as matching.
                if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                    toast("请输入验证码");
                } else if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    toast("请输入密码");
                } else if (StringUtil.isEmpty(etNewPwd.getText().toString().trim())) {
                    toast("请确认新密码");
                } else if (!etNewPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    toast("密码不一致");
                } else {
                    SMSSDK.submitVerificationCode("86", BaseApp.getModel().getUserphone(), etCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_reset;
    }

    @Override
    protected String provideTitle() {
        return "重置登录密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    /**
     * The UserBean's contents are never read; the arrival of the presenter's result alone triggers
     * the success toast and closes the screen.
     */
    @Override
    public void model(UserBean data) {
        toast("修改成功!");
        finishActivity();
    }

    /**
     * Counts 60 s in 1 s steps; onTick shows the whole seconds left (45300 ms gives "45s"), and
     * onFinish restores the label and re-enables requests through isFlag.
     */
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
