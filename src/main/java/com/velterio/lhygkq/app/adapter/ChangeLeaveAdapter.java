/*
 * Lists Leave records with a load-more footer, built on LoadMoreRecyclerViewAdapter. Callers fill
 * it through setData and can register listeners for the delete and tv_tz actions. Each row holder
 * reports taps back through those listeners together with its adapter position. onCreateViewHolder
 * and onBindViewHolder both branch on the view type: 0 for a Leave row, and the footer otherwise.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Leave;

import java.util.ArrayList;
import java.util.List;

public class ChangeLeaveAdapter extends LoadMoreRecyclerViewAdapter {

    private Context context;

    /**
     * Read at tap time, not at bind time, so a listener set after rows are shown still receives
     * taps; while null, taps are ignored.
     */
    private OnItemRemoveClickListener mOnItemRemoveClickListener;

    private OnItemChangeClickListener mOnItemChangeClickListener;

    private List<Leave> list = new ArrayList<>();

    public interface OnItemChangeClickListener {
        void onItemChangeClick(View v, int position);
    }

    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(View v, int position);
    }

    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        this.mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    public void setOnItemChangeClickListener(OnItemChangeClickListener onItemChangeClickListener) {
        this.mOnItemChangeClickListener = onItemChangeClickListener;
    }

    public ChangeLeaveAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    /**
     * Replaces the contents rather than appending, so a caller loading further pages must pass
     * every item it wants on screen.
     */
    public void setData(List<Leave> l) {
        list.clear();
        list.addAll(l);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_info, parent, false);
                return new MyViewHolder(view, mOnItemClickListener);
            }
        }

        View loadmoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
        return new LoadMoreViewHolder(loadmoreView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 10000 is the footer; any type other than 0 and 10000 binds nothing.
        switch (getItemViewType(position)) {
            case 0: {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                Leave rs = list.get(position);
                myViewHolder.tvTime.setText(rs.getWorkTime() + "");
                // The status text has no empty-string append, but string concatenation still
                // renders a null name as "null" after the prefix.
                myViewHolder.tvType.setText("状态：" + rs.getStatusName());
                // Visibility is set on every bind because holders are reused; here the delete icon
                // is always shown and tv_tz always hidden.
                myViewHolder.mIvDel.setVisibility(View.VISIBLE);
                myViewHolder.mTvTz.setVisibility(View.GONE);
            }
            break;
            case 10000: {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // The footer is hidden entirely once the base reports no more data.
                loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvType;
        @Bind(R.id.iv_del)
        ImageView mIvDel;
        @Bind(R.id.tv_tz)
        TextView mTvTz;

        public MyViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener, null);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_del)
        void onItemRemove(View v) {
            if (mOnItemRemoveClickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects inserts or removals made
                // since binding; RecyclerView returns NO_POSITION (-1) while a layout update is
                // pending.
                mOnItemRemoveClickListener.onItemRemoveClick(v, this.getAdapterPosition());
            }
        }

        @OnClick(R.id.tv_tz)
        void onItemChange(View v) {
            if (mOnItemChangeClickListener != null) {
                mOnItemChangeClickListener.onItemChangeClick(v, this.getAdapterPosition());
            }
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
