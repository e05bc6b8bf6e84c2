/*
 * Finds the TextView with id tv in a type row and stores it in the holder's mTv, failing if the
 * row lacks that id. unbind sets the field back to null.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendSelectActivity$AttendSelectTypeAdapter$MyViewHolder$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AttendSelectActivity.AttendSelectTypeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override public void unbind(final T target) {
    target.mTv = null;
  }
}
