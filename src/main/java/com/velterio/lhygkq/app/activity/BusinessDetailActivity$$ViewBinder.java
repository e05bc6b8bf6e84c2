/*
 * Binds the detail screen's views to the matching fields of a BusinessDetailActivity and attaches
 * its click handlers, then releases those fields on unbind. bind looks up each view id in the
 * source, casts it and stores it in the target field of the same role, walking the layout's text
 * rows first, then the two action buttons, the two lists and the button row. The approve, reject
 * and back views all forward their taps to the target's single onClick, which tells them apart by
 * view id. unbind clears each field bind set, so a target should be bound before it reads any of
 * them.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, since each view is stored in its field right after
    // it is found.
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout without any of
    // these views fails at bind time; the text argument only names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    // castView checks the found view against the field's type and fails with the same field name
    // in its message if the two do not match.
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_sqrq, "field 'mTvSqrq'");
    target.mTvSqrq = finder.castView(view, R.id.tv_sqrq, "field 'mTvSqrq'");
    view = finder.findRequiredView(source, R.id.tv_sqry, "field 'mTvSqry'");
    target.mTvSqry = finder.castView(view, R.id.tv_sqry, "field 'mTvSqry'");
    view = finder.findRequiredView(source, R.id.tv_jtgj, "field 'mTvJtgj'");
    target.mTvJtgj = finder.castView(view, R.id.tv_jtgj, "field 'mTvJtgj'");
    view = finder.findRequiredView(source, R.id.tv_jtgjxq, "field 'mTvJtgjxq'");
    target.mTvJtgjxq = finder.castView(view, R.id.tv_jtgjxq, "field 'mTvJtgjxq'");
    view = finder.findRequiredView(source, R.id.tv_dcwf, "field 'mTvDcwf'");
    target.mTvDcwf = finder.castView(view, R.id.tv_dcwf, "field 'mTvDcwf'");
    view = finder.findRequiredView(source, R.id.tv_cfsf, "field 'mTvCfsf'");
    target.mTvCfsf = finder.castView(view, R.id.tv_cfsf, "field 'mTvCfsf'");
    view = finder.findRequiredView(source, R.id.tv_cfcs, "field 'mTvCfcs'");
    target.mTvCfcs = finder.castView(view, R.id.tv_cfcs, "field 'mTvCfcs'");
    view = finder.findRequiredView(source, R.id.tv_mdsf, "field 'mTvMdsf'");
    target.mTvMdsf = finder.castView(view, R.id.tv_mdsf, "field 'mTvMdsf'");
    view = finder.findRequiredView(source, R.id.tv_mdcs, "field 'mTvMdcs'");
    target.mTvMdcs = finder.castView(view, R.id.tv_mdcs, "field 'mTvMdcs'");
    view = finder.findRequiredView(source, R.id.tv_ksrq, "field 'mTvKsrq'");
    target.mTvKsrq = finder.castView(view, R.id.tv_ksrq, "field 'mTvKsrq'");
    view = finder.findRequiredView(source, R.id.tv_jsrq, "field 'mTvjsrq'");
    target.mTvjsrq = finder.castView(view, R.id.tv_jsrq, "field 'mTvjsrq'");
    view = finder.findRequiredView(source, R.id.tv_ccts, "field 'mTvCcts'");
    target.mTvCcts = finder.castView(view, R.id.tv_ccts, "field 'mTvCcts'");
    view = finder.findRequiredView(source, R.id.tv_ccbz, "field 'mTvCcbz'");
    target.mTvCcbz = finder.castView(view, R.id.tv_ccbz, "field 'mTvCcbz'");
    view = finder.findRequiredView(source, R.id.tv_cctx, "field 'mTvCctx'");
    target.mTvCctx = finder.castView(view, R.id.tv_cctx, "field 'mTvCctx'");
    view = finder.findRequiredView(source, R.id.tv_spxm, "field 'mTvSpxm'");
    target.mTvSpxm = finder.castView(view, R.id.tv_spxm, "field 'mTvSpxm'");
    view = finder.findRequiredView(source, R.id.tv_spsj, "field 'mTvSpsj'");
    target.mTvSpsj = finder.castView(view, R.id.tv_spsj, "field 'mTvSpsj'");
    view = finder.findRequiredView(source, R.id.tv_jjly, "field 'mTvJjly'");
    target.mTvJjly = finder.castView(view, R.id.tv_jjly, "field 'mTvJjly'");
    // This view is both a field and a click target, so the lookup message names both the field and
    // the onClick method it feeds.
    view = finder.findRequiredView(source, R.id.tv_audit, "field 'mTvAudit' and method 'onClick'");
    target.mTvAudit = finder.castView(view, R.id.tv_audit, "field 'mTvAudit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        // Approve, reject and back share this one target method, which branches on the id of the
        // view it receives.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
    target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rv1, "field 'mRv1'");
    target.mRv1 = finder.castView(view, R.id.rv1, "field 'mRv1'");
    view = finder.findRequiredView(source, R.id.rv2, "field 'mRv2'");
    target.mRv2 = finder.castView(view, R.id.rv2, "field 'mRv2'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
    target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
    // The back view is wired only for clicks and has no field, which is why unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears each bound field so the target no longer holds its views; the click listeners stay on
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvCode = null;
    target.mTvSqrq = null;
    target.mTvSqry = null;
    target.mTvJtgj = null;
    target.mTvJtgjxq = null;
    target.mTvDcwf = null;
    target.mTvCfsf = null;
    target.mTvCfcs = null;
    target.mTvMdsf = null;
    target.mTvMdcs = null;
    target.mTvKsrq = null;
    target.mTvjsrq = null;
    target.mTvCcts = null;
    target.mTvCcbz = null;
    target.mTvCctx = null;
    target.mTvSpxm = null;
    target.mTvSpsj = null;
    target.mTvJjly = null;
    target.mTvAudit = null;
    target.mTvReject = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mLlButton = null;
  }
}
