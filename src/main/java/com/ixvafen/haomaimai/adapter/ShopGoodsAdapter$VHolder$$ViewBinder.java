/*
 * Connects ShopGoodsAdapter.VHolder's llItem, ivImg and tvTitle fields to the views with the same
 * R.id values in a row. findOptionalView leaves a field null when its id is absent, and castView
 * casts the found view to the field's type.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class ShopGoodsAdapter$VHolder$$ViewBinder<T extends ShopGoodsAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls the three fields bound above, so the holder drops its references to the row views.
   */
  @Override public void unbind(T target) {
    target.llItem = null;
    target.ivImg = null;
    target.tvTitle = null;
  }
}
