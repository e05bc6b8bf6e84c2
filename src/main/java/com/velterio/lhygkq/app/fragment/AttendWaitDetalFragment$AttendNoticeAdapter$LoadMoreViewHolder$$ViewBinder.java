/*
 * Puts the footer's load-more text view into the footer holder's single field, and clears it
 * again.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalFragment$AttendNoticeAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttendWaitDetalFragment.AttendNoticeAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = (TextView) finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  /**
   * Drops the reference so the holder stops pointing at the view.
   */
  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
