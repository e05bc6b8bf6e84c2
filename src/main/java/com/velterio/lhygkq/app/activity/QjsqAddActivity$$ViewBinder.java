/*
 * Connects an activity's form views and click handling to the inflated layout. bind looks up each
 * view by resource id, casts it to the field's type and stores it on the target. It then gives ten
 * clickable views debouncing listeners that all call the target's single onClick(View), which
 * tells them apart by id. unbind nulls the same view fields and leaves the listeners on the views.
 * bind must run before the activity reads any of these fields, and after unbind every field it set
 * is null again.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.widget.NoScrollGridView;

/**
 * T is bounded by the activity type, so each assignment below writes straight into that activity's
 * package-visible fields.
 */
public class QjsqAddActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.QjsqAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails inside bind
   * instead of leaving a null field. The quoted string names the field or method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The castView call converts the found View to the declared field type, such as TextView,
    // EditText, RadioButton or the grid widget, with no cast written at the call site.
    view = finder.findRequiredView(source, R.id.tv_qjdets, "field 'tv_qjdets'");
    target.tv_qjdets = finder.castView(view, R.id.tv_qjdets, "field 'tv_qjdets'");
    view = finder.findRequiredView(source, R.id.tv_qjsyts, "field 'tv_qjsyts'");
    target.tv_qjsyts = finder.castView(view, R.id.tv_qjsyts, "field 'tv_qjsyts'");
    view = finder.findRequiredView(source, R.id.tv_qjsycs, "field 'tv_qjsycs'");
    target.tv_qjsycs = finder.castView(view, R.id.tv_qjsycs, "field 'tv_qjsycs'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'");
    target.mEtResult = finder.castView(view, R.id.et_result, "field 'mEtResult'");
    view = finder.findRequiredView(source, R.id.et_days, "field 'et_days'");
    target.et_days = finder.castView(view, R.id.et_days, "field 'et_days'");
    // mGvImages is the grid that later shows both downloaded server images and newly picked ones.
    view = finder.findRequiredView(source, R.id.gv_images, "field 'mGvImages'");
    target.mGvImages = finder.castView(view, R.id.gv_images, "field 'mGvImages'");
    view = finder.findRequiredView(source, R.id.rb_bj1, "field 'rb_bj1'");
    target.rb_bj1 = finder.castView(view, R.id.rb_bj1, "field 'rb_bj1'");
    view = finder.findRequiredView(source, R.id.rb_bj2, "field 'rb_bj2'");
    target.rb_bj2 = finder.castView(view, R.id.rb_bj2, "field 'rb_bj2'");
    view = finder.findRequiredView(source, R.id.rb_bj3, "field 'rb_bj3'");
    target.rb_bj3 = finder.castView(view, R.id.rb_bj3, "field 'rb_bj3'");
    // The radio group is bound separately from its three buttons because the activity listens for
    // check changes on the group and reads or sets state on the individual buttons.
    view = finder.findRequiredView(source, R.id.rg_bj, "field 'rg_bj'");
    target.rg_bj = finder.castView(view, R.id.rg_bj, "field 'rg_bj'");
    view = finder.findRequiredView(source, R.id.ll_tqjxx, "field 'll_tqjxx'");
    target.ll_tqjxx = finder.castView(view, R.id.ll_tqjxx, "field 'll_tqjxx'");
    view = finder.findRequiredView(source, R.id.tv_ssq, "field 'tv_ssq'");
    target.tv_ssq = finder.castView(view, R.id.tv_ssq, "field 'tv_ssq'");
    view = finder.findRequiredView(source, R.id.et_xxdz, "field 'et_xxdz'");
    target.et_xxdz = finder.castView(view, R.id.et_xxdz, "field 'et_xxdz'");
    view = finder.findRequiredView(source, R.id.et_fqxm, "field 'et_fqxm'");
    target.et_fqxm = finder.castView(view, R.id.et_fqxm, "field 'et_fqxm'");
    view = finder.findRequiredView(source, R.id.et_fqnl, "field 'et_fqnl'");
    target.et_fqnl = finder.castView(view, R.id.et_fqnl, "field 'et_fqnl'");
    view = finder.findRequiredView(source, R.id.et_mqxm, "field 'et_mqxm'");
    target.et_mqxm = finder.castView(view, R.id.et_mqxm, "field 'et_mqxm'");
    view = finder.findRequiredView(source, R.id.et_mqnl, "field 'et_mqnl'");
    target.et_mqnl = finder.castView(view, R.id.et_mqnl, "field 'et_mqnl'");
    view = finder.findRequiredView(source, R.id.tv_possq, "field 'tv_possq'");
    target.tv_possq = finder.castView(view, R.id.tv_possq, "field 'tv_possq'");
    view = finder.findRequiredView(source, R.id.et_poxxdz, "field 'et_poxxdz'");
    target.et_poxxdz = finder.castView(view, R.id.et_poxxdz, "field 'et_poxxdz'");
    view = finder.findRequiredView(source, R.id.et_poxm, "field 'et_poxm'");
    target.et_poxm = finder.castView(view, R.id.et_poxm, "field 'et_poxm'");
    view = finder.findRequiredView(source, R.id.et_ponl, "field 'et_ponl'");
    target.et_ponl = finder.castView(view, R.id.et_ponl, "field 'et_ponl'");
    view = finder.findRequiredView(source, R.id.et_pogzdw, "field 'et_pogzdw'");
    target.et_pogzdw = finder.castView(view, R.id.et_pogzdw, "field 'et_pogzdw'");
    // DebouncingOnClickListener swallows a click that lands while an earlier debounced click is
    // still being handled, which cuts down on double taps of actions such as submit.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed through unchanged, so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ssq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_possq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // Submit and save share one handler. onClick separates them by id and sends a different flag
    // for each.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // fm_btn and po_btn clear the parent and spouse address sections respectively.
    view = finder.findRequiredView(source, R.id.fm_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.po_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared. Nothing here removes the click listeners.
   */
  @Override public void unbind(T target) {
    target.tv_qjdets = null;
    target.tv_qjsyts = null;
    target.tv_qjsycs = null;
    target.tv_name = null;
    target.tv_unit = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.tv_type = null;
    target.mEtResult = null;
    target.et_days = null;
    target.mGvImages = null;
    target.rb_bj1 = null;
    target.rb_bj2 = null;
    target.rb_bj3 = null;
    target.rg_bj = null;
    target.ll_tqjxx = null;
    target.tv_ssq = null;
    target.et_xxdz = null;
    target.et_fqxm = null;
    target.et_fqnl = null;
    target.et_mqxm = null;
    target.et_mqnl = null;
    target.tv_possq = null;
    target.et_poxxdz = null;
    target.et_poxm = null;
    target.et_ponl = null;
    target.et_pogzdw = null;
  }
}
