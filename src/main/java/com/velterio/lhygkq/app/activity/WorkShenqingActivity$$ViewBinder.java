/*
 * Connects a WorkShenqingActivity to its layout. bind resolves the list, empty-state view, scroll
 * view and date label into four fields and attaches listeners to the back and date-row views that
 * forward to the activity's onClick. unbind sets the four fields to null.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkShenqingActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.WorkShenqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScr'");
    target.mScr = finder.castView(view, R.id.scroll_view, "field 'mScr'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // Each listener calls the same target.onClick, which branches on the view id. The debouncing
    // wrapper collapses rapid repeated taps into one call.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared; the two clickable views were never stored.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.mScr = null;
    target.mTvTime = null;
  }
}
