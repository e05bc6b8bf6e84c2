/*
 * Shows WorkTongji entries in a RecyclerView as item_work_tongji rows of name and number. A tap
 * anywhere on a row's ll_item is reported to the listener with that row's position. setData
 * replaces the list with a copy of the given one and redraws every row.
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
import com.velterio.lhygkq.app.entity.WorkTongji;

import java.util.ArrayList;
import java.util.List;

public class WorkTongjiAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private List<WorkTongji> mList = new ArrayList();
    private onItemClickListener listener;

    public WorkTongjiAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears and refills mList, so the adapter keeps its own copy. Later changes to the caller's
     * list are not shown until setData is called again.
     */
    public void setData(List<WorkTongji> bean) {
        mList.clear();
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a OneViewHolder on item_work_tongji, and viewType is not consulted.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_tongji, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        WorkTongji bean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.mTvTitle.setText(bean.getName());
        oneViewHolder.mTvNum.setText(bean.getNum());
        // The whole ll_item is the click target, and the position captured at bind time is the one
        // passed on. setListener must be called before the first tap, because listener is used
        // without a null check.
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


    /**
     * Holds the number and title views of a row and the LinearLayout that receives the tap.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the single text view of a load-more row, bound by ButterKnife in the constructor.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }

}
