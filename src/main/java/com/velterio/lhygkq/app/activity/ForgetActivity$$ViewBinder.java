/*
 * Connects ForgetActivity's layout to its fields and click handler. bind looks up each required
 * view by id and casts it into the matching field. Clicks on the submit button and on the back
 * icon both go to the one onClick, which tells them apart by view id. unbind clears the four view
 * fields but leaves the click listeners on the views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is held in a local because it serves both the field cast and the listener, and
        // the description names both uses.
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onClick'");
        target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
        target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.et_id = finder.castView(finder.findRequiredView(source, R.id.et_id, "field 'et_id'"), R.id.et_id, "field 'et_id'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvBtn = null;
        target.et_code = null;
        target.et_name = null;
        target.et_id = null;
    }
}
