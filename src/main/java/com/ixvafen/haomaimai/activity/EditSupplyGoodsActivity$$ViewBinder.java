/*
 * Connects the views in EditSupplyGoodsActivity's layout to its fields and sends their clicks to
 * one handler. bind() looks up each view by id in source and casts it into the matching field of
 * target. For the 17 clickable views it also attaches a listener that calls target.onViewClicked
 * with the clicked view. unbind() sets all 25 of those fields back to null. It clears only the
 * field assignments and leaves the click listeners in place.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

/**
 * The activity's bound fields are package-private, so this binder has to sit in the same package
 * to assign them. The type parameter lets it fill any subclass, because it touches only the fields
 * and the handler that EditSupplyGoodsActivity declares.
 */
public class EditSupplyGoodsActivity$$ViewBinder<T extends EditSupplyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third string of each lookup goes only into the error that ButterKnife throws when an id is
   * missing from source or the view has the wrong type. A layout lacking any of these ids
   * therefore fails here instead of leaving a null field for later code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is looked up once, and that same View object both fills the field and
    // receives the listener. castView's target type is inferred from the field, so ivAdd is cast
    // to ImageView and rbSell to RadioButton.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap on an image slot opens one picker. Every listener passes the
    // clicked view through, and onViewClicked tells them apart by its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sell, "field 'rbSell' and method 'onViewClicked'");
    target.rbSell = finder.castView(view, R.id.rb_sell, "field 'rbSell'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_lease, "field 'rbLease' and method 'onViewClicked'");
    target.rbLease = finder.castView(view, R.id.rb_lease, "field 'rbLease'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etName and etContent get no click handler, so only their field is set. The price, unit,
    // quantity and model text views below are bound the same way.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_Content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_Content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_cagetory, "field 'tvCagetory' and method 'onViewClicked'");
    target.tvCagetory = finder.castView(view, R.id.tv_cagetory, "field 'tvCagetory'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_sell_unit, "field 'tvSellUnit'");
    target.tvSellUnit = finder.castView(view, R.id.tv_sell_unit, "field 'tvSellUnit'");
    view = finder.findRequiredView(source, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    target.tvLeaseUnit = finder.castView(view, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    // The listener goes on the llLeaseUnit container, while tvLeaseUnit gets none. llNum and
    // tvNumUnit are split the same way.
    view = finder.findRequiredView(source, R.id.ll_lease_unit, "field 'llLeaseUnit' and method 'onViewClicked'");
    target.llLeaseUnit = finder.castView(view, R.id.ll_lease_unit, "field 'llLeaseUnit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tv_num_unit, "field 'tvNumUnit'");
    target.tvNumUnit = finder.castView(view, R.id.tv_num_unit, "field 'tvNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = finder.castView(view, R.id.tv_Condition, "field 'tvCondition'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_model, "field 'etModel'");
    target.etModel = finder.castView(view, R.id.et_model, "field 'etModel'");
    view = finder.findRequiredView(source, R.id.tv_Term, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = finder.castView(view, R.id.tv_Term, "field 'tvTerm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdd serves as the first image slot and ivAdd1 to ivAdd3 as the others, so the four delete
    // icons pair with ivAdd, ivAdd1, ivAdd2 and ivAdd3 in turn.
    view = finder.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = finder.castView(view, R.id.iv_del1, "field 'ivDel1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = finder.castView(view, R.id.iv_add1, "field 'ivAdd1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = finder.castView(view, R.id.iv_del2, "field 'ivDel2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = finder.castView(view, R.id.iv_add2, "field 'ivAdd2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = finder.castView(view, R.id.iv_del3, "field 'ivDel3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = finder.castView(view, R.id.iv_add3, "field 'ivAdd3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del4, "field 'ivDel4' and method 'onViewClicked'");
    target.ivDel4 = finder.castView(view, R.id.iv_del4, "field 'ivDel4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 25 fields in the order bind() set them, so the activity stops holding the
   * views. The listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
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
