/*
 * Connects CheckInPhoneActivity to its layout: bind fills the MAC input and info text fields, and
 * sends taps on both the back and next views to the same onClick, which tells them apart by view
 * id. Each listener ignores rapid repeat taps; unbind only nulls the two view fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class CheckInPhoneActivity$$ViewBinder<T extends CheckInPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mac, "field 'mEtMac'");
    target.mEtMac = finder.castView(view, R.id.et_mac, "field 'mEtMac'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the view variable; the next button shares one handler with the back button.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtMac = null;
    target.mTvInfo = null;
  }
}
