/*
 * Binds VerificationPhoneActivity's four widgets. Taps on the code button and the verify button go
 * to its onViewClicked, which branches on view id, and unbind clears the four fields again.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class VerificationPhoneActivity$$ViewBinder<T extends VerificationPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the layout lacks the id, so
    // ui_activity_updatephone must contain both click targets plus the phone and code views.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = finder.castView(view, R.id.tv_Verification, "field 'tvVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
  }

  @Override
  public void unbind(T target) {
    // With these null, MyCount's null checks keep a running countdown from writing to a released
    // view.
    target.tvCode = null;
    target.tvVerification = null;
    target.tvPhone = null;
    target.etCode = null;
  }
}
