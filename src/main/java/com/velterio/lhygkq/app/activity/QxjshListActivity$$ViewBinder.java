/*
 * Attaches the views of QxjshListActivity's layout to the activity's fields and routes clicks to
 * its single onClick method. bind looks up each view by id in the given source and casts it to the
 * field's type. Several views are only given a click listener and get no field. unbind sets every
 * field that bind filled back to null. bind has to run before the activity touches any of these
 * fields, and unbind clears them once the views are no longer used.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class QxjshListActivity$$ViewBinder<T extends QxjshListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and its cast or listener setup happens in pairs. If any id is missing from the
   * source, bind stops at that view, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing instead of returning null. The description
    // string, such as "field 'mRv'", only names the failing binding in that error.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.tv_dff, "field 'tv_dff'");
    target.tv_dff = finder.castView(view, R.id.tv_dff, "field 'tv_dff'");
    // ll_dff is both stored in a field and wired to onClick, so it needs one lookup that serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.ll_dff, "field 'll_dff' and method 'onClick'");
    target.ll_dff = finder.castView(view, R.id.ll_dff, "field 'll_dff'");
    // The debouncing listener drops a repeat click that comes in before the previous click has
    // finished dispatching, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_dff, "field 'line_dff'");
    // line_dff is declared as a plain View, so no cast is needed.
    target.line_dff = view;
    view = finder.findRequiredView(source, R.id.tv_yff, "field 'tv_yff'");
    target.tv_yff = finder.castView(view, R.id.tv_yff, "field 'tv_yff'");
    view = finder.findRequiredView(source, R.id.ll_yff, "field 'll_yff' and method 'onClick'");
    target.ll_yff = finder.castView(view, R.id.ll_yff, "field 'll_yff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_yff, "field 'line_yff'");
    target.line_yff = view;
    view = finder.findRequiredView(source, R.id.tv_jqlb, "field 'tv_jqlb'");
    target.tv_jqlb = finder.castView(view, R.id.tv_jqlb, "field 'tv_jqlb'");
    view = finder.findRequiredView(source, R.id.tv_kssj, "field 'tv_kssj'");
    target.tv_kssj = finder.castView(view, R.id.tv_kssj, "field 'tv_kssj'");
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tv_jssj'");
    target.tv_jssj = finder.castView(view, R.id.tv_jssj, "field 'tv_jssj'");
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    // iv_back and the views after it are bound only for clicks. onClick tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jqlb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jssj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kssj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlNoData = null;
    target.tv_dff = null;
    target.ll_dff = null;
    target.line_dff = null;
    target.tv_yff = null;
    target.ll_yff = null;
    target.line_yff = null;
    target.tv_jqlb = null;
    target.tv_kssj = null;
    target.tv_jssj = null;
    target.mSrl = null;
  }
}
