/*
 * Wires one leave-request row, made of six text views, a container layout and an image view, into
 * WorkQingjiaShAdapter.OneViewHolder, and releases them on unbind.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class WorkQingjiaShAdapter$OneViewHolder$$ViewBinder<T extends WorkQingjiaShAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes binding throw if the row layout lacks any of these ids, so after bind
   * every field is set. castView converts each view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date'");
    target.tv_start_date = finder.castView(view, R.id.tv_start_date, "field 'tv_start_date'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date'");
    target.tv_end_date = finder.castView(view, R.id.tv_end_date, "field 'tv_end_date'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    // The row container is bound as well, since the adapter attaches its click handler to it.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.iv_qxj, "field 'iv_qxj'");
    target.iv_qxj = finder.castView(view, R.id.iv_qxj, "field 'iv_qxj'");
  }

  /**
   * Clears each reference that bind set, so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_data = null;
    target.tv_type = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_status = null;
    target.mLlItem = null;
    target.iv_qxj = null;
  }
}
