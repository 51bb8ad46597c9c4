/*
 * Binds SupplyActivity's view fields to the views in a layout and wires three of those views to
 * the activity's click handler. bind looks up each id in source with ButterKnife's Finder, casts
 * the view to the field's declared type and stores it on target. Three views (rl_collect,
 * tv_phone, tv_go) also get a debouncing click listener that forwards to target.onViewClicked.
 * unbind later sets every field it assigned back to null.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.haomaimai.R;

public class SupplyActivity$$ViewBinder<T extends SupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair finds the view by id in source, then casts
    // it to the target field's type before storing it.
    View view;
    // findRequiredView throws an exception whose message includes the quoted description when the
    // id is absent, so every id bound here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_xinxiStyle, "field 'tvXinxiStyle'");
    target.tvXinxiStyle = finder.castView(view, R.id.tv_xinxiStyle, "field 'tvXinxiStyle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_chengdu, "field 'tvChengdu'");
    target.tvChengdu = finder.castView(view, R.id.tv_chengdu, "field 'tvChengdu'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_xinghao, "field 'tvXinghao'");
    target.tvXinghao = finder.castView(view, R.id.tv_xinghao, "field 'tvXinghao'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // The description names both the field and onViewClicked because this one view serves both
    // roles; the listener below is attached to the raw view found here.
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled in the same main-thread pass, then calls doClick for the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_OrderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_OrderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.iv_ShopImg, "field 'ivShopImg'");
    target.ivShopImg = finder.castView(view, R.id.iv_ShopImg, "field 'ivShopImg'");
    view = finder.findRequiredView(source, R.id.tv_ShopTitle, "field 'tvShopTitle'");
    target.tvShopTitle = finder.castView(view, R.id.tv_ShopTitle, "field 'tvShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_ShopStyle, "field 'tvShopStyle'");
    target.tvShopStyle = finder.castView(view, R.id.tv_ShopStyle, "field 'tvShopStyle'");
    // tv_go is the last view wired to onViewClicked; llStore below is bound without a listener.
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
  }

  /**
   * Clears every field assigned in bind, so the activity stops referring to the views; any later
   * use of these fields throws a NullPointerException until bind runs again. The click listeners
   * stay set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvXinxiStyle = null;
    target.tvPrice = null;
    target.tvIndustry = null;
    target.tvNum = null;
    target.tvChengdu = null;
    target.tvAddress = null;
    target.tvXinghao = null;
    target.tvDesc = null;
    target.ivCollect = null;
    target.rlCollect = null;
    target.tvPhone = null;
    target.tvOrderNum = null;
    target.ivShopImg = null;
    target.tvShopTitle = null;
    target.tvShopStyle = null;
    target.tvGo = null;
    target.llStore = null;
  }
}
