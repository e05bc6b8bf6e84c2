/*
 * Wires the six views of a MeWaichuAdapter.OneViewHolder row to its fields and clears them again.
 * bind looks up each id in the source with findRequiredView, then casts it to the field's type
 * with castView; unbind sets every field back to null, so the holder no longer refers to the row's
 * views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MeWaichuAdapter$OneViewHolder$$ViewBinder<T extends MeWaichuAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and appears in the finder's error when a required
    // view is missing from the layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvData = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvResult = null;
    target.mLlItem = null;
  }
}
