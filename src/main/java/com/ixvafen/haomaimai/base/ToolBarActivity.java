/*
 * onCreate runs in a fixed order that subclasses rely on: the content is inflated and bound, the
 * toolbar views are looked up and filled, and the presenter is created and attached. Only then is
 * initAllMembersView called, so subclass setup can already use presenter, rootView and tv_edit.
 * Screens hand rootView to their presenters with each request. The helpers after onCreate wrap
 * common calls: toasts on the main thread, starting a screen by class, hiding the keyboard and a
 * shared progress dialog.
 */
package com.ixvafen.haomaimai.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

/**
 * Base of the app's screens: inflates the content, binds the views, fills the toolbar (iv_back, tv_head,
 * tv_edit from layout/ui_toolbar, where the content includes it) and attaches the presenter.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected View rootView;
    protected ImageView iv_back;
    protected TextView tv_head;
    protected TextView tv_edit;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root element's own layout attributes are not applied;
        // keeping the view in rootView gives screens one view to pass along.
        rootView = LayoutInflater.from(this).inflate(provideContentViewId(), null);
        setContentView(rootView);
        // Binding comes after setContentView so that the annotated views can be found.
        ButterKnife.bind(this);
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        tv_edit = findViewById(R.id.tv_edit);
        // A content layout without the toolbar leaves these fields null, so each use is guarded.
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        // provideButton is called twice here; a null leaves the button in its layout's default
        // state.
        if (tv_edit != null && provideButton() != null) {
            tv_edit.setText(provideButton());
            tv_edit.setVisibility(View.VISIBLE);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    protected void initAllMembersView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public Context getContext() {
        return this;
    }

    /** Shows a short message; SMS callbacks call it from a worker thread. */
    public void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ToolBarActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void snb(String msg) {
        toast(msg);
    }

    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 ask for no special hiding options.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void showDialog() {
        // Each screen has one dialog, created on first use and reused after that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
