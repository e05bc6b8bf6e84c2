/*
 * Connects the asset detail screen's fields to its layout: 26 text views and one image view are
 * looked up by id and stored on the activity, and the back button is wired to the activity's
 * onClick. The bind method finds each id in source, casts the view to the field's type and assigns
 * it to the target. The unbind method later clears the same 27 view fields. Every id here mirrors
 * an @Bind or @OnClick annotation in the activity, so the two lists must stay in step.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class AssetsDetailsActivity$$ViewBinder<T extends com.velterio.lhygkq.app.activity.AssetsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity target, source is the activity itself. findRequiredView throws if the id is
   * not in the view hierarchy, and castView fails if the view's type does not match the field. The
   * quoted text names the field or method in that error message, so a layout change surfaces as a
   * clear failure at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target or given a
    // listener right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_zcmc, "field 'mTvZcmc'");
    target.mTvZcmc = finder.castView(view, R.id.tv_zcmc, "field 'mTvZcmc'");
    view = finder.findRequiredView(source, R.id.tv_zcbm, "field 'mTvZcbm'");
    target.mTvZcbm = finder.castView(view, R.id.tv_zcbm, "field 'mTvZcbm'");
    view = finder.findRequiredView(source, R.id.tv_ggxh, "field 'mTvGgxh'");
    target.mTvGgxh = finder.castView(view, R.id.tv_ggxh, "field 'mTvGgxh'");
    view = finder.findRequiredView(source, R.id.tv_yz, "field 'mTvYz'");
    target.mTvYz = finder.castView(view, R.id.tv_yz, "field 'mTvYz'");
    view = finder.findRequiredView(source, R.id.tv_ssdw, "field 'mTvSsdw'");
    target.mTvSsdw = finder.castView(view, R.id.tv_ssdw, "field 'mTvSsdw'");
    view = finder.findRequiredView(source, R.id.tv_yt, "field 'mTvYt'");
    target.mTvYt = finder.castView(view, R.id.tv_yt, "field 'mTvYt'");
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'mTvFzr'");
    target.mTvFzr = finder.castView(view, R.id.tv_fzr, "field 'mTvFzr'");
    view = finder.findRequiredView(source, R.id.tv_ccbh, "field 'mTvCcbh'");
    target.mTvCcbh = finder.castView(view, R.id.tv_ccbh, "field 'mTvCcbh'");
    view = finder.findRequiredView(source, R.id.tv_sybgr, "field 'mTvSybgr'");
    target.mTvSybgr = finder.castView(view, R.id.tv_sybgr, "field 'mTvSybgr'");
    view = finder.findRequiredView(source, R.id.tv_tjyy, "field 'mTvTjyy'");
    target.mTvTjyy = finder.castView(view, R.id.tv_tjyy, "field 'mTvTjyy'");
    view = finder.findRequiredView(source, R.id.tv_jldw, "field 'mTvJldw'");
    target.mTvJldw = finder.castView(view, R.id.tv_jldw, "field 'mTvJldw'");
    view = finder.findRequiredView(source, R.id.tv_cctm, "field 'mTvCctm'");
    target.mTvCctm = finder.castView(view, R.id.tv_cctm, "field 'mTvCctm'");
    view = finder.findRequiredView(source, R.id.tv_zt, "field 'mTvZt'");
    target.mTvZt = finder.castView(view, R.id.tv_zt, "field 'mTvZt'");
    view = finder.findRequiredView(source, R.id.tv_sbbh, "field 'mTvSbbh'");
    target.mTvSbbh = finder.castView(view, R.id.tv_sbbh, "field 'mTvSbbh'");
    view = finder.findRequiredView(source, R.id.tv_cp, "field 'mTvCp'");
    target.mTvCp = finder.castView(view, R.id.tv_cp, "field 'mTvCp'");
    view = finder.findRequiredView(source, R.id.tv_cncph, "field 'mTvCncph'");
    target.mTvCncph = finder.castView(view, R.id.tv_cncph, "field 'mTvCncph'");
    view = finder.findRequiredView(source, R.id.tv_nzjje, "field 'mTvNzjje'");
    target.mTvNzjje = finder.castView(view, R.id.tv_nzjje, "field 'mTvNzjje'");
    view = finder.findRequiredView(source, R.id.tv_cfdd, "field 'mTvCfdd'");
    target.mTvCfdd = finder.castView(view, R.id.tv_cfdd, "field 'mTvCfdd'");
    view = finder.findRequiredView(source, R.id.tv_zzcj, "field 'mTvZzcj'");
    target.mTvZzcj = finder.castView(view, R.id.tv_zzcj, "field 'mTvZzcj'");
    view = finder.findRequiredView(source, R.id.tv_hb, "field 'mTvHb'");
    target.mTvHb = finder.castView(view, R.id.tv_hb, "field 'mTvHb'");
    view = finder.findRequiredView(source, R.id.tv_sbfl, "field 'mTvSbfl'");
    target.mTvSbfl = finder.castView(view, R.id.tv_sbfl, "field 'mTvSbfl'");
    view = finder.findRequiredView(source, R.id.tv_qd, "field 'mTvQd'");
    target.mTvQd = finder.castView(view, R.id.tv_qd, "field 'mTvQd'");
    view = finder.findRequiredView(source, R.id.tv_sfzn, "field 'mTvSfzn'");
    target.mTvSfzn = finder.castView(view, R.id.tv_sfzn, "field 'mTvSfzn'");
    view = finder.findRequiredView(source, R.id.tv_lx, "field 'mTvLx'");
    target.mTvLx = finder.castView(view, R.id.tv_lx, "field 'mTvLx'");
    view = finder.findRequiredView(source, R.id.tv_glrlnl, "field 'mTvGlrlnl'");
    target.mTvGlrlnl = finder.castView(view, R.id.tv_glrlnl, "field 'mTvGlrlnl'");
    view = finder.findRequiredView(source, R.id.tv_zbh, "field 'mTvZbh'");
    target.mTvZbh = finder.castView(view, R.id.tv_zbh, "field 'mTvZbh'");
    // This is the only image view bound here; its click listener is set by the activity once a
    // picture URL arrives.
    view = finder.findRequiredView(source, R.id.iv_zcktp, "field 'mIvZcktp'");
    target.mIvZcktp = finder.castView(view, R.id.iv_zcktp, "field 'mIvZcktp'");
    // The back button is not kept in a field. It is only looked up so that a click listener can be
    // attached, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // The clicked view is passed on so that the activity's switch on the view id picks the
        // branch.
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulling each bound field drops the target's references to the views. The back button's
   * listener is left in place.
   */
  @Override public void unbind(T target) {
    target.mTvZcmc = null;
    target.mTvZcbm = null;
    target.mTvGgxh = null;
    target.mTvYz = null;
    target.mTvSsdw = null;
    target.mTvYt = null;
    target.mTvFzr = null;
    target.mTvCcbh = null;
    target.mTvSybgr = null;
    target.mTvTjyy = null;
    target.mTvJldw = null;
    target.mTvCctm = null;
    target.mTvZt = null;
    target.mTvSbbh = null;
    target.mTvCp = null;
    target.mTvCncph = null;
    target.mTvNzjje = null;
    target.mTvCfdd = null;
    target.mTvZzcj = null;
    target.mTvHb = null;
    target.mTvSbfl = null;
    target.mTvQd = null;
    target.mTvSfzn = null;
    target.mTvLx = null;
    target.mTvGlrlnl = null;
    target.mTvZbh = null;
    target.mIvZcktp = null;
  }
}
