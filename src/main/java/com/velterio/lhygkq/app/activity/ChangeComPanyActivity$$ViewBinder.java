/*
 * Binds ChangeComPanyActivity's title, list, empty-state panel, refresh layout and both save
 * controls by id. Clicks on iv_save, tv_save and iv_back go to target.onClick through debouncing
 * listeners, which collapse rapid repeated taps into one call.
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

public class ChangeComPanyActivity$$ViewBinder<T extends ChangeComPanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    // iv_save and tv_save are both stored and both clickable. The activity decides which one is
    // visible, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClick'");
    target.mIvSave = finder.castView(view, R.id.iv_save, "field 'mIvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
    target.mSrl = finder.castView(finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
    // findRequiredView fails when the id is absent, so the layout must contain iv_back even though
    // no field holds it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six fields set in bind; the back icon was never stored, so it is not listed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mRv = null;
    target.mIvSave = null;
    target.mTvSave = null;
    target.mLLNoData = null;
    target.mSrl = null;
  }
}
