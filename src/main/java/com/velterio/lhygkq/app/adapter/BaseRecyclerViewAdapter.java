/*
 * Base RecyclerView adapter that only keeps optional click and long-click listeners for subclasses
 * to pass to their holders. Setting either one replaces the one set before, and passing null
 * clears it.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener mOnItemClickListener;
    protected OnLongItemClickListener mOnLongItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickLitener(OnLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, final int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, final int position);
    }
}
