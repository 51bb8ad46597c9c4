/*
 * Assigns MessageActivity's recycleView from the recycle_view id. Binding fails if the layout
 * lacks that id, and unbind clears the field again.
 */
package com.ixvafen.haomaimai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class MessageActivity$$ViewBinder<T extends com.ixvafen.haomaimai.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}
