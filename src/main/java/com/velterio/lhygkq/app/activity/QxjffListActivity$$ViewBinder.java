/*
 * Wires the list screen's views into the activity's fields and routes its clickable views to the
 * activity's single onClick handler. bind looks up each view by resource id in the source, casts
 * it to the field's declared type and stores it, then attaches click listeners that forward to
 * onClick. unbind sets the same twelve view fields back to null. bind must run before the activity
 * touches any of these fields, and the fields are null again after unbind.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * The type bound lets one binder serve this activity or a subclass, writing its package-visible
 * fields directly.
 */
public class QxjffListActivity$$ViewBinder<T extends QxjffListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so every id used here must exist in the bound layout; the string only feeds that
        // message.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
        view = finder.findRequiredView(source, R.id.tv_dff, "field 'tv_dff'");
        target.tv_dff = (TextView) finder.castView(view, R.id.tv_dff, "field 'tv_dff'");
        // The same looked-up view both fills the field and gets the listener, so both must be done
        // before view is reassigned by the next lookup.
        view = finder.findRequiredView(source, R.id.ll_dff, "field 'll_dff' and method 'onClick'");
        target.ll_dff = (LinearLayout) finder.castView(view, R.id.ll_dff, "field 'll_dff'");
        // The debouncing base class drops a repeated click that arrives before the previous one is
        // handled, then passes the view to onClick, which picks its branch by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.line_dff, "field 'line_dff'");
        target.line_dff = view; // 无需强制转换
        view = finder.findRequiredView(source, R.id.tv_yff, "field 'tv_yff'");
        target.tv_yff = (TextView) finder.castView(view, R.id.tv_yff, "field 'tv_yff'");
        view = finder.findRequiredView(source, R.id.ll_yff, "field 'll_yff' and method 'onClick'");
        target.ll_yff = (LinearLayout) finder.castView(view, R.id.ll_yff, "field 'll_yff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.line_yff, "field 'line_yff'");
        target.line_yff = view; // 无需强制转换
        view = finder.findRequiredView(source, R.id.tv_jqlb, "field 'tv_jqlb'");
        target.tv_jqlb = (TextView) finder.castView(view, R.id.tv_jqlb, "field 'tv_jqlb'");
        view = finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'");
        target.tv_kssj = (TextView) finder.castView(view, R.id.tv_kssj, "field 'tv_kssj'");
        view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'");
        target.tv_jssj = (TextView) finder.castView(view, R.id.tv_jssj, "field 'tv_jssj'");
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
        // From here on the views only get a listener and no field, so unbind has nothing to clear
        // for them; onClick still relies on their ids.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jqlb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jssj, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kssj, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each of the twelve fields set in bind so the activity no longer holds those views; the
     * listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mLlNoData = null;
        target.tv_dff = null;
        target.ll_dff = null;
        target.line_dff = null;
        target.tv_yff = null;
        target.ll_yff = null;
        target.line_yff = null;
        target.tv_jqlb = null;
        target.tv_kssj = null;
        target.tv_jssj = null;
        target.mSrl = null;
    }
}
