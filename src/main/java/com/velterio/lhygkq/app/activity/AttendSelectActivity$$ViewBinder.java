/*
 * Connects AttendSelectActivity to its layout by looking up the two RecyclerViews and the title
 * TextView by id. It routes clicks on the back and confirm views to the activity's onClick, and
 * reads the 5dp dimension into mImageSpacing as pixels. bind must run before the activity uses
 * these fields, and unbind clears only the three view fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendSelectActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AttendSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given field description when the id is not
    // in the layout, so every id used here must exist.
    view = finder.findRequiredView(source, R.id.rv_status, "field 'mRvStatus'");
    target.mRvStatus = finder.castView(view, R.id.rv_status, "field 'mRvStatus'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'mRvType'");
    target.mRvType = finder.castView(view, R.id.rv_type, "field 'mRvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    // getDimensionPixelSize turns the dimension into a whole pixel count for the current screen
    // density.
    target.mImageSpacing = finder.getContext(source).getResources().getDimensionPixelSize(com.velterio.lhygkq.app.R.dimen.dimen_5dp);
  }

  @Override public void unbind(final T target) {
    target.mRvStatus = null;
    target.mRvType = null;
    target.mTvTitle = null;
  }
}
