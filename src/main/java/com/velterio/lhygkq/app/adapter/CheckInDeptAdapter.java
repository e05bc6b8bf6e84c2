/*
 * Shows SignData entries for a department as plain rows with no footer, extending
 * BaseRecyclerViewAdapter rather than the load-more base. Every view type inflates the same row
 * layout. onBindViewHolder fills that row from the list at its position, and getItemCount returns
 * the list size directly.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.SignData;

import java.util.ArrayList;
import java.util.List;

public class CheckInDeptAdapter extends BaseRecyclerViewAdapter {

    private android.content.Context mContext;


    private List<SignData> list = new ArrayList<>();

    public CheckInDeptAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list and redraws every row; this adapter keeps no paging state.
     */
    public void setData(List<SignData> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_dept, parent, false);
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        SignData rs = list.get(position);
        myViewHolder.tvName.setText(rs.getUserName());
        // A null or empty status leaves just the prefix, so the line never shows the text "null".
        if (TextUtils.isEmpty(rs.getSignStatus())) {
            myViewHolder.tvStatus.setText("状态：");
        } else {
            myViewHolder.tvStatus.setText("状态：" + rs.getSignStatus());
        }

        myViewHolder.tvTime.setText(rs.getSignTime1());
        myViewHolder.tvTime2.setText(rs.getSignTime2());
        myViewHolder.tvTime3.setText(rs.getSignTime3());
        myViewHolder.tvTime4.setText(rs.getSignTime4());
    }


    /**
     * With no footer, the count is exactly the number of SignData entries.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_time2)
        TextView tvTime2;
        @Bind(R.id.tv_time3)
        TextView tvTime3;
        @Bind(R.id.tv_time4)
        TextView tvTime4;

        public MyViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener, null);
            ButterKnife.bind(this, view);
        }
    }
}
