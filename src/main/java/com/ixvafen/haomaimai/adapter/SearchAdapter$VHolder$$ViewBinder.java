/*
 * Connects SearchAdapter.VHolder's eight view fields to the views with matching R.id values inside
 * a row, and clears them again. bind looks up each id with findOptionalView, so an id the layout
 * lacks leaves its field null instead of throwing, which matches the @Nullable marks on VHolder.
 * castView then casts the found view to the field's declared type and uses the quoted field name
 * in any cast error.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class SearchAdapter$VHolder$$ViewBinder<T extends SearchAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.tv_style, null);
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_province, null);
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findOptionalView(source, R.id.tv_city, null);
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer references the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.llItem = null;
  }
}
