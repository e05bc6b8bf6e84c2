/*
 * Shows Leave records in a RecyclerView, with a load-more footer supplied by
 * LoadMoreRecyclerViewAdapter. setData replaces the rows, and onCreateViewHolder chooses a row or
 * footer layout by view type. onBindViewHolder writes the date and status into each row and shows
 * either the delete icon or the notify text. Taps on those two controls go from the holder's
 * @OnClick methods to the listeners set through the two setters, together with the row's adapter
 * position.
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

public class BusinessInfoAdapter extends LoadMoreRecyclerViewAdapter {

    private Context context;
    /**
     * setData fills this list with the caller's elements, so later changes to the caller's list do
     * not reach the adapter, and getActualItemCount reports its size.
     */
    private List<Leave> list = new ArrayList<>();
    private OnItemRemoveClickListener mOnItemRemoveClickListener;
    private OnItemChangeClickListener mOnItemChangeClickListener;

    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    public void setOnItemChangeClickListener(OnItemChangeClickListener onItemChangeClickListener) {
        mOnItemChangeClickListener = onItemChangeClickListener;
    }

    public BusinessInfoAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }
    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    /**
     * Clearing before addAll replaces the rows instead of appending to them. An empty list leaves
     * no item rows, and a null list throws from addAll after the old rows are already gone.
     */
    public void setData(List<Leave> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // View type 0 builds a leave row that receives the inherited item-click listener, and
        // every other type gets the load-more layout.
        if (i == 0) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_business_info, parent, false);
            return new MyViewHolder(root, mOnItemClickListener);
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            return new LoadMoreViewHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is used directly as the list index, so type 0 must only come back for positions
        // below list.size().
        if (getItemViewType(position) == 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Leave leave = list.get(position);
            // Adding an empty string turns the date value into text before it is passed to
            // setText.
            myViewHolder.tvTime.setText(leave.getSignApplyDate() + "");
            myViewHolder.tvType.setText("状态：" + leave.getStatusName());
            /**
             * 状态为“审批通过”时显示去通知，其余状态显示删除
             */
            if (leave.getStatusName().equals("审批通过")){
                myViewHolder.mIvDel.setVisibility(View.GONE);
                myViewHolder.mTvTz.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.mIvDel.setVisibility(View.VISIBLE);
                myViewHolder.mTvTz.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 10000) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text is visible only while isHasMore() returns true, and is GONE
            // otherwise.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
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

        @OnClick(R.id.iv_del)
        void onItemRemove(View view){
            if (null != mOnItemRemoveClickListener){
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and the listener receives that value unchanged.
                mOnItemRemoveClickListener.onItemRemoveClick(view, getAdapterPosition());
            }
        };

        @OnClick(R.id.tv_tz)
        void onItemChange(View view){
            if (null != mOnItemChangeClickListener){
                mOnItemChangeClickListener.onItemChangeClick(view, getAdapterPosition());
            }
        };

        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            // ButterKnife.bind fills the @Bind fields and attaches the two @OnClick handlers to
            // this holder.
            super(view, listener, null);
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

    /**
     * Callback for a tap on a row's delete icon, given the tapped view and its adapter position.
     */
    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(View view, int position);
    }

    /**
     * Callback for a tap on the notify text, which is shown only on rows whose status is approved.
     */
    public interface OnItemChangeClickListener {
        void onItemChangeClick(View view, int position);
    }
}
