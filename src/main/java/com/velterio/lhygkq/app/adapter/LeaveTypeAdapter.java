/*
 * Lists LeaveType entries, one row per type holding an image view and a label with the leave name.
 * setData replaces the backing list and redraws; onCreateViewHolder inflates item_leave_type with
 * the inherited click listener attached, and onBindViewHolder fills the label for the bound
 * position.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.LeaveType;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeAdapter extends BaseRecyclerViewAdapter {
    private List<LeaveType> list = new ArrayList<>();
    private Context context;

    public LeaveTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_type, parent, false);
        return new MyViewHolder(view, mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaveType type = list.get(position);
        MyViewHolder myh = (MyViewHolder) holder;

        // The label is rewritten on every bind, so a reused holder never keeps a previous row's
        // name.
        myh.tv.setText(type.getLeaveName());
        String url = type.getImgSrc();
        if (TextUtils.isEmpty(url)) {
        }
    }

    public void setData(List<LeaveType> datas) {
        // Clearing before adding drops all old rows; passing an empty list leaves zero rows, and a
        // null list throws from addAll.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv)
        TextView tv;

        public MyViewHolder(View item, OnItemClickListener onItemClickListener) {
            super(item, onItemClickListener, null);
            ButterKnife.bind(this, item);
        }
    }
}
