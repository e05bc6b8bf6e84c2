/*
 * Connects the views of a WorkTenOneDetailActivity layout to that activity's fields, and sends
 * clicks on the back and confirm images to its onClick. bind looks up each id in the source, casts
 * the view to the field's type and stores it on the target. unbind later clears the same fields.
 * The activity calls bind in onCreate before initView, because initView writes to these views
 * straight away.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkTenOneDetailActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.WorkTenOneDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so every id listed here must
    // exist in the layout. The quoted text only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_kqyc, "field 'mTvKqyc'");
    target.mTvKqyc = finder.castView(view, R.id.tv_kqyc, "field 'mTvKqyc'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait'");
    target.mTvWait = finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    // The confirm image is both stored and made clickable, so the view found here is reused for
    // the listener set just below.
    view = finder.findRequiredView(source, R.id.iv_sure, "field 'mIvSure' and method 'onClick'");
    target.mIvSure = finder.castView(view, R.id.iv_sure, "field 'mIvSure'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on confirm does not
    // start two confirmation requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    // The back image only gets a click listener and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // After this runs, every bound field is null, so any later code in the activity must not
    // dereference them.
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvKqyc = null;
    target.mTvWait = null;
    target.mTvDay = null;
    target.mIvSure = null;
    target.mLlNoData = null;
  }
}
