/*
 * Attaches the name and status text views of a row to the holder's fields on bind and clears both
 * on unbind; a missing id or a view of the wrong type stops binding with an error.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CheckBusiInfoAdapter$MyViewHolder$$ViewBinder<T extends CheckBusiInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvStatus = null;
  }
}
