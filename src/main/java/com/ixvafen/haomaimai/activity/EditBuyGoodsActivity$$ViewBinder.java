package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class EditBuyGoodsActivity$$ViewBinder<T extends EditBuyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the inflated layout and puts the
    // description text in the message. Every id bound here must therefore exist in the layout.
    View view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // DebouncingOnClickListener shares one enabled flag across all bound views. After a click,
    // further clicks on any of them are dropped until the main thread posts the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = (View) finder.findRequiredView(source, R.id.rb_sell, "field 'rbSell' and method 'onViewClicked'");
    target.rbSell = (RadioButton) finder.castView(view1, R.id.rb_sell, "field 'rbSell'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.rb_lease, "field 'rbLease' and method 'onViewClicked'");
    target.rbLease = (RadioButton) finder.castView(view2, R.id.rb_lease, "field 'rbLease'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    View view3 = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view3, R.id.et_name, "field 'etName'");
    View view4 = (View) finder.findRequiredView(source, R.id.et_Content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view4, R.id.et_Content, "field 'etContent'");
    View view5 = (View) finder.findRequiredView(source, R.id.tv_cagetory, "field 'tvCagetory' and method 'onViewClicked'");
    target.tvCagetory = (TextView) finder.castView(view5, R.id.tv_cagetory, "field 'tvCagetory'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = (TextView) finder.castView(view6, R.id.tv_area, "field 'tvArea'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_price is cast to TextView to match the field type. castView fails with the description
    // text when the view is not of that type.
    View view7 = (View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (TextView) finder.castView(view7, R.id.et_price, "field 'etPrice'");
    View view8 = (View) finder.findRequiredView(source, R.id.tv_sell_unit, "field 'tvSellUnit'");
    target.tvSellUnit = (TextView) finder.castView(view8, R.id.tv_sell_unit, "field 'tvSellUnit'");
    View view9 = (View) finder.findRequiredView(source, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    target.tvLeaseUnit = (TextView) finder.castView(view9, R.id.tv_lease_unit, "field 'tvLeaseUnit'");
    View view10 = (View) finder.findRequiredView(source, R.id.ll_lease_unit, "field 'llLeaseUnit' and method 'onViewClicked'");
    target.llLeaseUnit = (LinearLayout) finder.castView(view10, R.id.ll_lease_unit, "field 'llLeaseUnit'");
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view11 = (View) finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) finder.castView(view11, R.id.et_num, "field 'etNum'");
    View view12 = (View) finder.findRequiredView(source, R.id.tv_num_unit, "field 'tvNumUnit'");
    target.tvNumUnit = (TextView) finder.castView(view12, R.id.tv_num_unit, "field 'tvNumUnit'");
    View view13 = (View) finder.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = (LinearLayout) finder.castView(view13, R.id.ll_num, "field 'llNum'");
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view14 = (View) finder.findRequiredView(source, R.id.tv_Condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = (TextView) finder.castView(view14, R.id.tv_Condition, "field 'tvCondition'");
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view15 = (View) finder.findRequiredView(source, R.id.et_model, "field 'etModel'");
    target.etModel = (EditText) finder.castView(view15, R.id.et_model, "field 'etModel'");
    View view16 = (View) finder.findRequiredView(source, R.id.tv_Term, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = (TextView) finder.castView(view16, R.id.tv_Term, "field 'tvTerm'");
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view17 = (View) finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = (TextView) finder.castView(view17, R.id.tv_release, "field 'tvRelease'");
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view18 = (View) finder.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = (ImageView) finder.castView(view18, R.id.iv_del1, "field 'ivDel1'");
    view18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view19 = (View) finder.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClicked'");
    target.ivAdd1 = (ImageView) finder.castView(view19, R.id.iv_add1, "field 'ivAdd1'");
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view20 = (View) finder.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = (ImageView) finder.castView(view20, R.id.iv_del2, "field 'ivDel2'");
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view21 = (View) finder.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
    target.ivAdd2 = (ImageView) finder.castView(view21, R.id.iv_add2, "field 'ivAdd2'");
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view22 = (View) finder.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = (ImageView) finder.castView(view22, R.id.iv_del3, "field 'ivDel3'");
    view22.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view23 = (View) finder.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClicked'");
    target.ivAdd3 = (ImageView) finder.castView(view23, R.id.iv_add3, "field 'ivAdd3'");
    view23.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view24 = (View) finder.findRequiredView(source, R.id.iv_del4, "field 'ivDel4' and method 'onViewClicked'");
    target.ivDel4 = (ImageView) finder.castView(view24, R.id.iv_del4, "field 'ivDel4'");
    view24.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to the views and still
   * reference target.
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
