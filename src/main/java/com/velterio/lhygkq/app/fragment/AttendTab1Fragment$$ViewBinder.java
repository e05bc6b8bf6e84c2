/*
 * Connects AttendTab1Fragment's four tab ImageViews to the inflated layout and loads four string
 * resources into its text fields. Each tab view gets a debouncing click listener that forwards to
 * the fragment's onClick. The strings come from the resources of the context that holds the views.
 * unbind clears only the four view fields, so the strings stay set.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AttendTab1Fragment$$ViewBinder<T extends AttendTab1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each tab view is assigned to its field and given its listener in turn. A missing id
    // therefore fails binding before the later tabs get a field or a listener.
    view = finder.findRequiredView(source, R.id.tv_dk, "field 'mTvDk'");
    target.mTvDk = finder.castView(view, R.id.tv_dk, "field 'mTvDk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sq, "field 'mTvSq'");
    target.mTvSq = finder.castView(view, R.id.tv_sq, "field 'mTvSq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tj, "field 'mTvTj'");
    target.mTvTj = finder.castView(view, R.id.tv_tj, "field 'mTvTj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // These strings must be set before the fragment switches tabs, because switchFrgment passes
    // them to each child's newInstance.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mItemDk = res.getString(R.string.dk);
    target.mItemSq = res.getString(R.string.sq);
    target.mItemMore = res.getString(R.string.more);
    target.mItemTj = res.getString(R.string.tj);
  }

  @Override public void unbind(T target) {
    target.mTvDk = null;
    target.mTvSq = null;
    target.mTvTj = null;
    target.mTvMore = null;
  }
}
