/*
 * Wires the activity's views and its back button, using ButterKnife's generated-binder contract.
 * bind looks up each view id inside source, casts it to the type of the matching field and assigns
 * it on target, then attaches a click listener that forwards back-button clicks to target.onClick.
 * unbind later clears the same fields, so views are reachable from the activity only between the
 * two calls. bind must run after the layout is inflated, because every lookup is a required one.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * The type bound on T lets this binder serve the activity or any subclass of it, since only fields
 * declared on the activity are touched.
 */
public class WorkXiaojShLookActivity$$ViewBinder<T extends WorkXiaojShLookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each assignment is independent of the others, so their order does not matter, but every id
   * must exist in source: findRequiredView fails on the first missing one and the fields after it
   * stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView finds the view and castView casts it to the declared field type; the quoted
    // field name is only used in the error message when the view is missing or of the wrong type.
    target.tv_name = finder.castView( finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_unit = finder.castView( finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
    target.mTvStartTime = finder.castView( finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.tv_sj_start_time = finder.castView( finder.findRequiredView(source, R.id.tv_sj_start_time, "field 'tv_sj_start_time'"), R.id.tv_sj_start_time, "field 'tv_sj_start_time'");
    target.mTvEndTime = finder.castView( finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.tv_sj_end_time = finder.castView( finder.findRequiredView(source, R.id.tv_sj_end_time, "field 'tv_sj_end_time'"), R.id.tv_sj_end_time, "field 'tv_sj_end_time'");
    target.tv_type = finder.castView( finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_out = finder.castView( finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
    target.tv_days = finder.castView( finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
    target.tv_xj_three = finder.castView( finder.findRequiredView(source, R.id.tv_xj_three, "field 'tv_xj_three'"), R.id.tv_xj_three, "field 'tv_xj_three'");
    target.tv_xj_two = finder.castView( finder.findRequiredView(source, R.id.tv_xj_two, "field 'tv_xj_two'"), R.id.tv_xj_two, "field 'tv_xj_two'");
    target.tv_xj_leader = finder.castView( finder.findRequiredView(source, R.id.tv_xj_leader, "field 'tv_xj_leader'"), R.id.tv_xj_leader, "field 'tv_xj_leader'");
    target.et_xiaoj_result = finder.castView( finder.findRequiredView(source, R.id.et_xiaoj_result, "field 'et_xiaoj_result'"), R.id.et_xiaoj_result, "field 'et_xiaoj_result'");
    target.et_three_result = finder.castView( finder.findRequiredView(source, R.id.et_three_result, "field 'et_three_result'"), R.id.et_three_result, "field 'et_three_result'");
    target.et_two_result = finder.castView( finder.findRequiredView(source, R.id.et_two_result, "field 'et_two_result'"), R.id.et_two_result, "field 'et_two_result'");
    target.et_leader_result = finder.castView( finder.findRequiredView(source, R.id.et_leader_result, "field 'et_leader_result'"), R.id.et_leader_result, "field 'et_leader_result'");
    target.et_sj_days = finder.castView( finder.findRequiredView(source, R.id.et_sj_days, "field 'et_sj_days'"), R.id.et_sj_days, "field 'et_sj_days'");
    // The ll_ and rl_ fields are cast to LinearLayout or RelativeLayout, following the type each
    // field declares on the activity.
    target.ll_xj_leader3 = finder.castView( finder.findRequiredView(source, R.id.ll_xj_leader3, "field 'll_xj_leader3'"), R.id.ll_xj_leader3, "field 'll_xj_leader3'");
    target.ll_xj_leader2 = finder.castView( finder.findRequiredView(source, R.id.ll_xj_leader2, "field 'll_xj_leader2'"), R.id.ll_xj_leader2, "field 'll_xj_leader2'");
    target.ll_xj_leader1 = finder.castView( finder.findRequiredView(source, R.id.ll_xj_leader1, "field 'll_xj_leader1'"), R.id.ll_xj_leader1, "field 'll_xj_leader1'");
    target.ll_xj_three_result = finder.castView( finder.findRequiredView(source, R.id.ll_xj_three_result, "field 'll_xj_three_result'"), R.id.ll_xj_three_result, "field 'll_xj_three_result'");
    target.ll_xj_two_result = finder.castView( finder.findRequiredView(source, R.id.ll_xj_two_result, "field 'll_xj_two_result'"), R.id.ll_xj_two_result, "field 'll_xj_two_result'");
    target.ll_xj_result1 = finder.castView( finder.findRequiredView(source, R.id.ll_xj_result1, "field 'll_xj_result1'"), R.id.ll_xj_result1, "field 'll_xj_result1'");
    target.rl_about = finder.castView( finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'"), R.id.rl_about, "field 'rl_about'");
    target.ll_about = finder.castView( finder.findRequiredView(source, R.id.ll_about, "field 'll_about'"), R.id.ll_about, "field 'll_about'");
    target.iv_ytg3 = finder.castView( finder.findRequiredView(source, R.id.iv_ytg3, "field 'iv_ytg3'"), R.id.iv_ytg3, "field 'iv_ytg3'");
    target.iv_ytg2 = finder.castView( finder.findRequiredView(source, R.id.iv_ytg2, "field 'iv_ytg2'"), R.id.iv_ytg2, "field 'iv_ytg2'");
    target.iv_ytg1 = finder.castView( finder.findRequiredView(source, R.id.iv_ytg1, "field 'iv_ytg1'"), R.id.iv_ytg1, "field 'iv_ytg1'");
    target.rl_leader3 = finder.castView( finder.findRequiredView(source, R.id.rl_leader3, "field 'rl_leader3'"), R.id.rl_leader3, "field 'rl_leader3'");
    target.rl_leader2 = finder.castView( finder.findRequiredView(source, R.id.rl_leader2, "field 'rl_leader2'"), R.id.rl_leader2, "field 'rl_leader2'");
    target.rl_leader1 = finder.castView( finder.findRequiredView(source, R.id.rl_leader1, "field 'rl_leader1'"), R.id.rl_leader1, "field 'rl_leader1'");
    // The back view is not stored in any field; it is only looked up so the listener can be
    // attached, and the message names the method rather than a field.
    View backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches doClick only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every click is routed to the same onClick method, which switches on the view id.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order; the back button's listener is
   * not removed here and stays on that view.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_unit = null;
    target.mTvStartTime = null;
    target.tv_sj_start_time = null;
    target.mTvEndTime = null;
    target.tv_sj_end_time = null;
    target.tv_type = null;
    target.tv_out = null;
    target.tv_days = null;
    target.tv_xj_three = null;
    target.tv_xj_two = null;
    target.tv_xj_leader = null;
    target.et_xiaoj_result = null;
    target.et_three_result = null;
    target.et_two_result = null;
    target.et_leader_result = null;
    target.et_sj_days = null;
    target.ll_xj_leader3 = null;
    target.ll_xj_leader2 = null;
    target.ll_xj_leader1 = null;
    target.ll_xj_three_result = null;
    target.ll_xj_two_result = null;
    target.ll_xj_result1 = null;
    target.rl_about = null;
    target.ll_about = null;
    target.iv_ytg3 = null;
    target.iv_ytg2 = null;
    target.iv_ytg1 = null;
    target.rl_leader3 = null;
    target.rl_leader2 = null;
    target.rl_leader1 = null;
  }
}
