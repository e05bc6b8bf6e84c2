/*
 * Connects WaitApprovalFragment's four annotated view fields to the views in its inflated layout,
 * and releases them again. bind looks up each id as a required view and casts it to the field's
 * type, so a layout that lacks one of these ids or holds a view of another type fails at bind
 * time. unbind nulls the same four fields, and the fragment's request callback checks for that
 * through mSrl.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WaitApprovalFragment$$ViewBinder<T extends WaitApprovalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mSrl = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mLLNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
        target.mTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
    }

    @Override
    public void unbind(T target) {
        target.mSrl = null;
        target.mRv = null;
        target.mLLNoData = null;
        target.mTv = null;
    }
}
