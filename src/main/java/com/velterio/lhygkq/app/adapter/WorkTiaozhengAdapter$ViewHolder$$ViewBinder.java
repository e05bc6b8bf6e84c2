/*
 * Connects WorkTiaozhengAdapter.ViewHolder to its row layout. bind finds eleven required views in
 * source and casts each to its field's type. It also attaches a click handler to iv_tzkq that
 * calls the holder's onBkClick. unbind clears the same eleven fields so the holder drops its view
 * references.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class WorkTiaozhengAdapter$ViewHolder$$ViewBinder<T extends WorkTiaozhengAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field for that error. castView likewise fails when the view's type does not match the field.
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
    view = finder.findRequiredView(source, R.id.iv_kqyc, "field 'ivKqyc'");
    target.ivKqyc = finder.castView(view, R.id.iv_kqyc, "field 'ivKqyc'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    // The description mentions the method as well, because iv_tzkq feeds both the ivTzkq field and
    // the onBkClick handler below.
    view = finder.findRequiredView(source, R.id.iv_tzkq, "field 'ivTzkq' and method 'onBkClick'");
    target.ivTzkq = finder.castView(view, R.id.iv_tzkq, "field 'ivTzkq'");
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so a quick double tap reaches onBkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final View clicked
      ) {
        target.onBkClick();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays on the iv_tzkq view
   * itself.
   */
  @Override public void unbind(T target) {
    target.rlNormal = null;
    target.tvTopLine = null;
    target.tvDot = null;
    target.tvFinalLine = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvLocation = null;
    target.ivKqyc = null;
    target.ivLocation = null;
    target.ivTzkq = null;
  }
}
