/*
 * Wires the load-more holder's one text view: ButterKnife.bind in that holder's constructor finds
 * this binder by name, bind looks up tv_loadmore and stores it in tvLoadmore, and unbind clears
 * it.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkUnKqtzAdapter$LoadMoreViewHolder$$ViewBinder<T extends WorkUnKqtzAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
