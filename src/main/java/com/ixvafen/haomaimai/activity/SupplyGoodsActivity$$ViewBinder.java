/*
 * Connects SupplyGoodsActivity's view fields and its click handler to the inflated layout. bind
 * looks up each id in source and casts the view into the matching field of the target. For ten of
 * the nineteen views it also installs a listener that forwards the click to onViewClicked, where
 * the view id picks the action. unbind clears the same nineteen fields. bind can only succeed once
 * the layout exists, and the fields cannot be private, because this class assigns them directly
 * from the same package.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

/**
 * Generic over any SupplyGoodsActivity subtype, so a subclass with the same layout ids binds the
 * same way.
 */
public class SupplyGoodsActivity$$ViewBinder<T extends com.ixvafen.haomaimai.activity.SupplyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing from source, findRequiredView fails with an error that quotes this
    // description. castView then casts to the field's declared type, so a layout view of the wrong
    // type also fails here, naming the field.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. This comes on top of
    // any ToolsUtils.isClickAllowed() check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast. The lookups follow the field order,
    // but no lookup depends on another.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.rb_sell, "field 'rbSell' and method 'onViewClicked'");
    target.rbSell = finder.castView(view, R.id.rb_sell, "field 'rbSell'");
    // Each id gets its own listener instance, but every one of them calls the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_lease, "field 'rbLease' and method 'onViewClicked'");
    target.rbLease = finder.castView(view, R.id.rb_lease, "field 'rbLease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_Content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_Content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_cagetory, "field 'tvCagetory' and method 'onViewClicked'");
    target.tvCagetory = finder.castView(view, R.id.tv_cagetory, "field 'tvCagetory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_sell_unit, "field 'tvSellUnit'");
    target.tvSellUnit = finder.castView(view, R.id.tv_sell_unit, "field 'tvSellUnit'");
    view = finder.findRequiredView(source, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    target.tvLeaseUnit = finder.castView(view, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    view = finder.findRequiredView(source, R.id.ll_lease_unit, "field 'llLeaseUnit' and method 'onViewClicked'");
    target.llLeaseUnit = finder.castView(view, R.id.ll_lease_unit, "field 'llLeaseUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tv_num_unit, "field 'tvNumUnit'");
    target.tvNumUnit = finder.castView(view, R.id.tv_num_unit, "field 'tvNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = finder.castView(view, R.id.tv_Condition, "field 'tvCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_model, "field 'etModel'");
    target.etModel = finder.castView(view, R.id.et_model, "field 'etModel'");
    view = finder.findRequiredView(source, R.id.tv_Term, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = finder.castView(view, R.id.tv_Term, "field 'tvTerm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on tv_release runs the whole validation and submit path in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field bound above to null, so the activity no longer holds the views after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivAdd = null;
    target.recycleView = null;
    target.rbSell = null;
    target.rbLease = null;
    target.etName = null;
    target.etContent = null;
    target.tvCagetory = null;
    target.tvArea = null;
    target.etPrice = null;
    target.tvSellUnit = null;
    target.tvLeaseUnit = null;
    target.llLeaseUnit = null;
    target.etNum = null;
    target.tvNumUnit = null;
    target.llNum = null;
    target.tvCondition = null;
    target.etModel = null;
    target.tvTerm = null;
    target.tvRelease = null;
  }
}
