/*
 * Connects IndexFragment's views for ButterKnife. bind looks up three required views in the source
 * by id, casts each into the target's field and attaches a click listener to the search bar that
 * forwards to onViewClicked. unbind nulls the same three fields so the fragment stops holding
 * views.
 */
package com.ixvafen.haomaimai.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    // This description names both the field and the method, since this view also drives a click
    // handler.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The debouncing listener ignores clicks that come in quick succession, so one burst of taps
    // opens SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override
  public void unbind(T target) {
    // Nulled in unbind so the fragment holds no views after unbinding.
    target.recycleView = null;
    target.llSearch = null;
    target.ivBg = null;
  }
}
