/*
 * Lists TwoCagetory entries as ui_item_two_cagetory rows that show each entry's name. Data,
 * context and the click listener come from BaseAdapter. onBindViewHolder fills only TYPE_ITEM rows
 * whose model is non-null, and makes the whole ll_item area report clicks with the row's position.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.TwoCagetory;

public class TwoCagetoryAdapter extends BaseAdapter<TwoCagetoryAdapter.VHolder, TwoCagetory> {

    public TwoCagetoryAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_two_cagetory;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final TwoCagetory model = mData.get(position);
            // A null entry in mData skips this block, leaving a recycled row's earlier title and
            // click listener in place.
            if (model != null) {
                holder.tvTitle.setText(model.name);
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        /**
         * Binding happens once per holder here; onBindViewHolder only sets text and the listener
         * on views already found.
         */
        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
