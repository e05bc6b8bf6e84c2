/*
 * Wires MyLeaveAdapter's item holder to its layout: bind fills the content and time text fields
 * from required views and attaches the delete icon's click to the holder's onItemRemove, while
 * unbind drops the two text references.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MyLeaveAdapter$MyViewHolder$$ViewBinder<T extends MyLeaveAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_del, "method 'onItemRemove'");
    // The debouncing listener filters rapid repeated clicks on the delete icon before they reach
    // onItemRemove.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onItemRemove(v);
        }
      });
  }

  /**
   * Only the text fields are cleared; the click listener set in bind stays attached to the delete
   * view.
   */
  @Override public void unbind(final T target) {
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
