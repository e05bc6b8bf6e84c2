/*
 * Connects the fragment's four view fields to its inflated layout. bind finds each required id in
 * source through the ButterKnife finder, casts the view to the field's declared type and assigns
 * it. unbind nulls the same four fields so the fragment stops holding the views.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWith1Fragment$$ViewBinder<T extends AttendWaitDetalWith1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent, so a layout lacking
    // any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rv_gudie, "field 'mRvGuide'");
    target.mRvGuide = (RecyclerView) finder.castView(view, R.id.rv_gudie, "field 'mRvGuide'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    target.mRvGuide = null;
    target.mSrl = null;
    target.mLlNoData = null;
    target.mTv = null;
  }
}
