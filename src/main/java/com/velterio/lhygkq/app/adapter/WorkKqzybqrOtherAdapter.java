/*
 * Shows monthly attendance records as RecyclerView rows, each with a person's name, two day
 * counts, an absence or full-attendance title and a confirmation label. Callers supply records
 * through setData and a click handler through setListener. Binding reads each record and fills the
 * row's views. Tapping the confirmation label reports the row position to that handler. Every row
 * uses one layout and OneViewHolder.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.WorkTenOne;

import java.util.ArrayList;
import java.util.List;

public class WorkKqzybqrOtherAdapter extends BaseRecyclerViewAdapter {
    private List<WorkTenOne> mList = new ArrayList<>();
    private onItemClickListener listener;
    private Context mContext;
    public WorkKqzybqrOtherAdapter(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Copies the given records into the adapter's own list, replacing the old rows, then redraws
     * all rows. A null argument throws from addAll.
     */
    public void setData( List<WorkTenOne> mList){
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list size for every position, so all rows share one type. onCreateViewHolder
     * does not read it.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_kqzybqr_other, parent, false);
        return new OneViewHolder(view);

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkTenOne bean = mList.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.mTvName.setText(bean.getName()+"");
        oneViewHolder.mTvOne.setText(bean.getYdts());
        oneViewHolder.mTvTwo.setText(bean.getCqts());
        // Restore the layout's original title colors first, because a recycled holder may still
        // carry the highlight color from a previous row.
        oneViewHolder.mTvTitle.setTextColor(oneViewHolder.mTitleColors);
        // A null or empty flag, or "y", counts as absence. Any other value, such as "n" with month
        // "3", gives "3月已满勤" in the highlight color.
        if (TextUtils.isEmpty(bean.getSfqq())){
            oneViewHolder.mTvTitle.setText(bean.getYf() + "月考勤存在缺勤");
        }else {
            if (bean.getSfqq().equals("y")) {
                oneViewHolder.mTvTitle.setText(bean.getYf() + "月考勤存在缺勤");
            } else {
                oneViewHolder.mTvTitle.setText(bean.getYf() + "月已满勤");
                oneViewHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_4768f3));
            }
        }

        // A null or empty status, or "n", shows as awaiting confirmation. Any other value shows as
        // confirmed.
        if (TextUtils.isEmpty(bean.getQrzt())){
            oneViewHolder.mTvSure.setText("待确认");
        }else {
            if (bean.getQrzt().equals("n")) {
                oneViewHolder.mTvSure.setText("待确认");
            } else {
                oneViewHolder.mTvSure.setText("已确认");
            }
        }

        // The listener is read only when the label is tapped, so it must be set by then. The
        // position passed is the one captured when this row was bound.
        oneViewHolder.mTvSure.setOnClickListener(new View.OnClickListener() {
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

    class OneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_one)
        TextView mTvOne;
        @Bind(R.id.tv_two)
        TextView mTvTwo;
        @Bind(R.id.tv_three)
        TextView mTvThree;
        @Bind(R.id.tv_four)
        TextView mTvFour;
        @Bind(R.id.tv_sure)
        TextView mTvSure;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        /**
         * Title colors from the inflated layout, taken once after binding in the constructor so
         * each bind can reset the title.
         */
        ColorStateList mTitleColors;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mTitleColors = mTvTitle.getTextColors();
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

    public interface onItemClickListener {
        void itemClick(int position);
    }

}
