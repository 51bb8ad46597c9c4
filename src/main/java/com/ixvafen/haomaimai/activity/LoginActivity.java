/*
 * Signs a member in with phone and password once the service agreement is ticked.
 * initAllMembersView fills the inputs from the phone and password kept in BaseApp's model.
 * onViewClicked handles every tappable view by id. A successful Login request returns a UserBean
 * to model(), which stores the member's details in that model and opens MainActivity. is_select is
 * the only state shared between clicks.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.LoginPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_passsWord)
    EditText etPasssWord;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.Agreement)
    TextView Agreement;
    @Bind(R.id.img_is_select)
    ImageView imgIsSelect;
    /**
     * Whether the agreement is ticked. It starts unticked on each launch and gates the login
     * request.
     */
    boolean is_select = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_back.setImageResource(R.mipmap.denglu_guanbi);
        // The password is filled in only when a phone number is stored.
        if (!StringUtil.isEmpty(BaseApp.getModel().getUserphone())) {
            etPhone.setText(BaseApp.getModel().getUserphone());
            etPasssWord.setText(BaseApp.getModel().getPassword());
        }
    }

    @OnClick({R.id.img_is_select, R.id.tv_forget, R.id.tv_login, R.id.tv_register, R.id.iv_back, R.id.Agreement})
    public void onViewClicked(View view) {
        // Both inputs are read and trimmed on every click, whichever view was tapped.
        String phone = etPhone.getText().toString().trim();
        String passWord = etPasssWord.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_is_select:
                // Toggles the agreement flag and swaps the icon to match.
                if (is_select) {
                    is_select = false;
                    imgIsSelect.setImageResource(R.mipmap.yuan);
                } else {
                    is_select = true;
                    imgIsSelect.setImageResource(R.mipmap.gou);

                }
                break;
            case R.id.tv_forget:
                // Stores the typed phone, even when empty, before opening the password reset
                // screen.
                BaseApp.getModel().setUserphone(phone);
                startActivity(UpdatePwdActivity.class);
                break;
            case R.id.tv_login:
                // Checks run in the order agreement, phone, password, and only the first failure
                // is toasted. For example, ticked with an empty phone shows the phone prompt
                // without checking the password.
                if (is_select) {
                    if (!StringUtil.isEmpty(phone)) {
                        if (!StringUtil.isEmpty(passWord)) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("mobile", phone);
                            map.put("password", passWord);
                            presenter.Login(rootView, map);

                        } else {
                            toast("请填写密码");
                        }
                    } else {
                        toast("请填写手机号");
                    }
                } else {
                    toast("您是否同意好买卖服务协议");
                }
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.Agreement:
                // The agreement page opens WebUrlActivity with type "2" and its title as extras.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", "2").putExtra("title", "服务协议"));
                break;
        }
    }

    @Override
    public void model(UserBean data) {
        BaseApp.getModel().setUserphone(data.mobile);
        BaseApp.getModel().setUsername(data.nickName);
        BaseApp.getModel().setId(data.memberId);
        // The password is read from the input again, trimmed as it was for the request.
        BaseApp.getModel().setPassword(etPasssWord.getText().toString().trim());
        startActivity(MainActivity.class);
        finishActivity();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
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
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
}
