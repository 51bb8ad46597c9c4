/*
 * Fills the activity's three view fields from the layout and clears them again. bind finds each id
 * with findRequiredView, so a missing view fails the bind rather than leaving a null field, then
 * castView gives it the field's type.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class ShopGoodsActivity$$ViewBinder<T extends ShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
  }

  @Override
  public void unbind(T target) {
    // Dropping all three references lets the views be released once the target is unbound.
    target.recycleView = null;
    target.mSwipeRefreshWidget = null;
    target.spinner = null;
  }
}
