/*
 * Lists IndexClassBean entries as rows, each with a picture, a name and a clickable container.
 * Each bound item row loads Const.getbase(img) through Glide with a placeholder and shows name in
 * tvTitle. Taps on llItem are forwarded, with the row's position, to the item listener held by
 * BaseAdapter, which also supplies mData and context.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.IndexClassBean;
import com.ixvafen.haomaimai.network.Const;

public class IndexAdapter extends BaseAdapter<IndexAdapter.VHolder, IndexClassBean> {

    public IndexAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_index;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            IndexClassBean model = mData.get(position);
            // A null entry in mData binds nothing for that row.
            if (model != null) {
                Glide.with(context)
                        .load(Const.getbase(model.img))
                        .apply(new RequestOptions().placeholder(R.mipmap.zhanweitu))
                        .into(holder.ivImg);
                holder.tvTitle.setText(model.name);
                // The listener is replaced on every bind and reports the position this holder was
                // last bound with. mOnItemClickListener is called without a null check, so it must
                // be set before any tap.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }
        }

    }

    /**
     * Each field is bound as optional, so it stays null if its id is missing from ui_item_index.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
