/*
 * Puts a row's tv_work text, iv_work image and ll_item layout into the holder's mTvWork, mIvWork
 * and mLlItem fields; each must exist in the layout with a matching type or binding throws, and
 * unbind resets all three to null.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkYwAdapter$OneViewHolder$$ViewBinder<T extends WorkYwAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvWork = finder.castView(finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'"), R.id.tv_work, "field 'mTvWork'");
    target.mIvWork = finder.castView(finder.findRequiredView(source, R.id.iv_work, "field 'mIvWork'"), R.id.iv_work, "field 'mIvWork'");
    target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvWork = null;
    target.mIvWork = null;
    target.mLlItem = null;
  }
}
