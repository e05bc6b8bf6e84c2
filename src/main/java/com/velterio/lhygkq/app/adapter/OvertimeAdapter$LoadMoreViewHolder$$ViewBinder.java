/*
 * Connects OvertimeAdapter's load-more footer holder to its layout: bind stores the required
 * tv_loadmore view in the holder and unbind clears that reference again.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class OvertimeAdapter$LoadMoreViewHolder$$ViewBinder<T extends OvertimeAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    //noinspection ConstantConditions
    target.tvLoadmore = finder.castView((View) finder.findRequiredView(source, R.id.tv_loadmore, "field 'tvLoadmore'"), R.id.tv_loadmore, "field 'tvLoadmore'");
  }

  @Override public void unbind(final T target) {
    target.tvLoadmore = null;
  }
}
