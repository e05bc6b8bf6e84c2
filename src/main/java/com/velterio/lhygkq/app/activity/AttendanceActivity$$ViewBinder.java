/*
 * Wires AttendanceActivity to its layout. bind looks up the toolbar and stores it in mToolbar,
 * then gives the back icon and the company entry each a debounced click listener. Both listeners
 * forward to the activity's single onClick, which tells them apart by view id. unbind clears only
 * the toolbar reference.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendanceActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // findRequiredView fails when the id is absent from the layout, so iv_back and tv_company must
    // both exist there.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_company, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
