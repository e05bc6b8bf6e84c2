/*
 * Base holder that inflates its own item view from a layout id into the given parent and leaves
 * subclasses to bind one item of type T at a position.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder{
    private int viewType;

    public BaseRecyclerViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Passing false keeps the view unattached, because RecyclerView adds it itself, while the
        // parent still supplies the layout params.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
    protected int getViewType(){ return viewType;}

    protected Context getContext() { return itemView.getContext(); }

    public abstract void onBindData(final T t, int position);

}
