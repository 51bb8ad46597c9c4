/*
 * Adapter for the edit mode of a release list; each row shows a selection marker, the first
 * picture, title, time, price, region and a type label. onBindViewHolder reads the bean at the
 * position from mData, maps type_p to its label, and passes taps on the selection area to
 * mOnItemClickListener. The footer is turned off in the constructor, so adapter positions match
 * mData indexes.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;

public class EditReleaseAdapter extends BaseAdapter<EditReleaseAdapter.VHolder, ReleaseBean> {
    BrowsePresenter browsePresenter;

    public EditReleaseAdapter(Context context, BrowsePresenter browsePresenter) {
        super(context);
        this.browsePresenter = browsePresenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_edit_release;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // With no footer, the adapter position is a direct index into mData.
            final ReleaseBean model = mData.get(position);
            if (model != null) {
                // Both branches set the icon, so a recycled holder never shows the selection state
                // of an earlier row.
                if (model.isSelect) {
                    holder.ivSelect.setImageResource(R.mipmap.liulanxuanzhong);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.weixuanzhong);
                }
                // Only the first image is shown, loaded through Const.getbase, with a placeholder
                // until it arrives. A null or empty list shows the placeholder alone.
                if (model.img_list != null && !model.img_list.isEmpty()) {
                    Glide.with(context).load(Const.getbase(model.img_list.get(0)))
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanweitu))
                            .into(holder.ivImg);
                } else {
                    // Clearing cancels any pending Glide load on this recycled ImageView, so a
                    // picture requested for an earlier row cannot appear here.
                    Glide.with(context).clear(holder.ivImg);
                }
                holder.tvTitle.setText(model.title);

                holder.tvTime.setText(model.create_time);

                holder.tvPrice.setText(model.price);
                // Province and city are joined by one space, as in the other shop adapters.
                holder.tvAddrese.setText(model.store_province_name + " " + model.store_city_name);
                // 类型：0不限、1出售、2出租、3求购、4求租
                if (model.type_p == 0) {
                    holder.tvStyle.setText("不限");
                } else if (model.type_p == 1) {
                    holder.tvStyle.setText("出售");
                } else if (model.type_p == 2) {
                    holder.tvStyle.setText("出租");
                } else if (model.type_p == 3) {
                    holder.tvStyle.setText("求购");
                } else if (model.type_p == 4) {
                    holder.tvStyle.setText("求租");
                }

                // Only the selection area gets a listener here; it passes the position captured at
                // bind time.
                holder.rlSelect.setOnClickListener(new View.OnClickListener() {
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

        @Nullable
        @Bind(R.id.tv_style)
        TextView tvStyle;

        @Nullable
        @Bind(R.id.tv_addrese)
        TextView tvAddrese;

        @Nullable
        @Bind(R.id.tv_price)
        TextView tvPrice;

        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;

        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;

        @Nullable
        @Bind(R.id.iv_select)
        ImageView ivSelect;

        @Nullable
        @Bind(R.id.rl_select)
        RelativeLayout rlSelect;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
