/*
 * Binds the five text fields of a record row holder. bind looks up each required id in source with
 * the ButterKnife finder, casts it to TextView and assigns it to the matching field. unbind nulls
 * all five so the holder stops referencing the row views. The adapter's onBindViewHolder writes
 * into these fields, so bind must have run before any row is filled.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWith1Fragment$AttendNoticeAdapter$MyViewHolder$$ViewBinder<T extends AttendWaitDetalWith1Fragment.AttendNoticeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvResult = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvStatus = null;
  }
}
