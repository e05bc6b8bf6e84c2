/*
 * Looks up the tv_loadmore text view in a row view, casts it into the holder's tvLoadmore field on
 * bind, and clears that field on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AssetsListAdapter$LoadMoreViewHolder$$ViewBinder<T extends AssetsListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout has no tv_loadmore, so this id and the
    // loadmore layout must stay in step.
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = (TextView) finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
