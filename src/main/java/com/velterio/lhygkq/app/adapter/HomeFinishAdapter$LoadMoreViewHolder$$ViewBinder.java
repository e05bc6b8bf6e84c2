/*
 * Connects the footer label of the finished list to its holder: bind looks up tv_loadmore, casts
 * it to a TextView and stores it in tvLoadmore, and unbind clears the field.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class HomeFinishAdapter$LoadMoreViewHolder$$ViewBinder<T extends HomeFinishAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = (TextView) finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
