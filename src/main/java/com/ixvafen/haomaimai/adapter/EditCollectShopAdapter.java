/*
 * Adapter for the edit mode of the collected-shop list, where every row carries a selection
 * marker. onBindViewHolder draws the marker from the bean's isSelect flag, fills in name, category
 * and region, and passes taps on the selection area to mOnItemClickListener with the row position.
 * The marker changes only when a row is bound again, so code that toggles isSelect has to notify
 * the adapter before the icon updates.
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

import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.ReleaseBean;

/**
 * 收藏店铺
 */

public class EditCollectShopAdapter extends BaseAdapter<EditCollectShopAdapter.VHolder, ReleaseBean> {

    public EditCollectShopAdapter(Context context) {
        super(context);
        // Without a footer, every position indexes mData directly.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_edit_shop;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final ReleaseBean model = mData.get(position);
            if (model != null) {
                // Both branches set an image, so a recycled holder never keeps the marker of its
                // previous row.
                if (model.isSelect) {
                    holder.ivSelect.setImageResource(R.mipmap.liulanxuanzhong);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.weixuanzhong);
                }
                holder.tvTitle.setText(model.store_name);
                holder.tvStyle.setText(model.store_class_two_name);
                // Region text is the province and city separated by one space.
                holder.tvAddrese.setText(model.store_province_name + " " + model.store_city_name);

                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Only this selection area reports taps to mOnItemClickListener, passing the
                // bind-time position.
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
        @Bind(R.id.iv_select)
        ImageView ivSelect;

        @Nullable
        @Bind(R.id.rl_select)
        RelativeLayout rlSelect;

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
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
