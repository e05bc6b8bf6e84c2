/*
 * Wires the icon, title and date views of a MessageRecyclerAdapter.MyViewHolder row to its fields.
 * bind resolves each id with findRequiredView and casts it with castView; unbind nulls all three
 * fields, so the holder drops the row's views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class MessageRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MessageRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvData = null;
  }
}
