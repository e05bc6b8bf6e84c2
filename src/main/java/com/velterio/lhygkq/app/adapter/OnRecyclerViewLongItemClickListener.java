/*
 * Long-click callback with view, position and typed item, returning a boolean result.
 */
package com.velterio.lhygkq.app.adapter;

import android.view.View;

public interface OnRecyclerViewLongItemClickListener<T> {
    public boolean onItemLongClick(View view, int pos, T obj);
}
