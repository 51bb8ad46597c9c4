/*
 * onCreateView follows the activity's order: inflate, bind, look up the toolbar, create and attach
 * the presenter, then call initAllMembersView with the new root view. There is no right-hand
 * button and no toast helper here. The progress dialog is built on the hosting activity.
 */
package com.ixvafen.haomaimai.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

/**
 * Base of the main screen's tabs, as ToolBarActivity is of the screens.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    protected ImageView iv_back;
    protected TextView tv_head;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, as fragments must be, so the root's
        // layout attributes apply.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binds against rootView, since the fragment's views are not yet in the activity.
        ButterKnife.bind(this, rootView);
        iv_back = rootView.findViewById(R.id.iv_back);
        tv_head = rootView.findViewById(R.id.tv_head);
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Called on every view creation, so setup runs again each time the tab's view is rebuilt.
        initAllMembersView(rootView);
        return rootView;
    }

    protected void initAllMembersView(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds along with the view; the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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
