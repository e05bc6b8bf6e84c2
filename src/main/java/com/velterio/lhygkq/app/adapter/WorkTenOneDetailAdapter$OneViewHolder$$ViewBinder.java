/*
 * Puts the required tv_one view of a WorkTenOneDetailAdapter row into mTvOne as a TextView on
 * bind, and nulls it on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTenOneDetailAdapter$OneViewHolder$$ViewBinder<T extends WorkTenOneDetailAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
  }

  @Override public void unbind(T target) {
    target.mTvOne = null;
  }
}
