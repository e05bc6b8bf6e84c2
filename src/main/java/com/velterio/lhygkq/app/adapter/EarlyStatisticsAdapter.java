/*
 * Shows attendance statistics grouped by date, each row holding a date label and an inner list.
 * Every holder builds its own StatisticsAdapter, created with the value 1, and binding hands that
 * row's entries to it. The constructor casts the context to AttendanceStatisticsActivity, so
 * passing any other kind of context throws ClassCastException.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendanceStatisticsActivity;
import com.velterio.lhygkq.app.entity.StatisticsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarlyStatisticsAdapter extends BaseRecyclerViewAdapter {
    private List<StatisticsData> list;
    public Map<Integer, String> keys;
    private Context context;
    private AttendanceStatisticsActivity activity;

    public EarlyStatisticsAdapter(Context context) {
        list = new ArrayList<>();
        keys = new HashMap<>();
        this.context = context;
        activity = (AttendanceStatisticsActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statisitc, parent, false);
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatisticsData data = list.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.tvTime.setText(data.getRankdate());
        // A fresh LinearLayoutManager is set on every bind, replacing the one left from this
        // holder's previous bind.
        myHolder.rv.setLayoutManager(new LinearLayoutManager(context));
        // The inner adapter stays with the holder and only its data is replaced, so a recycled row
        // shows only the new date's entries.
        myHolder.adapter.setData(data.getList());
    }

    public void setData(List<StatisticsData> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<StatisticsData> getData() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused at
        // the same position and the pool keeps one kind per row.
        return position;
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.rv)
        RecyclerView rv;
        StatisticsAdapter adapter;

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(view, listener, null);
            ButterKnife.bind(this, view);
            adapter = new StatisticsAdapter(context, 1);
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
