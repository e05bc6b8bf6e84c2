/*
 * Connects the eight text views of a MyBusinessInfo1Adapter.MyViewHolder row to their fields, so
 * the adapter can write trip begin and finish places, transport and times into them. bind looks up
 * each id with findRequiredView, which fails with the given field description when the layout
 * lacks it, and then casts the view to TextView with castView. unbind clears all eight fields, so
 * a released holder no longer keeps its views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MyBusinessInfo1Adapter$MyViewHolder$$ViewBinder<T extends MyBusinessInfo1Adapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cfs, "field 'mTvCfs'");
    target.mTvCfs = finder.castView(view, R.id.tv_cfs, "field 'mTvCfs'");
    view = finder.findRequiredView(source, R.id.tv_cfcs, "field 'mTvCfcs'");
    target.mTvCfcs = finder.castView(view, R.id.tv_cfcs, "field 'mTvCfcs'");
    view = finder.findRequiredView(source, R.id.tv_mbs, "field 'mTvMbs'");
    target.mTvMbs = finder.castView(view, R.id.tv_mbs, "field 'mTvMbs'");
    view = finder.findRequiredView(source, R.id.tv_mbcs, "field 'mTvMbcs'");
    target.mTvMbcs = finder.castView(view, R.id.tv_mbcs, "field 'mTvMbcs'");
    view = finder.findRequiredView(source, R.id.tv_traffic, "field 'mTvTraffic'");
    target.mTvTraffic = finder.castView(view, R.id.tv_traffic, "field 'mTvTraffic'");
    view = finder.findRequiredView(source, R.id.tv_traffic_type, "field 'mTvTrafficType'");
    target.mTvTrafficType = finder.castView(view, R.id.tv_traffic_type, "field 'mTvTrafficType'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
  }

  /**
   * Nulls exactly the fields that bind set, one for one; any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.mTvCfs = null;
    target.mTvCfcs = null;
    target.mTvMbs = null;
    target.mTvMbcs = null;
    target.mTvTraffic = null;
    target.mTvTrafficType = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
