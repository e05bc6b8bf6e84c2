/*
 * Wires ImageRecyclerViewAdapter's holder: bind looks up the required iv view by id in the source
 * and casts it into mIv, and unbind clears mIv again.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class ImageRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends ImageRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Fails with an error naming mIv if the layout has no iv view.
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    }

    @Override
    public void unbind(T target)
    {
        target.mIv = null;
    }
}
