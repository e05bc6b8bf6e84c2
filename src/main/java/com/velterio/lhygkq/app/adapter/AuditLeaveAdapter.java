/*
 * Shows a list of Leave records in a RecyclerView with a trailing load-more row, built on
 * LoadMoreRecyclerViewAdapter. setData replaces the held records and refreshes the view. The
 * inherited getItemViewType picks each position's type, and the create and bind methods choose
 * between a row showing text and status and a load-more row whose label shows only while more data
 * exists. getActualItemCount reports only the Leave count to the base class.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Leave;

import java.util.ArrayList;
import java.util.List;

public class AuditLeaveAdapter extends LoadMoreRecyclerViewAdapter {
    private List<Leave> list = new ArrayList<>();
    private Context context;

    public AuditLeaveAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list, so later
     * changes to the argument show only after another setData call; a null argument fails in
     * addAll.
     */
    public void setData(List<Leave> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 gets a Leave row, and any other type gets the load-more layout.
        if (viewType == 0) {
            // The click listener is read once here, so a row sends clicks to whatever listener was
            // set before the row was made.
            viewHolder = new MyViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit_leave, parent, false),
                    mOnItemClickListener
            );
        } else {
            viewHolder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The position indexes list directly, so type-0 rows must sit at positions below
            // list.size().
            Leave l=list.get(position);
            viewHolder.tvName.setText(l.getText());
            viewHolder.tvType.setText("状态："+l.getStatusName());
        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
            viewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_type)
        TextView tvType;
        public MyViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener,null);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;
        public LoadMoreViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
