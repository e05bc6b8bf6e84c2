/*
 * Binds a WorkQingjiaShDetailActivity to its inflated layout. bind looks up each view id the
 * activity needs, casts it to the field's declared type and stores it on the target. It then
 * attaches click listeners that send ten ids into the activity's single onClick method. unbind
 * later clears the same thirty view fields. bind must run after the layout exists, because every
 * lookup is required; unbind only nulls fields and leaves the click listeners on the views.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * The type bound lets this binder fill the annotated fields of WorkQingjiaShDetailActivity or any
 * subclass of it; the fields are package-private, so this class has to sit in the same package as
 * the activity.
 */
public class WorkQingjiaShDetailActivity$$ViewBinder<T extends WorkQingjiaShDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how that search is done;
   * each stored field takes two calls, a lookup followed by a cast into the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent, so a layout missing any of these ids stops binding here instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // castView takes its target type from the field through generic inference; a view of a
    // different class fails with the same field description.
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_zhiji, "field 'tv_zhiji'");
    target.tv_zhiji = finder.castView(view, R.id.tv_zhiji, "field 'tv_zhiji'");
    // The description names the Java field mTvStartTime rather than the id tv_start_time, so
    // binding errors point at the field a maintainer would search for.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'tv_leader'");
    target.tv_leader = finder.castView(view, R.id.tv_leader, "field 'tv_leader'");
    // The reason text box is bound like the others; the activity disables it, so it only displays
    // the request.
    view = finder.findRequiredView(source, R.id.et_result, "field 'mEtResult'");
    target.mEtResult = finder.castView(view, R.id.et_result, "field 'mEtResult'");
    view = finder.findRequiredView(source, R.id.et_three, "field 'et_three'");
    target.et_three = finder.castView(view, R.id.et_three, "field 'et_three'");
    view = finder.findRequiredView(source, R.id.et_two, "field 'et_two'");
    target.et_two = finder.castView(view, R.id.et_two, "field 'et_two'");
    view = finder.findRequiredView(source, R.id.et_leader, "field 'et_leader'");
    target.et_leader = finder.castView(view, R.id.et_leader, "field 'et_leader'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = finder.castView(view, R.id.tv_days, "field 'tv_days'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_leader_one, "field 'tv_leader_one'");
    target.tv_leader_one = finder.castView(view, R.id.tv_leader_one, "field 'tv_leader_one'");
    view = finder.findRequiredView(source, R.id.ll_leader3, "field 'll_leader3'");
    target.ll_leader3 = finder.castView(view, R.id.ll_leader3, "field 'll_leader3'");
    view = finder.findRequiredView(source, R.id.ll_result3, "field 'll_result3'");
    target.ll_result3 = finder.castView(view, R.id.ll_result3, "field 'll_result3'");
    view = finder.findRequiredView(source, R.id.ll_leader_result, "field 'll_leader_result'");
    target.ll_leader_result = finder.castView(view, R.id.ll_leader_result, "field 'll_leader_result'");
    view = finder.findRequiredView(source, R.id.ll_two_result, "field 'll_two_result'");
    target.ll_two_result = finder.castView(view, R.id.ll_two_result, "field 'll_two_result'");
    view = finder.findRequiredView(source, R.id.ll_cleader, "field 'll_cleader'");
    target.ll_cleader = finder.castView(view, R.id.ll_cleader, "field 'll_cleader'");
    view = finder.findRequiredView(source, R.id.ll_cleader2, "field 'll_cleader2'");
    target.ll_cleader2 = finder.castView(view, R.id.ll_cleader2, "field 'll_cleader2'");
    view = finder.findRequiredView(source, R.id.ll_leader2, "field 'll_leader2'");
    target.ll_leader2 = finder.castView(view, R.id.ll_leader2, "field 'll_leader2'");
    // check_box drives the activity's isCheck flag through a listener the activity registers
    // itself, not through this binder.
    view = finder.findRequiredView(source, R.id.check_box, "field 'check_box'");
    target.check_box = finder.castView(view, R.id.check_box, "field 'check_box'");
    view = finder.findRequiredView(source, R.id.iv_ytg3, "field 'iv_ytg3'");
    target.iv_ytg3 = finder.castView(view, R.id.iv_ytg3, "field 'iv_ytg3'");
    view = finder.findRequiredView(source, R.id.iv_ytg2, "field 'iv_ytg2'");
    target.iv_ytg2 = finder.castView(view, R.id.iv_ytg2, "field 'iv_ytg2'");
    view = finder.findRequiredView(source, R.id.iv_ytg1, "field 'iv_ytg1'");
    target.iv_ytg1 = finder.castView(view, R.id.iv_ytg1, "field 'iv_ytg1'");
    view = finder.findRequiredView(source, R.id.rl_leader3, "field 'rl_leader3'");
    target.rl_leader3 = finder.castView(view, R.id.rl_leader3, "field 'rl_leader3'");
    view = finder.findRequiredView(source, R.id.rl_leader2, "field 'rl_leader2'");
    target.rl_leader2 = finder.castView(view, R.id.rl_leader2, "field 'rl_leader2'");
    view = finder.findRequiredView(source, R.id.rl_leader1, "field 'rl_leader1'");
    target.rl_leader1 = finder.castView(view, R.id.rl_leader1, "field 'rl_leader1'");
    // From here on views are only wired for clicks and are not stored; the description says method
    // 'onClick' so a missing id is reported against the handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a quick double tap on an action button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener forwards the clicked view itself, and the activity tells the ten sources
        // apart with v.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_leader, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_leader_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_jj, tv_ty and tv_bh are the three decision buttons; the activity maps them to the
    // statuses "N", "Y" and "B".
    view = finder.findRequiredView(source, R.id.tv_jj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the listeners set in bind
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_unit = null;
    target.tv_zhiji = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.tv_type = null;
    target.tv_three = null;
    target.tv_two = null;
    target.tv_leader = null;
    target.mEtResult = null;
    target.et_three = null;
    target.et_two = null;
    target.et_leader = null;
    target.tv_days = null;
    target.tv_out = null;
    target.tv_leader_one = null;
    target.ll_leader3 = null;
    target.ll_result3 = null;
    target.ll_leader_result = null;
    target.ll_two_result = null;
    target.ll_cleader = null;
    target.ll_cleader2 = null;
    target.ll_leader2 = null;
    target.check_box = null;
    target.iv_ytg3 = null;
    target.iv_ytg2 = null;
    target.iv_ytg1 = null;
    target.rl_leader3 = null;
    target.rl_leader2 = null;
    target.rl_leader1 = null;
  }
}
