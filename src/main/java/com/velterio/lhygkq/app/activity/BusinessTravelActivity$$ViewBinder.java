/*
 * Connects views of the activity's layout to fields of a BusinessTravelActivity and routes their
 * clicks to its single onClick method. bind looks up each view by resource ID in the given source,
 * casts it to the field's type and stores it on the target. For clickable views it also attaches a
 * debouncing listener that forwards the clicked view to target.onClick. unbind later sets every
 * field that bind filled back to null, so the fields are only usable between the two calls. bind
 * must therefore run after the layout exists and before the activity reads any of them.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * Typed on T so the same binder serves BusinessTravelActivity or any subclass of it. The fields it
 * writes must be visible to this class from the same package, so none of them can be private.
 */
public class BusinessTravelActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.BusinessTravelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first failure. findRequiredView throws when
   * an ID is absent from source, so a layout missing, for example, R.id.tv_save leaves every field
   * after it unset. The quoted string in each call only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current view between lookup, cast and listener registration, so a clickable view
    // is found once and the same instance both fills the field and receives the listener.
    View view;
    // Plain field bindings need no listener, so the found view goes straight into castView. A view
    // whose class does not match the field's declared type makes this assignment throw.
    target.mEtTraffic = finder.castView((View) finder.findRequiredView(source, R.id.et_traffic, "field 'mEtTraffic'"), R.id.et_traffic, "field 'mEtTraffic'");
    target.mEtTrafficDetail = finder.castView((View) finder.findRequiredView(source, R.id.et_traffic_detail, "field 'mEtTrafficDetail'"), R.id.et_traffic_detail, "field 'mEtTrafficDetail'");
    target.mTvDepartName = finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepart1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_depart1, "field 'mTvDepart1'"), R.id.tv_depart1, "field 'mTvDepart1'");
    // A view bound to both a field and onClick is looked up once, and the description names both
    // uses so a missing view is reported against each.
    view = finder.findRequiredView(source, R.id.tv_dcwf, "field 'mTvDcwf' and method 'onClick'");
    target.mTvDcwf = finder.castView(view, R.id.tv_dcwf, "field 'mTvDcwf'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once. The block is shared by all such
    // listeners, so taps on two different views at the same moment also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in bind forwards to this same target.onClick, so the passed view, through
        // its ID, is the only thing that tells one control from another.
        target.onClick(p0);
      }
    });
    // For tv_cfs, tv_cfcs, tv_mbs and tv_mbcs the text view carries the listener, while the
    // matching ll_ container bound further down gets none.
    view = finder.findRequiredView(source, R.id.tv_cfs, "field 'mTvCfs' and method 'onClick'");
    target.mTvCfs = finder.castView(view, R.id.tv_cfs, "field 'mTvCfs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cfcs, "field 'mTvCfcs' and method 'onClick'");
    target.mTvCfcs = finder.castView(view, R.id.tv_cfcs, "field 'mTvCfcs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mbs, "field 'mTvMbs' and method 'onClick'");
    target.mTvMbs = finder.castView(view, R.id.tv_mbs, "field 'mTvMbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mbcs, "field 'mTvMbcs' and method 'onClick'");
    target.mTvMbcs = finder.castView(view, R.id.tv_mbcs, "field 'mTvMbcs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPerson = finder.castView((View) finder.findRequiredView(source, R.id.et_person, "field 'mEtPerson'"), R.id.et_person, "field 'mEtPerson'");
    target.mEtResult = finder.castView((View) finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'"), R.id.et_result, "field 'mEtResult'");
    target.mEtBz = finder.castView((View) finder.findRequiredView(source, R.id.et_bz, "field 'mEtBz'"), R.id.et_bz, "field 'mEtBz'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
    target.mTvDepart = finder.castView((View) finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'"), R.id.tv_depart, "field 'mTvDepart'");
    // Rows such as ll_start_time take the click on the container, while the paired text view
    // tv_start_time is bound without a listener. onClick then receives the container, not the text
    // view, as its argument.
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mRlTime' and method 'onClick'");
    target.mRlTime = finder.castView(view, R.id.ll_time, "field 'mRlTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mEtNum = finder.castView((View) finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'"), R.id.et_num, "field 'mEtNum'");
    // The two content containers and the add images are only stored for the activity's use. This
    // binder sets no listener on the iv_add views, so any click handling for them is not set up
    // here.
    target.mLlContentView = finder.castView((View) finder.findRequiredView(source, R.id.ll_contentview, "field 'mLlContentView'"), R.id.ll_contentview, "field 'mLlContentView'");
    target.mLlContentView1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_contentview1, "field 'mLlContentView1'"), R.id.ll_contentview1, "field 'mLlContentView1'");
    target.mIvAdd1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_add1, "field 'mIvAdd1'"), R.id.iv_add1, "field 'mIvAdd1'");
    target.mIvAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mIvPerson = finder.castView((View) finder.findRequiredView(source, R.id.iv_add_person, "field 'mIvPerson'"), R.id.iv_add_person, "field 'mIvPerson'");
    view = finder.findRequiredView(source, R.id.ll_dw, "field 'mRlDw' and method 'onClick'");
    target.mRlDw = finder.castView(view, R.id.ll_dw, "field 'mRlDw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDw = finder.castView((View) finder.findRequiredView(source, R.id.tv_dw, "field 'mTvDw'"), R.id.tv_dw, "field 'mTvDw'");
    view = finder.findRequiredView(source, R.id.ll_xm, "field 'mRlXm' and method 'onClick'");
    target.mRlXm = finder.castView(view, R.id.ll_xm, "field 'mRlXm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both ll_xm and tv_xm get a listener, so this row can reach onClick with either view as its
    // argument, and onClick sees two different IDs for it.
    view = finder.findRequiredView(source, R.id.tv_xm, "field 'mTvXm' and method 'onClick'");
    target.mTvXm = finder.castView(view, R.id.tv_xm, "field 'mTvXm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID lll_ssdw1 fills the field mLlSsdw1. The binding follows the ID, so renaming either
    // one in the layout or the class must be matched here.
    target.mLlSsdw1 = finder.castView((View) finder.findRequiredView(source, R.id.lll_ssdw1, "field 'mLlSsdw1'"), R.id.lll_ssdw1, "field 'mLlSsdw1'");
    target.mEtSsdw1 = finder.castView((View) finder.findRequiredView(source, R.id.et_ssdw1, "field 'mEtSsdw1'"), R.id.et_ssdw1, "field 'mEtSsdw1'");
    target.mLlSsbm = finder.castView((View) finder.findRequiredView(source, R.id.lll_ssbm, "field 'mLlSsbm'"), R.id.lll_ssbm, "field 'mLlSsbm'");
    target.mEtSsbm = finder.castView((View) finder.findRequiredView(source, R.id.et_ssbm, "field 'mEtSsbm'"), R.id.et_ssbm, "field 'mEtSsbm'");
    target.mLllSsgw = finder.castView((View) finder.findRequiredView(source, R.id.lll_ssgw, "field 'mLllSsgw'"), R.id.lll_ssgw, "field 'mLllSsgw'");
    target.mEtSsgw = finder.castView((View) finder.findRequiredView(source, R.id.et_ssgw, "field 'mEtSsgw'"), R.id.et_ssgw, "field 'mEtSsgw'");
    view = finder.findRequiredView(source, R.id.ll_xzjb, "field 'mRlXzjb' and method 'onClick'");
    target.mRlXzjb = finder.castView(view, R.id.ll_xzjb, "field 'mRlXzjb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvXzjb = finder.castView((View) finder.findRequiredView(source, R.id.tv_xzjb, "field 'mTvXzjb'"), R.id.tv_xzjb, "field 'mTvXzjb'");
    // The ll_cfs, ll_cfcs, ll_mbs and ll_mbcs containers are fields only, unlike their tv_
    // counterparts above, which carry the listeners.
    target.mRlCfs = finder.castView((View) finder.findRequiredView(source, R.id.ll_cfs, "field 'mRlCfs'"), R.id.ll_cfs, "field 'mRlCfs'");
    target.mRlCfcs = finder.castView((View) finder.findRequiredView(source, R.id.ll_cfcs, "field 'mRlCfcs'"), R.id.ll_cfcs, "field 'mRlCfcs'");
    target.mRlMbs = finder.castView((View) finder.findRequiredView(source, R.id.ll_mbs, "field 'mRlMbs'"), R.id.ll_mbs, "field 'mRlMbs'");
    target.mRlMbcs = finder.castView((View) finder.findRequiredView(source, R.id.ll_mbcs, "field 'mRlMbcs'"), R.id.ll_mbcs, "field 'mRlMbcs'");
    view = finder.findRequiredView(source, R.id.ll_jtgj, "field 'mRlJtgj' and method 'onClick'");
    target.mRlJtgj = finder.castView(view, R.id.ll_jtgj, "field 'mRlJtgj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvJtgj = finder.castView((View) finder.findRequiredView(source, R.id.tv_jtgj, "field 'mTvJtgj'"), R.id.tv_jtgj, "field 'mTvJtgj'");
    view = finder.findRequiredView(source, R.id.ll_xb, "field 'mRlXb' and method 'onClick'");
    target.mRlXb = finder.castView(view, R.id.ll_xb, "field 'mRlXb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvXb = finder.castView((View) finder.findRequiredView(source, R.id.tv_xb, "field 'mTvXb'"), R.id.tv_xb, "field 'mTvXb'");
    view = finder.findRequiredView(source, R.id.ll_start_time1, "field 'mRlStartTime1' and method 'onClick'");
    target.mRlStartTime1 = finder.castView(view, R.id.ll_start_time1, "field 'mRlStartTime1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStartTime1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time1, "field 'mTvStartTime1'"), R.id.tv_start_time1, "field 'mTvStartTime1'");
    // The ID ll_end_time1 fills the field mRlEndTime2, and tv_end_time1 fills mTvEndTime2. Field
    // and ID suffixes differ here, so trace this row by ID rather than by field name.
    view = finder.findRequiredView(source, R.id.ll_end_time1, "field 'mRlEndTime2' and method 'onClick'");
    target.mRlEndTime2 = finder.castView(view, R.id.ll_end_time1, "field 'mRlEndTime2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEndTime2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time1, "field 'mTvEndTime2'"), R.id.tv_end_time1, "field 'mTvEndTime2'");
    // mRlDay gets no listener, unlike the ll_ time rows above, so tapping it does not reach
    // onClick through this binder.
    target.mRlDay = finder.castView((View) finder.findRequiredView(source, R.id.ll_day, "field 'mRlDay'"), R.id.ll_day, "field 'mRlDay'");
    target.mTvDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'"), R.id.tv_day, "field 'mTvDay'");
    // iv_back and tv_business are wired only to onClick and stored in no field. unbind has nothing
    // to clear for them, and onClick can tell them apart only by the view's ID.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order, so the target stops holding views of a
   * layout it no longer uses. Click listeners set in bind stay on the views, and reading any of
   * these fields after this call yields null.
   */
  @Override public void unbind(T target) {
    target.mEtTraffic = null;
    target.mEtTrafficDetail = null;
    target.mTvDepartName = null;
    target.mTvDepart1 = null;
    target.mTvDcwf = null;
    target.mTvCfs = null;
    target.mTvCfcs = null;
    target.mTvMbs = null;
    target.mTvMbcs = null;
    target.mEtPerson = null;
    target.mEtResult = null;
    target.mEtBz = null;
    target.mTvSave = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDepart = null;
    target.mRlStartTime = null;
    target.mTvStartTime = null;
    target.mRlEndTime = null;
    target.mTvEndTime = null;
    target.mRlTime = null;
    target.mTvTime = null;
    target.mEtNum = null;
    target.mLlContentView = null;
    target.mLlContentView1 = null;
    target.mIvAdd1 = null;
    target.mIvAdd = null;
    target.mIvPerson = null;
    target.mRlDw = null;
    target.mTvDw = null;
    target.mRlXm = null;
    target.mTvXm = null;
    target.mLlSsdw1 = null;
    target.mEtSsdw1 = null;
    target.mLlSsbm = null;
    target.mEtSsbm = null;
    target.mLllSsgw = null;
    target.mEtSsgw = null;
    target.mRlXzjb = null;
    target.mTvXzjb = null;
    target.mRlCfs = null;
    target.mRlCfcs = null;
    target.mRlMbs = null;
    target.mRlMbcs = null;
    target.mRlJtgj = null;
    target.mTvJtgj = null;
    target.mRlXb = null;
    target.mTvXb = null;
    target.mRlStartTime1 = null;
    target.mTvStartTime1 = null;
    target.mRlEndTime2 = null;
    target.mTvEndTime2 = null;
    target.mRlDay = null;
    target.mTvDay = null;
  }
}
