/*
 * Shows VipPriceBean options as ui_item_price rows, each with a name, a yen-prefixed price and a
 * background that reflects the bean's isSelect flag. Data, context and the click listener come
 * from BaseAdapter, and clicks report the row position. The background is set only during binding,
 * so a row's selected look follows the isSelect value it had when last bound.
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
import com.ixvafen.haomaimai.beans.VipPriceBean;

public class VipPriceAdapter extends BaseAdapter<VipPriceAdapter.VHolder, VipPriceBean> {

    public VipPriceAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_price;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final VipPriceBean model = mData.get(position);
            if (model != null) {
                // Both branches set a background, so a recycled row never keeps the previous
                // item's look: true uses radius_solid_select, false uses radius_solid_select_un.
                if (model.isSelect) {
                    holder.llItem.setBackground(context.getResources().getDrawable(R.drawable.radius_solid_select));
                }else {
                    holder.llItem.setBackground(context.getResources().getDrawable(R.drawable.radius_solid_select_un));
                }
                holder.tvTitle.setText(model.name);
                // A price of 30 is shown as "￥30".
                holder.tvPrice.setText("￥"+model.price);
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
        @Bind(R.id.tv_price)
        TextView tvPrice;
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
