/*
 * Connects CommunityListActivity to its layout: bind casts the list, empty-state panel,
 * swipe-refresh container and title views into the activity's fields and sends back taps to
 * onClick through a debouncing listener. unbind nulls those four fields but leaves the back
 * listener on its view.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class CommunityListActivity$$ViewBinder<T extends CommunityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'");
    target.mLLNoData = finder.castView(view, R.id.ll_no_data, "field 'mLLNoData'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.srl, "field 'mSl'");
    // The description strings serve only as error messages, naming the field or method each lookup
    // is for.
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitile'");
    target.mTvTitile = finder.castView(view, R.id.title, "field 'mTvTitile'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLLNoData = null;
    target.mSl = null;
    target.mTvTitile = null;
  }
}
