/*
 * Shows a list of GdxxList entries as news rows with a title and a time. setData swaps the whole
 * backing list and redraws, onCreateViewHolder inflates one row layout with the inherited click
 * listener attached, and onBindViewHolder fills that row for its position. onCreateViewHolder
 * returns only OneViewHolder, so every row has that shape.
 */
package com.velterio.lhygkq.app.adapter;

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
import com.velterio.lhygkq.app.entity.GdxxList;

import java.util.ArrayList;
import java.util.List;

public class HomeNewAdapter extends BaseRecyclerViewAdapter {
    /**
     * Adapter-owned copy of the rows; setData refills it in place instead of keeping the caller's
     * list.
     */
    private List<GdxxList> mList = new ArrayList<>();
    private Context mContext;

    public HomeNewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<GdxxList> list) {
        // Clearing then adding replaces all old rows; an empty list leaves zero items, and a null
        // list throws from addAll after the clear has already run.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, the current size, e.g. 4 rows give type 4 for
        // each; onCreateViewHolder ignores that value.
        return mList.size();
    }

    //接口
    public interface onItemClickListener {
        void itemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false takes layout params from the
        // RecyclerView while leaving attachment to it.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false), mOnItemClickListener);

    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GdxxList ya = mList.get(position);
        OneViewHolder viewHolder = (OneViewHolder) holder;
        // Concatenating with an empty string turns any returned value into text, so a null title
        // or time shows as the word null.
        viewHolder.mTvName.setText("" + ya.getTitle());
        viewHolder.mTvData.setText("" + ya.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OneViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvName;
        @Bind(R.id.tv_data)
        TextView mTvData;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }
    }
}
