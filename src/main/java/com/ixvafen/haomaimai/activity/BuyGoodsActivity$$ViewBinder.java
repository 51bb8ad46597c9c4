/*
 * Fills a BuyGoodsActivity's view fields from its layout and sends clicks on ten of those views to
 * the activity's single onViewClicked handler. bind looks up each view by id in the source, casts
 * it to the field's declared type, stores it on the target, and attaches a click listener where
 * the view also has a handler. unbind sets the same nineteen fields back to null. The order of
 * lookups does not matter, because each view is fetched and assigned on its own.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

/**
 * The type parameter lets this binder fill any subclass of BuyGoodsActivity, since it only touches
 * fields and the handler declared on that class.
 */
public class BuyGoodsActivity$$ViewBinder<T extends BuyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if its id is missing from the source hierarchy, and
   * the description string names the field and method in that failure. A layout without any of
   * these nineteen ids therefore stops binding instead of leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, and doClick passes the clicked view on. That lets onViewClicked switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the plain text or input fields get no listener, because the activity declares
    // no click handler for their ids.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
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
   * Clearing the fields keeps the activity from holding the views after unbinding. The listeners
   * stay attached to the views themselves, and any later use of a field reads null.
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
