/*
 * Wires SetActivity's layout to its fields. bind finds each required view by id in the source and
 * casts it into the matching field of the target. For the seven rows it also attaches a debouncing
 * click listener that sends every tap to the single onViewClicked handler. unbind clears the same
 * nine fields, so the activity stops holding view references. bind must run after the layout
 * exists, because each lookup is required and fails when its id is absent.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when ll_update is missing; the description
    // string is only used in that error message.
    view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that comes before the previous one has
    // been handled. The gate is shared across these listeners, so a fast double tap or two rows
    // tapped together reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_opion, "field 'llOpion' and method 'onViewClicked'");
    target.llOpion = finder.castView(view, R.id.ll_opion, "field 'llOpion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cache and tv_version are only bound, with no listener; the ll_cache and ll_version rows
    // around them take the taps.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = finder.castView(view, R.id.ll_cache, "field 'llCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all nine fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.llUpdate = null;
    target.llChange = null;
    target.llOpion = null;
    target.llAbout = null;
    target.tvCache = null;
    target.llCache = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.llExit = null;
  }
}
