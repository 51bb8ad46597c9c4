/*
 * Lists ModelBean entries as single text rows, each showing the bean's name in tvTitle. The title
 * view itself is the click target. A tap calls the base class's mOnItemClickListener with the
 * position the row was bound at, so the caller can map it back to an entry in mData.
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
import com.ixvafen.haomaimai.beans.ModelBean;

public class ModelAdapter extends BaseAdapter<ModelAdapter.VHolder, ModelBean> {

    public ModelAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_model;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            ModelBean model = mData.get(position);
            if (model != null) {
                holder.tvTitle.setText(model.name);
                // A new listener is set on each bind, replacing the one from the row's previous
                // use. It is invoked without a null check, so the item listener must be set before
                // taps arrive.
                holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

            }
        }

    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
