/*
 * ButterKnife binder that finds the required SurfaceView in FaceActivity's layout and assigns it
 * to binding, clearing the field on unbind; a missing view fails with the quoted field
 * description.
 */
package com.velterio.lhygkq.app.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class FaceActivity$$ViewBinder<T extends FaceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'binding'");
    target.binding = finder.castView(view, R.id.surfaceView, "field 'binding'");
  }

  @Override public void unbind(T target) {
    target.binding = null;
  }
}
