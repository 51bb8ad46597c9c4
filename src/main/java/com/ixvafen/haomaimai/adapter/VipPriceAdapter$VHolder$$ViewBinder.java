/*
 * Connects VipPriceAdapter.VHolder's tvPrice, tvTitle and llItem fields to the row views with
 * those ids. findOptionalView leaves a field null when its id is missing, castView casts the found
 * view to the field type, and unbind sets all three fields back to null.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class VipPriceAdapter$VHolder$$ViewBinder<T extends VipPriceAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.tvTitle = null;
    target.llItem = null;
  }
}
