/*
 * Lists leave and leave-cancellation applications, with a load-more footer after them. Each row
 * shows applicant, status, type and dates, and has two buttons that report the row position to
 * callbacks the caller registers. The status string passed at construction decides for every row
 * whether the first button is shown. setData replaces the whole list and redraws.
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

public class QxjffListAdapter extends LoadMoreRecyclerViewAdapter {
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();
    private onItemClickListener listener;
    private onItemClickListener1 listener1;
    private onItemClickListener2 listener2;
    private Context mContext;
    /**
     * Compared with "1" on every bind; it must not be null, or equals fails.
     */
    private String status;

    public QxjffListAdapter(Context context, RecyclerView.LayoutManager layoutManager, final String status) {
        super(layoutManager);
        // This "1" is overwritten two lines later, so status ends up as whatever the caller
        // passed.
        this.status = "1";
        this.mContext = context;
        this.status = status;
    }

    /**
     * Replaces all rows with a copy of the given list; a null list fails in addAll.
     */
    public void setData(List<QxjsqListBean.ListBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener1(onItemClickListener1 listener1) {
        this.listener1 = listener1;
    }

    public void setListener2(onItemClickListener2 listener2) {
        this.listener2 = listener2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new OneViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_qxjff_list, parent, false));
        }
        return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
    }

    /**
     * position is captured final for the click callbacks below, which lint flags; the warning is
     * suppressed here.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            OneViewHolder oneViewHolder = (OneViewHolder) holder;
            QxjsqListBean.ListBean listBean = mList.get(position);
            // For example, person "A" with apply value "B" gives "A提交的B申请".
            oneViewHolder.tv_sqr.setText(listBean.getPerName() + "提交的" + listBean.getApplyValue() + "申请");
            oneViewHolder.tv_zt.setText(listBean.getApplyStatus());
            // A status containing "拒绝" is drawn red (255,0,0) and any other status green
            // (0,223,126). A null status throws here.
            if(listBean.getApplyStatus().contains("拒绝")){
                oneViewHolder.tv_zt.setTextColor(Color.rgb(255,0,0));
        }else{
            oneViewHolder.tv_zt.setTextColor(Color.rgb(0,223,126));
            }
            oneViewHolder.tv_kssj.setText(listBean.getQjBeginDate());
            oneViewHolder.tv_jssj.setText(listBean.getQjEndDate());
            oneViewHolder.tv_sqsj.setText(listBean.getApplyDatetime());
            // An apply type of "1" adds the "(请假)" suffix and any other value "(销假)"; a null type
            // throws.
            if (listBean.getApplyType().equals("1")) {
                oneViewHolder.tv_qjlx.setText(listBean.getApplyValue() + "(请假)");
            } else {
                oneViewHolder.tv_qjlx.setText(listBean.getApplyValue() + "(销假)");
            }
            // Visibility is set in both branches because recycled rows keep whatever state they
            // were last given.
            if (status.equals("1")) {
                oneViewHolder.mTvFf.setVisibility(View.VISIBLE);
            } else {
                oneViewHolder.mTvFf.setVisibility(View.GONE);
            }
            oneViewHolder.mTvFf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setListener must be called before this
                    // button can be tapped.
                    listener.itemClick(position);
                }
            });
            oneViewHolder.mTvXq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule for listener1: setListener1 must be called first.
                    listener1.itemClick1(position);
                }
            });

        } else if (getItemViewType(position) == 10000) {
            ((LoadMoreViewHolder) holder).tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getActualItemCount() {
        // Counts only the application entries; the footer holder is built from no list entry.
        return mList.size();
    }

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
     * Receives the adapter position of the row whose first button was tapped.
     */
    public interface onItemClickListener {
        void itemClick(int position);
    }

    /**
     * Receives the adapter position of the row whose detail button was tapped.
     */
    public interface onItemClickListener1 {
        void itemClick1(int position);
    }

    public interface onItemClickListener2 {
        void itemClick2(int position);
    }
}
