/*
 * The 保存 button is the base's tv_edit, which is shown because provideButton returns text. Its
 * handler checks the trimmed name and sends it with the member's id; model runs only when the
 * server accepts it. model then copies the same name into the stored login, so other screens show
 * it without a new request.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.UpdateInfoPresenter;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.HashMap;

/**
 * Edits the member's nickname ("username" extra); 保存 sends it through save_user and closes.
 */
public class PersonNameActivity extends ToolBarActivity<UpdateInfoPresenter> implements EntityView<UserBean> {
    private EditText etName;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etName = findViewById(R.id.et_name);
        // A missing extra leaves the field empty.
        etName.setText(getIntent().getStringExtra("username"));
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name made only of spaces counts as empty and is refused.
                String name = etName.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    toast("请输入昵称");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getModel().getId());
                map.put("nickName", name);
                presenter.UpdateInfo(rootView, map);
            }
        });
    }

    @Override
    public void model(UserBean data) {
        // The name is read from the field again rather than from the reply; the returned UserBean
        // is not used.
        BaseApp.getModel().setUsername(etName.getText().toString().trim());
        toast("修改成功!");
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_person_name;
    }

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }
}
