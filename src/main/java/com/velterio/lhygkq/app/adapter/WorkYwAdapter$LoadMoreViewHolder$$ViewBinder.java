/*
 * Binds the tv_loadmore TextView of a row view to the tvLoadmore field of WorkYwAdapter's
 * LoadMoreViewHolder, throwing if it is missing, and clears the field on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkYwAdapter$LoadMoreViewHolder$$ViewBinder<T extends WorkYwAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvLoadmore = finder.castView(finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
