/*
 * Binds MeWaichuDetailActivity's seven text fields to their views in source and routes back-button
 * taps to onClick; unbind sets the same seven fields back to null. If the layout lacks an id,
 * findRequiredView fails with the quoted field description.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MeWaichuDetailActivity$$ViewBinder<T extends MeWaichuDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'mTvDept'");
    target.mTvDept = finder.castView(view, R.id.tv_dept, "field 'mTvDept'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    // The layout id tv_res feeds the field mTvRea, so renaming one does not rename the other.
    view = finder.findRequiredView(source, R.id.tv_res, "field 'mTvRea'");
    target.mTvRea = finder.castView(view, R.id.tv_res, "field 'mTvRea'");
    // iv_back gets no field; the debouncing listener forwards its taps to onClick and drops a tap
    // that arrives while one is still being dispatched.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvId = null;
    target.mTvDept = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvRea = null;
  }
}
