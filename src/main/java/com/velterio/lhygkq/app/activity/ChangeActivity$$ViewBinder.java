/*
 * Connects ChangeActivity to its layout: bind finds each required view in source by id, casts it
 * into the matching target field, and sends clicks on the submit button and the back icon to
 * target.onClick through a debouncing listener. unbind nulls the four view fields again.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onClick'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtChange = finder.castView(finder.findRequiredView(source, R.id.et_change, "field 'mEtChange'"), R.id.et_change, "field 'mEtChange'");
    target.mEtChangeOne = finder.castView(finder.findRequiredView(source, R.id.et_change_one, "field 'mEtChangeOne'"), R.id.et_change_one, "field 'mEtChangeOne'");
    target.mEtChangeTwo = finder.castView(finder.findRequiredView(source, R.id.et_change_two, "field 'mEtChangeTwo'"), R.id.et_change_two, "field 'mEtChangeTwo'");
    // The back icon is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvBtn = null;
    target.mEtChange = null;
    target.mEtChangeOne = null;
    target.mEtChangeTwo = null;
  }
}
