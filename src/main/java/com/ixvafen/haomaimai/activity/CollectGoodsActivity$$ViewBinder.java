/*
 * Binds CollectGoodsActivity's list and its pull-to-refresh container to the layout's views by id
 * and sets both to null again on unbind; no click handlers are attached.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class CollectGoodsActivity$$ViewBinder<T extends CollectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    // Both ids are required, so a layout missing the refresh container fails here rather than
    // later.
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.mSwipeRefreshWidget = null;
  }
}
