/*
 * Fills the three TextView fields of WorkShenqingAdapter's row holder from a view tree, and clears
 * them again. bind must run before the adapter reads mTvTitle, mTvData or mTvShenqing, and unbind
 * nulls all three so the holder no longer keeps the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkShenqingAdapter$OneViewHolder$$ViewBinder<T extends WorkShenqingAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking the id fails here, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_shenqing, "field 'mTvShenqing'");
    target.mTvShenqing = finder.castView(view, R.id.tv_shenqing, "field 'mTvShenqing'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvData = null;
    target.mTvShenqing = null;
  }
}
