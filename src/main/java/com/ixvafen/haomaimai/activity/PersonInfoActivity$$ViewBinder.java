/*
 * Binds the views of PersonInfoActivity to its fields by id and sends clicks on four of its rows
 * to onViewClicked. bind must run after the activity's layout is in place, because each view is
 * looked up in source by id. unbind sets the same nine fields back to null, so the activity holds
 * no views after it.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
    target.llImg = finder.castView(view, R.id.ll_img, "field 'llImg'");
    // The image, name, sex and area rows share one handler, and onViewClicked tells them apart by
    // view id. The debouncing listener drops a quick second tap, so one double tap cannot open the
    // gallery or a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views and ivImg get no listener; only the row containers around them take clicks.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.ll_area, "field 'llArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.llImg = null;
    target.tvName = null;
    target.llName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvArea = null;
    target.llArea = null;
    target.ivImg = null;
  }
}
