/*
 * Connects an AttendSQFragment to its inflated layout. bind looks up five views by id in the
 * source, casts each to its field's type and stores it on the target. It also gives the select
 * label and the back icon click listeners that pass the tapped view to the target's onClick.
 * unbind clears the same five fields, so it pairs with an earlier bind on that target.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendSQFragment$$ViewBinder<T extends AttendSQFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails at once, with a message naming the field, if the layout lacks
        // the id. A layout change that drops one of these views therefore breaks binding instead
        // of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
        target.mLLNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
        target.mTvSelect = (TextView) finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
        // The debouncing listener drops clicks that come too soon after the last accepted one
        // before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon gets a listener but is stored in no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.mLLNoData = null;
        target.mSrl = null;
        target.mTvTitle = null;
        target.mTvSelect = null;
    }
}
