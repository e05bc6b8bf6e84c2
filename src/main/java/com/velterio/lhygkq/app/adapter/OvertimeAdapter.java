/*
 * Shows a list of OvertimeInfo records with a trailing load-more footer, on the same pattern as
 * MyLeaveAdapter. setData copies the records into the adapter's own list and refreshes everything,
 * and getActualItemCount hands that list's size to LoadMoreRecyclerViewAdapter, which assigns the
 * view types. Record rows show four labelled values plus the reason text and pass taps to the
 * inherited item click listener; unlike MyLeaveAdapter, its holder wires no delete action.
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
import com.velterio.lhygkq.app.entity.OvertimeInfo;

import java.util.ArrayList;
import java.util.List;

public class OvertimeAdapter extends LoadMoreRecyclerViewAdapter {
    /**
     * Filled only by copying in setData, so the caller keeps ownership of the list it passed in.
     */
    private List<OvertimeInfo> mList = new ArrayList<>();
    private Context context;
    private int type;
    private OnItemRemoveClickListener mOnItemRemoveClickListener;

    public OvertimeAdapter(Context context,RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context=context;
    }

    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    /**
     * A null argument throws from addAll after the current rows are cleared, and no refresh
     * happens.
     */
    public void setData(List<OvertimeInfo> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a normal item, anything else is the load-more footer
        if(viewType==0) {
            final RecyclerView.ViewHolder viewHolder;
            viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overtime, parent,false), mOnItemClickListener);
            return viewHolder;
        }else{
            final RecyclerView.ViewHolder viewHolder;
            viewHolder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent,false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only type 0 rows are records and must lie below getActualItemCount, since mList.get
        // throws otherwise; the footer is expected at type 10000, and other types are not bound.
        if(getItemViewType(position)==0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            OvertimeInfo overtimeInfo = mList.get(position);
            // Each label is a fixed Chinese prefix (overtime type, start time, end time, total
            // hours) joined by string concatenation, so a null value shows as the text "null".
            myViewHolder.mTvType.setText("加班类型:"+overtimeInfo.getOtType());
            myViewHolder.mTvStart.setText("加班开始时间:"+overtimeInfo.getOtStartDate());
            myViewHolder.mTvEnd.setText("加班结束时间:"+overtimeInfo.getOtEndDate());
            myViewHolder.mTvTotal.setText("总时长(小时):"+overtimeInfo.getTotalTime());
            // The reason has no prefix, and setText with a null value displays an empty field.
            myViewHolder.mTvReason.setText(overtimeInfo.getOtReason());
        }else if(getItemViewType(position) == 10000){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // GONE removes the footer's space entirely when isHasMore() is false.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore()?View.VISIBLE:View.GONE);

        }
    }

    @Override
    protected int getActualItemCount() {
        return mList.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {

        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_start)
        TextView mTvStart;
        @Bind(R.id.tv_end)
        TextView mTvEnd;
        @Bind(R.id.tv_total)
        TextView mTvTotal;
        @Bind(R.id.tv_reason)
        TextView mTvReason;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener, null);
            ButterKnife.bind(this, itemView);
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
