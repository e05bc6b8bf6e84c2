/*
 * Fills the eleven view fields of one application row holder. Each id is found as a required view
 * in the row and cast to the field's declared type, for the text views and the three line
 * containers alike. No listener is set here, because the adapter wires the delete label's click on
 * every bind. unbind nulls each field that bind set.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendSQ1Fragment$AttendSQAdapter$MyViewHolder$$ViewBinder<T extends AttendSQ1Fragment.AttendSQAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails binding at once if the row layout has no view with that id, so
    // every one of these fields holds a view after bind returns.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_bk_time, "field 'mTvBkTime'");
    target.mTvBkTime = finder.castView(view, R.id.tv_bk_time, "field 'mTvBkTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_sq_time, "field 'mTvSqTime'");
    target.mTvSqTime = finder.castView(view, R.id.tv_sq_time, "field 'mTvSqTime'");
    // The three containers go through the same cast to the holder's field type, so an id on a view
    // of another class fails here during binding instead of later at use.
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'mLlResult'");
    target.mLlResult = finder.castView(view, R.id.ll_result, "field 'mLlResult'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
  }

  /**
   * unbind clears exactly the fields set in bind, in the same order, so the holder keeps no view
   * references.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvBkTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvResult = null;
    target.mTvStatus = null;
    target.mTvSqTime = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mLlResult = null;
    target.mTvDelete = null;
  }
}
