/*
 * Connects ReleaseAdapter.VHolder to its row layout by looking up nine views by id (llTool, ivImg,
 * tvTitle, tvStyle, tvTime, tvPrice, tvDelete, tvEdit and llItem) and casting each to its field's
 * type. Every lookup is optional, so an id missing from the layout leaves that field null rather
 * than failing the bind. unbind clears the same nine fields, dropping the holder's references to
 * the row's views.
 */
package com.ixvafen.haomaimai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.haomaimai.R;

public class ReleaseAdapter$VHolder$$ViewBinder<T extends ReleaseAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name in each castView call is used only to describe the field if the found
    // view cannot be cast to its type.
    view = finder.findOptionalView(source, R.id.ll_tool, null);
    target.llTool = finder.castView(view, R.id.ll_tool, "field 'llTool'");
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_style, null);
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.tv_delete, null);
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findOptionalView(source, R.id.tv_edit, null);
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.llTool = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.llItem = null;
  }
}
