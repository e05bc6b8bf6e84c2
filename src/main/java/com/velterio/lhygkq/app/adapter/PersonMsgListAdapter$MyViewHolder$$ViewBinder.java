/*
 * Looks up the name and department text views of a person info row by id, casts each to the
 * holder's field type and assigns it; unbind nulls both fields.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class PersonMsgListAdapter$MyViewHolder$$ViewBinder<T extends PersonMsgListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if item_person_info lacks either id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'");
    target.mTvDepart = finder.castView(view, R.id.tv_depart, "field 'mTvDepart'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvDepart = null;
  }
}
