/*
 * Lists WorkSap entries, each row showing the entry's name and ts value, in a plain RecyclerView
 * adapter with no footer row. setData replaces the entries and refreshes the view. Every row is
 * built from item_work_sap. A tap anywhere on mRlItem reports the row position to the listener
 * from setListener, which must be set before rows are tapped.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkSap;

import java.util.ArrayList;
import java.util.List;

public class SapAdapter extends BaseRecyclerViewAdapter {
    private List<WorkSap> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;
    private String mTime ;
    public void setListener(onItemClickListener listener){
        this.listener = listener;
    }
    public interface onItemClickListener{
        public void itemClick(int position);
    }
    public SapAdapter(Context context, String time) {
        mContext = context;
        mTime = time;
    }

    /**
     * Copies the entries into mList, so the caller's list can change without affecting the rows
     * until setData is called again.
     */
    public void setData(List<WorkSap> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sap, parent, false));

    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkSap item = mList.get(position);
        final OneViewHolder oneViewHolder = (OneViewHolder) holder;

        oneViewHolder.tv_name.setText(item.getName());
        oneViewHolder.tv_day.setText(item.getTs());
        // position is fixed at bind time and indexes mList as it was then. listener is called
        // without a null check.
        oneViewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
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


    /**
     * 数据展示的ViewHolder
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_day)
        TextView tv_day;
        @Bind(R.id.rl_item)
        RelativeLayout mRlItem;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加载更多的ViewHolder
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
