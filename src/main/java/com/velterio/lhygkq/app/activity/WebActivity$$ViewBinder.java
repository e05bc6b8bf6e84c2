/*
 * Wires WebActivity's annotated views for ButterKnife. bind finds each required view by id in
 * source and casts it into the target's title and web view fields. It also attaches a debouncing
 * listener that forwards back-button taps to target.onClick. unbind later nulls the two fields.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.widget.NIWebView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.wv, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv, "field 'webView'");
    // The back view is looked up only to attach the listener, and no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.webView = null;
  }
}
