/*
 * Wires the views of a QxjshAddActivity layout into its annotated fields and attaches its two
 * click handlers. bind looks up each id in the source through the finder, casts the view to the
 * field's type and stores it on the target. unbind undoes only those field assignments. Both click
 * listeners forward to the target's single onClick, which tells the buttons apart by view id. Ids
 * and field names here must match the @Bind annotations in the activity.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * Typed on T, so the same binder also serves subclasses of QxjshAddActivity; ButterKnife.bind
 * finds it by the activity's class name followed by $$ViewBinder.
 */
public class QxjshAddActivity$$ViewBinder<T extends QxjshAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the inflated layout makes bind
   * throw, and the message names the field from the description string. Fields assigned before the
   * failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view, then casts it to the declared type of the target field. castView
    // also fails, naming the field, if the layout holds a different view class under that id.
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
    view = finder.findRequiredView(source, R.id.tv_xjsj, "field 'tv_xjsj'");
    target.tv_xjsj = finder.castView(view, R.id.tv_xjsj, "field 'tv_xjsj'");
    view = finder.findRequiredView(source, R.id.tv_xjdays, "field 'tv_xjdays'");
    target.tv_xjdays = finder.castView(view, R.id.tv_xjdays, "field 'tv_xjdays'");
    view = finder.findRequiredView(source, R.id.ll_bj, "field 'll_bj'");
    target.ll_bj = finder.castView(view, R.id.ll_bj, "field 'll_bj'");
    view = finder.findRequiredView(source, R.id.tv_bjtype, "field 'tv_bjtype'");
    target.tv_bjtype = finder.castView(view, R.id.tv_bjtype, "field 'tv_bjtype'");
    view = finder.findRequiredView(source, R.id.ll_tqj, "field 'll_tqj'");
    target.ll_tqj = finder.castView(view, R.id.ll_tqj, "field 'll_tqj'");
    view = finder.findRequiredView(source, R.id.ll_xjsj, "field 'll_xjsj'");
    target.ll_xjsj = finder.castView(view, R.id.ll_xjsj, "field 'll_xjsj'");
    view = finder.findRequiredView(source, R.id.ll_xjdays, "field 'll_xjdays'");
    target.ll_xjdays = finder.castView(view, R.id.ll_xjdays, "field 'll_xjdays'");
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
    // The description uses the field name mEtResult rather than the id et_result, so an error here
    // names the Java field.
    view = finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'");
    target.mEtResult = finder.castView(view, R.id.et_result, "field 'mEtResult'");
    view = finder.findRequiredView(source, R.id.rg_bj, "field 'rg_bj'");
    target.rg_bj = finder.castView(view, R.id.rg_bj, "field 'rg_bj'");
    // These two views are needed only for their listeners and are not stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        // Passes the clicked view through unchanged, so the target's switch on v.getId() chooses
        // between closing and confirming.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding views after its layout is released. Any
   * later use of these fields would throw NullPointerException.
   */
  @Override public void unbind(T target) {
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
    target.tv_xjsj = null;
    target.tv_xjdays = null;
    target.ll_bj = null;
    target.tv_bjtype = null;
    target.ll_tqj = null;
    target.ll_xjsj = null;
    target.ll_xjdays = null;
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
    target.mEtResult = null;
    target.rg_bj = null;
  }
}
