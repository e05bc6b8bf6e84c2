/*
 * Looks up the three views of the department check-in layout inside source and stores them in the
 * target fragment's fields. It also routes clicks on the time view to onTimeClick, and unbind
 * clears those fields again.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class CheckInDeptFragment$$ViewBinder<T extends CheckInDeptFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onTimeClick'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The debouncing listener ignores a repeated click that arrives before the current one is
    // processed, so one tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mEmptyView = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mRv = null;
    target.mEmptyView = null;
  }
}
