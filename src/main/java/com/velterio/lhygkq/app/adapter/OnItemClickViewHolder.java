/*
 * Holder base that attaches click and long-click listeners to the whole item view and reports the
 * holder's adapter position at the moment of the event, so positions stay correct after inserts or
 * removals; either listener may be null and is then skipped.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OnItemClickViewHolder extends RecyclerView.ViewHolder {

    public OnItemClickViewHolder(View itemView,
                                 final BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener, final BaseRecyclerViewAdapter.OnLongItemClickListener onLongItemClickListener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = OnItemClickViewHolder.super.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }

            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = OnItemClickViewHolder.super.getAdapterPosition();
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(v, pos);
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // the ordinary click when the finger lifts.
                return false;
            }
        });
    }

}
