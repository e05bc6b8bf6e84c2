/*
 * Binds the five text views of one list row to its view holder. bind requires each id to exist in
 * the row layout and casts each view to its field's type, and unbind nulls all five fields. The
 * adapter's onBindViewHolder relies on these fields being set before it fills in text and click
 * listeners.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetal1Fragment$AttendNoticeAdapter$MyViewHolder$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.AttendWaitDetal1Fragment.AttendNoticeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // These two bound buttons are the ones the adapter recolours and opens the reason dialog from.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvResult = null;
    target.mTvContent = null;
    target.mTvOk = null;
    target.mTvCancel = null;
  }
}
