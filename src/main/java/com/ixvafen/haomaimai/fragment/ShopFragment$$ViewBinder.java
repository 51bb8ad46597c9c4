/*
 * Binds ShopFragment's view fields to views looked up by id in the given source, using
 * ButterKnife's Finder. bind fills five fields, and the country text's click goes to
 * onViewClicked. unbind clears the same fields so the fragment no longer holds those views.
 */
package com.ixvafen.haomaimai.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class ShopFragment$$ViewBinder<T extends com.ixvafen.haomaimai.fragment.ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for an absent id; the description string names the
    // field and method in the failure it reports.
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The single view variable is reused for each lookup; only the country text gets a listener.
    view = finder.findRequiredView(source, R.id.OneCageSpinner, "field 'OneCageSpinner'");
    target.OneCageSpinner = finder.castView(view, R.id.OneCageSpinner, "field 'OneCageSpinner'");
    view = finder.findRequiredView(source, R.id.TwoCageSpinner, "field 'TwoCageSpinner'");
    target.TwoCageSpinner = finder.castView(view, R.id.TwoCageSpinner, "field 'TwoCageSpinner'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  @Override
  public void unbind(T target) {
    // Matches the five fields assigned in bind.
    target.tvCountry = null;
    target.OneCageSpinner = null;
    target.TwoCageSpinner = null;
    target.recycleView = null;
    target.mSwipeRefreshWidget = null;
  }
}
