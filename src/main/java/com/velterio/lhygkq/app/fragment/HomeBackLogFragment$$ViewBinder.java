/*
 * Connects the RecyclerView field of HomeBackLogFragment to the view with id rv on bind, and sets
 * the field back to null on unbind.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class HomeBackLogFragment$$ViewBinder<T extends HomeBackLogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
