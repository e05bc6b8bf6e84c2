/*
 * Binds and clears the load-more holder's single text view: bind looks up the required view by id
 * and casts it into tvLoadmore, and unbind sets that field back to null.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiFiveAdapter$LoadMoreViewHolder$$ViewBinder<T extends WorkTongjiFiveAdapter.LoadMoreViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvLoadmore = finder.castView(finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
