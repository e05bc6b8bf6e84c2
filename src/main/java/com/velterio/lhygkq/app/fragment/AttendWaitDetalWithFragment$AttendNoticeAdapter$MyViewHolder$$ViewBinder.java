/*
 * ButterKnife binder for a data-row holder. bind resolves five required views by id and casts each
 * into the holder's TextView fields, and unbind nulls all five.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWithFragment$AttendNoticeAdapter$MyViewHolder$$ViewBinder<T extends AttendWaitDetalWithFragment.AttendNoticeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated row layout, or binding fails and reports the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  @Override public void unbind(T target) {
    // Releases the same five views that bind assigned, so the holder drops its view references.
    target.mTvTitle = null;
    target.mTvResult = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
