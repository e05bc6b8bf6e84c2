/*
 * Minimal holder base that wraps a given item view and asks subclasses to fill it from a raw data
 * list plus one extra object.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    public abstract void bindView(List dataList, Object o);

}
