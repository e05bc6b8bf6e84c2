/*
 * Shows leave-cancellation review records in a RecyclerView, one row per WorkQingJiaShBean.
 * setData replaces the held list and redraws every row, onCreateViewHolder inflates
 * item_work_qingjiash for each row, and onBindViewHolder fills the row's six text fields from the
 * record at that position. A tap on the row's ll_item area passes its position to the listener
 * given to setListener.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 销假审核
 */
public class WorkXiaojiaShAdapter extends BaseRecyclerViewAdapter {

    private List<WorkQingJiaShBean> mList = new ArrayList<>();
    private Context mContext;

    /**
     * Clears before copying, so each call replaces the rows rather than appending; an empty list
     * leaves no rows, and a null list makes addAll throw once the old rows are already gone.
     */
    public void setData(List<WorkQingJiaShBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public WorkXiaojiaShAdapter(Context context) {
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

        // viewType is ignored and every row gets this layout, so the cast to OneViewHolder when
        // binding always holds.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_qingjiash, parent, false));

    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkQingJiaShBean workQingJiaShBean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.tv_title.setText(workQingJiaShBean.getPerName());//姓名
        oneViewHolder.tv_data.setText(workQingJiaShBean.getLeaveApplyDate());
        // The prefixes mean leave type, leave-cancellation start time and end time; because they
        // are joined by string concatenation, a null value from a getter is printed as the text
        // null.
        oneViewHolder.tv_type.setText("请假类型：" + workQingJiaShBean.getLeaveType());
        oneViewHolder.tv_start_date.setText("销假开始时间：" + workQingJiaShBean.getLeaveOffBeginDate());
        oneViewHolder.tv_end_date.setText("销假结束时间：" + workQingJiaShBean.getLeaveOffFinishDate());
        oneViewHolder.tv_status.setText(workQingJiaShBean.getLeaveStatus());

        oneViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the listener must be set before any
                // tap, since it is called without a check.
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
        TextView tv_title;
        @Bind(R.id.tv_data)
        TextView tv_data;
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_start_date)
        TextView tv_start_date;
        @Bind(R.id.tv_end_date)
        TextView tv_end_date;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.iv_qxj)
        ImageView iv_qxj;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;


        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
