/*
 * Connects the footer holder's tv_loadmore text view to its field on bind and drops that reference
 * on unbind, so the recycled footer does not keep holding the view.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class ChangeLeaveAdapter$LoadMoreViewHolder$$ViewBinder<T extends ChangeLeaveAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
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
