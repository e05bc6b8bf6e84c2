/*
 * Connects AttendSqbk1Activity to its layout by storing the back image, the save text, three time
 * text views and the comment box by id. It sends clicks on back, save and the ll_select_time row
 * to the activity's onClick. Each lookup fails with an error quoting the field or method
 * description when its id is missing. unbind nulls all six view fields, and the ll_select_time row
 * is never stored, only given a listener.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendSqbk1Activity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AttendSqbk1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    // The view found for back is both kept as ivBack and given a click listener, so the field and
    // the click share one lookup.
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    // Save is bound the same way: one lookup fills mTvSave and attaches the listener.
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    // The debouncing listener drops a click arriving before the main thread re-enables it, so a
    // fast double tap on save calls onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime'");
    target.mTvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    // This row only forwards clicks and has no matching field.
    view = finder.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  @Override public void unbind(final T target) {
    target.ivBack = null;
    target.mTvSave = null;
    target.mTvSelectTime = null;
    target.mTvTime1 = null;
    target.mTvTime = null;
    target.mEtComment = null;
  }
}
