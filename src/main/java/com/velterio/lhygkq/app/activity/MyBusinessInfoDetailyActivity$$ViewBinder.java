/*
 * Binds the detail screen's views to the matching fields of the target activity and wires two of
 * them to its click handler. In bind, each view is looked up by resource id, cast to the field's
 * type and stored on the target. The back view and the tv_change view each also get a listener
 * that forwards to the target's onClick, which tells them apart by id. The target's fields can be
 * used only after bind has run, and unbind sets them all back to null.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class MyBusinessInfoDetailyActivity$$ViewBinder<T extends MyBusinessInfoDetailyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target. Any missing id or wrong view type stops binding with an error whose text
   * is the quoted description, so the layout must contain every id listed here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Kept only for the two views that need both a field and a click listener, so the found view
    // can be reused instead of looked up twice.
    View view;
    // findRequiredView fails rather than returning null, so ivBack is never left unset when bind
    // completes normally.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on back does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The views from here on are field-only bindings, with no listener. castView checks that the
    // found view fits the field's declared type.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvDepart = finder.castView(finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'"), R.id.tv_depart, "field 'mTvDepart'");
    target.mTvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvResult = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'"), R.id.tv_result, "field 'mTvResult'");
    target.mTvTraffic = finder.castView(finder.findRequiredView(source, R.id.tv_traffic, "field 'mTvTraffic'"), R.id.tv_traffic, "field 'mTvTraffic'");
    target.mTvTrafficDetail = finder.castView(finder.findRequiredView(source, R.id.tv_traffic_detail, "field 'mTvTrafficDetail'"), R.id.tv_traffic_detail, "field 'mTvTrafficDetail'");
    target.mTvDcwf = finder.castView(finder.findRequiredView(source, R.id.tv_dcwf, "field 'mTvDcwf'"), R.id.tv_dcwf, "field 'mTvDcwf'");
    target.mTvCfs = finder.castView(finder.findRequiredView(source, R.id.tv_cfs, "field 'mTvCfs'"), R.id.tv_cfs, "field 'mTvCfs'");
    target.mTvCfcs = finder.castView(finder.findRequiredView(source, R.id.tv_cfcs, "field 'mTvCfcs'"), R.id.tv_cfcs, "field 'mTvCfcs'");
    target.mTvMds = finder.castView(finder.findRequiredView(source, R.id.tv_mds, "field 'mTvMds'"), R.id.tv_mds, "field 'mTvMds'");
    target.mTvMdcs = finder.castView(finder.findRequiredView(source, R.id.tv_mdcs, "field 'mTvMdcs'"), R.id.tv_mdcs, "field 'mTvMdcs'");
    target.mTvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvCcts = finder.castView(finder.findRequiredView(source, R.id.tv_ccts, "field 'mTvCcts'"), R.id.tv_ccts, "field 'mTvCcts'");
    target.mTvBz = finder.castView(finder.findRequiredView(source, R.id.tv_bz, "field 'mTvBz'"), R.id.tv_bz, "field 'mTvBz'");
    target.mTvTxry = finder.castView(finder.findRequiredView(source, R.id.tv_txry, "field 'mTvTxry'"), R.id.tv_txry, "field 'mTvTxry'");
    target.mRv1 = finder.castView(finder.findRequiredView(source, R.id.rv1, "field 'mRv1'"), R.id.rv1, "field 'mRv1'");
    target.mRv2 = finder.castView(finder.findRequiredView(source, R.id.rv2, "field 'mRv2'"), R.id.rv2, "field 'mRv2'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'"), R.id.tv_reason, "field 'mTvReason'");
    target.mTvPerson = finder.castView(finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'"), R.id.tv_person, "field 'mTvPerson'");
    target.mTvSptime = finder.castView(finder.findRequiredView(source, R.id.tv_sptime, "field 'mTvSptime'"), R.id.tv_sptime, "field 'mTvSptime'");
    target.mLlReason = finder.castView(finder.findRequiredView(source, R.id.ll_reason, "field 'mLlReason'"), R.id.ll_reason, "field 'mLlReason'");
    // The resource id ll_sptimne is bound to the field mLlSptime. Renaming either the id or the
    // field means changing this line as well as the annotation in the activity.
    target.mLlSptime = finder.castView(finder.findRequiredView(source, R.id.ll_sptimne, "field 'mLlSptime'"), R.id.ll_sptimne, "field 'mLlSptime'");
    // The ll_spname container is bound to the field mLlName, which the activity shows or hides
    // depending on whether an approver name came back.
    target.mLlName = finder.castView(finder.findRequiredView(source, R.id.ll_spname, "field 'mLlName'"), R.id.ll_spname, "field 'mLlName'");
    // tv_change is the second clickable view. Its listener calls the same onClick as back, and the
    // switch there on the view id picks the action.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
    target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every field set in bind so the views are not held through the target after unbinding.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.mTvName = null;
    target.mTvDepart = null;
    target.mTvCode = null;
    target.mTvTime = null;
    target.mTvResult = null;
    target.mTvTraffic = null;
    target.mTvTrafficDetail = null;
    target.mTvDcwf = null;
    target.mTvCfs = null;
    target.mTvCfcs = null;
    target.mTvMds = null;
    target.mTvMdcs = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvCcts = null;
    target.mTvBz = null;
    target.mTvTxry = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mTvStatus = null;
    target.mTvReason = null;
    target.mTvPerson = null;
    target.mTvSptime = null;
    target.mLlReason = null;
    target.mLlSptime = null;
    target.mLlName = null;
    target.mTvChange = null;
  }
}
