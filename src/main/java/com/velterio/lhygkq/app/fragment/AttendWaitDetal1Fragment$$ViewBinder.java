/*
 * Attaches the fragment's four layout views to its fields. bind finds each view by id in the
 * inflated layout and casts it to the field's type. unbind clears the same four fields, so the
 * fragment holds no view references after unbinding.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendWaitDetal1Fragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.AttendWaitDetal1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so the layout must
    // contain all four ids.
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
    target.mRvGuide = null;
    target.mSrl = null;
    target.mLlNoData = null;
    target.mTv = null;
  }
}
