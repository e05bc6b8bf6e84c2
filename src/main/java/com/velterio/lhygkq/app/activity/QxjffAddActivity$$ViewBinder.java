/*
 * Connects the leave-distribution screen's layout to its activity. bind looks up each view by its
 * resource id, casts it to the type of the matching field on the target and stores it there. It
 * then hooks seven clickable views so that every tap is forwarded to the target's single onClick
 * method, which tells the views apart by id. unbind sets each stored field back to null so the
 * activity no longer holds those views. Fields are assigned before any listener is attached, so by
 * the time a click can arrive, every field that onClick and its helpers read is already set.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

/**
 * The type parameter lets the same binder serve QxjffAddActivity or any subclass of it. The fields
 * it writes have package access, so the binder has to sit in the same package as the activity.
 */
public class QxjffAddActivity$$ViewBinder<T extends QxjffAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done.
   * The description string passed with each id names the field or method the view is for and
   * appears in the error when a lookup or cast fails. findRequiredView does not hand back null: a
   * missing id makes bind fail at that point, so every id listed here must exist in the layout the
   * activity uses.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. Each castView call consumes its value straight
    // after the lookup, so reusing it carries nothing from one field to the next.
    View view;
    // Header and request-summary fields come first. castView turns the generic View into the
    // declared field type, TextView here, so a layout that used a different widget for this id
    // fails during binding rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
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
    // ll_bj, ll_tqj, ll_xjsj and ll_xjdays are containers that the activity shows as whole
    // sections, so they are cast to LinearLayout rather than TextView.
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
    // tv_ssq through tv_pogzdw are the text fields inside the ll_tqj section. They are bound
    // whether or not that section is later made visible, so the layout must contain them in every
    // case.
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
    // Here the field name and the resource id differ: the view with id ll_qjflowbt goes into field
    // ll_xjflowbt, and ll_qjflow goes into ll_xjflow. The description strings use the field names,
    // so an error from these two lookups mentions ll_xjflowbt or ll_xjflow, while the id to look
    // for in the layout is the ll_qj one.
    view = finder.findRequiredView(source, R.id.ll_qjflowbt, "field 'll_xjflowbt'");
    target.ll_xjflowbt = finder.castView(view, R.id.ll_qjflowbt, "field 'll_xjflowbt'");
    view = finder.findRequiredView(source, R.id.ll_qjflow, "field 'll_xjflow'");
    target.ll_xjflow = finder.castView(view, R.id.ll_qjflow, "field 'll_xjflow'");
    // Progress block: a header row, a distributor row, then four numbered steps. Each step is
    // bound as an image, a container, a status text, an approver text and a remark text, in the
    // same order for steps 1 to 4.
    view = finder.findRequiredView(source, R.id.tv_qjjd0, "field 'tv_qjjd0'");
    target.tv_qjjd0 = finder.castView(view, R.id.tv_qjjd0, "field 'tv_qjjd0'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt0, "field 'tv_qjjdzt0'");
    target.tv_qjjdzt0 = finder.castView(view, R.id.tv_qjjdzt0, "field 'tv_qjjdzt0'");
    view = finder.findRequiredView(source, R.id.ll_qjjd, "field 'll_qjjd'");
    target.ll_qjjd = finder.castView(view, R.id.ll_qjjd, "field 'll_qjjd'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt, "field 'tv_qjjdzt'");
    target.tv_qjjdzt = finder.castView(view, R.id.tv_qjjdzt, "field 'tv_qjjdzt'");
    view = finder.findRequiredView(source, R.id.tv_qjspr, "field 'tv_qjspr'");
    target.tv_qjspr = finder.castView(view, R.id.tv_qjspr, "field 'tv_qjspr'");
    // iv_qjjdzt1 to iv_qjjdzt4 are the only ImageView fields in this binder. The activity swaps
    // their drawable when that step's result is a rejection.
    view = finder.findRequiredView(source, R.id.iv_qjjdzt1, "field 'iv_qjjdzt1'");
    target.iv_qjjdzt1 = finder.castView(view, R.id.iv_qjjdzt1, "field 'iv_qjjdzt1'");
    view = finder.findRequiredView(source, R.id.ll_qjjd1, "field 'll_qjjd1'");
    target.ll_qjjd1 = finder.castView(view, R.id.ll_qjjd1, "field 'll_qjjd1'");
    view = finder.findRequiredView(source, R.id.tv_qjjdzt1, "field 'tv_qjjdzt1'");
    target.tv_qjjdzt1 = finder.castView(view, R.id.tv_qjjdzt1, "field 'tv_qjjdzt1'");
    view = finder.findRequiredView(source, R.id.tv_qjspr1, "field 'tv_qjspr1'");
    target.tv_qjspr1 = finder.castView(view, R.id.tv_qjspr1, "field 'tv_qjspr1'");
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
    // Approver-selection block: a title and the step-0 row, then for each of four steps a CheckBox
    // (rb_sfzzbN), the chosen approver's name (tv_shrN) and a rejection note (tv_bhN).
    view = finder.findRequiredView(source, R.id.tv_ffbt, "field 'tv_ffbt'");
    target.tv_ffbt = finder.castView(view, R.id.tv_ffbt, "field 'tv_ffbt'");
    view = finder.findRequiredView(source, R.id.tv_lcjd0, "field 'tv_lcjd0'");
    target.tv_lcjd0 = finder.castView(view, R.id.tv_lcjd0, "field 'tv_lcjd0'");
    view = finder.findRequiredView(source, R.id.tv_lczt0, "field 'tv_lczt0'");
    target.tv_lczt0 = finder.castView(view, R.id.tv_lczt0, "field 'tv_lczt0'");
    // rb_sfzzb1 to rb_sfzzb4 are cast to CheckBox. The activity attaches its own change listeners
    // to them after binding.
    view = finder.findRequiredView(source, R.id.rb_sfzzb1, "field 'rb_sfzzb1'");
    target.rb_sfzzb1 = finder.castView(view, R.id.rb_sfzzb1, "field 'rb_sfzzb1'");
    view = finder.findRequiredView(source, R.id.tv_shr1, "field 'tv_shr1'");
    target.tv_shr1 = finder.castView(view, R.id.tv_shr1, "field 'tv_shr1'");
    view = finder.findRequiredView(source, R.id.tv_bh1, "field 'tv_bh1'");
    target.tv_bh1 = finder.castView(view, R.id.tv_bh1, "field 'tv_bh1'");
    view = finder.findRequiredView(source, R.id.rb_sfzzb2, "field 'rb_sfzzb2'");
    target.rb_sfzzb2 = finder.castView(view, R.id.rb_sfzzb2, "field 'rb_sfzzb2'");
    view = finder.findRequiredView(source, R.id.tv_shr2, "field 'tv_shr2'");
    target.tv_shr2 = finder.castView(view, R.id.tv_shr2, "field 'tv_shr2'");
    view = finder.findRequiredView(source, R.id.tv_bh2, "field 'tv_bh2'");
    target.tv_bh2 = finder.castView(view, R.id.tv_bh2, "field 'tv_bh2'");
    view = finder.findRequiredView(source, R.id.rb_sfzzb3, "field 'rb_sfzzb3'");
    target.rb_sfzzb3 = finder.castView(view, R.id.rb_sfzzb3, "field 'rb_sfzzb3'");
    view = finder.findRequiredView(source, R.id.tv_shr3, "field 'tv_shr3'");
    target.tv_shr3 = finder.castView(view, R.id.tv_shr3, "field 'tv_shr3'");
    view = finder.findRequiredView(source, R.id.tv_bh3, "field 'tv_bh3'");
    target.tv_bh3 = finder.castView(view, R.id.tv_bh3, "field 'tv_bh3'");
    view = finder.findRequiredView(source, R.id.rb_sfzzb4, "field 'rb_sfzzb4'");
    target.rb_sfzzb4 = finder.castView(view, R.id.rb_sfzzb4, "field 'rb_sfzzb4'");
    view = finder.findRequiredView(source, R.id.tv_shr4, "field 'tv_shr4'");
    target.tv_shr4 = finder.castView(view, R.id.tv_shr4, "field 'tv_shr4'");
    view = finder.findRequiredView(source, R.id.tv_bh4, "field 'tv_bh4'");
    target.tv_bh4 = finder.castView(view, R.id.tv_bh4, "field 'tv_bh4'");
    // From here on, views are looked up only to attach click listeners and are not stored in any
    // field. unbind therefore has nothing to clear for them, and their listeners stay on the
    // views.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled. A rapid second tap on the same or another of these views is therefore
    // ignored.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // target is final so the anonymous listener can capture it. The tapped view is passed on
        // so that onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // ll_sh1 to ll_sh4 open the approver picker for steps 1 to 4. Each gets its own listener
    // object, but all of them forward to the same method.
    view = finder.findRequiredView(source, R.id.ll_sh1, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sh2, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sh3, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sh4, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_bh and tv_submit lead, through the same onClick, to the confirmation dialog for reject
    // and for submit respectively.
    view = finder.findRequiredView(source, R.id.tv_bh, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, in the same order. The seven click listeners attached
   * in bind are not removed, and the activity's own check-box listeners are left untouched. After
   * this call, any code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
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
    target.ll_xjflowbt = null;
    target.ll_xjflow = null;
    target.tv_qjjd0 = null;
    target.tv_qjjdzt0 = null;
    target.ll_qjjd = null;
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
    target.tv_ffbt = null;
    target.tv_lcjd0 = null;
    target.tv_lczt0 = null;
    target.rb_sfzzb1 = null;
    target.tv_shr1 = null;
    target.tv_bh1 = null;
    target.rb_sfzzb2 = null;
    target.tv_shr2 = null;
    target.tv_bh2 = null;
    target.rb_sfzzb3 = null;
    target.tv_shr3 = null;
    target.tv_bh3 = null;
    target.rb_sfzzb4 = null;
    target.tv_shr4 = null;
    target.tv_bh4 = null;
  }
}
