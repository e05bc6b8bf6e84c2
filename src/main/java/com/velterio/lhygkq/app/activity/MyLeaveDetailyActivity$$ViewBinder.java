/*
 * Connects the leave-detail screen's view fields to views found by id in the given source. It also
 * routes clicks from the back icon and the tv_change view to the screen's single onClick handler.
 * bind looks up each required view, casts it to the field's type and stores it, and unbind later
 * clears the same fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MyLeaveDetailyActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.MyLeaveDetailyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // source, so a layout lacking any of these ids stops binding at that point instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
        // The debouncing listener drops extra clicks that arrive while one is being handled, so a
        // quick double tap calls onClick once. The clicked view is passed through so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvSumDay = finder.castView(finder.findRequiredView(source, R.id.tv_sum_day, "field 'mTvSumDay'"), R.id.tv_sum_day, "field 'mTvSumDay'");
        target.mTvResult = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'"), R.id.tv_result, "field 'mTvResult'");
        target.mLlStatus = finder.castView(finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
        target.mLlBhReason = finder.castView(finder.findRequiredView(source, R.id.ll_bh_reason, "field 'mLlBhReason'"), R.id.ll_bh_reason, "field 'mLlBhReason'");
        target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTvBhReason = finder.castView(finder.findRequiredView(source, R.id.tv_bh_reason, "field 'mTvBhReason'"), R.id.tv_bh_reason, "field 'mTvBhReason'");
        // These two fields are declared as plain View, so they are stored without a cast.
        target.mVBhReason = finder.findRequiredView(source, R.id.v_bh_reason, "field 'mVBhReason'");
        target.mVStatus = finder.findRequiredView(source, R.id.v_status, "field 'mVStatus'");
        view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
        target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvSumDay = null;
        target.mTvResult = null;
        target.mLlStatus = null;
        target.mLlBhReason = null;
        target.mTvStatus = null;
        target.mTvBhReason = null;
        target.mVBhReason = null;
        target.mVStatus = null;
        target.mTvChange = null;
    }
}
