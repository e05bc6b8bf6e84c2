/*
 * Wires an item view to the attendance row holder: bind looks up each child view by resource id in
 * source, casts it to the holder field's type and stores it, and unbind sets the same nineteen
 * fields back to null. Four of those views, the tv_sqbk, tv_reset, ll_dk and tv_change_dk ids,
 * also get click listeners that forward to the holder's onBkClick, onResetClick, onDkClick and
 * onChangeClick. bind must run before the holder reads any field. unbind only clears the
 * references, so the listeners stay on the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

/**
 * Generic over T, so one binder serves the holder type or any subclass of it, and it keeps no
 * state of its own between calls.
 */
public class AttendClockKqYbItemdapter$ViewHolder$$ViewBinder<T extends AttendClockKqYbItemdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public AttendClockKqYbItemdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Each findRequiredView call fails, quoting its field description, if the id is absent from
     * source, so the inflated layout must contain all nineteen ids. castView reports a type
     * mismatch with the same description.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rlNormal = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_normal, "field 'rlNormal'"), R.id.rl_normal, "field 'rlNormal'");
        target.tvTopLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_top_line, "field 'tvTopLine'"), R.id.tv_top_line, "field 'tvTopLine'");
        target.tvDot = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'"), R.id.tv_dot, "field 'tvDot'");
        target.tvFinalLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_final_line, "field 'tvFinalLine'"), R.id.tv_final_line, "field 'tvFinalLine'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvStatus = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvLocation = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
        target.tvLocation2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_location2, "field 'tvLocation2'"), R.id.tv_location2, "field 'tvLocation2'");
        // For a clickable view the view is fetched once into view, cast for the field, and then
        // given a listener. Its description names both the field and the method, so a missing id
        // reports both.
        View view = (View)finder.findRequiredView(source, R.id.tv_sqbk, "field 'tvSqbk' and method 'onBkClick'");
        target.tvSqbk = (TextView)finder.castView(view, R.id.tv_sqbk, "field 'tvSqbk'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // dispatched, so a fast double tap reaches onBkClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                ((AttendClockKqYbItemdapter.ViewHolder)target).onBkClick();
            }
        });
        target.tvDk = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dk, "field 'tvDk'"), R.id.tv_dk, "field 'tvDk'");
        target.tvTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.llDkBox = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_dk_box, "field 'llDkBox'"), R.id.ll_dk_box, "field 'llDkBox'");
        view = (View)finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onResetClick'");
        target.tvReset = (TextView)finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                ((AttendClockKqYbItemdapter.ViewHolder)target).onResetClick();
            }
        });
        target.ivLocation = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
        // bottomLine is stored as a plain View, so it skips the cast step.
        target.bottomLine = (View)finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        view = (View)finder.findRequiredView(source, R.id.ll_dk, "field 'mLlDk' and method 'onDkClick'");
        target.mLlDk = (LinearLayout)finder.castView(view, R.id.ll_dk, "field 'mLlDk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                ((AttendClockKqYbItemdapter.ViewHolder)target).onDkClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_change_dk, "field 'mTvChangeDk' and method 'onChangeClick'");
        target.mTvChangeDk = (TextView)finder.castView(view, R.id.tv_change_dk, "field 'mTvChangeDk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                ((AttendClockKqYbItemdapter.ViewHolder)target).onChangeClick();
            }
        });
        target.mTvDai = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dai, "field 'mTvDai'"), R.id.tv_dai, "field 'mTvDai'");
    }

    /**
     * Only drops the holder's view references; the click listeners set in bind remain attached.
     */
    public void unbind(T target) {
        target.rlNormal = null;
        target.tvTopLine = null;
        target.tvDot = null;
        target.tvFinalLine = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvStatus = null;
        target.tvLocation = null;
        target.tvLocation2 = null;
        target.tvSqbk = null;
        target.tvDk = null;
        target.tvTime = null;
        target.llDkBox = null;
        target.tvReset = null;
        target.ivLocation = null;
        target.bottomLine = null;
        target.mLlDk = null;
        target.mTvChangeDk = null;
        target.mTvDai = null;
    }
}
