/*
 * Lists WorkYbOne groups in a RecyclerView, each row showing only the name from getGroupName.
 * setData swaps in a new list and redraws everything, every row is inflated from item_work_yb_one
 * as a OneViewHolder, and a tap on a row's rl_item area sends that row's position to the listener
 * from setListener. LoadMoreViewHolder binds a single tv_loadmore text field the same way.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkYbOne;

import java.util.ArrayList;
import java.util.List;

public class WorkYbOneAdapter extends BaseRecyclerViewAdapter {


    private List<WorkYbOne> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Copies the given entries into the adapter's own list after clearing it, so each call
     * replaces the rows, then calls notifyDataSetChanged for a full rebind.
     */
    public void setData(List<WorkYbOne> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public WorkYbOneAdapter(Context context) {
        mContext = context;
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every holder reaching onBindViewHolder is a OneViewHolder and
        // the cast there succeeds.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_yb_one, parent, false));

    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkYbOne one = mList.get(position);

        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.mTvTitle.setText(one.getGroupName());

        oneViewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; since setData forces a full rebind,
                // it matches the list after each replacement. setListener must be called before
                // any tap.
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
        @Bind(R.id.rl_item)
        RelativeLayout mRlItem;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
