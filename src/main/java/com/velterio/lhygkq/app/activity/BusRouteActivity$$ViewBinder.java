/*
 * Binds the bus route screen's views to the activity's fields and wires its back button. bind
 * looks up each id in the given source, casts the view to the field's type and assigns it, then
 * attaches a click listener on iv_back that forwards to the activity's onClick. unbind clears the
 * seven view fields, so bind must run before any bound field is read.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.rd.PageIndicatorView;
import com.velterio.lhygkq.app.R;

public class BusRouteActivity$$ViewBinder<T extends BusRouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so a layout lacking any of these ids fails here rather than later with
    // a null field.
    view = (View) finder.findRequiredView(source, R.id.bus_paths_bottom_sheet, "field 'mNestScrollView'");
    target.mNestScrollView = (NestedScrollView) finder.castView(view, R.id.bus_paths_bottom_sheet, "field 'mNestScrollView'");
    view = (View) finder.findRequiredView(source, R.id.bus_paths_viewpage, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.bus_paths_viewpage, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.bus_segment_list, "field 'mStepsList'");
    target.mStepsList = (RecyclerView) finder.castView(view, R.id.bus_segment_list, "field 'mStepsList'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.piv, "field 'mPageIndicatorView'");
    target.mPageIndicatorView = (PageIndicatorView) finder.castView(view, R.id.piv, "field 'mPageIndicatorView'");
    view = (View) finder.findRequiredView(source, R.id.route_plan_map, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.route_plan_map, "field 'mMapView'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listener set on iv_back stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.mNestScrollView = null;
    target.mViewPager = null;
    target.mStepsList = null;
    target.mToolbar = null;
    target.mPageIndicatorView = null;
    target.mMapView = null;
    target.mTvLocation = null;
  }
}
