/*
 * Connects ChangeLeaveDetailActivity to its layout. bind looks up each view by id in source, casts
 * it to the field's type and stores it on the target. It then hangs debounced click listeners on
 * the back, audit and reject views, and all three forward to the target's single onClick. unbind
 * clears only the view fields, so it belongs after bind, once the activity should no longer hold
 * its views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class ChangeLeaveDetailActivity$$ViewBinder<T extends ChangeLeaveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every id used here must exist in the bound layout. castView then checks
        // the found view against the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'");
        target.mTvDepart = finder.castView(view, R.id.tv_depart, "field 'mTvDepart'");
        view = finder.findRequiredView(source, R.id.tv_old_start_time, "field 'mTvOldStartTime'");
        target.mTvOldStartTime = finder.castView(view, R.id.tv_old_start_time, "field 'mTvOldStartTime'");
        view = finder.findRequiredView(source, R.id.tv_old_end_time, "field 'mTvOldEndTime'");
        target.mTvOldEndTime = finder.castView(view, R.id.tv_old_end_time, "field 'mTvOldEndTime'");
        view = finder.findRequiredView(source, R.id.tv_new_start_time, "field 'mTvNewStartTime'");
        target.mTvNewStartTime = finder.castView(view, R.id.tv_new_start_time, "field 'mTvNewStartTime'");
        view = finder.findRequiredView(source, R.id.tv_new_end_time, "field 'mTvNewEndTime'");
        target.mTvNewEndTime = finder.castView(view, R.id.tv_new_end_time, "field 'mTvNewEndTime'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        // The status field is bound from tv_zt, not from an id that matches its name, so the two
        // must be kept in step when renaming either one.
        view = finder.findRequiredView(source, R.id.tv_zt, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_zt, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_jjyy, "field 'mTvJjyy'");
        target.mTvJjyy = finder.castView(view, R.id.tv_jjyy, "field 'mTvJjyy'");
        view = finder.findRequiredView(source, R.id.tv_ccsm, "field 'mTvCcsm'");
        target.mTvCcsm = finder.castView(view, R.id.tv_ccsm, "field 'mTvCcsm'");
        view = finder.findRequiredView(source, R.id.tv_spxm, "field 'mTvSpxm'");
        target.mTvSpxm = finder.castView(view, R.id.tv_spxm, "field 'mTvSpxm'");
        view = finder.findRequiredView(source, R.id.tv_spsj, "field 'mTvSpsj'");
        target.mTvSpsj = finder.castView(view, R.id.tv_spsj, "field 'mTvSpsj'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        // Back, audit and reject have no fields and are looked up only to receive listeners, which
        // is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced. Otherwise it forwards to the activity's onClick, which picks the action
        // by switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_audit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are nulled here; the listeners set in bind stay attached to their
        // views.
        target.mTvDepart = null;
        target.mTvOldStartTime = null;
        target.mTvOldEndTime = null;
        target.mTvNewStartTime = null;
        target.mTvNewEndTime = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvJjyy = null;
        target.mTvCcsm = null;
        target.mTvSpxm = null;
        target.mTvSpsj = null;
        target.mTvType = null;
    }
}
