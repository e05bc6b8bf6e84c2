/*
 * Binds the leave-request screen's views for ButterKnife, storing seventeen views into the
 * activity's fields and routing eight clickable views to its single onClick method. bind runs once
 * against the inflated layout: each view is looked up as required, and a failed lookup stops
 * binding with an error that uses the quoted field or method label. unbind later clears the same
 * seventeen fields so the activity stops holding those views. The click listeners are not removed
 * by unbind, so they stay attached to the views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * Generic over T so a subclass of WorkQingjiaActivity can reuse this binder, since every write
 * targets fields that T inherits.
 */
public class WorkQingjiaActivity$$ViewBinder<T extends WorkQingjiaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is absent, so every field
        // written here is non-null after a successful bind. The quoted label only appears in that
        // error message.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        // castView casts to the field's declared type, such as TextView or EditText, and fails
        // with the same label if the layout uses an incompatible widget for that id.
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
        target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
        view = finder.findRequiredView(source, R.id.tv_zhiji, "field 'tv_zhiji'");
        target.tv_zhiji = finder.castView(view, R.id.tv_zhiji, "field 'tv_zhiji'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
        target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.tv_leader, "field 'tv_leader'");
        target.tv_leader = finder.castView(view, R.id.tv_leader, "field 'tv_leader'");
        view = finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'");
        target.mEtResult = finder.castView(view, R.id.et_result, "field 'mEtResult'");
        view = finder.findRequiredView(source, R.id.et_days, "field 'et_days'");
        target.et_days = finder.castView(view, R.id.et_days, "field 'et_days'");
        view = finder.findRequiredView(source, R.id.ll_leader3, "field 'll_leader3'");
        target.ll_leader3 = finder.castView(view, R.id.ll_leader3, "field 'll_leader3'");
        view = finder.findRequiredView(source, R.id.ll_leader2, "field 'll_leader2'");
        target.ll_leader2 = finder.castView(view, R.id.ll_leader2, "field 'll_leader2'");
        view = finder.findRequiredView(source, R.id.ll_leader1, "field 'll_leader1'");
        target.ll_leader1 = finder.castView(view, R.id.ll_leader1, "field 'll_leader1'");
        view = finder.findRequiredView(source, R.id.rb_no, "field 'rb_no'");
        target.rb_no = finder.castView(view, R.id.rb_no, "field 'rb_no'");
        view = finder.findRequiredView(source, R.id.rb_yes, "field 'rb_yes'");
        target.rb_yes = finder.castView(view, R.id.rb_yes, "field 'rb_yes'");
        view = finder.findRequiredView(source, R.id.rg_local, "field 'rg_local'");
        target.rg_local = finder.castView(view, R.id.rg_local, "field 'rg_local'");
        // Each listener is a DebouncingOnClickListener, so a second click arriving right after the
        // first is dropped. This keeps a double tap on submit from posting the leave request
        // twice.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of these eight ids calls the same target.onClick, which then branches
                // on the view id. A new clickable id must be added both here and to the switch in
                // onClick.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_three, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_two, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_leader, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls only the seventeen bound fields, in the same order as bind. Calling any activity
     * method that reads those fields after unbind would hit null views.
     */
    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_unit = null;
        target.tv_zhiji = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.tv_type = null;
        target.tv_three = null;
        target.tv_two = null;
        target.tv_leader = null;
        target.mEtResult = null;
        target.et_days = null;
        target.ll_leader3 = null;
        target.ll_leader2 = null;
        target.ll_leader1 = null;
        target.rb_no = null;
        target.rb_yes = null;
        target.rg_local = null;
    }
}
