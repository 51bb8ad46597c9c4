/*
 * RecyclerView adapter that lists collected shops as rows showing name, category, and province
 * plus city, with no footer. BaseAdapter inflates provideItemLayoutId() and wraps the view with
 * createVH; onBindViewHolder fills the row from mData and passes row taps to mOnItemClickListener
 * with the row position.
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
import com.ixvafen.haomaimai.beans.ReleaseBean;

/**
 * 收藏店铺
 */

public class CollectShopAdapter extends BaseAdapter<CollectShopAdapter.VHolder, ReleaseBean> {

    public CollectShopAdapter(Context context) {
        super(context);
        // No loading footer row is added, so positions map straight onto mData.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shop;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, final int position) {
        // Other view types, such as a footer BaseAdapter can add, are left unbound.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final ReleaseBean model = mData.get(position);
            if (model != null) {
                holder.tvTitle.setText(model.store_name);
                holder.tvStyle.setText(model.store_class_two_name);
                // Province and city are joined by a single space; Java string concatenation turns
                // a null part into the text "null".
                holder.tvAddrese.setText(model.store_province_name+" "+model.store_city_name);

                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is passed on unchanged.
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
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
