/*
 * Finds rv, tv_title, ll_no_data and tv_time in the source and stores each, cast, in the
 * MeFourActivity field of the same role. It then routes clicks on iv_back and ll_time to the
 * activity's one onClick through DebouncingOnClickListener, which suppresses rapid repeat clicks.
 * unbind clears the four view fields.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MeFourActivity$$ViewBinder<T extends MeFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted text naming the field or method
    // that needed it.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both click targets share one onClick, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled here; the two click listeners stay attached to their views.
    target.mRv = null;
    target.mTvTitle = null;
    target.mLlNoData = null;
    target.mTvTime = null;
  }
}
