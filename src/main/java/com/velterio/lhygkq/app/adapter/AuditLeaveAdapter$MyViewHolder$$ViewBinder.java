/*
 * Fills the list row holder's two labels: bind finds the required views tv_name and tv_type in the
 * source, casts each into tvName and tvType in turn, and unbind sets both fields back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AuditLeaveAdapter$MyViewHolder$$ViewBinder<T extends AuditLeaveAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvType = null;
  }
}
