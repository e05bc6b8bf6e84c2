/*
 * Looks up the views of SelectLocationActivity's layout in the given source, stores them in the
 * activity's fields, and routes their text and click events to the activity's methods. unbind
 * clears the stored fields afterwards. Each lookup goes through findRequiredView, so a layout that
 * lacks one of these ids fails during bind rather than later.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.widget.ClearEditText;

public class SelectLocationActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.SelectLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cet view is used twice: it fills mCet, and, cast to TextView, it receives the text
    // watcher below.
    view = finder.findRequiredView(source, R.id.cet, "field 'mCet' and method 'onTextChanged'");
    target.mCet = finder.castView(view, R.id.cet, "field 'mCet'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    // The search, back and map views all forward to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    // iv_back and tv_map are bound for clicks only, so no field holds them and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are set to null. The listeners attached during bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCet = null;
    target.mTvSearch = null;
    target.mRv = null;
    target.mTvLocation = null;
  }
}
