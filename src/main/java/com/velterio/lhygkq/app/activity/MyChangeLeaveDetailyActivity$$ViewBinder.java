/*
 * Attaches the change-leave detail screen's views to the fields of a MyChangeLeaveDetailyActivity,
 * routes its two clickable views to the activity's onClick, and releases the field references
 * again. bind looks up each view by id in the given source, casts it to the field's type and
 * assigns it. unbind nulls the same fields. The host has to call bind before it touches any of
 * these fields, and after unbind they are null again.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MyChangeLeaveDetailyActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.MyChangeLeaveDetailyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here with a
   * message naming the field, instead of leaving a null field for later code to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and reused for both the ivBack field and its click listener,
    // and the description string covers both uses in error messages.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back forwards a
    // single onClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDepart = finder.castView(finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'"), R.id.tv_depart, "field 'mTvDepart'");
    target.mTvOldStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_old_start_time, "field 'mTvOldStartTime'"), R.id.tv_old_start_time, "field 'mTvOldStartTime'");
    target.mTvOldEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_old_end_time, "field 'mTvOldEndTime'"), R.id.tv_old_end_time, "field 'mTvOldEndTime'");
    target.mTvNewStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_new_start_time, "field 'mTvNewStartTime'"), R.id.tv_new_start_time, "field 'mTvNewStartTime'");
    target.mTvNewEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_new_end_time, "field 'mTvNewEndTime'"), R.id.tv_new_end_time, "field 'mTvNewEndTime'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvBz = finder.castView(finder.findRequiredView(source, R.id.tv_bz, "field 'mTvBz'"), R.id.tv_bz, "field 'mTvBz'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'"), R.id.tv_reason, "field 'mTvReason'");
    target.mTvPerson = finder.castView(finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'"), R.id.tv_person, "field 'mTvPerson'");
    target.mTvSptime = finder.castView(finder.findRequiredView(source, R.id.tv_sptime, "field 'mTvSptime'"), R.id.tv_sptime, "field 'mTvSptime'");
    target.mLlReason = finder.castView(finder.findRequiredView(source, R.id.ll_reason, "field 'mLlReason'"), R.id.ll_reason, "field 'mLlReason'");
    // mLlSptime is bound to the view whose id is ll_sptimne, so the layout must keep that id
    // exactly as written.
    target.mLlSptime = finder.castView(finder.findRequiredView(source, R.id.ll_sptimne, "field 'mLlSptime'"), R.id.ll_sptimne, "field 'mLlSptime'");
    target.mLlName = finder.castView(finder.findRequiredView(source, R.id.ll_spname, "field 'mLlName'"), R.id.ll_spname, "field 'mLlName'");
    // tv_change gets only a click listener and no field, so the activity holds no reference to
    // that view.
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same set of fields that bind assigned, so the target no longer holds the views; the
   * click listeners set on the views stay in place.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.mTvDepart = null;
    target.mTvOldStartTime = null;
    target.mTvOldEndTime = null;
    target.mTvNewStartTime = null;
    target.mTvNewEndTime = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvBz = null;
    target.mTvStatus = null;
    target.mTvReason = null;
    target.mTvPerson = null;
    target.mTvSptime = null;
    target.mLlReason = null;
    target.mLlSptime = null;
    target.mLlName = null;
  }
}
