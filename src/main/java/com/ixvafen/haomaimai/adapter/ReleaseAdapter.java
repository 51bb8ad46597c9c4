/*
 * Lists ReleaseBean posts as rows showing the first picture, title, time, price and a post-type
 * label, plus edit and delete actions. The four constructors differ in which presenter they take.
 * The first stores a given ReleasePresenter, the GoodsPresenter one builds its own and attaches
 * the context as its view, and the Browse and Collect ones store a type string and no presenter.
 * Tapping a row goes to the base class's item listener, and edit opens a supply or buy editing
 * screen chosen by type_p. Delete opens a confirmation popup whose confirm button sends the post's
 * orderId, with rootView, to releasePresenter.Delete.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.activity.EditBuyGoodsActivity;
import com.ixvafen.haomaimai.activity.EditSupplyGoodsActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.presenter.BrowsePresenter;
import com.ixvafen.haomaimai.presenter.CollectMsgPresenter;
import com.ixvafen.haomaimai.presenter.GoodsPresenter;
import com.ixvafen.haomaimai.presenter.ReleasePresenter;
import com.ixvafen.haomaimai.view.ReleaseView;

import java.util.ArrayList;
import java.util.HashMap;

public class ReleaseAdapter extends BaseAdapter<ReleaseAdapter.VHolder, ReleaseBean> {
    private CustomPopWindow popWindow;
    private View rootView;
    /**
     * Confirming a delete calls it. The GoodsPresenter constructor (a shop's product lists) makes
     * one that reports to its screen, a ReleaseView; the Browse and Collect ones leave it null,
     * and there confirming only closes the popup.
     */
    private ReleasePresenter releasePresenter;
    private String type;

    /**
     * rootView is kept only to be passed to ReleasePresenter.Delete when a delete is confirmed.
     */
    public ReleaseAdapter(Context context, ReleasePresenter presenter, View rootView) {
        super(context);
        this.rootView = rootView;
        this.releasePresenter = presenter;
        setShowFooter(false);
    }

    /**
     * The context must implement ReleaseView, or the cast throws ClassCastException. The
     * GoodsPresenter argument itself is not stored.
     */
    public ReleaseAdapter(Context context, GoodsPresenter presenter, View rootView) {
        super(context);
        this.rootView = rootView;
        this.releasePresenter = new ReleasePresenter();
        this.releasePresenter.attachView((ReleaseView<ArrayList<ReleaseBean>>) context);
        setShowFooter(false);
    }

    public ReleaseAdapter(Context context, BrowsePresenter presenter, View rootView, String type) {
        super(context);
        this.rootView = rootView;
        this.type = type;
        setShowFooter(false);
    }

    public ReleaseAdapter(Context context, CollectMsgPresenter presenter, View rootView, String type) {
        super(context);
        this.rootView = rootView;
        this.type = type;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_release;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(final VHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // model is final so that the click listeners below can use the entry bound here.
            final ReleaseBean model = mData.get(position);
            if (model != null) {
                // Only the first image is shown. A null or empty list starts no load and shows
                // the placeholder, in place of a recycled holder's previous picture.
                if (model.img_list != null && !model.img_list.isEmpty()) {
                    Glide.with(context)
                            .load(Const.getbase(model.img_list.get(0)))
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanweitu))
                            .into(holder.ivImg);
                } else {
                    Glide.with(context).clear(holder.ivImg);
                }
                holder.tvTitle.setText(model.title);
                holder.tvTime.setText(model.create_time);
                holder.tvPrice.setText(model.price);
                // type_p picks the label: 0 unrestricted, 1 for sale, 2 for rent, 3 wanted to buy,
                // 4 wanted to rent. Any other value sets no text.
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
                // Listeners are replaced on each bind. Each captures this bind's position and
                // model, so a tap acts on the row as it was last bound.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
                holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sale and rental posts (1, 2) open EditSupplyGoodsActivity, and buy and
                        // rent requests (3, 4) open EditBuyGoodsActivity, each given the orderId.
                        // A type_p of 0 or any other value makes the button do nothing.
                        if (model.type_p == 1 || model.type_p == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("orderId", model.orderId);
                            intent.setClass(context, EditSupplyGoodsActivity.class);
                            context.startActivity(intent);
                        } else if (model.type_p == 3 || model.type_p == 4) {
                            Intent intent = new Intent();
                            intent.putExtra("orderId", model.orderId);
                            intent.setClass(context, EditBuyGoodsActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                // Delete only asks for confirmation here; the orderId travels to the popup's
                // confirm button through ShowPopWindow and handleView.
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWindow(holder.tvDelete, model.orderId);
                    }
                });
            }
        }

    }

    /**
     * Builds a new confirmation popup on every call and replaces popWindow. It is shown 10 px
     * below the anchor, with the background dimmed.
     */
    public void ShowPopWindow(View v, String id) {
        // The content view is wired before popWindow is assigned. This works because the button
        // listeners read popWindow only when clicked, by which time it holds this popup.
        View view = View.inflate(context, R.layout.ui_pop_delete, null);
        handleView(view, id);
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(v, 0, 10);
    }

    //        处理弹出显示内容、点击事件等逻辑
    private void handleView(View contentView, final String id) {
        // ui_pop_delete must contain tv_cancle and tv_sure, since both are used without a null
        // check.
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView sure = contentView.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dissmiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries a single orderId entry; for example, an id "12" gives
                // {orderId=12}.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", id);
                if (releasePresenter != null) {
                    releasePresenter.Delete(rootView, map);
                }
                // The popup closes whether or not a presenter exists, right after Delete returns.
                popWindow.dissmiss();
            }
        });
    }

    /**
     * All nine fields are optional binds and stay null if their id is missing from
     * ui_item_release.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.ll_tool)
        LinearLayout llTool;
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
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Nullable
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
