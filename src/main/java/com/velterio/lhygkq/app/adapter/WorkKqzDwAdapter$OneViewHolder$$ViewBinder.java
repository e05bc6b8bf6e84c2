/*
 * Ties the tv_title and ll_item views of a WorkKqzDwAdapter row to its holder's fields when the
 * holder is built, throws if either id is missing from the row view, and nulls both fields on
 * unbind.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkKqzDwAdapter$OneViewHolder$$ViewBinder<T extends WorkKqzDwAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
      target.mLlItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'"), R.id.ll_item, "field 'mLlItem'");
    }

    @Override public void unbind(T target) {
      target.mTvTitle = null;
      target.mLlItem = null;
    }
}
