/*
 * Connects WorkXiaojShActivity's view fields and its click handler to the inflated layout.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind. bind looks up each id in source,
 * casts the view to the field's type and stores it on the target, then hooks eight clickable views
 * to the activity's single onClick(View). unbind undoes only the field half, by setting every
 * bound field back to null. The click listeners stay on their views, so the activity keeps
 * receiving clicks until those views are gone.
 */
package com.velterio.lhygkq.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * T is bounded by the activity so the field writes and onClick calls below type-check against its
 * package-private members. A field made private in the activity would stop this class compiling.
 */
public class WorkXiaojShActivity$$ViewBinder<T extends  WorkXiaojShActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each click target in turn. It only carries the looked-up view from
        // findRequiredView to setOnClickListener and is never stored on the target.
        View view;
        // Each field line follows one pattern. findRequiredView throws, naming the field, when the
        // id is absent from source, and castView throws likewise when the view's class does not
        // match the field type. One missing or mistyped view therefore aborts the whole bind, and
        // the fields after it stay unset.
        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_unit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
        target.mTvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
        target.tv_sj_start_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_sj_start_time, "field 'tv_sj_start_time'"), R.id.tv_sj_start_time, "field 'tv_sj_start_time'");
        target.mTvEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
        target.tv_sj_end_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_sj_end_time, "field 'tv_sj_end_time'"), R.id.tv_sj_end_time, "field 'tv_sj_end_time'");
        target.tv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tv_out = finder.castView((View) finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'"), R.id.tv_out, "field 'tv_out'");
        target.tv_days = finder.castView((View) finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
        target.tv_xj_three = finder.castView((View) finder.findRequiredView(source, R.id.tv_xj_three, "field 'tv_xj_three'"), R.id.tv_xj_three, "field 'tv_xj_three'");
        target.tv_xj_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_xj_two, "field 'tv_xj_two'"), R.id.tv_xj_two, "field 'tv_xj_two'");
        target.tv_xj_leader = finder.castView((View) finder.findRequiredView(source, R.id.tv_xj_leader, "field 'tv_xj_leader'"), R.id.tv_xj_leader, "field 'tv_xj_leader'");
        target.et_xiaoj_result = finder.castView((View) finder.findRequiredView(source, R.id.et_xiaoj_result, "field 'et_xiaoj_result'"), R.id.et_xiaoj_result, "field 'et_xiaoj_result'");
        target.et_three_result = finder.castView((View) finder.findRequiredView(source, R.id.et_three_result, "field 'et_three_result'"), R.id.et_three_result, "field 'et_three_result'");
        target.et_two_result = finder.castView((View) finder.findRequiredView(source, R.id.et_two_result, "field 'et_two_result'"), R.id.et_two_result, "field 'et_two_result'");
        target.et_leader_result = finder.castView((View) finder.findRequiredView(source, R.id.et_leader_result, "field 'et_leader_result'"), R.id.et_leader_result, "field 'et_leader_result'");
        target.et_sj_days = finder.castView((View) finder.findRequiredView(source, R.id.et_sj_days, "field 'et_sj_days'"), R.id.et_sj_days, "field 'et_sj_days'");
        target.ll_xj_leader3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_leader3, "field 'll_xj_leader3'"), R.id.ll_xj_leader3, "field 'll_xj_leader3'");
        target.ll_xj_leader1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_leader1, "field 'll_xj_leader1'"), R.id.ll_xj_leader1, "field 'll_xj_leader1'");
        target.ll_xj_result3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_result3, "field 'll_xj_result3'"), R.id.ll_xj_result3, "field 'll_xj_result3'");
        target.ll_xj_result2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_result2, "field 'll_xj_result2'"), R.id.ll_xj_result2, "field 'll_xj_result2'");
        target.ll_xj_result1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_result1, "field 'll_xj_result1'"), R.id.ll_xj_result1, "field 'll_xj_result1'");
        target.rl_about = finder.castView((View) finder.findRequiredView(source, R.id.rl_about, "field 'rl_about'"), R.id.rl_about, "field 'rl_about'");
        target.ll_about = finder.castView((View) finder.findRequiredView(source, R.id.ll_about, "field 'll_about'"), R.id.ll_about, "field 'll_about'");
        target.ll_xj_leader2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_xj_leader2, "field 'll_xj_leader2'"), R.id.ll_xj_leader2, "field 'll_xj_leader2'");
        // The three status icons are bound here so the detail callback in the activity can later
        // choose their drawable or hide them.
        target.iv_ytg3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_ytg3, "field 'iv_ytg3'"), R.id.iv_ytg3, "field 'iv_ytg3'");
        target.iv_ytg2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_ytg2, "field 'iv_ytg2'"), R.id.iv_ytg2, "field 'iv_ytg2'");
        target.iv_ytg1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_ytg1, "field 'iv_ytg1'"), R.id.iv_ytg1, "field 'iv_ytg1'");
        target.rl_leader3 = finder.castView((View) finder.findRequiredView(source, R.id.rl_leader3, "field 'rl_leader3'"), R.id.rl_leader3, "field 'rl_leader3'");
        target.rl_leader2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_leader2, "field 'rl_leader2'"), R.id.rl_leader2, "field 'rl_leader2'");
        target.rl_leader1 = finder.castView((View) finder.findRequiredView(source, R.id.rl_leader1, "field 'rl_leader1'"), R.id.rl_leader1, "field 'rl_leader1'");
        // From here on, lookups feed listeners rather than fields, and the description names
        // onClick so a missing id reports which handler could not be wired.
        // DebouncingOnClickListener lets one click through and ignores further clicks on any such
        // listener until a task posted to the main thread re-enables them. A double tap landing
        // before that runs calls onClick once.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight ids end in the same target.onClick, which tells them apart with
                // view.getId(). Only iv_back, tv_bh and tv_ty match a case there.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_sj_start_time, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_sj_end_time, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_xj_three, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_xj_two, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_xj_leader, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_ty and tv_bh are the two action views. The activity submits tv_ty's decision at once
        // and sends tv_bh's through a confirmation dialog first.
        view = (View) finder.findRequiredView(source, R.id.tv_ty, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bh, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views through these
     * references. Listeners added in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        // The casts only match each field's declared type, so the null assignments compile against
        // the right overload of the field type; they do nothing at run time.
        target.tv_name = (TextView) null;
        target.tv_unit = (TextView) null;
        target.mTvStartTime = (TextView) null;
        target.tv_sj_start_time = (TextView) null;
        target.mTvEndTime = (TextView) null;
        target.tv_sj_end_time = (TextView) null;
        target.tv_type = (TextView) null;
        target.tv_out = (TextView) null;
        target.tv_days = (TextView) null;
        target.tv_xj_three = (TextView) null;
        target.tv_xj_two = (TextView) null;
        target.tv_xj_leader = (TextView) null;
        target.et_xiaoj_result = (EditText) null;
        target.et_three_result = (EditText) null;
        target.et_two_result = (EditText) null;
        target.et_leader_result = (EditText) null;
        target.et_sj_days = (EditText) null;
        target.ll_xj_leader3 = (LinearLayout) null;
        target.ll_xj_leader1 = (LinearLayout) null;
        target.ll_xj_result3 = (LinearLayout) null;
        target.ll_xj_result2 = (LinearLayout) null;
        target.ll_xj_result1 = (LinearLayout) null;
        target.rl_about = (RelativeLayout) null;
        target.ll_about = (LinearLayout) null;
        target.ll_xj_leader2 = (LinearLayout) null;
        target.iv_ytg3 = (ImageView) null;
        target.iv_ytg2 = (ImageView) null;
        target.iv_ytg1 = (ImageView) null;
        target.rl_leader3 = (RelativeLayout) null;
        target.rl_leader2 = (RelativeLayout) null;
        target.rl_leader1 = (RelativeLayout) null;
    }
}
