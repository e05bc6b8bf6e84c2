/*
 * Shows a list of MeBuKa records as RecyclerView rows, each inflated from item_me_buka and filled
 * through OneViewHolder's bound views. setData replaces the held list and refreshes the view, and
 * getItemCount and onBindViewHolder both read that same list. A tap on a row's container passes
 * the row position to the listener given through setListener. That listener has to be set before
 * rows are tapped, because the click handler calls it directly.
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
import com.velterio.lhygkq.app.entity.MeBuKa;

import java.util.ArrayList;
import java.util.List;

public class MeBuKaAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private List<MeBuKa> mList = new ArrayList<>();

    public MeBuKaAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show only after another setData call. An empty list clears the display.
     */
    public void setData(List<MeBuKa> list) {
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
        // Every position gets the same value, the current list size, and onCreateViewHolder
        // ignores the type and always builds a OneViewHolder.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_buka, parent, false);
        return new OneViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Indexes mList directly, so position has to be below getItemCount, which reports the same
        // list's size.
        MeBuKa meBuKa = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        // The title joins the person's name with a fixed suffix. The repair-punch date appears
        // both on its own and in the labelled date line, next to the time, application time and
        // reason lines.
        oneViewHolder.mTvTitle.setText(meBuKa.getPerName() + "提交的补卡申请");
        oneViewHolder.mTvData.setText(meBuKa.getBkdate());
        oneViewHolder.mTvStartDate.setText("补卡日期：" + meBuKa.getBkdate());
        oneViewHolder.mTvEndDate.setText("补卡时间：" + meBuKa.getBktime());
        oneViewHolder.mTvSqDate.setText("补卡申请时间：" + meBuKa.getSqtime());
        oneViewHolder.mTvResult.setText("补卡理由：" + meBuKa.getBksm());
        // Each bind sets a new click listener, replacing the one left by the holder's previous
        // row. The listener captures the position from this bind, not a position looked up at
        // click time.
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
        @Bind(R.id.tv_start_date)
        TextView mTvStartDate;
        @Bind(R.id.tv_end_date)
        TextView mTvEndDate;
        @Bind(R.id.tv_result)
        TextView mTvResult;
        @Bind(R.id.tv_sq_date)
        TextView mTvSqDate;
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
