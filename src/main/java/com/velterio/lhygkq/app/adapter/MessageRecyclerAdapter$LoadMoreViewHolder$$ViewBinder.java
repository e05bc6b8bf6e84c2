/*
 * Binds and releases the load-more text view of MessageRecyclerAdapter.LoadMoreViewHolder: bind
 * finds R.id.tv_loadmore in the source and casts it into tvLoadmore, and unbind sets that field
 * back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MessageRecyclerAdapter$LoadMoreViewHolder$$ViewBinder<T extends MessageRecyclerAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
