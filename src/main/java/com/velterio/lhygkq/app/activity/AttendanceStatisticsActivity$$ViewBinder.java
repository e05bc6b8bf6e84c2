/*
 * Connects an AttendanceStatisticsActivity's views to its fields and click handler, and clears
 * those fields again. bind looks up each required view by id in the source, casts it into the
 * matching field of the target, and routes clicks on the search and back icons to target.onClick
 * through a debouncing listener. unbind nulls the seven stored fields, so bind must have run
 * before the activity uses them.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendanceStatisticsActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AttendanceStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The search icon is both stored and given a click listener, so its lookup description names
    // the field and the method; if the view is absent, the lookup fails with that text.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    // The back icon is only wired for clicks and never stored, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRv = null;
    target.mTvData = null;
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mTvTip = null;
    target.mLlNoData = null;
  }
}
