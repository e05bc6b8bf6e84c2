/*
 * Connects AttendStaticFragment's ten TextView fields and two click targets to views in an
 * inflated layout, and clears those fields again on unbind. bind looks up each id in source and
 * assigns the cast view to the fragment. It also sends clicks on the time row and the back button
 * to the fragment's onClick. unbind nulls only the TextView fields, and the fragment relies on
 * those nulls to tell that its view is gone.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendStaticFragment$$ViewBinder<T extends AttendStaticFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // listed id must exist in the layout. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_cq, "field 'mTvCq'");
    target.mTvCq = finder.castView(view, R.id.tv_cq, "field 'mTvCq'");
    view = finder.findRequiredView(source, R.id.tv_cd, "field 'mTvCd'");
    target.mTvCd = finder.castView(view, R.id.tv_cd, "field 'mTvCd'");
    view = finder.findRequiredView(source, R.id.tv_zt, "field 'mTvZt'");
    target.mTvZt = finder.castView(view, R.id.tv_zt, "field 'mTvZt'");
    view = finder.findRequiredView(source, R.id.tv_qk, "field 'mTvQk'");
    target.mTvQk = finder.castView(view, R.id.tv_qk, "field 'mTvQk'");
    view = finder.findRequiredView(source, R.id.tv_kg, "field 'mTvKg'");
    target.mTvKg = finder.castView(view, R.id.tv_kg, "field 'mTvKg'");
    view = finder.findRequiredView(source, R.id.tv_wq, "field 'mTvWq'");
    target.mTvWq = finder.castView(view, R.id.tv_wq, "field 'mTvWq'");
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // being dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners are not removed here; only the field references are cleared. A response
   * that arrives late in AttendStaticFragment therefore finds mTvGroup null and stops.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvCq = null;
    target.mTvCd = null;
    target.mTvZt = null;
    target.mTvQk = null;
    target.mTvKg = null;
    target.mTvWq = null;
  }
}
