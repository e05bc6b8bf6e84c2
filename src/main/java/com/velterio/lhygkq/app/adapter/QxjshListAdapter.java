/*
 * Shows QxjsqListBean.ListBean rows in a RecyclerView, with a load-more footer managed by
 * LoadMoreRecyclerViewAdapter. setData replaces the rows. onCreateViewHolder inflates a row or
 * footer layout by view type, and onBindViewHolder fills it, treating 0 as a data row and 10000 as
 * the footer. The status given to the constructor decides whether rows show mTvFf. Taps on mTvFf
 * and mTvXq pass the row position to the listeners from setListener and setListener1, so both must
 * be set before rows are tapped.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class QxjshListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;
    public void setListener(onItemClickListener listener){
        this.listener = listener;
    }
    public void setListener1(onItemClickListener1 listener){
        this.listener1 = listener;
    }
    public void setListener2(onItemClickListener2 listener){
        this.listener2 = listener;
    }
    private onItemClickListener1 listener1;
    private onItemClickListener2 listener2;
    public interface onItemClickListener{
        public void itemClick(int position);
    }
    public interface onItemClickListener1{
        public void itemClick1(int position);
    }
    public interface onItemClickListener2{
        public void itemClick2(int position);
    }
    /**
     * Compared with "1" in onBindViewHolder; the constructor always replaces this default.
     */
    private String status = "1";

    public QxjshListAdapter(Context context, RecyclerView.LayoutManager layoutManager, String status) {
        super(layoutManager);
        mContext = context;
        this.status = status;
    }

    /**
     * Copies the given items into mList instead of keeping the caller's list, so later edits to
     * that list stay unseen until setData runs again. A null list throws from addAll.
     */
    public void setData(List<QxjsqListBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer layout, so only 0 yields a data row.
        if (viewType == 0) {
            //一般的Item View
            return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qxjsh_list, parent, false));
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
            final OneViewHolder oneHolder = (OneViewHolder) holder;
            QxjsqListBean.ListBean listBean = mList.get(position);
            // Builds the heading by concatenation; for example, perName "X" and applyValue "Y"
            // give "X提交的Y申请".
            oneHolder.tv_sqr.setText(listBean.getPerName()+"提交的"+listBean.getApplyValue()+"申请");
            oneHolder.tv_zt.setText(listBean.getApplyStatus());
            oneHolder.tv_kssj.setText(listBean.getQjBeginDate());
            oneHolder.tv_jssj.setText(listBean.getQjEndDate());
            oneHolder.tv_sqsj.setText(listBean.getApplyDatetime());
            // applyType "1" gets the "(请假)" suffix, and any other value gets "(销假)".
            if (listBean.getApplyType().equals("1")){
                oneHolder.tv_qjlx.setText(listBean.getApplyValue()+"(请假)");
            }else {
                oneHolder.tv_qjlx.setText(listBean.getApplyValue()+"(销假)");
            }
            // Rows are recycled, so visibility is set in both branches. Setting it in only one
            // branch would leave a reused row showing the previous row's state.
            if(status.equals("1")){
                oneHolder.mTvFf.setVisibility(View.VISIBLE);
            }else {
                oneHolder.mTvFf.setVisibility(View.GONE);
            }

            // position is captured at bind time, so the listener receives the row's index in mList
            // as of its last bind. listener must already be set, since it is called without a null
            // check.
            oneHolder.mTvFf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(position);
                }
            });
            oneHolder.mTvXq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener1.itemClick1(position);
                }
            });

        } else if (getItemViewType(position) == 10000) {
            //底部上拉加载更多视图
            LoadMoreViewHolder footHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while isHasMore from the base class reports more data.
            footHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected int getActualItemCount() {
        // Counts data rows only; the footer row is not included here.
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
        @Bind(R.id.tv_ff)
        TextView mTvFf;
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
