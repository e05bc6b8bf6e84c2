/*
 * Shows QxjsqListBean.ListBean rows with a load-more footer handled by
 * LoadMoreRecyclerViewAdapter. setData swaps in new rows, and onCreateViewHolder inflates a row or
 * footer layout by view type. onBindViewHolder fills each row's text, colours the status, and
 * shows or hides buttons by applyStatusCode. Each of the four clickable views in a row forwards
 * its row position to its own listener, set through setListener to setListener3. All four
 * listeners must be set before rows are tapped.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.QxjsqListBean;

import java.util.ArrayList;
import java.util.List;

public class QxjsqListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;
    private onItemClickListener1 listener1;
    private onItemClickListener2 listener2;
    private onItemClickListener3 listener3;
    public void setListener(onItemClickListener listener){
        this.listener = listener;
    }
    public void setListener1(onItemClickListener1 listener1){
        this.listener1 = listener1;
    }
    public void setListener2(onItemClickListener2 listener2){
        this.listener2 = listener2;
    }
    public void setListener3(onItemClickListener3 listener3){
        this.listener3 = listener3;
    }
    public interface onItemClickListener{
        public void itemClick(int position);
    }
    public interface onItemClickListener1{
        public void itemClick1(int position);
    }
    public interface onItemClickListener2{
        public void itemClick2(int position);
    }
    public interface onItemClickListener3{
        public void itemClick3(int position);
    }
    public QxjsqListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        mContext = context;
    }

    /**
     * Copies the items into the adapter's own list, so changes to the caller's list show only
     * after another setData call. notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<QxjsqListBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gives a data row; every other type, including the footer's 10000, gets
        // the loadmore layout.
        if (viewType == 0) {
            //一般的Item View
            return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qxjsq_list, parent, false));
        } else {
            //底部上拉加载更多视图
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == 0) {
            //一般的Item View
            OneViewHolder oneHolder = (OneViewHolder) holder;
            final QxjsqListBean.ListBean listBean = mList.get(position);
            // With perName "X" and applyValue "Y", the text reads "X提交的Y申请".
            oneHolder.tv_sqr.setText(listBean.getPerName()+"提交的"+listBean.getApplyValue()+"申请");
            oneHolder.tv_zt.setText(listBean.getApplyStatus());
            oneHolder.tv_sqsj.setText(listBean.getApplyDatetime());
            // The colour is set in both branches because a recycled row would otherwise keep its
            // previous colour. Status text containing "拒绝" is drawn red (255, 0, 0) and all other
            // text green (0, 223, 126); 000 is an octal literal equal to 0.
            if(listBean.getApplyStatus().contains("拒绝")){
                oneHolder.tv_zt.setTextColor(Color.rgb(255,000,000));
            }else {
                oneHolder.tv_zt.setTextColor(Color.rgb(000,223,126));
            }
            // applyType "1" appends "(请假)", and any other value appends "(销假)".
            if (listBean.getApplyType().equals("1")){
                oneHolder.tv_qjlx.setText(listBean.getApplyValue()+"(请假)");
            }else {
                oneHolder.tv_qjlx.setText(listBean.getApplyValue()+"(销假)");
            }
            // Status code "0" shows both mTvSq and mTvDel; every other code hides them.
            if(listBean.getApplyStatusCode().equals("0")){
                oneHolder.mTvSq.setVisibility(View.VISIBLE);
                oneHolder.mTvDel.setVisibility(View.VISIBLE);
            }else {
                oneHolder.mTvSq.setVisibility(View.GONE);
                oneHolder.mTvDel.setVisibility(View.GONE);
            }
            // Only codes "6" and "7" show mTvXj, so a row shows either mTvXj or the mTvSq and
            // mTvDel pair, never both.
            if(listBean.getApplyStatusCode().equals("6")||listBean.getApplyStatusCode().equals("7")){
                oneHolder.mTvXj.setVisibility(View.VISIBLE);
            }else {
                oneHolder.mTvXj.setVisibility(View.GONE);
            }
            oneHolder.tv_kssj.setText(listBean.getQjBeginDate());
            oneHolder.tv_jssj.setText(listBean.getQjEndDate());
            // Each handler passes the position captured when the row was bound, which is the row's
            // index in mList at that time. mTvSq goes to listener, mTvXj to listener1, mTvXq to
            // listener2 and mTvDel to listener3.
            oneHolder.mTvSq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(position);
                }
            });
            oneHolder.mTvXj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener1.itemClick1(position);
                }
            });
            oneHolder.mTvXq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener2.itemClick2(position);

                }
            });
            oneHolder.mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener3.itemClick3(position);

                }
            });
        } else if (getItemViewType(position) == 10000) {
            //底部上拉加载更多视图
            LoadMoreViewHolder footHolder = (LoadMoreViewHolder) holder;
            // The footer text is visible only while isHasMore from the base class reports more
            // data.
            footHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected int getActualItemCount() {
        // Counts data rows only; the footer is not counted here.
        return mList.size();
    }

    /**
     * 数据展示的ViewHolder
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_sqr)
        TextView tv_sqr;
        @Bind(R.id.tv_zt)
        TextView tv_zt;
        @Bind(R.id.tv_qjlx)
        TextView tv_qjlx;
        @Bind(R.id.tv_kssj)
        TextView tv_kssj;
        @Bind(R.id.tv_jssj)
        TextView tv_jssj;
        @Bind(R.id.tv_sqsj)
        TextView tv_sqsj;
        @Bind(R.id.tv_sq)
        TextView mTvSq;
        @Bind(R.id.tv_del)
        TextView mTvDel;
        @Bind(R.id.tv_xj)
        TextView mTvXj;
        @Bind(R.id.tv_xq)
        TextView mTvXq;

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
