/*
 * Binds one request-row holder to its inflated row view. bind looks up eleven views by id, casts
 * eight to TextView and three to LinearLayout, and stores each on the matching holder field.
 * unbind sets the same eleven fields back to null. No click listeners are attached here; the
 * adapter sets the delete label's listener each time it binds a row.
 */
package com.velterio.lhygkq.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class AttendSQFragment$AttendSQAdapter$MyViewHolder$$ViewBinder<T extends AttendSQFragment.AttendSQAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order. The first id missing from the row layout stops binding
        // there, with an error naming that field.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_bk_time, "field 'mTvBkTime'");
        target.mTvBkTime = (TextView) finder.castView(view, R.id.tv_bk_time, "field 'mTvBkTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
        target.mTvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'mTvResult'");
        view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_sq_time, "field 'mTvSqTime'");
        target.mTvSqTime = (TextView) finder.castView(view, R.id.tv_sq_time, "field 'mTvSqTime'");
        // These three ids must resolve to LinearLayout views. A layout that uses another view type
        // for them passes the lookup but fails at the cast.
        view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
        target.mLlStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
        target.mLlEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_result, "field 'mLlResult'");
        target.mLlResult = (LinearLayout) finder.castView(view, R.id.ll_result, "field 'mLlResult'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    }

    /**
     * After unbind the holder's view fields are null until it is bound again.
     */
    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvBkTime = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvResult = null;
        target.mTvStatus = null;
        target.mTvSqTime = null;
        target.mLlStartTime = null;
        target.mLlEndTime = null;
        target.mLlResult = null;
        target.mTvDelete = null;
    }
}
