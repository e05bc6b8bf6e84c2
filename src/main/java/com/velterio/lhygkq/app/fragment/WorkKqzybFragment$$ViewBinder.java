/*
 * Connects the list, empty-state panel, month label and group title views of the attendance list
 * fragment to its fields by view id, and sends clicks on two views to the fragment's onClick. bind
 * must run after the layout is inflated, because each lookup is required and fails when the id is
 * missing. unbind later clears the four fields again.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkKqzybFragment$$ViewBinder<T extends WorkKqzybFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can call it. source is the inflated root view, and
   * each field is found and cast to its declared type in turn.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The month row and the group row share one handler, and the fragment tells them apart by view
    // id. DebouncingOnClickListener drops a second click that arrives right after the first.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.mTvTime = null;
    target.mTvTitle = null;
  }
}
