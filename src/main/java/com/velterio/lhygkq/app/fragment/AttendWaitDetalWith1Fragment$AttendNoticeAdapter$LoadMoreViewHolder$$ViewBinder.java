/*
 * Binds the footer holder's single field: bind finds the required tv_loadmore view in source and
 * casts it into tvLoadmore, and unbind sets it back to null.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWith1Fragment$AttendNoticeAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttendWaitDetalWith1Fragment.AttendNoticeAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = (TextView) finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
