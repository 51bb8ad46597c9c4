/*
 * Binds the recycle_view of IndexCagetoryActivity's layout into its recycleView field when the
 * layout is shown. unbind clears that field so the activity keeps no view reference afterwards.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class IndexCagetoryActivity$$ViewBinder<T extends IndexCagetoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}
