/*
 * Binds the title, the longitude label, the latitude label and the place-name field of the
 * location screen to the activity's fields. Taps on both the back view and the save view go to the
 * same onClick, which tells them apart by view id. unbind nulls only the four fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkKqzjwdActivity$$ViewBinder<T extends WorkKqzjwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'tv_jd'");
    target.tv_jd = finder.castView(view, R.id.tv_jd, "field 'tv_jd'");
    view = finder.findRequiredView(source, R.id.tv_wd, "field 'tv_wd'");
    target.tv_wd = finder.castView(view, R.id.tv_wd, "field 'tv_wd'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Save shares the back button's handler. Adding another clickable view here also needs a
    // matching case in the activity's switch on view id.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.tv_jd = null;
    target.tv_wd = null;
    target.mEtName = null;
  }
}
