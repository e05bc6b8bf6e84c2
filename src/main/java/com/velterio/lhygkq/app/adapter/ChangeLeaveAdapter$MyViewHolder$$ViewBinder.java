/*
 * Binds the four views of a leave row to holder fields and attaches click handlers that send taps
 * on the delete icon and on tv_tz to the holder's onItemRemove and onItemChange methods. unbind
 * clears the fields but leaves the listeners on the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class ChangeLeaveAdapter$MyViewHolder$$ViewBinder<T extends ChangeLeaveAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The view with id tv_status is stored in the field named tvType.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_status, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onItemRemove'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // The handler captures target, so the parameter is final; DebouncingOnClickListener drops
    // repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemRemove(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tz, "field 'mTvTz' and method 'onItemChange'");
    target.mTvTz = finder.castView(view, R.id.tv_tz, "field 'mTvTz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemChange(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvType = null;
    target.mIvDel = null;
    target.mTvTz = null;
  }
}
