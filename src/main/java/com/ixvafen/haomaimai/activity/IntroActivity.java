/*
 * All the work is in the click handler, in a fixed order: the flag is written first, then the next
 * screen is chosen from the id, and the intro finishes last so it is not left under that screen.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;

/**
 * The intro shown on the first run: it marks itself as seen and goes on to the login, or to the main
 * screen for a stored login.
 */
public class IntroActivity extends ToolBarActivity<BasePresenter> {

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setIsIntro("1");
                // A null id means there is no stored login.
                startActivity(BaseApp.getModel().getId() != null ? MainActivity.class : LoginActivity.class);
                finishActivity();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_intro;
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
    public BasePresenter createPresenter() {
        // There is no presenter; the base skips attachView when this is null.
        return null;
    }
}
