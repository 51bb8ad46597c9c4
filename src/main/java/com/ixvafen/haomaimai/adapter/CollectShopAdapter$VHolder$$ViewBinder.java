/*
 * Looks up the four views of a collected-shop row, stores them in the VHolder fields, and clears
 * them again on unbind. ButterKnife.bind in VHolder's constructor finds this class by its name and
 * calls bind.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class CollectShopAdapter$VHolder$$ViewBinder<T extends CollectShopAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null for a missing id instead of failing, matching the @Nullable
    // fields; castView casts to the field type and uses the quoted field name in its error.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_style, null);
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findOptionalView(source, R.id.tv_addrese, null);
    target.tvAddrese = finder.castView(view, R.id.tv_addrese, "field 'tvAddrese'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Nulling the fields means the holder no longer keeps references to its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvAddrese = null;
    target.llItem = null;
  }
}
