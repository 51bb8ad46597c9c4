/*
 * Fills ui_item_tool_adapter rows with ReleaseBean items taken from BaseAdapter's mData. VHolder
 * binds its seven views through ButterKnife when it is created. For TYPE_ITEM rows whose model is
 * non-null, onBindViewHolder then loads the first image and sets the title, creation time, price
 * and a combined province-and-city address. It also maps type_p to a label and forwards row clicks
 * with the row's position.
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
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.Const;

public class ToolsGoodsAdapter extends BaseAdapter<ToolsGoodsAdapter.VHolder, ReleaseBean> {

    public ToolsGoodsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tool_adapter;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final ReleaseBean model = mData.get(position);
            if (model != null) {
                // A null or empty img_list clears the row's earlier load, which shows the placeholder.
                if (model.img_list != null && model.img_list.size()>0){
                    // The first image path goes through Const.getbase, and zhanweitu shows until
                    // the load finishes.
                    Glide.with(context).load(Const.getbase( model.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(holder.ivImg);
                }else {
                    Glide.with(context).clear(holder.ivImg);
                }
                holder.tvTitle.setText(model.title);
                holder.tvTime.setText(model.create_time);
                holder.tvPrice.setText(model.price);
                // Province and city names are joined with no separator, so "Hebei" and
                // "Shijiazhuang" give "HebeiShijiazhuang". A null part is appended as the text
                // "null".
                holder.tvAddrese.setText(model.store_province_name+model.store_city_name);
                // Codes 0 to 4 select the same five labels used for search rows; type_p 2 shows
                // 出租. Any other code keeps the text tvStyle already had.
                if (model.type_p==0){
                    holder.tvStyle.setText("不限");
                }else if (model.type_p==1){
                    holder.tvStyle.setText("出售");
                }else if (model.type_p==2){
                    holder.tvStyle.setText("出租");
                }else if (model.type_p==3){
                    holder.tvStyle.setText("求购");
                }else if (model.type_p==4){
                    holder.tvStyle.setText("求租");
                }

                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mOnItemClickListener is called without a null check, so it must be set
                        // before any row is clicked.
                        mOnItemClickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.tv_addrese)
        TextView tvAddrese;
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.tv_style)
        TextView tvStyle;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
