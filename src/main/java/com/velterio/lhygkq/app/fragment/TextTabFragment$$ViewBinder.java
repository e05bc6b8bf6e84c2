/*
 * Binds the three tab TextViews of TextTabFragment, gives each a click listener that forwards to
 * target.onClick, and loads the three tab titles from string resources through the source's
 * context. unbind clears only the view fields; the title strings stay set.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class TextTabFragment$$ViewBinder<T extends com.velterio.lhygkq.app.fragment.TextTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_home, "field 'mTvHome'");
    target.mTvHome = finder.castView(view, R.id.tv_home, "field 'mTvHome'");
    // DebouncingOnClickListener drops a click that comes in quick succession after another, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me, "field 'mTvMe'");
    target.mTvMe = finder.castView(view, R.id.tv_me, "field 'mTvMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.tv_work, "field 'mTvWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The context comes from source, so the titles follow its current resources, such as the
    // active locale.
    Resources res = finder.getContext(source).getResources();
    target.mHome = res.getString(R.string.home);
    target.mMe = res.getString(R.string.me);
    target.mWork = res.getString(R.string.work);
  }

  @Override public void unbind(T target) {
    target.mTvHome = null;
    target.mTvMe = null;
    target.mTvWork = null;
  }
}
