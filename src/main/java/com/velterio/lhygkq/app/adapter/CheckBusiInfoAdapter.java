/*
 * Displays Leave records as name and status rows followed by a load-more footer, taking its paging
 * state from LoadMoreRecyclerViewAdapter. setData swaps in a new list and redraws. The base's view
 * type for each position drives both holder creation and binding: type 0 reads list entries, and
 * the footer reflects isHasMore.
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
import com.velterio.lhygkq.app.entity.Leave;

import java.util.ArrayList;
import java.util.List;

public class CheckBusiInfoAdapter extends LoadMoreRecyclerViewAdapter {

    private Context context;

    private int type;
    private OnItemRemoveClickListener mOnItemRemoveClickListener;

    private List<Leave> list = new ArrayList<>();

    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(View v, int position);
    }

    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        this.mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    public CheckBusiInfoAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    /**
     * The list is cleared before adding, so passing an empty list removes every data row.
     */
    public void setData(List<Leave> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 yields a data row; every other value produces a footer holder.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_busi_info, parent, false);
                return new MyViewHolder(view, mOnItemClickListener);
            }
        }

        View loadmoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
        return new LoadMoreViewHolder(loadmoreView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0: {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                Leave rs = list.get(position);
                // Appending an empty string makes a null person name or status appear as the text
                // "null".
                myViewHolder.mTvName.setText(rs.getPerName() + "");
                myViewHolder.mTvStatus.setText(rs.getStatusName() + "");
            }
            break;
            case 10000: {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // GONE rather than INVISIBLE, so the footer takes no space once the base reports
                // no further pages.
                loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * Supplies list.size() to the base class as the data row count.
     */
    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_status)
        TextView mTvStatus;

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
