/*
 * Links a MeFragment to its profile layout: bind assigns the avatar image and the name, code, unit
 * and version labels from source. It then gives seven row views debounced click listeners that all
 * call target.onClick, which picks an action from the view id. unbind clears those five fields and
 * leaves the seven listeners in place.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes the lookup or the cast throw, so the layout
    // must contain every view named here.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatar'");
    target.mUserAvatar = finder.castView(view, R.id.user_avatar, "field 'mUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_ver, "field 'mTvVer'");
    target.mTvVer = finder.castView(view, R.id.tv_ver, "field 'mTvVer'");
    // The debouncing listener ignores a click that follows another too quickly, which keeps one
    // tap from opening the same screen or the exit dialog twice.
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daiban, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shenqingjilu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ewm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; ButterKnife.unbind in MeFragment.onDestroyView reaches
   * this method.
   */
  @Override public void unbind(T target) {
    target.mUserAvatar = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mTvUnit = null;
    target.mTvVer = null;
  }
}
