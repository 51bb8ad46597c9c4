/*
 * Connects the views of EditBuyGoodsActivity's layout to the activity's fields and routes their
 * taps to one handler. bind finds each id in source, casts the view to the field's type and stores
 * it on the target. Views that react to taps also get a listener that forwards to
 * target.onViewClicked. unbind clears the same fields. bind must run before the activity reads any
 * bound field, and nothing may read those fields after unbind.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

/**
 * This class assigns the fields directly on the target, so the activity's bound fields cannot be
 * private. The type parameter T lets a subclass of the activity use the same binder.
 */
public class EditBuyGoodsActivity$$ViewBinder<T extends EditBuyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is missing from source. The
   * quoted text names the field and method, and it appears only in that error. Binding therefore
   * stops at the first missing view instead of leaving a field null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type. An id that points at a
    // different widget class fails here rather than at first use.
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // Every listener passes the tapped view itself to onViewClicked, which then switches on its
    // id. DebouncingOnClickListener filters out taps that come too quickly after one another, so a
    // rapid double tap does not open a picker or send a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sell, "field 'rbSell' and method 'onViewClicked'");
    target.rbSell = finder.castView(view, R.id.rb_sell, "field 'rbSell'");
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
    // Inputs and plain labels get a field but no listener. The activity's own code reads or sets
    // their text.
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
    // The lease unit is changed by tapping the row llLeaseUnit, not the tvLeaseUnit label.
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
    // llNum is the tap target for the quantity unit, and tvNumUnit then shows the chosen unit.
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
    // A tap on tvRelease starts validation and the save request in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The numbering is offset by one: ivDel1 clears the slot shown in ivAdd, ivDel2 the one in
    // ivAdd1, and so on up to ivDel4 for ivAdd3.
    view = finder.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = finder.castView(view, R.id.iv_del1, "field 'ivDel1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = finder.castView(view, R.id.iv_add1, "field 'ivAdd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = finder.castView(view, R.id.iv_del2, "field 'ivDel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = finder.castView(view, R.id.iv_add2, "field 'ivAdd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = finder.castView(view, R.id.iv_del3, "field 'ivDel3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = finder.castView(view, R.id.iv_add3, "field 'ivAdd3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del4, "field 'ivDel4' and method 'onViewClicked'");
    target.ivDel4 = finder.castView(view, R.id.iv_del4, "field 'ivDel4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each field written by bind back to null, so the activity stops holding its views. The
   * click listeners stay on the views and are not removed here. After this call, any use of these
   * fields throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.ivAdd = null;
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
    target.ivDel1 = null;
    target.ivAdd1 = null;
    target.ivDel2 = null;
    target.ivAdd2 = null;
    target.ivDel3 = null;
    target.ivAdd3 = null;
    target.ivDel4 = null;
  }
}
