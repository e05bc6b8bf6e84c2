/*
 * Binds the four row views of TczxAdapter.OneViewHolder (title, content, time and news image) by
 * resource id. Each view is looked up in the source and cast to the field's type, and the quoted
 * field name appears in ButterKnife's error if a required view is missing. unbind sets every field
 * back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class TczxAdapter$OneViewHolder$$ViewBinder<T extends TczxAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_news, "field 'mIvNews'");
    target.mIvNews = finder.castView(view, R.id.iv_news, "field 'mIvNews'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvNews = null;
  }
}
