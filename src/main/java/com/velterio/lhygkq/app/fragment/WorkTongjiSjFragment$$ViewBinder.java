/*
 * Binds four views of a WorkTongjiSjFragment layout into its fields and wires the ll_time and
 * ll_one views to the fragment's onClick. Each view is found by id in source and cast to the
 * field's type. unbind clears only the four fields and leaves the click listeners attached to
 * their views.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkTongjiSjFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.WorkTongjiSjFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for both clickable views, since neither is kept in a field.
    View view;
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mLlNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'"), R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    // ButterKnife's debouncing listener drops a second click that arrives within the same frame.
    // This keeps, for example, a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Both views forward to the same handler, which tells them apart by view id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind are not removed here, so they still refer to the target until the
   * views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.mTvTime = null;
    target.mTvUnit = null;
  }
}
