/*
 * Connects the views of CagetoryDetailActivity's layout to the activity's fields, and later
 * disconnects them. bind looks up each ID in the given source, casts the view to the field's type
 * and assigns it. Because of this, those fields must stay non-private and stay in this package.
 * unbind sets the same five fields back to null.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class CagetoryDetailActivity$$ViewBinder<T extends CagetoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    // The description names both the field and the click method, because this one view also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    // ButterKnife's debouncing listener ignores extra clicks in the same burst and passes the
    // click on to onViewClicked, which applies its own ToolsUtils.isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner3, "field 'spinner3'");
    target.spinner3 = finder.castView(view, R.id.spinner3, "field 'spinner3'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.llCity = null;
    target.spinner3 = null;
    target.recycleView = null;
    target.swipeRefreshWidget = null;
  }
}
