/*
 * Binds the attendance fragment's annotated view fields to its inflated layout and sends three
 * clicks to the fragment's onClick. bind looks up each required id, casts the view to the field's
 * type and stores it. ll_daiban both fills mDaiBan and gets a click listener, while ll_time and
 * iv_back only get listeners. unbind clears the same nine view fields, so the fragment keeps no
 * views after it runs.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendClockDayNightFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.AttendClockDayNightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_group_label, "field 'mTvGroupLabel'");
    target.mTvGroupLabel = finder.castView(view, R.id.tv_group_label, "field 'mTvGroupLabel'");
    // The description covers both uses because this one lookup feeds the mDaiBan field and the
    // click listener below.
    view = finder.findRequiredView(source, R.id.ll_daiban, "field 'mDaiBan' and method 'onClick'");
    target.mDaiBan = finder.castView(view, R.id.ll_daiban, "field 'mDaiBan'");
    // DebouncingOnClickListener suppresses rapid repeated taps before forwarding to the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    // No field holds ll_time; the listener set on the view is the only reference kept.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the nine field references are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRv = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvTime = null;
    target.mTvGroupLabel = null;
    target.mDaiBan = null;
    target.mLlNoData = null;
    target.mTvEmpty = null;
  }
}
