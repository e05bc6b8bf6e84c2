/*
 * Shows leave requests as RecyclerView rows: applicant name, application date, leave type, start
 * and end times, a status text and a fixed leave icon. Records arrive through setData, which
 * replaces the adapter's copy and redraws. Tapping anywhere on a row passes its position to the
 * handler set with setListener. Every row uses one layout and OneViewHolder.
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

public class WorkQingjiaShAdapter extends BaseRecyclerViewAdapter {
    private List<WorkQingJiaShBean> mList = new ArrayList<>();
    private onItemClickListener listener;
    private Context mContext;
    public WorkQingjiaShAdapter(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Replaces the stored records with the given list's items and refreshes all rows. Passing null
     * throws from addAll.
     */
    public void setData( List<WorkQingJiaShBean> mList){
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives every position the same type, the current list size, and onCreateViewHolder does not
     * read it.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_qingjiash, parent, false);
        return new OneViewHolder(view);

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkQingJiaShBean bean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.tv_title.setText(bean.getPerName());
        oneViewHolder.tv_data.setText(bean.getLeaveApplyDate());
        // The type and both dates get fixed labels in front. Name, date and status are shown as
        // they come.
        oneViewHolder.tv_type.setText("请假类型："+bean.getLeaveType());
        oneViewHolder.tv_start_date.setText("请假开始时间："+bean.getLeaveBeginDate());
        oneViewHolder.tv_end_date.setText("请假结束时间："+bean.getLeaveFinishDate());
        oneViewHolder.tv_status.setText(bean.getLeaveStatus());
        // The icon is set to the same drawable on every bind, whatever the record holds.
        oneViewHolder.iv_qxj.setImageResource(R.drawable.ic_qingjia);

        // The whole row container takes the click. The listener is read at tap time and must be
        // set by then, and the position passed is the one from this bind.
        oneViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        @Bind(R.id.iv_qxj)
        ImageView iv_qxj;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface onItemClickListener {
        void itemClick(int position);
    }

}
