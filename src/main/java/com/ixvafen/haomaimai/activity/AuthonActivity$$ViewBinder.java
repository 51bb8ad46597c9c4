/*
 * Wires an AuthonActivity's views from its layout. bind looks up each required view by id and
 * casts it into the matching target field. It hooks both row layouts to the target's onViewClicked
 * through a debouncing click listener. unbind clears the same four fields, so the activity no
 * longer holds the views.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class AuthonActivity$$ViewBinder<T extends AuthonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_PerpleAtu, "field 'tvPerpleAtu'");
    target.tvPerpleAtu = finder.castView(view, R.id.tv_PerpleAtu, "field 'tvPerpleAtu'");
    // The description names both the field and the click method, so a failed lookup for this id
    // reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.ll_PersonAtu, "field 'llPersonAtu' and method 'onViewClicked'");
    target.llPersonAtu = finder.castView(view, R.id.ll_PersonAtu, "field 'llPersonAtu'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_BussAtu, "field 'tvBussAtu'");
    target.tvBussAtu = finder.castView(view, R.id.tv_BussAtu, "field 'tvBussAtu'");
    view = finder.findRequiredView(source, R.id.ll_BussAtu, "field 'llBussAtu' and method 'onViewClicked'");
    target.llBussAtu = finder.castView(view, R.id.ll_BussAtu, "field 'llBussAtu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPerpleAtu = null;
    target.llPersonAtu = null;
    target.tvBussAtu = null;
    target.llBussAtu = null;
  }
}
