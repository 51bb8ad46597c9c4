/*
 * Shows whether the member has passed personal and business verification, and opens the matching
 * verification screen on tap. On setup and on every resume it sends the member id from BaseApp's
 * model to PersonPresenter.PersonInfo. The presenter answers through model, which writes a status
 * label into both text views. onViewClicked reads those labels back to decide whether a tap opens
 * anything.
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
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.presenter.PersonPresenter;
import com.ixvafen.haomaimai.view.UpdateView;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthonActivity extends ToolBarActivity<PersonPresenter> implements UpdateView<UserBean> {
    @Bind(R.id.tv_PerpleAtu)
    TextView tvPerpleAtu;
    @Bind(R.id.ll_PersonAtu)
    LinearLayout llPersonAtu;
    @Bind(R.id.tv_BussAtu)
    TextView tvBussAtu;
    @Bind(R.id.ll_BussAtu)
    LinearLayout llBussAtu;
    private int Type;
    private int status;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, map);
    }

    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void Success(UserBean userBean) {

    }

    @Override
    public void Success(ArrayList<ProvinceBean> list) {

    }

    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }


    @OnClick({R.id.ll_PersonAtu, R.id.ll_BussAtu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_PersonAtu:
                // The choice rests on the label text that model wrote: only "未认证" opens the form,
                // so a row marked "已认证" ignores taps. Before any reply arrives, the label holds
                // whatever text the layout gave it.
                if (tvPerpleAtu.getText().toString().equals("未认证")) {
                    startActivity(PeopleAtnActivity.class);
                }
                break;
            case R.id.ll_BussAtu:
                if (tvBussAtu.getText().toString().equals("未认证")) {
                    startActivity(BussAuthonActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // Asks again on each resume, so coming back from a verification form refreshes both labels
        // from the server's answer.
        presenter.PersonInfo(rootView, map);
    }

    @Override
    public void model(UserBean data) {
        // Type and status keep the last reply's values; within this class only the labels below
        // are derived from them.
        Type = data.type_class_f;
        status = data.status;
        // Traced mapping: status 1 with type_class_f 1 marks personal verified and business not.
        // Status 1 with type_class_f 2 marks both verified. Any other status, or status 1 with any
        // other type, marks both unverified.
        if (data.status == 1 && data.type_class_f == 1) {
            tvPerpleAtu.setText("已认证");
            tvBussAtu.setText("未认证");
        } else if (data.status == 1 && data.type_class_f == 2) {
            tvPerpleAtu.setText("已认证");
            tvBussAtu.setText("已认证");
        } else {
            tvPerpleAtu.setText("未认证");
            tvBussAtu.setText("未认证");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_authon;
    }

    @Override
    protected String provideTitle() {
        return "实名认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
