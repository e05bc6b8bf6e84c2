/*
 * Looks up the tv_title TextView and rl_item RelativeLayout in a row view and stores them in the
 * holder's mTvTitle and mRlItem fields; unbind nulls both, and binding throws if either id is
 * missing or has the wrong type.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkYbOneAdapter$OneViewHolder$$ViewBinder<T extends WorkYbOneAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'"), R.id.rl_item, "field 'mRlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlItem = null;
  }
}
