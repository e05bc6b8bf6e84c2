/*
 * Connects views from the layout to WorkTongjiSixActivity's fields and click handler, and clears
 * those fields again on unbind. bind looks up each id with findRequiredView and casts it into the
 * matching field. The back button and the time row both route clicks through
 * DebouncingOnClickListener to the target's single onClick, which tells them apart by view id.
 * unbind nulls only the fields and leaves the listeners set in bind on their views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkTongjiSixActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.WorkTongjiSixActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only describes the binding, for the error raised when the id is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_kqyc, "field 'tv_kqyc'");
    target.tv_kqyc = finder.castView(view, R.id.tv_kqyc, "field 'tv_kqyc'");
    // iv_back and ll_time share one handler, so the switch in onClick must cover both ids.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the seven view fields are cleared; unbind does not touch any click listener.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvTitle = null;
    target.tv_kqyc = null;
  }
}
