/*
 * Wires the leave-detail screen's views to a LeaveDetailActivity. bind looks up each view by id in
 * source and stores it in the matching field of target. For the audit, reject and back views it
 * also attaches a click listener that forwards to target.onClick, which tells them apart by view
 * id. unbind clears those fields again, so bind must run before any field is read.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class LeaveDetailActivity$$ViewBinder<T extends LeaveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once if the layout lacks this id; the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_audit, "field 'mTvAudit' and method 'onClick'");
    target.mTvAudit = finder.castView(view, R.id.tv_audit, "field 'mTvAudit'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, which keeps a
    // double tap from sending two audit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
    target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    // Reject shares the same onClick as audit; the switch on view id decides which action runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'mTvDays'");
    target.mTvDays = finder.castView(view, R.id.tv_days, "field 'mTvDays'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_bh_reason, "field 'mTvBhReason'");
    target.mTvBhReason = finder.castView(view, R.id.tv_bh_reason, "field 'mTvBhReason'");
    // Back is bound only for its click, so it has no field here and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten view fields are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvAudit = null;
    target.mTvReject = null;
    target.mTvName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvDays = null;
    target.mTvType = null;
    target.mTvReason = null;
    target.mTvStatus = null;
    target.mTvBhReason = null;
  }
}
