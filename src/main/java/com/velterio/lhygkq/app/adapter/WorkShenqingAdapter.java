/*
 * Shows a list of WorkShenqing records in a RecyclerView, one item_work_shenqing row per record.
 * Each row shows a title taken from the sign status, a date line and a tv_shenqing view. setData
 * replaces the whole list and redraws, and a tap on a row's tv_shenqing passes that row's position
 * to the listener given to setListener.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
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
import com.velterio.lhygkq.app.entity.WorkShenqing;

import java.util.ArrayList;
import java.util.List;

public class WorkShenqingAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private List<WorkShenqing> mList = new ArrayList();
    private onItemClickListener listener;

    public WorkShenqingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given list into mList rather than keeping it. Later changes to the caller's list
     * are not shown until setData is called again.
     */
    public void setData(List<WorkShenqing> bean) {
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
        // Every row uses the item_work_shenqing layout, and viewType plays no part here.
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_shenqing, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        WorkShenqing bean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        // The status gets a trailing colon; for example, a status "X" shows as "X:".
        oneViewHolder.mTvTitle.setText(bean.getSignStatus()+":");
        // With no kqTime the line reads "date (week)". With one, the time sits between them with
        // two spaces before it, as "date  time(week)".
        if(TextUtils.isEmpty(bean.getKqTime())) {
            oneViewHolder.mTvData.setText(bean.getSignDate() + " (" + bean.getWeek() + ")");
        } else {
            oneViewHolder.mTvData.setText(bean.getSignDate() + "  " + bean.getKqTime() + "(" + bean.getWeek() + ")");
        }
        oneViewHolder.mTvShenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. setListener must have been called
                // before any tap, because listener is used here without a null check.
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the three text views of one row, which ButterKnife.bind fills in the constructor.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_data)
        TextView mTvData;
        @Bind(R.id.tv_shenqing)
        TextView mTvShenqing;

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

    /**
     * Receives the position of the row whose tv_shenqing view was tapped.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }

}
