/*
 * Binds the five row views of TrafficViolationRecyclerViewAdapter.MyViewHolder (date, title,
 * content, fine and points) by resource id. Each view is looked up in the source and cast to the
 * type of its field, and the quoted field name appears in ButterKnife's error if a required view
 * is missing. unbind sets every field back to null so the holder no longer refers to the row's
 * views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class TrafficViolationRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends TrafficViolationRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_fine, "field 'tvFine'");
    target.tvFine = finder.castView(view, R.id.tv_fine, "field 'tvFine'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_points, "field 'tvPoints'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvFine = null;
    target.tvPoints = null;
  }
}
