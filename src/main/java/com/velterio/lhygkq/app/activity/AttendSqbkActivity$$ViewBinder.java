/*
 * Binds AttendSqbkActivity's layout views to its fields and sends clicks on the back icon, the
 * save text and the time row to its onClick method. unbind nulls the same six fields after
 * teardown, but the click listeners stay on the views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendSqbkActivity$$ViewBinder<T extends AttendSqbkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the layout, findRequiredView throws an exception whose message
    // carries this description string. castView throws if the view has the wrong type, so the
    // layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // dispatched, then passes the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row is looked up only for its click, so the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.mTvSave = null;
    target.mTvSelectTime = null;
    target.mTvTime1 = null;
    target.mTvTime = null;
    target.mEtComment = null;
  }
}
