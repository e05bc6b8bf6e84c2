/*
 * Binds the load-more footer's single text view into its holder by a required lookup and a cast,
 * and unbind sets that field back to null. A layout without the id fails binding at once.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendSQ1Fragment$AttendSQAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttendSQ1Fragment.AttendSQAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
