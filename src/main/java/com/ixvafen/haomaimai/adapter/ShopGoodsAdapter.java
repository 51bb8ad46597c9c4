/*
 * Adapts ProduceBean items from BaseAdapter's mData into ui_item_goods rows held by VHolder.
 * onBindViewHolder fills only TYPE_ITEM rows whose model is non-null. It loads the first image
 * through Const.getbase with Glide, sets the title, and makes the whole row forward clicks to
 * mOnItemClickListener with its position.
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
import com.ixvafen.haomaimai.beans.ProduceBean;
import com.ixvafen.haomaimai.network.Const;

/**
 * Shows ProduceBean rows with the first image and the title.
 */
public class ShopGoodsAdapter extends BaseAdapter<ShopGoodsAdapter.VHolder, ProduceBean> {

    public ShopGoodsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    /**
     * The layout returned here must contain ll_item, iv_img and tv_title. The holder's fields stay
     * null for any id it lacks, and onBindViewHolder uses all three without checks.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_goods;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final ProduceBean model = mData.get(position);
            if (model != null) {
                // A null or empty img_list clears the row's earlier load, which shows the placeholder.
                if (model.img_list != null && model.img_list.size()>0){
                    // zhanweitu shows while the request for the first image is pending.
                    Glide.with(context).load(Const.getbase( model.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(holder.ivImg);
                }else {
                    Glide.with(context).clear(holder.ivImg);
                }
                holder.tvTitle.setText(model.title);
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this row was bound, not re-read at
                        // click time.
                        mOnItemClickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        /**
         * ButterKnife.bind fills the three annotated fields from itemView during construction, so
         * they are set before the first onBindViewHolder call.
         */
        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
