/*
 * Binds the single text view of a company row to its holder: bind looks up the view with id tv,
 * casts it and stores it in mTv, and unbind clears that field again.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class CompanyAdapter$MyViewHolder$$ViewBinder<T extends CompanyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    target.mTv = null;
  }
}
