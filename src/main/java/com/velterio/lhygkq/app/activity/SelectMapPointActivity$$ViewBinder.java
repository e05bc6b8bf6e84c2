/*
 * Finds the map, the city label and the place label in SelectMapPointActivity's layout and stores
 * them in its fields. Clicks on the back and confirm views are sent to its onClick.
 * findRequiredView makes a missing id fail at bind time rather than later.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.velterio.lhygkq.app.R;

public class SelectMapPointActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.SelectMapPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Both click views share target.onClick, which branches on view id. ButterKnife's debouncing
    // listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared. The two click-only views have no fields to reset.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mLocation = null;
    target.mTvLocation = null;
  }
}
