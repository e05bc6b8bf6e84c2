/*
 * Binds ChangeMacInPhoneActivity's views: each id is looked up in source, cast to the field's type
 * and stored on the target. The save button and the back icon get debounced listeners that forward
 * to the activity's onClick. unbind clears the six view fields but leaves the listeners in place.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class ChangeMacInPhoneActivity$$ViewBinder<T extends ChangeMacInPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_mac, "field 'mEtMac'");
        target.mEtMac = finder.castView(view, R.id.et_mac, "field 'mEtMac'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
        target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
        // tv_next is both a field and a click target, so one lookup serves both the cast and the
        // listener. A missing view fails with a message naming both uses.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_old_mac, "field 'mTvOldMac'");
        target.mTvOldMac = finder.castView(view, R.id.tv_old_mac, "field 'mTvOldMac'");
        view = finder.findRequiredView(source, R.id.tv_mac_info, "field 'mTvMacInfo'");
        target.mTvMacInfo = finder.castView(view, R.id.tv_mac_info, "field 'mTvMacInfo'");
        // iv_back has no field and is looked up only so it can receive the back-click listener.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtMac = null;
        target.mTvInfo = null;
        target.mTvNext = null;
        target.mTvTitle = null;
        target.mTvOldMac = null;
        target.mTvMacInfo = null;
    }
}
