/*
 * Wires four views from the activity's layout into PeopleAtnActivity's fields and sends all their
 * clicks to one handler, then clears those fields again on unbind. bind looks up each required
 * view by id, casts it into the matching target field and attaches a click listener that forwards
 * the clicked view to onViewClicked, which tells the views apart by id.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

public class PeopleAtnActivity$$ViewBinder<T extends PeopleAtnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source layout, and the description
    // string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.id_card_zheng, "field 'idCardZheng' and method 'onViewClicked'");
    target.idCardZheng = finder.castView(view, R.id.id_card_zheng, "field 'idCardZheng'");
    // DebouncingOnClickListener drops further taps that arrive in quick succession, so a double
    // tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_fan, "field 'idCardFan' and method 'onViewClicked'");
    target.idCardFan = finder.castView(view, R.id.id_card_fan, "field 'idCardFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_shou, "field 'idCardShou' and method 'onViewClicked'");
    target.idCardShou = finder.castView(view, R.id.id_card_shou, "field 'idCardShou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the listeners set in bind stay attached to the views.
    target.idCardZheng = null;
    target.idCardFan = null;
    target.idCardShou = null;
    target.tvSubmit = null;
  }
}
