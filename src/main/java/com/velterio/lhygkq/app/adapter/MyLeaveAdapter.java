/*
 * Shows a list of Leave records in a RecyclerView with a trailing load-more footer whose
 * visibility follows isHasMore(). setData replaces the adapter's own copy of the records and
 * refreshes everything, and getActualItemCount hands that copy's size to
 * LoadMoreRecyclerViewAdapter, whose getItemViewType decides which rows are records and which is
 * the footer. Record rows show the leave type and apply date, pass taps to the inherited item
 * click listener, and pass taps on their delete icon to the OnItemRemoveClickListener with the
 * row's current adapter position.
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
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Leave;

import java.util.ArrayList;
import java.util.List;

public class MyLeaveAdapter extends LoadMoreRecyclerViewAdapter {
    /**
     * Filled only by copying in setData, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private List<Leave> list = new ArrayList<>();
    private Context context;
    private int type;
    private OnItemRemoveClickListener mOnItemRemoveClickListener;

    public MyLeaveAdapter(Context context,RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context=context;
    }

    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    /**
     * A null argument makes addAll throw a NullPointerException after the old items are already
     * cleared, and no refresh happens.
     */
    public void setData(List<Leave> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a normal item, anything else is the load-more footer
        if(viewType==0) {
            final RecyclerView.ViewHolder viewHolder;
            viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave, parent,false), mOnItemClickListener);
            return viewHolder;
        }else{
            final RecyclerView.ViewHolder viewHolder;
            viewHolder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent,false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Assumes the base class gives type 0 only to positions below getActualItemCount, since
        // list.get would throw past the last record; types other than 0 and 10000 are left
        // unbound.
        if(getItemViewType(position)==0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Leave leave = list.get(position);
            myViewHolder.mTvContent.setText(leave.getLeaveType());
            myViewHolder.mTvTime.setText(leave.getApplyDate());
        }else if(getItemViewType(position) == 10000){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // GONE rather than INVISIBLE, so the footer takes no space when isHasMore() is false.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {

        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener, null);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_del)
        void onItemRemove(View view){
            if(mOnItemRemoveClickListener !=null){
                mOnItemRemoveClickListener.onItemRemoveClick(view,getAdapterPosition());
            }
        }

    }

    public interface OnItemRemoveClickListener{
        void onItemRemoveClick(View view,int position);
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
