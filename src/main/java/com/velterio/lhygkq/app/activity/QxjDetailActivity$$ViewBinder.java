/*
 * Binds QxjDetailActivity's view fields to the views of its layout and wires the back button to
 * the activity's onClick. For each field, bind looks up the id in source through the Finder, casts
 * the view to the field's declared type and stores it on the target. unbind then clears the same
 * fields so the target no longer references those views. bind must run before the activity reads
 * any of these fields, and after unbind they are null again.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.widget.NoScrollGridView;

/**
 * Sits in the activity's package because the bound fields and onClick have package access. The
 * type bound lets the same binder serve the activity or any subclass, since it only touches
 * members declared on QxjDetailActivity.
 */
public class QxjDetailActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.QxjDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds only the view found by the latest call.
    View view;
    // The quoted description only feeds error messages; editing it does not change which view is
    // bound.
    view = finder.findRequiredView(source, R.id.gv_images, "field 'mGvImages'");
    target.mGvImages = finder.castView(view, R.id.gv_images, "field 'mGvImages'");
    // tv_sqrq through tv_xjdays are the text views the activity fills directly from fields of the
    // detail response.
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
    // Containers such as ll_bj, ll_tqj, ll_xjsj and ll_xjdays are bound so the activity can switch
    // their visibility after the response arrives.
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
    // tv_ssq through tv_pogzdw are filled by the activity only in the same branch that makes
    // ll_tqj visible.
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
    // The first progress section starts here: a step-0 row (icon, text, status), then a
    // distribution row, then four numbered approver rows.
    view = finder.findRequiredView(source, R.id.iv_qjjdzt0, "field 'iv_qjjdzt0'");
    target.iv_qjjdzt0 = finder.castView(view, R.id.iv_qjjdzt0, "field 'iv_qjjdzt0'");
    view = finder.findRequiredView(source, R.id.tv_qjjd0, "field 'tv_qjjd0'");
    target.tv_qjjd0 = finder.castView(view, R.id.tv_qjjd0, "field 'tv_qjjd0'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt0, "field 'tv_qjjdzt0'");
    target.tv_qjjdzt0 = finder.castView(view, R.id.tv_qjjdzt0, "field 'tv_qjjdzt0'");
    view = finder.findRequiredView(source, R.id.ll_qjjd, "field 'll_qjjd'");
    target.ll_qjjd = finder.castView(view, R.id.ll_qjjd, "field 'll_qjjd'");
    // The distribution row (ll_qjjd) has icon, status and person views but no opinion view, unlike
    // rows 1 to 4 that follow.
    view = finder.findRequiredView(source, R.id.iv_qjjdzt, "field 'iv_qjjdzt'");
    target.iv_qjjdzt = finder.castView(view, R.id.iv_qjjdzt, "field 'iv_qjjdzt'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt, "field 'tv_qjjdzt'");
    target.tv_qjjdzt = finder.castView(view, R.id.tv_qjjdzt, "field 'tv_qjjdzt'");
    view = finder.findRequiredView(source, R.id.tv_qjspr, "field 'tv_qjspr'");
    target.tv_qjspr = finder.castView(view, R.id.tv_qjspr, "field 'tv_qjspr'");
    view = finder.findRequiredView(source, R.id.iv_qjjdzt1, "field 'iv_qjjdzt1'");
    target.iv_qjjdzt1 = finder.castView(view, R.id.iv_qjjdzt1, "field 'iv_qjjdzt1'");
    view = finder.findRequiredView(source, R.id.ll_qjjd1, "field 'll_qjjd1'");
    target.ll_qjjd1 = finder.castView(view, R.id.ll_qjjd1, "field 'll_qjjd1'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt1, "field 'tv_qjjdzt1'");
    target.tv_qjjdzt1 = finder.castView(view, R.id.tv_qjjdzt1, "field 'tv_qjjdzt1'");
    view = finder.findRequiredView(source, R.id.tv_qjspr1, "field 'tv_qjspr1'");
    target.tv_qjspr1 = finder.castView(view, R.id.tv_qjspr1, "field 'tv_qjspr1'");
    // Opinion views such as this one receive text prefixed with 审核意见 ("review opinion") in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_qjspyj1, "field 'tv_qjspyj1'");
    target.tv_qjspyj1 = finder.castView(view, R.id.tv_qjspyj1, "field 'tv_qjspyj1'");
    view = finder.findRequiredView(source, R.id.iv_qjjdzt2, "field 'iv_qjjdzt2'");
    target.iv_qjjdzt2 = finder.castView(view, R.id.iv_qjjdzt2, "field 'iv_qjjdzt2'");
    view = finder.findRequiredView(source, R.id.ll_qjjd2, "field 'll_qjjd2'");
    target.ll_qjjd2 = finder.castView(view, R.id.ll_qjjd2, "field 'll_qjjd2'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt2, "field 'tv_qjjdzt2'");
    target.tv_qjjdzt2 = finder.castView(view, R.id.tv_qjjdzt2, "field 'tv_qjjdzt2'");
    view = finder.findRequiredView(source, R.id.tv_qjspr2, "field 'tv_qjspr2'");
    target.tv_qjspr2 = finder.castView(view, R.id.tv_qjspr2, "field 'tv_qjspr2'");
    view = finder.findRequiredView(source, R.id.tv_qjspyj2, "field 'tv_qjspyj2'");
    target.tv_qjspyj2 = finder.castView(view, R.id.tv_qjspyj2, "field 'tv_qjspyj2'");
    view = finder.findRequiredView(source, R.id.iv_qjjdzt3, "field 'iv_qjjdzt3'");
    target.iv_qjjdzt3 = finder.castView(view, R.id.iv_qjjdzt3, "field 'iv_qjjdzt3'");
    view = finder.findRequiredView(source, R.id.ll_qjjd3, "field 'll_qjjd3'");
    target.ll_qjjd3 = finder.castView(view, R.id.ll_qjjd3, "field 'll_qjjd3'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt3, "field 'tv_qjjdzt3'");
    target.tv_qjjdzt3 = finder.castView(view, R.id.tv_qjjdzt3, "field 'tv_qjjdzt3'");
    view = finder.findRequiredView(source, R.id.tv_qjspr3, "field 'tv_qjspr3'");
    target.tv_qjspr3 = finder.castView(view, R.id.tv_qjspr3, "field 'tv_qjspr3'");
    view = finder.findRequiredView(source, R.id.tv_qjspyj3, "field 'tv_qjspyj3'");
    target.tv_qjspyj3 = finder.castView(view, R.id.tv_qjspyj3, "field 'tv_qjspyj3'");
    view = finder.findRequiredView(source, R.id.iv_qjjdzt4, "field 'iv_qjjdzt4'");
    target.iv_qjjdzt4 = finder.castView(view, R.id.iv_qjjdzt4, "field 'iv_qjjdzt4'");
    view = finder.findRequiredView(source, R.id.ll_qjjd4, "field 'll_qjjd4'");
    target.ll_qjjd4 = finder.castView(view, R.id.ll_qjjd4, "field 'll_qjjd4'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt4, "field 'tv_qjjdzt4'");
    target.tv_qjjdzt4 = finder.castView(view, R.id.tv_qjjdzt4, "field 'tv_qjjdzt4'");
    view = finder.findRequiredView(source, R.id.tv_qjspr4, "field 'tv_qjspr4'");
    target.tv_qjspr4 = finder.castView(view, R.id.tv_qjspr4, "field 'tv_qjspr4'");
    view = finder.findRequiredView(source, R.id.tv_qjspyj4, "field 'tv_qjspyj4'");
    target.tv_qjspyj4 = finder.castView(view, R.id.tv_qjspyj4, "field 'tv_qjspyj4'");
    // The second progress section repeats the same set of views under xj ids, plus ll_xjflowbt and
    // ll_xjflow, which the activity shows together.
    view = finder.findRequiredView(source, R.id.iv_xjjdzt0, "field 'iv_xjjdzt0'");
    target.iv_xjjdzt0 = finder.castView(view, R.id.iv_xjjdzt0, "field 'iv_xjjdzt0'");
    view = finder.findRequiredView(source, R.id.tv_xjjd0, "field 'tv_xjjd0'");
    target.tv_xjjd0 = finder.castView(view, R.id.tv_xjjd0, "field 'tv_xjjd0'");
    // Cast to TextView to match the field's declared type, even though the id starts with ll_.
    view = finder.findRequiredView(source, R.id.ll_xjflowbt, "field 'll_xjflowbt'");
    target.ll_xjflowbt = finder.castView(view, R.id.ll_xjflowbt, "field 'll_xjflowbt'");
    // ll_xjflow, unlike ll_xjflowbt just above, is cast to LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_xjflow, "field 'll_xjflow'");
    target.ll_xjflow = finder.castView(view, R.id.ll_xjflow, "field 'll_xjflow'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt0, "field 'tv_xjjdzt0'");
    target.tv_xjjdzt0 = finder.castView(view, R.id.tv_xjjdzt0, "field 'tv_xjjdzt0'");
    view = finder.findRequiredView(source, R.id.iv_xjjdzt, "field 'iv_xjjdzt'");
    target.iv_xjjdzt = finder.castView(view, R.id.iv_xjjdzt, "field 'iv_xjjdzt'");
    view = finder.findRequiredView(source, R.id.ll_xjjd, "field 'll_xjjd'");
    target.ll_xjjd = finder.castView(view, R.id.ll_xjjd, "field 'll_xjjd'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt, "field 'tv_xjjdzt'");
    target.tv_xjjdzt = finder.castView(view, R.id.tv_xjjdzt, "field 'tv_xjjdzt'");
    view = finder.findRequiredView(source, R.id.tv_xjspr, "field 'tv_xjspr'");
    target.tv_xjspr = finder.castView(view, R.id.tv_xjspr, "field 'tv_xjspr'");
    view = finder.findRequiredView(source, R.id.iv_xjjdzt1, "field 'iv_xjjdzt1'");
    target.iv_xjjdzt1 = finder.castView(view, R.id.iv_xjjdzt1, "field 'iv_xjjdzt1'");
    view = finder.findRequiredView(source, R.id.ll_xjjd1, "field 'll_xjjd1'");
    target.ll_xjjd1 = finder.castView(view, R.id.ll_xjjd1, "field 'll_xjjd1'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt1, "field 'tv_xjjdzt1'");
    target.tv_xjjdzt1 = finder.castView(view, R.id.tv_xjjdzt1, "field 'tv_xjjdzt1'");
    view = finder.findRequiredView(source, R.id.tv_xjspr1, "field 'tv_xjspr1'");
    target.tv_xjspr1 = finder.castView(view, R.id.tv_xjspr1, "field 'tv_xjspr1'");
    view = finder.findRequiredView(source, R.id.tv_xjspyj1, "field 'tv_xjspyj1'");
    target.tv_xjspyj1 = finder.castView(view, R.id.tv_xjspyj1, "field 'tv_xjspyj1'");
    view = finder.findRequiredView(source, R.id.iv_xjjdzt2, "field 'iv_xjjdzt2'");
    target.iv_xjjdzt2 = finder.castView(view, R.id.iv_xjjdzt2, "field 'iv_xjjdzt2'");
    view = finder.findRequiredView(source, R.id.ll_xjjd2, "field 'll_xjjd2'");
    target.ll_xjjd2 = finder.castView(view, R.id.ll_xjjd2, "field 'll_xjjd2'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt2, "field 'tv_xjjdzt2'");
    target.tv_xjjdzt2 = finder.castView(view, R.id.tv_xjjdzt2, "field 'tv_xjjdzt2'");
    view = finder.findRequiredView(source, R.id.tv_xjspr2, "field 'tv_xjspr2'");
    target.tv_xjspr2 = finder.castView(view, R.id.tv_xjspr2, "field 'tv_xjspr2'");
    view = finder.findRequiredView(source, R.id.tv_xjspyj2, "field 'tv_xjspyj2'");
    target.tv_xjspyj2 = finder.castView(view, R.id.tv_xjspyj2, "field 'tv_xjspyj2'");
    view = finder.findRequiredView(source, R.id.iv_xjjdzt3, "field 'iv_xjjdzt3'");
    target.iv_xjjdzt3 = finder.castView(view, R.id.iv_xjjdzt3, "field 'iv_xjjdzt3'");
    view = finder.findRequiredView(source, R.id.ll_xjjd3, "field 'll_xjjd3'");
    target.ll_xjjd3 = finder.castView(view, R.id.ll_xjjd3, "field 'll_xjjd3'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt3, "field 'tv_xjjdzt3'");
    target.tv_xjjdzt3 = finder.castView(view, R.id.tv_xjjdzt3, "field 'tv_xjjdzt3'");
    view = finder.findRequiredView(source, R.id.tv_xjspr3, "field 'tv_xjspr3'");
    target.tv_xjspr3 = finder.castView(view, R.id.tv_xjspr3, "field 'tv_xjspr3'");
    view = finder.findRequiredView(source, R.id.tv_xjspyj3, "field 'tv_xjspyj3'");
    target.tv_xjspyj3 = finder.castView(view, R.id.tv_xjspyj3, "field 'tv_xjspyj3'");
    view = finder.findRequiredView(source, R.id.iv_xjjdzt4, "field 'iv_xjjdzt4'");
    target.iv_xjjdzt4 = finder.castView(view, R.id.iv_xjjdzt4, "field 'iv_xjjdzt4'");
    view = finder.findRequiredView(source, R.id.ll_xjjd4, "field 'll_xjjd4'");
    target.ll_xjjd4 = finder.castView(view, R.id.ll_xjjd4, "field 'll_xjjd4'");
    view = finder.findRequiredView(source, R.id.tv_xjjdzt4, "field 'tv_xjjdzt4'");
    target.tv_xjjdzt4 = finder.castView(view, R.id.tv_xjjdzt4, "field 'tv_xjjdzt4'");
    view = finder.findRequiredView(source, R.id.tv_xjspr4, "field 'tv_xjspr4'");
    target.tv_xjspr4 = finder.castView(view, R.id.tv_xjspr4, "field 'tv_xjspr4'");
    view = finder.findRequiredView(source, R.id.tv_xjspyj4, "field 'tv_xjspyj4'");
    target.tv_xjspyj4 = finder.castView(view, R.id.tv_xjspyj4, "field 'tv_xjspyj4'");
    // iv_back has no field. It is looked up only to receive a click listener, and the "method
    // 'onClick'" text appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on views that use it until the main thread
    // runs the reset it posts after the first click. As a result, a fast double tap reaches
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick is the debounced hook. Overriding onClick instead would skip that filtering.
        @Override
        public void doClick(
          View clickedView
        ) {
          // Passes the clicked view so onClick can branch on its id.
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The order mirrors bind. A field added to bind needs its own line here, or it keeps its old
    // view after unbind.
    target.mGvImages = null;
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
    target.iv_qjjdzt0 = null;
    target.tv_qjjd0 = null;
    target.tv_qjjdzt0 = null;
    target.ll_qjjd = null;
    target.iv_qjjdzt = null;
    target.tv_qjjdzt = null;
    target.tv_qjspr = null;
    target.iv_qjjdzt1 = null;
    target.ll_qjjd1 = null;
    target.tv_qjjdzt1 = null;
    target.tv_qjspr1 = null;
    target.tv_qjspyj1 = null;
    target.iv_qjjdzt2 = null;
    target.ll_qjjd2 = null;
    target.tv_qjjdzt2 = null;
    target.tv_qjspr2 = null;
    target.tv_qjspyj2 = null;
    target.iv_qjjdzt3 = null;
    target.ll_qjjd3 = null;
    target.tv_qjjdzt3 = null;
    target.tv_qjspr3 = null;
    target.tv_qjspyj3 = null;
    target.iv_qjjdzt4 = null;
    target.ll_qjjd4 = null;
    target.tv_qjjdzt4 = null;
    target.tv_qjspr4 = null;
    target.tv_qjspyj4 = null;
    target.iv_xjjdzt0 = null;
    target.tv_xjjd0 = null;
    target.ll_xjflowbt = null;
    target.ll_xjflow = null;
    target.tv_xjjdzt0 = null;
    target.iv_xjjdzt = null;
    target.ll_xjjd = null;
    target.tv_xjjdzt = null;
    target.tv_xjspr = null;
    target.iv_xjjdzt1 = null;
    target.ll_xjjd1 = null;
    target.tv_xjjdzt1 = null;
    target.tv_xjspr1 = null;
    target.tv_xjspyj1 = null;
    target.iv_xjjdzt2 = null;
    target.ll_xjjd2 = null;
    target.tv_xjjdzt2 = null;
    target.tv_xjspr2 = null;
    target.tv_xjspyj2 = null;
    target.iv_xjjdzt3 = null;
    target.ll_xjjd3 = null;
    target.tv_xjjdzt3 = null;
    target.tv_xjspr3 = null;
    target.tv_xjspyj3 = null;
    target.iv_xjjdzt4 = null;
    target.ll_xjjd4 = null;
    target.tv_xjjdzt4 = null;
    target.tv_xjspr4 = null;
    target.tv_xjspyj4 = null;
  }
}
