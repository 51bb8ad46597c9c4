/*
 * Wires MeFragment's layout to its fields. bind looks up each view id in source and casts it into
 * the matching field on the target. For ten of those ids it also attaches a listener that forwards
 * the click to target.onViewClicked, which then tells the views apart by id. unbind nulls the
 * nineteen fields that bind assigned, so the fragment stops holding its views.
 */
package com.ixvafen.haomaimai.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

/**
 * Sits in the fragment's package because the bound fields have no access modifier, so only code in
 * the same package can assign them.
 */
public class MeFragment$$ViewBinder<T extends com.ixvafen.haomaimai.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view's listener is attached right after its
    // cast, before the variable moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
    // The debouncing base drops a click that follows another too closely, so a quick double tap
    // starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All ten listeners call this same method and pass the clicked view, so the fragment can
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.iv_zuan, "field 'ivZuan'");
    target.ivZuan = finder.castView(view, R.id.iv_zuan, "field 'ivZuan'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_IsAuthon, "field 'tvIsAuthon'");
    target.tvIsAuthon = finder.castView(view, R.id.tv_IsAuthon, "field 'tvIsAuthon'");
    view = finder.findRequiredView(source, R.id.ll_reales, "field 'llReales' and method 'onViewClicked'");
    target.llReales = finder.castView(view, R.id.ll_reales, "field 'llReales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = finder.castView(view, R.id.ll_vip, "field 'llVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'llFoot' and method 'onViewClicked'");
    target.llFoot = finder.castView(view, R.id.ll_foot, "field 'llFoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authon, "field 'tvAuthon'");
    target.tvAuthon = finder.castView(view, R.id.tv_authon, "field 'tvAuthon'");
    view = finder.findRequiredView(source, R.id.ll_authon, "field 'llAuthon' and method 'onViewClicked'");
    target.llAuthon = finder.castView(view, R.id.ll_authon, "field 'llAuthon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = finder.castView(view, R.id.ll_set, "field 'llSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hong, "field 'ivHong'");
    target.ivHong = finder.castView(view, R.id.iv_hong, "field 'ivHong'");
    view = finder.findRequiredView(source, R.id.ll_province, "field 'llProvince'");
    target.llProvince = finder.castView(view, R.id.ll_province, "field 'llProvince'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_kefu is looked up only for its click. No field holds it, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlMsg = null;
    target.ivImg = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivZuan = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvIsAuthon = null;
    target.llReales = null;
    target.llCollect = null;
    target.llVip = null;
    target.llShop = null;
    target.llFoot = null;
    target.tvAuthon = null;
    target.llAuthon = null;
    target.llSet = null;
    target.ivHong = null;
    target.llProvince = null;
    target.llInfo = null;
  }
}
