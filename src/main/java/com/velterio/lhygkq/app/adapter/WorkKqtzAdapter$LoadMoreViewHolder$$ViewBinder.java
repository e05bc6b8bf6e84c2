/*
 * Fills the tvLoadmore field of WorkKqtzAdapter's load-more holder from the tv_loadmore view on
 * bind, throws if the row view lacks that id, and sets the field back to null on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkKqtzAdapter$LoadMoreViewHolder$$ViewBinder<T extends WorkKqtzAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.tvLoadmore = finder.castView(finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
    }

    @Override public void unbind(T target) {
      target.tvLoadmore = null;
    }
}
