/*
 * Binds the overtime screen's list, date label, empty-state row and refresh layout to their views.
 * Clicks on the date label and on the back icon go to the screen's onClick.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class OvertimeActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.OvertimeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        // Debounced, so a rapid double tap on the date label opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLLNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
        target.mSrl = finder.castView(finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
        // The back icon is looked up only to attach a click listener and is never stored, which is
        // why unbind clears just four fields.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mTvTime = null;
        target.mLLNoData = null;
        target.mSrl = null;
    }
}
