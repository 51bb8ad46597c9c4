/*
 * Assigns MessageAdapter.VHolder's three text fields, tvTitle, tvTime and tvContent, from the row
 * view by id, casting each to TextView, and clears all three on unbind. The lookups are optional,
 * so an id missing from the layout gives a null field rather than an error.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class MessageAdapter$VHolder$$ViewBinder<T extends MessageAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
