/*
 * Wires the five views of BussAuthonActivity at bind time: for each ID it looks up the required
 * view, casts it into the matching activity field and attaches a click listener that forwards to
 * the activity's single onViewClicked handler. The local view variable is reused, so each cast and
 * listener call acts on the view just found. unbind clears those same five fields, so they are
 * only usable between bind and unbind.
 */
package com.ixvafen.haomaimai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.haomaimai.R;

/**
 * 企业认证
 */
public class BussAuthonActivity$$ViewBinder<T extends BussAuthonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method if the layout
        // lacks this ID, so all five IDs must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.id_card_zheng, "field 'idCardZheng' and method 'onViewClicked'");
        target.idCardZheng = finder.castView(view, R.id.id_card_zheng, "field 'idCardZheng'");
        // DebouncingOnClickListener filters clicks arriving in quick succession; doClick passes
        // the clicked view on so onViewClicked can switch on its ID.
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
        view = finder.findRequiredView(source, R.id.id_card_ying, "field 'idCardYing' and method 'onViewClicked'");
        target.idCardYing = finder.castView(view, R.id.id_card_ying, "field 'idCardYing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to the views
        // themselves.
        target.idCardZheng = null;
        target.idCardFan = null;
        target.idCardShou = null;
        target.tvSubmit = null;
        target.idCardYing = null;
    }
}
