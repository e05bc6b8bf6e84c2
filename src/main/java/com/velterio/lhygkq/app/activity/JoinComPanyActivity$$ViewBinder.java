/*
 * Connects JoinComPanyActivity's layout to its six view fields. Clicks on the two save controls
 * and the back icon all go to its single onClick, which branches on view id. Each lookup throws if
 * its id is missing, so the layout must hold all seven ids even though the activity shows only one
 * save control at a time. unbind nulls the six fields and leaves the listeners on the views.
 */
package com.velterio.lhygkq.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velterio.lhygkq.app.R;

public class JoinComPanyActivity$$ViewBinder<T extends JoinComPanyActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
		// The separate locals view and view1 hold the save icon and the save text so that each
		// receives both its field cast and its listener.
		View view = finder.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onClick'");
		target.mIvSave = finder.castView(view, R.id.iv_save, "field 'mIvSave'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		View view1 = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
		target.mTvSave = finder.castView(view1, R.id.tv_save, "field 'mTvSave'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mLLNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLLNoData'"), R.id.ll_no_data, "field 'mLLNoData'");
		target.mSrl = finder.castView(finder.findRequiredView(source, R.id.srl, "field 'mSrl'"), R.id.srl, "field 'mSrl'");
		((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.mRv = null;
		target.mIvSave = null;
		target.mTvSave = null;
		target.mLLNoData = null;
		target.mSrl = null;
	}
}
