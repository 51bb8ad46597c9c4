/*
 * Wires ShopMsgActivity's views for ButterKnife. bind looks up each view by id in source and
 * stores it in the matching field of target. It attaches click forwarding for the four clickable
 * ids, and every one of them routes to the single onViewClicked method, which switches on the view
 * id. unbind clears the stored fields, so the fields are only usable between bind and unbind.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class ShopMsgActivity$$ViewBinder<T extends com.ixvafen.haomaimai.activity.ShopMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description text when the id is
    // missing from the layout, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // processed. Each listener passes the tapped view on, so onViewClicked can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_shopName, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shopName, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_busines, "field 'etBusines'");
    target.etBusines = finder.castView(view, R.id.et_busines, "field 'etBusines'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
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
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_website, "field 'etWebsite'");
    target.etWebsite = finder.castView(view, R.id.et_website, "field 'etWebsite'");
    // tv_edit is looked up only to attach the click and no field of target is assigned from it,
    // which is why unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners stay attached to the views.
    target.ivImg = null;
    target.etShopName = null;
    target.etBusines = null;
    target.tvIndustry = null;
    target.tvArea = null;
    target.etAddress = null;
    target.etUser = null;
    target.etPhone = null;
    target.etWebsite = null;
  }
}
