/*
 * Callbacks for moving an item between positions, returning a boolean, and for dismissing one.
 */
package com.velterio.lhygkq.app.adapter;

public interface OnMoveAndSwipedListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
