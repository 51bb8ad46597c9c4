/*
 * Shows a list of image address strings as picture rows. provideItemLayoutId names the row layout,
 * and createVH wraps each row view in a VHolder whose constructor binds ivImg. onBindViewHolder
 * then loads the string at that position into the row's ImageView with Glide.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;

/**
 * 图片
 */
public class ImageAdapter extends BaseAdapter<ImageAdapter.VHolder, String> {

    public ImageAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_iten_img;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        // Rows of any other view type get nothing. For item rows the string goes to Glide
        // unchanged, unlike the other adapters here, which pass theirs through Const.getbase. The
        // placeholder shows until the load completes.
        if (holder.getItemViewType() == TYPE_ITEM) {
            Glide.with(context)
                    .load(mData.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.zhanweitu))
                    .into(holder.ivImg);

        }

    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
