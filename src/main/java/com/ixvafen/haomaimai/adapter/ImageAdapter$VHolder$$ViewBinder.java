/*
 * Fills an ImageAdapter.VHolder's ivImg from the row view by id on bind, and clears it on unbind.
 * The lookup is optional, so a layout without iv_img leaves ivImg null instead of throwing.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class ImageAdapter$VHolder$$ViewBinder<T extends ImageAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
