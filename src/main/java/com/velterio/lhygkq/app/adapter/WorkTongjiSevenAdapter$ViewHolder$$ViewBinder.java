/*
 * Wires the nine views of a WorkTongjiSevenAdapter row holder to their layout ids, and clears them
 * again. bind finds each view by id in the source with findRequiredView, casts it with castView to
 * the field's declared type, and stores it on the target holder. unbind sets the same fields back
 * to null. The holder's constructor calls ButterKnife.bind, so these fields are filled before that
 * constructor reads tvTopLine's background.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkTongjiSevenAdapter$ViewHolder$$ViewBinder<T extends WorkTongjiSevenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, which ButterKnife puts into its error if
   * the id is absent or the view has the wrong type. findRequiredView fails instead of returning
   * null, so after bind returns every field here is non-null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_normal, "field 'rlNormal'");
    target.rlNormal = finder.castView(view, R.id.rl_normal, "field 'rlNormal'");
    view = finder.findRequiredView(source, R.id.tv_top_line, "field 'tvTopLine'");
    target.tvTopLine = finder.castView(view, R.id.tv_top_line, "field 'tvTopLine'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tv_dot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.tv_final_line, "field 'tvFinalLine'");
    target.tvFinalLine = finder.castView(view, R.id.tv_final_line, "field 'tvFinalLine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
  }

  /**
   * Nulls the same nine fields that bind set, in the same order, so the holder no longer
   * references the row's views.
   */
  @Override public void unbind(T target) {
    target.rlNormal = null;
    target.tvTopLine = null;
    target.tvDot = null;
    target.tvFinalLine = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvLocation = null;
    target.ivLocation = null;
  }
}
