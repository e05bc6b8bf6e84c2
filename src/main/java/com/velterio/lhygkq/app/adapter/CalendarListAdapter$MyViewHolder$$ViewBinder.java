/*
 * Looks up the three text views of a calendar list row inside the source view and stores each in
 * the matching holder field; unbind sets all three back to null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CalendarListAdapter$MyViewHolder$$ViewBinder<T extends CalendarListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // row layout used with this holder must contain tv_pbmc, tv_rq and tv_des.
    view = finder.findRequiredView(source, R.id.tv_pbmc, "field 'mTvPbmc'");
    target.mTvPbmc = finder.castView(view, R.id.tv_pbmc, "field 'mTvPbmc'");
    view = finder.findRequiredView(source, R.id.tv_rq, "field 'mTvRq'");
    target.mTvRq = finder.castView(view, R.id.tv_rq, "field 'mTvRq'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    target.mTvPbmc = null;
    target.mTvRq = null;
    target.mTvDes = null;
  }
}
