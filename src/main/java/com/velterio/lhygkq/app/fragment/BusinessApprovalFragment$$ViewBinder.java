/*
 * Looks up the approval list's refresh layout, list, empty-state container and its text view by id
 * and casts each into the matching field of the target. Every view is required, so a layout
 * missing any of them fails the bind. unbind nulls all four fields, and no click listeners are
 * attached here.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class BusinessApprovalFragment$$ViewBinder<T extends BusinessApprovalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
    target.mLLNoData = finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override
  public void unbind(T target) {
    target.mSrl = null;
    target.mRv = null;
    target.mLLNoData = null;
    target.mTv = null;
  }
}
