// Stands in for the tree-list library's item (one row of an expandable RecyclerView list), written from this app's callers.
package com.velterio.lhygkq.app.entity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.velterio.lhygkq.app.manager.TreeItemGroup;
import com.velterio.lhygkq.app.manager.ViewHolder;

/**
 * One row of the tree list, bound from its data object. The adapter inflates getLayoutId() and
 * calls onBindViewHolder for it.
 */
public abstract class TreeItem<D> {

    /**
     * The object this row shows; set by ItemHelperFactory before the row is used.
     */
    protected D data;
    /**
     * The group this row was created under, or null for a top-level row.
     */
    protected TreeItemGroup parentItem;

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public abstract int getLayoutId();

    /**
     * Cells this row takes in a grid of totalSpanSize; the whole row unless overridden.
     */
    public int getSpanSize(int totalSpanSize) {
        return totalSpanSize;
    }

    public abstract void onBindViewHolder(@NonNull ViewHolder holder);

    /**
     * Called from the adapter's item decoration; no spacing unless overridden.
     */
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams params, int position) {
    }
}
