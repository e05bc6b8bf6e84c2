/*
 * Connects a MyViewHolder to its row layout. The time, status, delete and notify views are looked
 * up by id and stored on the holder. Clicks on the delete icon and on the notify text are sent to
 * the holder's onItemRemove and onItemChange. unbind sets all four fields to null so the holder
 * stops holding the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class BusinessInfoAdapter$MyViewHolder$$ViewBinder<T extends BusinessInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The tv_status view is stored in the field named tvType.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_status, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onItemRemove'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onItemRemove only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onItemRemove(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tz, "field 'mTvTz' and method 'onItemChange'");
    target.mTvTz = finder.castView(view, R.id.tv_tz, "field 'mTvTz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onItemChange(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvType = null;
    target.mIvDel = null;
    target.mTvTz = null;
  }
}
