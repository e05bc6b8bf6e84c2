/*
 * Assigns the footer's tv_loadmore text view to the holder field during bind and nulls it on
 * unbind, so the holder holds the view only while it is bound.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CheckBusiInfoAdapter$LoadMoreViewHolder$$ViewBinder<T extends CheckBusiInfoAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
