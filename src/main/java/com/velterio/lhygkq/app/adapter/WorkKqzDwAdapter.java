/*
 * Lists WorkKqzDwBean groups by name, one item_work_kqzdw row per entry, and calls the listener
 * with a row's index when that row is tapped. setData replaces the contents and redraws. Binding
 * sets only the title text and the row's click handler; no other row state varies.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkKqzDwBean;

import java.util.ArrayList;
import java.util.List;

public class WorkKqzDwAdapter extends BaseRecyclerViewAdapter {
    private List<WorkKqzDwBean> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;

    public WorkKqzDwAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies into the adapter's own list after clearing it, so later changes to the caller's list
     * do not show. A null argument leaves the list empty and then throws from addAll.
     */
    public void setData(List<WorkKqzDwBean> notes) {
        mList.clear();
        mList.addAll(notes);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position the same type, the list size, and onCreateViewHolder ignores the
        // type.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vt) {
        View ret = LayoutInflater.from(p.getContext()).inflate(R.layout.item_work_kqzdw, p, false);
        return new OneViewHolder(ret);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {
        WorkKqzDwBean itemData = mList.get(position);
        OneViewHolder itemVH = (OneViewHolder) vh;
        itemVH.mTvTitle.setText(itemData.getGroupName());
        // Reports the index captured at bind time. A tap before setListener reaches a null
        // listener.
        itemVH.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
