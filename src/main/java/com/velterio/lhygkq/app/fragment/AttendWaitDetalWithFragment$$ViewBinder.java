/*
 * Generated ButterKnife binder for the fragment. bind looks up each required view by resource id
 * in the source and casts it into the matching fragment field. unbind nulls those same four fields
 * so the fragment no longer holds the views.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalWithFragment$$ViewBinder<T extends AttendWaitDetalWithFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name
    // goes into that failure message.
    view = finder.findRequiredView(source, R.id.rv_gudie, "field 'mRvGuide'");
    target.mRvGuide = finder.castView(view, R.id.rv_gudie, "field 'mRvGuide'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.mRvGuide = null;
    target.mSrl = null;
    target.mLlNoData = null;
    target.mTv = null;
  }
}
