/*
 * Connects a ReleaseSupplyActivity to its layout. bind stores the list view and the refresh layout
 * in target's fields, and unbind clears both.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class ReleaseSupplyActivity$$ViewBinder<T extends ReleaseSupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    // tv_edit is looked up only to attach a debounced click listener, with no field. Each click
    // calls the no-argument onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the two bound fields are cleared. The click listener stays on tv_edit.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshWidget = null;
  }
}
