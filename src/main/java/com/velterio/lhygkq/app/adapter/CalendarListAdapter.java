/*
 * Shows a list of CalendarList entries in a RecyclerView, with a load-more footer row supplied
 * through the LoadMoreRecyclerViewAdapter base. setData replaces the backing list and refreshes
 * everything. The base decides each position's view type, onCreateViewHolder inflates a row or a
 * footer for that type, and onBindViewHolder fills it from the list. Row holders pass clicks on to
 * the base's item click listener.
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
import com.velterio.lhygkq.app.fragment.CalendarList;

import java.util.ArrayList;
import java.util.List;

public class CalendarListAdapter extends LoadMoreRecyclerViewAdapter {

    private Context context;

    private List<CalendarList> list = new ArrayList<>();

    public CalendarListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets a data row; every other type falls through to the footer layout below.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_list, parent, false);
                return new MyViewHolder(view, mOnItemClickListener);
            }
        }

        View loadmoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
        return new LoadMoreViewHolder(loadmoreView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CalendarList rs = list.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Appending an empty string turns a null value into the text "null" instead of passing
            // null to setText.
            myViewHolder.mTvPbmc.setText(rs.getBcName()+"");
            myViewHolder.mTvRq.setText(rs.getStartDate()+"");
            myViewHolder.mTvDes.setText(rs.getDescription()+"");
        }else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer shows the loading label while the base reports more data, and empty text
            // otherwise, so the row stays in place but blank.
            if (isHasMore()) {
                loadMoreViewHolder.tvLoadmore.setText("正在加载...");
            } else {
                loadMoreViewHolder.tvLoadmore.setText("");
            }
        }

    }



    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list; a
     * null argument makes addAll throw.
     */
    public void setData(List<CalendarList> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Reports the number of data rows, list.size(), to the base class.
     */
    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_pbmc)
        TextView mTvPbmc;
        @Bind(R.id.tv_rq)
        TextView mTvRq;
        @Bind(R.id.tv_des)
        TextView mTvDes;


        public MyViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener, null);
            ButterKnife.bind(this, view);
        }
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
