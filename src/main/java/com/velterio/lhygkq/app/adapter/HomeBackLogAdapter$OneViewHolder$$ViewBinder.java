/*
 * Binds a backlog row's title text and clickable container to its holder. bind finds tv as a
 * TextView for mTvTitle and ll_item as a LinearLayout for mLlItem, and unbind sets both back to
 * null.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class HomeBackLogAdapter$OneViewHolder$$ViewBinder<T extends HomeBackLogAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlItem = null;
  }
}
