/*
 * Fills the two views of a department row. bind finds ck as an ImageView for the check mark and
 * tv_content as a TextView for the name, and fails with the quoted field name if either view is
 * missing. unbind clears both fields.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class DepartmentListAdapter$MyViewHolder$$ViewBinder<T extends DepartmentListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ck, "field 'mCk'");
    target.mCk = (ImageView) finder.castView(view, R.id.ck, "field 'mCk'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    target.mCk = null;
    target.mTvContent = null;
  }
}
