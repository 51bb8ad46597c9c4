/*
 * Binds the views of SearchActivity's layout into the activity's fields, wires their click
 * handling, and later releases those fields. bind looks up each id in source through the finder.
 * findRequiredView is used for every lookup, so each of these views is expected in the layout.
 * Each view is cast to the field's type and stored on target. tvSearch and llCity also get a click
 * listener that forwards to target.onViewClicked. unbind clears the same ten fields that bind
 * sets.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view is stored on target, and given its
    // listener where needed, before the next lookup overwrites it.
    View view;
    // The description string names the field (and method) so a missing view or a failed cast can
    // be reported against that member.
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.spinner1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The listener goes on the view just looked up, the same object now held in target.tvSearch.
    // doClick passes the clicked view on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_lease, "field 'tvLease'");
    target.tvLease = finder.castView(view, R.id.tv_lease, "field 'tvLease'");
    view = finder.findRequiredView(source, R.id.spinner3, "field 'spinner3'");
    target.spinner3 = finder.castView(view, R.id.spinner3, "field 'spinner3'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    // Both listeners call the same onViewClicked, so that method tells ll_city and tv_search apart
    // only by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the target's references to the views. Any field added to bind
    // needs a matching line here.
    target.tvStyle = null;
    target.spinner1 = null;
    target.etContent = null;
    target.tvSearch = null;
    target.tvCity = null;
    target.tvLease = null;
    target.spinner3 = null;
    target.recycleView = null;
    target.llCity = null;
    target.swipeRefreshWidget = null;
  }
}
