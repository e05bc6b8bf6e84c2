/*
 * Attaches the date label and the nested list of a statistics row to its holder. bind finds
 * tv_time as a TextView and rv as a RecyclerView and stores them in tvTime and rv. unbind sets
 * both to null, so the holder stops referencing the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class EarlyStatisticsAdapter$MyViewHolder$$ViewBinder<T extends EarlyStatisticsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.rv = null;
  }
}
