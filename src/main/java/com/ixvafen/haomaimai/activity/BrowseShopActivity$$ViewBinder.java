/*
 * Connects the browsed-shops screen's views to its activity. bind finds the list and the refresh
 * layout in source, casts them into the target's fields, and puts a debounced click handler on the
 * edit label that calls onViewClicked. unbind clears the two view fields.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class BrowseShopActivity$$ViewBinder<T extends BrowseShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    // findRequiredView fails if tv_edit is missing from the layout. The quoted string names the
    // bound method in that error message.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
          target.onViewClicked();
        }
      }
      );
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released; the click listener set in bind stays on the view.
    target.recycleView = null;
    target.mSwipeRefreshWidget = null;
  }
}
