/*
 * Settings screen. ToolBarActivity shows the ui_activity_set layout, then initAllMembersView fills
 * in the current cache size. onViewClicked sends each row tap to one of several actions: password
 * change, phone verification, feedback, an about page, cache clearing or logout. The screen uses
 * no presenter, and the cache label is read again from CleanDataUtils after each clear.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.utils.CleanDataUtils;

public class SetActivity extends ToolBarActivity {


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Bind(R.id.ll_change)
    LinearLayout llChange;
    @Bind(R.id.ll_opion)
    LinearLayout llOpion;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.ll_cache)
    LinearLayout llCache;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll_version)
    LinearLayout llVersion;
    @Bind(R.id.ll_exit)
    LinearLayout llExit;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_set;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Any failure while reading the size is swallowed, so tvCache keeps its layout text.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            tvCache.setText(totalCacheSize);
        }catch (Exception e){

        }
    }

    @OnClick({R.id.ll_update, R.id.ll_change, R.id.ll_opion, R.id.ll_about, R.id.ll_cache,  R.id.ll_version,R.id.ll_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_update:
                startActivity(UpdatePwdActivity.class);
                break;
            case R.id.ll_change:
                startActivity(VerificationPhoneActivity.class);
                break;
            case R.id.ll_opion:
                startActivity(OpinionActivity.class);
                break;
            case R.id.ll_about:
                // The about page is a WebUrlActivity opened with the extras type "1" and title
                // 关于我们.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type","1").putExtra("title","关于我们"));
                break;
            case R.id.ll_cache:
                try {
                    // The label is set from a fresh read after clearing rather than a fixed value,
                    // so it shows whatever CleanDataUtils still counts.
                    CleanDataUtils.clearAllCache(getContext());
                    String size = CleanDataUtils.getTotalCacheSize(getContext());
                    tvCache.setText(size);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.ll_exit:
                // Logout first clears the stored user model. It then finishes the main screen
                // through its static reference, finishes this screen and opens LoginActivity, so
                // neither finished screen stays beneath login.
                BaseApp.getModel().clear();
                MainActivity.mMainActivity.finish();
                finishActivity();
                startActivity(LoginActivity.class);
                break;
        }
    }
}
