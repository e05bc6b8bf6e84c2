/*
 * Fills the five text views of one pending-request row: title, reason, date and time, and the
 * approve and reject buttons. It looks each one up by id in the row's item view and clears them
 * all again in unbind.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalFragment$AttendNoticeAdapter$MyViewHolder$$ViewBinder<T extends AttendWaitDetalFragment.AttendNoticeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once with the field named if the row layout lacks the id or holds another
   * view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk'");
    target.mTvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
  }

  /**
   * Nulls all five fields, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvResult = null;
    target.mTvContent = null;
    target.mTvOk = null;
    target.mTvCancel = null;
  }
}
