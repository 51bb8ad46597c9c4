/*
 * Sets ModelAdapter.VHolder's tvTitle from the row view by id on bind and nulls it on unbind.
 * Because the lookup is optional, a missing id leaves the field null.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class ModelAdapter$VHolder$$ViewBinder<T extends ModelAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
