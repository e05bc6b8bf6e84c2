/*
 * Binds the load-more footer's single text view. bind requires tv_loadmore to exist in the footer
 * layout and casts it into the holder's field, and unbind sets that field back to null.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetal1Fragment$AttendNoticeAdapter$LoadMoreViewHolder$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.AttendWaitDetal1Fragment.AttendNoticeAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'");
    target.tvLoadmore = finder.castView(view, R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadmore = null;
  }
}
