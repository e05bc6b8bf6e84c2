/*
 * Connects a WorkKqzybqrOtherActivity to its layout: bind looks up the list, the no-data panel and
 * the month label inside source, casts each one and stores it in the target's fields. It then
 * sends taps on the back, month and confirm views to target.onClick through debouncing listeners.
 * unbind only clears the three fields.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkKqzybqrOtherActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.WorkKqzybqrOtherActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name is used in its
        // error message; castView then checks the view type.
        target.mRv = ((RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"),
                R.id.rv, "field 'mRv'"));

        target.mLlNoData = ((LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"),
                R.id.ll_no_data, "field 'mLlNoData'"));
        target.mTvTime = ((TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"),
                R.id.tv_time, "field 'mTvTime'"));
        // The one local view is reused for each clickable id, because these views are only given a
        // listener and not stored.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_btn, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay attached to the views; only the field references
        // are dropped.
        target.mRv = null;
        target.mLlNoData = null;
        target.mTvTime=null;
    }
}
