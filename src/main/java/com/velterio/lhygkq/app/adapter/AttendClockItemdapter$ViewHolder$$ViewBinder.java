/*
 * Binds each view of one attend clock row to the matching ViewHolder field by resource id, and
 * hooks four of those views (tv_sqbk, tv_reset, ll_dk, tv_change_dk) to the holder's click
 * methods. The holder's constructor calls ButterKnife.bind, which reaches bind here, so every
 * field is set before that constructor goes on to read tvSqbk and tvTopLine. unbind later clears
 * the same fields.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * The bound on T lets the binder write the holder's package-private fields directly, so it has to
 * stay in the same package as AttendClockItemdapter.
 */
public class AttendClockItemdapter$ViewHolder$$ViewBinder<T extends AttendClockItemdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_normal, "field 'rlNormal'");
    target.rlNormal = finder.castView(view, R.id.rl_normal, "field 'rlNormal'");
    view = finder.findRequiredView(source, R.id.tv_top_line, "field 'tvTopLine'");
    target.tvTopLine = finder.castView(view, R.id.tv_top_line, "field 'tvTopLine'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tv_dot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.tv_final_line, "field 'tvFinalLine'");
    target.tvFinalLine = finder.castView(view, R.id.tv_final_line, "field 'tvFinalLine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_location2, "field 'tvLocation2'");
    target.tvLocation2 = finder.castView(view, R.id.tv_location2, "field 'tvLocation2'");
    view = finder.findRequiredView(source, R.id.tv_location1, "field 'tvLocation1'");
    target.tvLocation1 = finder.castView(view, R.id.tv_location1, "field 'tvLocation1'");
    // The listener is attached right after the lookup, while view still holds tv_sqbk, so the
    // click reaches the same view that the field refers to.
    view = finder.findRequiredView(source, R.id.tv_sqbk, "field 'tvSqbk' and method 'onBkClick'");
    target.tvSqbk = finder.castView(view, R.id.tv_sqbk, "field 'tvSqbk'");
    // ButterKnife's debouncing listener calls doClick, which ignores the clicked view and forwards
    // to the holder's method with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dk, "field 'tvDk'");
    target.tvDk = finder.castView(view, R.id.tv_dk, "field 'tvDk'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_dk_box, "field 'llDkBox'");
    target.llDkBox = finder.castView(view, R.id.ll_dk_box, "field 'llDkBox'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onResetClick'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    // Same pattern as above: reset clicks go to onResetClick, which reads tvReset's current text
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onResetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    // bottomLine is declared as a plain View, so the view is assigned as found, with no cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_dk, "field 'mLlDk' and method 'onDkClick'");
    target.mLlDk = finder.castView(view, R.id.ll_dk, "field 'mLlDk'");
    // The whole ll_dk container, not only tv_dk inside it, receives the clock click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onDkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_dk, "field 'mTvChangeDk' and method 'onChangeClick'");
    target.mTvChangeDk = finder.castView(view, R.id.tv_change_dk, "field 'mTvChangeDk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onChangeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sjly, "field 'mTvSjly'");
    target.mTvSjly = finder.castView(view, R.id.tv_sjly, "field 'mTvSjly'");
    view = finder.findRequiredView(source, R.id.tv_dai, "field 'mTvDai'");
    target.mTvDai = finder.castView(view, R.id.tv_dai, "field 'mTvDai'");
  }

  @Override
  public void unbind(T target) {
    target.rlNormal = null;
    target.tvTopLine = null;
    target.tvDot = null;
    target.tvFinalLine = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvLocation = null;
    target.tvLocation2 = null;
    target.tvLocation1 = null;
    target.tvSqbk = null;
    target.tvDk = null;
    target.tvTime = null;
    target.llDkBox = null;
    target.tvReset = null;
    target.ivLocation = null;
    target.bottomLine = null;
    target.mLlDk = null;
    target.mTvChangeDk = null;
    target.mTvSjly = null;
    target.mTvDai = null;
  }
}
