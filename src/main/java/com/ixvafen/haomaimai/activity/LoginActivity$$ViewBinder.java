/*
 * Wires LoginActivity's layout to its fields: the phone and password inputs, the login,
 * forgot-password, register and agreement labels, and the agreement tick image. Every clickable
 * view, including the back icon, passes its clicks through a debounced listener to the single
 * onViewClicked, which switches on the view id. unbind clears the seven fields again.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the layout lacks the id, so a missing
    // view stops bind at once.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_passsWord, "field 'etPasssWord'");
    target.etPasssWord = finder.castView(view, R.id.et_passsWord, "field 'etPasssWord'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Like every click listener here, this one is debounced, so a quick second tap is dropped
    // before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Agreement, "field 'Agreement' and method 'onViewClicked'");
    target.Agreement = finder.castView(view, R.id.Agreement, "field 'Agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_is_select, "field 'imgIsSelect' and method 'onViewClicked'");
    target.imgIsSelect = finder.castView(view, R.id.img_is_select, "field 'imgIsSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click, so it has no field here and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields that bind set are nulled. The listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etPasssWord = null;
    target.tvLogin = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.Agreement = null;
    target.imgIsSelect = null;
  }
}
