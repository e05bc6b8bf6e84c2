/*
 * Connects an AttendClock1Fragment to its layout. bind looks up each required view by id in
 * source, casts it into the matching field of target, and attaches click listeners that forward to
 * target.onClick. unbind later clears those same fields. Every id asked for must exist in the
 * layout, or bind fails before the fragment can use any field.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendClock1Fragment$$ViewBinder<T extends AttendClock1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_group_label, "field 'mTvGroupLabel'");
    target.mTvGroupLabel = finder.castView(view, R.id.tv_group_label, "field 'mTvGroupLabel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The daiban row is both stored in a field and wired for clicks, so its description names both
    // uses for the error raised if it is missing.
    view = finder.findRequiredView(source, R.id.ll_daiban, "field 'mDaiBan' and method 'onClick'");
    target.mDaiBan = finder.castView(view, R.id.ll_daiban, "field 'mDaiBan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    // The time row and the back icon are only click targets with no field, so nothing for them is
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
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

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the click listeners stay on the views and keep their reference
    // to target.
    target.mTvTitle = null;
    target.mRv = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvGroupLabel = null;
    target.mTvTime = null;
    target.mDaiBan = null;
    target.mLlNoData = null;
    target.mTvEmpty = null;
  }
}
