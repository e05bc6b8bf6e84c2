/*
 * Shows monthly attendance records (WorkTenOne) as rows with a name, two day counts and a title
 * saying whether the month had absences, and passes row taps to a listener by position. setData
 * swaps in a new list and redraws. onCreateViewHolder always inflates item_work_kqtz, and
 * onBindViewHolder fills the holder for one index. Each holder remembers its title's original
 * colors, so binding can undo a highlight that a reused row still carries.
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

public class WorkKqtzAdapter extends BaseRecyclerViewAdapter {
    private static final int MYLIVE_MODE_NORMAL = 0;
    private List<WorkTenOne> mList = new ArrayList<>();
    private Context mContext;
    private int mEditMode = MYLIVE_MODE_NORMAL;
    private onItemClickListener listener;

    public WorkKqtzAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears, then copies, so the adapter keeps its own list. Passing null empties the list and
     * then throws.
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
        // All positions get the list size as their type, and onCreateViewHolder ignores it.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vt) {
        View ret = LayoutInflater.from(p.getContext()).inflate(R.layout.item_work_kqtz, p, false);
        return new OneViewHolder(ret);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, @SuppressLint("RecyclerView") int position) {
        WorkTenOne itemData = mList.get(position);
        OneViewHolder itemVH = (OneViewHolder) vh;
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        itemVH.mTvName.setText(""+itemData.getName());
        itemVH.mTvOne.setText(itemData.getYdts());
        itemVH.mTvTwo.setText(itemData.getCqts());
        // This reset must come before the branch because holders are reused. Without it, a row
        // last bound as full attendance would keep color_4768f3.
        itemVH.mTvTitle.setTextColor(itemVH.mTitleDefaultColors);
        // An empty or missing sfqq, or "y", gives "<month>月考勤存在缺勤" (absences that month) in the
        // default color. Any other value gives "<month>月已满勤" (full attendance) in color_4768f3.
        // For example, getYf() of 3 with sfqq "n" shows 3月已满勤.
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
        // Reports the index captured at bind time. listener must be set before any tap, because it
        // is not null-checked.
        itemVH.mLlItem.setOnClickListener(new View.OnClickListener() {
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
        /**
         * Captured once in the constructor, before any bind recolors the title, so it holds the
         * layout's own colors.
         */
        ColorStateList mTitleDefaultColors;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTitleDefaultColors = mTvTitle.getTextColors();
        }
    }

    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
