/*
 * Resolves six text views of a department check-in row (a name, a status and four time fields) and
 * assigns them to the holder; unbind sets every one back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CheckInDeptAdapter$MyViewHolder$$ViewBinder<T extends CheckInDeptAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup requires the id to exist in the inflated row layout and the view to be castable
    // to TextView, otherwise binding stops with an error that quotes the field name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    view = finder.findRequiredView(source, R.id.tv_time4, "field 'tvTime4'");
    target.tvTime4 = finder.castView(view, R.id.tv_time4, "field 'tvTime4'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row views.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
  }
}
