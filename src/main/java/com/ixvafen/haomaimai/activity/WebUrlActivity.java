/*
 * Shows a fixed web page in a JavaScript-enabled BridgeWebView, titled from the intent's "title"
 * extra and chosen by its "type" extra. initAllMembersView sets up the view and loads the page.
 * The back key walks the web history before leaving the screen, and messages from the page's
 * JavaScript reach myHadlerCallBack.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.BridgeBean;
import com.ixvafen.haomaimai.network.Const;

/**
 * 网页活动界面
 */

public class WebUrlActivity extends ToolBarActivity {
    public String url;
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    private AlertDialog dialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // JavaScript is turned on before any page loads, so the page's scripts can run and use the
        // bridge.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());//设置响应JS 的回调方法
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));

        Log.e("TAG", "进入H5加载页");
        // The intent must carry a "type" extra: "1" loads BASE_URL plus AboutUs, "2" loads
        // BASE_URL plus yinSiXieYi, and "0" or any other value loads nothing. A missing extra
        // makes equals fail on null.
        if (getIntent().getStringExtra("type").equals("1")) {
            wv_recharge.loadUrl(Const.BASE_URL + Const.AboutUs);
        } else if (getIntent().getStringExtra("type").equals("0")) {

        } else if (getIntent().getStringExtra("type").equals("2")) {
            wv_recharge.loadUrl(Const.BASE_URL + Const.yinSiXieYi);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only when the page has history; otherwise it goes to the
        // superclass's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {
            wv_recharge.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Converts the JSON sent by the page into a BridgeBean with Gson, but only when a
            // callback is supplied.
            if (function != null) {
                BridgeBean bridgeBean = new Gson().fromJson(data, BridgeBean.class);
            }
        }
    }
}
