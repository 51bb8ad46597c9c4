/*
 * Binds the membership screen's six display widgets and its renew button into VipActivity, wiring
 * the renew button to the no-argument onViewClicked. Unbind clears all seven fields.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required: a missing one stops binding with the quoted description, and the views
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.iv_style, "field 'ivStyle'");
    target.ivStyle = finder.castView(view, R.id.iv_style, "field 'ivStyle'");
    view = finder.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = finder.castView(view, R.id.tv_renew, "field 'tvRenew'");
    // Debounced click. The clicked view is not passed on because onViewClicked takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity keeps no view references afterwards.
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDay = null;
    target.tvStyle = null;
    target.ivStyle = null;
    target.tvRenew = null;
  }
}
