/*
 * Click callback receiving the view, its position and a typed item object.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

public interface OnRecyclerViewItemClickListener<T> {
    public void onItemClick(View view, int pos, T obj);
}
