/*
 * Binds LeaveTypeAdapter's holder: bind finds the image iv and the text tv by id in the source and
 * casts them into the fields of the same names, and unbind sets both back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class LeaveTypeAdapter$MyViewHolder$$ViewBinder<T extends LeaveTypeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tv = null;
  }
}
