/*
 * Connects an activity instance to its layout through the ButterKnife library. bind looks up
 * nineteen views by resource id and stores them in the activity's fields. It also attaches a click
 * listener to each of seven other views, and every listener forwards to the activity's single
 * onClick dispatcher. unbind later sets those nineteen fields back to null. The activity calls
 * bind first in onCreate, so the fields are filled before any of its other code reads them.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * The type bound lets this class write the activity's fields directly, so those fields must stay
 * non-private and keep these exact names and view types.
 */
public class MeQingjiaXiaojActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.MeQingjiaXiaojActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This one reused local holds each clickable view only long enough to attach its listener;
    // none of these seven views is stored on the target.
    View view;

    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_unit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
    target.mTvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.tv_sj_start_time = finder.castView(finder.findRequiredView(source, R.id.tv_sj_start_time, "field 'tv_sj_start_time'"), R.id.tv_sj_start_time, "field 'tv_sj_start_time'");
    target.mTvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.tv_sj_end_time = finder.castView(finder.findRequiredView(source, R.id.tv_sj_end_time, "field 'tv_sj_end_time'"), R.id.tv_sj_end_time, "field 'tv_sj_end_time'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_days = finder.castView(finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
    target.tv_out = finder.castView(finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_xj_three = finder.castView(finder.findRequiredView(source, R.id.tv_xj_three, "field 'tv_xj_three'"), R.id.tv_xj_three, "field 'tv_xj_three'");
    target.tv_xj_two = finder.castView(finder.findRequiredView(source, R.id.tv_xj_two, "field 'tv_xj_two'"), R.id.tv_xj_two, "field 'tv_xj_two'");
    target.tv_xj_leader = finder.castView(finder.findRequiredView(source, R.id.tv_xj_leader, "field 'tv_xj_leader'"), R.id.tv_xj_leader, "field 'tv_xj_leader'");
    target.et_xiaoj_result = finder.castView(finder.findRequiredView(source, R.id.et_xiaoj_result, "field 'et_xiaoj_result'"), R.id.et_xiaoj_result, "field 'et_xiaoj_result'");
    target.et_sj_days = finder.castView(finder.findRequiredView(source, R.id.et_sj_days, "field 'et_sj_days'"), R.id.et_sj_days, "field 'et_sj_days'");
    target.ll_xj_leader3 = finder.castView(finder.findRequiredView(source, R.id.ll_xj_leader3, "field 'll_xj_leader3'"), R.id.ll_xj_leader3, "field 'll_xj_leader3'");
    target.ll_xj_leader1 = finder.castView(finder.findRequiredView(source, R.id.ll_xj_leader1, "field 'll_xj_leader1'"), R.id.ll_xj_leader1, "field 'll_xj_leader1'");
    target.ll_xj_leader2 = finder.castView(finder.findRequiredView(source, R.id.ll_xj_leader2, "field 'll_xj_leader2'"), R.id.ll_xj_leader2, "field 'll_xj_leader2'");
    target.rl_about = finder.castView(finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'"), R.id.rl_about, "field 'rl_about'");
    target.ll_about = finder.castView(finder.findRequiredView(source, R.id.ll_about, "field 'll_about'"), R.id.ll_about, "field 'll_about'");

    // Every listener below calls the same target.onClick, which tells the views apart by getId, so
    // a new clickable id also needs its own case there.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_sj_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_sj_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_xj_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_xj_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_xj_leader, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The submit button is wrapped the same way, so a rapid second tap does not call submit again;
    // taps that come later still reach it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_unit = null;
    target.mTvStartTime = null;
    target.tv_sj_start_time = null;
    target.mTvEndTime = null;
    target.tv_sj_end_time = null;
    target.tv_type = null;
    target.tv_days = null;
    target.tv_out = null;
    target.tv_xj_three = null;
    target.tv_xj_two = null;
    target.tv_xj_leader = null;
    target.et_xiaoj_result = null;
    target.et_sj_days = null;
    target.ll_xj_leader3 = null;
    target.ll_xj_leader1 = null;
    target.ll_xj_leader2 = null;
    target.rl_about = null;
    target.ll_about = null;
  }
}
