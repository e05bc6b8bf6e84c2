/*
 * Attaches MessageActivity's six profile text fields to the views found in source and routes taps
 * on the back view to onClick. unbind resets those six fields to null and leaves the listener on
 * the back view.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks any of these ids, findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_dw, "field 'mTvDw'");
    target.mTvDw = finder.castView(view, R.id.tv_dw, "field 'mTvDw'");
    view = finder.findRequiredView(source, R.id.tv_bm, "field 'mTvBm'");
    target.mTvBm = finder.castView(view, R.id.tv_bm, "field 'mTvBm'");
    view = finder.findRequiredView(source, R.id.tv_xm, "field 'mTvXm'");
    target.mTvXm = finder.castView(view, R.id.tv_xm, "field 'mTvXm'");
    view = finder.findRequiredView(source, R.id.tv_ygbh, "field 'mTvYgbh'");
    target.mTvYgbh = finder.castView(view, R.id.tv_ygbh, "field 'mTvYgbh'");
    view = finder.findRequiredView(source, R.id.tv_xb, "field 'mTvXb'");
    target.mTvXb = finder.castView(view, R.id.tv_xb, "field 'mTvXb'");
    view = finder.findRequiredView(source, R.id.tv_sjhm, "field 'mTvSjhm'");
    target.mTvSjhm = finder.castView(view, R.id.tv_sjhm, "field 'mTvSjhm'");
    // The back view's id here is back, not iv_back as on the other screens, and it is bound only
    // for its click handler.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvDw = null;
    target.mTvBm = null;
    target.mTvXm = null;
    target.mTvYgbh = null;
    target.mTvXb = null;
    target.mTvSjhm = null;
  }
}
