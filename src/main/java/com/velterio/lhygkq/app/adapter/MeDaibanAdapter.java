/*
 * Lists MeDaiban records as RecyclerView rows inflated from item_me_daiban, showing each record's
 * name and creation date. setData replaces the held list and refreshes the view, and getItemCount
 * and onBindViewHolder read that same list. A tap on a row's container passes the row position to
 * the listener given through setListener, which has to be set before any tap because it is called
 * directly.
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
import com.velterio.lhygkq.app.entity.MeDaiban;

import java.util.ArrayList;
import java.util.List;

public class MeDaibanAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private List<MeDaiban> mList = new ArrayList<>();

    public MeDaibanAdapter(Context context) {
        mContext = context;
    }

    /**
     * The items are copied into the adapter's own list, so later edits to the caller's list appear
     * only after setData is called again. An empty list empties the display.
     */
    public void setData(List<MeDaiban> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private onItemClickListener listener;

    public interface onItemClickListener {
        void itemClick(int pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the current list size as its type, and onCreateViewHolder ignores
        // the type and always builds a OneViewHolder.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_daiban, parent, false);
        return new MeDaibanAdapter.OneViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes mList directly, so it has to stay below getItemCount, which is the size
        // of the same list.
        MeDaiban meDaiban = mList.get(position);
        MeDaibanAdapter.OneViewHolder oneViewHolder = (MeDaibanAdapter.OneViewHolder) holder;
        oneViewHolder.mTvTitle.setText(meDaiban.getDb_name());
        oneViewHolder.mTvData.setText(meDaiban.getCreate_date());
        // Each bind replaces the click listener left by the holder's previous row, and the new one
        // keeps the position captured at this bind.
        oneViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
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
        @Bind(R.id.tv_data)
        TextView mTvData;
        @Bind(R.id.tv_sure)
        TextView mTvSure;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
