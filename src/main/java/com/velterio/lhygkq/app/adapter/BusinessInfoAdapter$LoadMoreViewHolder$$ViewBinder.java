/*
 * Attaches the load-more footer's tv_loadmore text view to a LoadMoreViewHolder when
 * ButterKnife.bind runs on it. unbind clears that reference again.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class BusinessInfoAdapter$LoadMoreViewHolder$$ViewBinder<T extends BusinessInfoAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with an error naming tvLoadmore if the inflated layout has no tv_loadmore
    // view.
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
