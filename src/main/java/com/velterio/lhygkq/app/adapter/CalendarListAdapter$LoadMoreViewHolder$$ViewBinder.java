/*
 * Wires the footer holder's label view to its field when the holder is bound through ButterKnife,
 * and clears that field again on unbind so the holder stops referencing the view.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CalendarListAdapter$LoadMoreViewHolder$$ViewBinder<T extends CalendarListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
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
