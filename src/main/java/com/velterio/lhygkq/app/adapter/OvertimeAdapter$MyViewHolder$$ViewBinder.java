/*
 * Fills the five text fields of OvertimeAdapter's item holder (type, start, end, total, reason)
 * from required views in the source, and unbind clears all five.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class OvertimeAdapter$MyViewHolder$$ViewBinder<T extends OvertimeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up and cast in turn; a missing view stops binding with an error naming the
    // field from the description string, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
  }

  @Override public void unbind(final T target) {
    target.mTvType = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvTotal = null;
    target.mTvReason = null;
  }
}
