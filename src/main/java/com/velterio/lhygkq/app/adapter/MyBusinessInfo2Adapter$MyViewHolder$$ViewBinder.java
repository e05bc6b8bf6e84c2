/*
 * Connects the six text views of a MyBusinessInfo2Adapter.MyViewHolder row to their fields. bind
 * finds each required view by id and casts it into the matching field, failing with the field's
 * description if the layout lacks one. unbind sets all six fields back to null, matching bind one
 * for one.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MyBusinessInfo2Adapter$MyViewHolder$$ViewBinder<T extends MyBusinessInfo2Adapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dw, "field 'mTvDw'");
    target.mTvDw = finder.castView(view, R.id.tv_dw, "field 'mTvDw'");
    view = finder.findRequiredView(source, R.id.tv_xm, "field 'mTvXm'");
    target.mTvXm = finder.castView(view, R.id.tv_xm, "field 'mTvXm'");
    view = finder.findRequiredView(source, R.id.tv_ssdw, "field 'mTvSsdw'");
    target.mTvSsdw = finder.castView(view, R.id.tv_ssdw, "field 'mTvSsdw'");
    view = finder.findRequiredView(source, R.id.tv_ssbm, "field 'mTvSsbm'");
    target.mTvSsbm = finder.castView(view, R.id.tv_ssbm, "field 'mTvSsbm'");
    view = finder.findRequiredView(source, R.id.tv_ssgw, "field 'mTvSsgw'");
    target.mTvSsgw = finder.castView(view, R.id.tv_ssgw, "field 'mTvSsgw'");
    view = finder.findRequiredView(source, R.id.tv_xzjb, "field 'mTvXzjb'");
    target.mTvXzjb = finder.castView(view, R.id.tv_xzjb, "field 'mTvXzjb'");
  }

  /**
   * Must list every field assigned in bind, so no field keeps a view after the holder is released.
   */
  @Override public void unbind(T target) {
    target.mTvDw = null;
    target.mTvXm = null;
    target.mTvSsdw = null;
    target.mTvSsbm = null;
    target.mTvSsgw = null;
    target.mTvXzjb = null;
  }
}
