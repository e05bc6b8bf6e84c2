/*
 * Connects MeFourDetailActivity's view fields and click handler to the views of its layout. bind
 * looks up each resource id in source, casts the view to the field's type and stores it on target,
 * and unbind clears those same fields. If an id cannot be found, findRequiredView fails, and the
 * quoted description names the field or method in the error.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MeFourDetailActivity$$ViewBinder<T extends MeFourDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    view = finder.findRequiredView(source, R.id.tv_kqyc, "field 'mTvKqyc'");
    target.mTvKqyc = finder.castView(view, R.id.tv_kqyc, "field 'mTvKqyc'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait'");
    target.mTvWait = finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    // tv_submit is looked up once and serves both the mTvSubmit field and the click listener, so
    // its description names both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // dispatched, before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    // iv_back has no field; it is found only to attach the same onClick handler, which tells the
    // two views apart by id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the bound view fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvGroup = null;
    target.mTvKqyc = null;
    target.mTvWait = null;
    target.mTvDay = null;
    target.mTvSubmit = null;
    target.mLlNoData = null;
  }
}
