/*
 * Attaches the leave-cancellation screen's views to a QjxjAddActivity when it binds and detaches
 * them when it unbinds. bind looks up each view id in the given source, casts the view to the type
 * of the matching field and stores it in that activity field. It then attaches click listeners
 * that all forward to the activity's single onClick, which switches on the clicked view's id.
 * unbind later clears the same fields so the activity stops holding the views. The fields it
 * writes are package-private in the activity, which is why both classes share a package.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * T is bounded by QjxjAddActivity so each assignment below can reach the activity's fields
 * directly, and a subclass of the activity is bound through the same lookups.
 */
public class QjxjAddActivity$$ViewBinder<T extends QjxjAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single holder reused for every lookup; each lookup overwrites it before the cast or
    // listener step that follows.
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that failure message, so it should follow the field if either is renamed.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    // castView converts the found view to the target field's declared type, so a layout that puts
    // a different widget type under this id fails here rather than later.
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    // Unlike its neighbours, this field is an EditText, so the layout must supply an editable
    // widget under et_days.
    view = finder.findRequiredView(source, R.id.et_days, "field 'et_days'");
    target.et_days = finder.castView(view, R.id.et_days, "field 'et_days'");
    view = finder.findRequiredView(source, R.id.tv_sqrq, "field 'tv_sqrq'");
    target.tv_sqrq = finder.castView(view, R.id.tv_sqrq, "field 'tv_sqrq'");
    view = finder.findRequiredView(source, R.id.tv_sqms, "field 'tv_sqms'");
    target.tv_sqms = finder.castView(view, R.id.tv_sqms, "field 'tv_sqms'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_sjunit, "field 'tv_sjunit'");
    target.tv_sjunit = finder.castView(view, R.id.tv_sjunit, "field 'tv_sjunit'");
    view = finder.findRequiredView(source, R.id.tv_ssunit, "field 'tv_ssunit'");
    target.tv_ssunit = finder.castView(view, R.id.tv_ssunit, "field 'tv_ssunit'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_qjsj, "field 'tv_qjsj'");
    target.tv_qjsj = finder.castView(view, R.id.tv_qjsj, "field 'tv_qjsj'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = finder.castView(view, R.id.tv_days, "field 'tv_days'");
    // The two containers bound here, ll_bj and ll_tqj, are the ones the activity shows or keeps
    // hidden depending on the loaded record.
    view = finder.findRequiredView(source, R.id.ll_bj, "field 'll_bj'");
    target.ll_bj = finder.castView(view, R.id.ll_bj, "field 'll_bj'");
    view = finder.findRequiredView(source, R.id.tv_bjtype, "field 'tv_bjtype'");
    target.tv_bjtype = finder.castView(view, R.id.tv_bjtype, "field 'tv_bjtype'");
    view = finder.findRequiredView(source, R.id.ll_tqj, "field 'll_tqj'");
    target.ll_tqj = finder.castView(view, R.id.ll_tqj, "field 'll_tqj'");
    view = finder.findRequiredView(source, R.id.tv_ssq, "field 'tv_ssq'");
    target.tv_ssq = finder.castView(view, R.id.tv_ssq, "field 'tv_ssq'");
    view = finder.findRequiredView(source, R.id.tv_xxdz, "field 'tv_xxdz'");
    target.tv_xxdz = finder.castView(view, R.id.tv_xxdz, "field 'tv_xxdz'");
    view = finder.findRequiredView(source, R.id.tv_fqxm, "field 'tv_fqxm'");
    target.tv_fqxm = finder.castView(view, R.id.tv_fqxm, "field 'tv_fqxm'");
    view = finder.findRequiredView(source, R.id.tv_fqnl, "field 'tv_fqnl'");
    target.tv_fqnl = finder.castView(view, R.id.tv_fqnl, "field 'tv_fqnl'");
    view = finder.findRequiredView(source, R.id.tv_mqxm, "field 'tv_mqxm'");
    target.tv_mqxm = finder.castView(view, R.id.tv_mqxm, "field 'tv_mqxm'");
    view = finder.findRequiredView(source, R.id.tv_mqnl, "field 'tv_mqnl'");
    target.tv_mqnl = finder.castView(view, R.id.tv_mqnl, "field 'tv_mqnl'");
    view = finder.findRequiredView(source, R.id.tv_possq, "field 'tv_possq'");
    target.tv_possq = finder.castView(view, R.id.tv_possq, "field 'tv_possq'");
    view = finder.findRequiredView(source, R.id.tv_poxxdz, "field 'tv_poxxdz'");
    target.tv_poxxdz = finder.castView(view, R.id.tv_poxxdz, "field 'tv_poxxdz'");
    view = finder.findRequiredView(source, R.id.tv_poxm, "field 'tv_poxm'");
    target.tv_poxm = finder.castView(view, R.id.tv_poxm, "field 'tv_poxm'");
    view = finder.findRequiredView(source, R.id.tv_ponl, "field 'tv_ponl'");
    target.tv_ponl = finder.castView(view, R.id.tv_ponl, "field 'tv_ponl'");
    view = finder.findRequiredView(source, R.id.tv_pogzdw, "field 'tv_pogzdw'");
    target.tv_pogzdw = finder.castView(view, R.id.tv_pogzdw, "field 'tv_pogzdw'");
    // From here on the lookups only serve click handling; no field keeps these views, so unbind
    // has nothing of them to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows too quickly on a previous one, so a
    // fast double tap on submit or save does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so the activity tells the five targets
        // apart by view.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field that bind set, in the same order, so a bound field added to bind needs a
   * matching line here. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.et_days = null;
    target.tv_sqrq = null;
    target.tv_sqms = null;
    target.tv_name = null;
    target.tv_unit = null;
    target.tv_sjunit = null;
    target.tv_ssunit = null;
    target.tv_type = null;
    target.tv_qjsj = null;
    target.tv_result = null;
    target.tv_days = null;
    target.ll_bj = null;
    target.tv_bjtype = null;
    target.ll_tqj = null;
    target.tv_ssq = null;
    target.tv_xxdz = null;
    target.tv_fqxm = null;
    target.tv_fqnl = null;
    target.tv_mqxm = null;
    target.tv_mqnl = null;
    target.tv_possq = null;
    target.tv_poxxdz = null;
    target.tv_poxm = null;
    target.tv_ponl = null;
    target.tv_pogzdw = null;
  }
}
