/*
 * Copies the fragment's four list-screen views into its fields and clears them again. Each view is
 * looked up by resource id in the given source and cast to its field's type.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetalFragment$$ViewBinder<T extends AttendWaitDetalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails at once if an id is missing or has the wrong view type, and names the field in the
   * error. The views must exist before initView uses them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_gudie, "field 'mRvGuide'");
    target.mRvGuide = (RecyclerView) finder.castView(view, R.id.rv_gudie, "field 'mRvGuide'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
  }

  /**
   * Nulls every field so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mRvGuide = null;
    target.mSrl = null;
    target.mLlNoData = null;
    target.mTv = null;
  }
}
