/*
 * Connects the nine views of an editable release row (picture, text fields, selection icon,
 * selection area and row container) to EditReleaseAdapter.VHolder fields, and clears them on
 * unbind. VHolder's constructor starts the binding through ButterKnife.bind.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class EditReleaseAdapter$VHolder$$ViewBinder<T extends EditReleaseAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are optional, so an id missing from the layout leaves its field null instead of
    // throwing; castView then casts to the field type and names the field if the cast fails.
    view = finder.findOptionalView(source, R.id.tv_addrese, null);
    target.tvAddrese = finder.castView(view, R.id.tv_addrese, "field 'tvAddrese'");
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_style, null);
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findOptionalView(source, R.id.rl_select, null);
    target.rlSelect = finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");

  }

  /**
   * unbind drops all nine view references held by the holder.
   */
  @Override
  public void unbind(T target) {
    target.tvAddrese = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.ivSelect = null;
    target.rlSelect = null;
    target.llItem = null;
  }
}
