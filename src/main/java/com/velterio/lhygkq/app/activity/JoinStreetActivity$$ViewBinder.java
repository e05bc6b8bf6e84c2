/*
 * Connects the join screen's views to its fields and routes its three buttons to the screen's
 * onClick. bind looks up each required view in the source, casts it into the matching field, and
 * attaches a debounced click listener where a click handler is declared. The back button gets only
 * a listener and has no field. unbind clears the six fields, but the listeners stay on the views.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class JoinStreetActivity$$ViewBinder<T extends JoinStreetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id. That
    // means every id here must exist in the layout the screen inflates.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClick'");
    target.mIvSave = finder.castView(view, R.id.iv_save, "field 'mIvSave'");
    // Both save buttons and back forward to the one target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
    target.mLLNoData = finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here. The target must not touch these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRv = null;
    target.mIvSave = null;
    target.mTvSave = null;
    target.mLLNoData = null;
    target.mSrl = null;
  }
}
