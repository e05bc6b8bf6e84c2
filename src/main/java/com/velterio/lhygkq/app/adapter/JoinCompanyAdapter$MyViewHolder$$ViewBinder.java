/*
 * Binds JoinCompanyAdapter's row holder: bind finds the check-mark image and the content text by
 * id in the source and casts each into its field, and unbind nulls both so the holder no longer
 * references the views.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;

public class JoinCompanyAdapter$MyViewHolder$$ViewBinder<T extends JoinCompanyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Either id missing from the layout makes its required lookup fail with an error naming
        // the field.
        view = finder.findRequiredView(source, R.id.ck, "field 'mCk'");
        target.mCk = finder.castView(view, R.id.ck, "field 'mCk'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target)
    {
        target.mCk = null;
        target.mTvContent = null;
    }
}
