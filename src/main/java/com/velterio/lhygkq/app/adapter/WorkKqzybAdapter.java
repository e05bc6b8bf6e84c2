/*
 * Shows monthly attendance records (WorkTenOne) for confirmation. Each row has a name, two day
 * counts, an absence-or-full-attendance title and a confirmation state, and tapping the
 * confirmation text reports the row index to a listener. setData replaces the list and redraws.
 * onCreateViewHolder always inflates item_work_kqzyb, and onBindViewHolder resets the title color
 * on each call so a reused holder drops an earlier highlight.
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

public class WorkKqzybAdapter extends BaseRecyclerViewAdapter {
    private static final int MYLIVE_MODE_NORMAL = 0;
    private List<WorkTenOne> mList = new ArrayList<>();
    private Context mContext;
    private int mEditMode = MYLIVE_MODE_NORMAL;
    private onItemClickListener listener;

    public WorkKqzybAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears, then copies, so later changes to the caller's list are not seen. A null argument
     * empties the list and then throws.
     */
    public void setData(List<WorkTenOne> notes) {
        mList.clear();
        mList.addAll(notes);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the list size as its type, and onCreateViewHolder ignores it.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vt) {
        View ret = LayoutInflater.from(p.getContext()).inflate(R.layout.item_work_kqzyb, p, false);
        return new OneViewHolder(ret);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {
        WorkTenOne itemData = mList.get(position);
        OneViewHolder itemVH = (OneViewHolder) vh;
        itemVH.mTvName.setText(""+itemData.getName());
        itemVH.mTvOne.setText(itemData.getYdts());
        itemVH.mTvTwo.setText(itemData.getCqts());
        // Restores the title colors captured in the constructor, because the holder may last have
        // shown a full-attendance row in color_4768f3.
        itemVH.mTvTitle.setTextColor(itemVH.mTitleColors);
        // An empty or missing sfqq, or "y", means absences that month. Anything else means full
        // attendance. For example, getYf() of 5 with sfqq "n" shows 5月已满勤 in color_4768f3.
        if (TextUtils.isEmpty(itemData.getSfqq())){
            itemVH.mTvTitle.setText(itemData.getYf()+"月考勤存在缺勤");
        } else {
            if (itemData.getSfqq().equals("y")){
                itemVH.mTvTitle.setText(itemData.getYf()+"月考勤存在缺勤");
            } else {
                itemVH.mTvTitle.setText(itemData.getYf()+"月已满勤");
                itemVH.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_4768f3));
            }
        }
        // An empty qrzt or "n" shows the pending text. Any other value, not just "y", shows 已确认
        // (confirmed).
        if (TextUtils.isEmpty(itemData.getQrzt())){
            itemVH.mTvSure.setText("待确认");// 确认状态,y:已经确认；n:待确认；
        } else {
            if (itemData.getQrzt().equals("n")){
                itemVH.mTvSure.setText("待确认");
            } else {
                itemVH.mTvSure.setText("已确认");
            }
        }
        // The click goes on the confirmation text rather than the row. It reports the index
        // captured at bind time and needs setListener called first, because listener is not
        // null-checked.
        itemVH.mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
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
        @Bind(R.id.ll_five)
        LinearLayout mLlFive;
        /**
         * Read once at construction, before any bind recolors the title.
         */
        ColorStateList mTitleColors;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTitleColors = mTvTitle.getTextColors();
        }
    }

    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
