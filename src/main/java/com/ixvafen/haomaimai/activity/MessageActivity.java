/*
 * Shows system messages in a vertical list. During setup it asks the presenter for the message
 * list and sends a DelMessage request that carries the current member's id. It then attaches an
 * adapter with a linear layout manager. Results come back through model, the EntityView callback,
 * which appends them to the adapter.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.MessageAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.MessageBean;
import com.ixvafen.haomaimai.presenter.MessagePresenter;
import com.ixvafen.haomaimai.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageActivity extends ToolBarActivity<MessagePresenter> implements EntityView<ArrayList<MessageBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    MessageAdapter messageAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // rootView is passed to both presenter calls, and BaseApp.getModel supplies the id stored
        // under the key memberId.
        presenter.MessageList(rootView);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.DelMessage(rootView, map);
        messageAdapter = new MessageAdapter(getContext());
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(messageAdapter);
    }

    /**
     * Called with the fetched list, which is handed straight to the adapter's addDatas along with
     * the value 1.
     */
    @Override
    public void model(ArrayList<MessageBean> data) {
        messageAdapter.addDatas(data, 1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_message;
    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }
}
