/*
 * ButterKnife binder for the load-more footer holder. bind finds the required tv_loadmore view in
 * the source and casts it into the holder's TextView field, and unbind clears that field again.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWithFragment$AttendNoticeAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttendWaitDetalWithFragment.AttendNoticeAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
