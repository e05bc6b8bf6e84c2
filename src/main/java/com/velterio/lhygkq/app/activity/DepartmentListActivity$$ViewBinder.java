/*
 * Stores DepartmentListActivity's list, empty-state and refresh views in its fields and forwards
 * clicks on the back view to onClick. unbind clears the three fields.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class DepartmentListActivity$$ViewBinder<T extends DepartmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mLLNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
    target.mSrl = finder.castView(finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
    // back is looked up only for its click listener and has no field, so unbind leaves it alone.
    // The debouncing listener drops repeat clicks until a posted task re-enables it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLLNoData = null;
    target.mSrl = null;
  }
}
