/*
 * Connects the department list screen's layout to its activity. bind looks up the RecyclerView,
 * the no-data panel, the SwipeRefreshLayout and the EditText as required views and stores them on
 * the target. It routes debounced taps on the back view to onClick. unbind clears the four stored
 * fields.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class PersonMsgListActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.PersonMsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
    target.mLLNoData = finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
    // The back view gets a listener only, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mLLNoData = null;
    target.mSrl = null;
    target.mEt = null;
  }
}
