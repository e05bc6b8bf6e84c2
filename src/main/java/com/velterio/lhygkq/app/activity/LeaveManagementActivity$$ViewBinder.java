/*
 * Binds the leave form's views to fields of a LeaveManagementActivity and routes clicks on its
 * back icon, start and end time rows and save view to the activity's onClick. bind looks up each
 * id in source and casts it to the field's type. unbind clears those same fields, so bind must run
 * first.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class LeaveManagementActivity$$ViewBinder<T extends LeaveManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and its message names the quoted
   * field or method. A layout missing any of these ids therefore fails at bind time instead of
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mRlStartTime'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap on the row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'");
    target.mEtResult = finder.castView(view, R.id.et_result, "field 'mEtResult'");
    view = finder.findRequiredView(source, R.id.et_sum_day, "field 'mEtSumDay'");
    target.mEtSumDay = finder.castView(view, R.id.et_sum_day, "field 'mEtSumDay'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'mRb2'");
    target.mRb2 = finder.castView(view, R.id.rb2, "field 'mRb2'");
    // The back icon has no field, only a listener, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvType = null;
    target.mRlStartTime = null;
    target.mTvStartTime = null;
    target.mRlEndTime = null;
    target.mTvEndTime = null;
    target.mEtResult = null;
    target.mEtSumDay = null;
    target.mTvSave = null;
    target.mRg = null;
    target.mRb1 = null;
    target.mRb2 = null;
  }
}
