/*
 * Binds the four row views of StatisticsAdapter.MyViewHolder by resource id and clears them again.
 * bind looks up each id in the source view and casts it to the field's type. The quoted field name
 * appears in the error ButterKnife raises if a required view is missing. unbind sets every field
 * back to null so the holder no longer refers to the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class StatisticsAdapter$MyViewHolder$$ViewBinder<T extends StatisticsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'mIvRank'");
    target.mIvRank = finder.castView(view, R.id.iv_rank, "field 'mIvRank'");
  }

  @Override
  public void unbind(T target) {
    target.mTvRank = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mIvRank = null;
  }
}
