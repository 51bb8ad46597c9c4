/*
 * Binds SupplyBean search results into RecyclerView rows built from ui_item_search. BaseAdapter
 * supplies mData, context, TYPE_ITEM and mOnItemClickListener, while this class supplies the row
 * layout and a VHolder whose constructor fills its view fields through ButterKnife. For each item
 * row, onBindViewHolder loads the first image with Glide, fills the text views, maps type_p to a
 * label and forwards row clicks with the row's position.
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
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.Const;

public class SearchAdapter extends BaseAdapter<SearchAdapter.VHolder, SupplyBean> {

    public SearchAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_search;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, int position) {
        // Only TYPE_ITEM rows are filled; rows of any other view type are left untouched, and a
        // null entry in mData leaves the row as it was.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final SupplyBean model = mData.get(position);
            if (model != null) {
                // With at least one image, the first entry goes through Const.getbase and loads
                // with the zhanweitu placeholder. With none, the placeholder itself is loaded, so
                // a recycled row does not keep the previous item's picture.
                if (model.img_list.size()>0){
                    Glide.with(context).load(Const.getbase( model.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(holder.ivImg);
                }else {
                    Glide.with(context).load(R.mipmap.zhanweitu).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(holder.ivImg);
                }
                holder.tvTitle.setText(model.title);
                holder.tvTime.setText(model.term_time);
                // Concatenation with an empty string turns price into a String before setText, so
                // 120 is shown as "120".
                holder.tvPrice.setText(model.price+"");
                holder.tvProvince.setText(model.province_name);
                holder.tvCity.setText(model.city_name);
                // type_p codes 0 to 4 select fixed labels (0 不限, 1 出售, 2 出租, 3 求购, 4 求租); any
                // other value leaves tvStyle's text unchanged.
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
                        // Passes the position captured when this row was bound, not one re-read at
                        // click time.
                        mOnItemClickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Nullable
        @Bind(R.id.tv_style)
        TextView tvStyle;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.tv_province)
        TextView tvProvince;
        @Nullable
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
