/*
 * Shows MessageBean entries as read-only text rows of title, time and content, with no click
 * handling attached. The base class supplies mData and context. provideItemLayoutId names
 * ui_item_message, and createVH wraps each row view in a VHolder that binds its TextViews.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.MessageBean;

public class MessageAdapter extends BaseAdapter<MessageAdapter.VHolder, MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_message;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        // Only item rows are filled, and a null bean binds nothing. The bean's addtime is shown as
        // given, with no date formatting.
        if (holder.getItemViewType() == TYPE_ITEM) {
            MessageBean model = mData.get(position);
            if (model != null) {
                holder.tvTitle.setText(model.title);
                holder.tvTime.setText(model.addtime);
                holder.tvContent.setText(model.content);

            }
        }

    }

    /**
     * All three fields are optional binds and stay null if ui_item_message lacks their id.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tvContent;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
