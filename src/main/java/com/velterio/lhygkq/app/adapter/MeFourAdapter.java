/*
 * Shows monthly attendance reports (WorkTenOne records) in a RecyclerView, one card per record.
 * setData replaces the whole list and redraws it. onBindViewHolder reads the record at a position
 * and fills the card with the month title, the two day counts, the full-attendance line and the
 * confirmation label. It also builds an auto-confirmation deadline from the month and from the
 * year passed to the constructor. Taps on a card go to the listener given to setListener.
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

public class MeFourAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private List<WorkTenOne> mList = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * This year is used only for December rows, where it is parsed as an integer; a non-numeric
     * value throws NumberFormatException when such a row is bound.
     */
    private String mTime;

    public MeFourAdapter(Context context, String time) {
        mContext = context;
        mTime = time;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setData runs again. A null argument throws in addAll.
     */
    public void setData(List<WorkTenOne> listn) {
        mList.clear();
        mList.addAll(listn);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list size for every position, so all rows report the same type.
     * onCreateViewHolder builds a OneViewHolder whatever the value is.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_four, parent, false));
    }

    /**
     * position is captured as final in the click listener, so the index passed on is the one from
     * this bind.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        WorkTenOne item = mList.get(position);

        final OneViewHolder viewHolder = (OneViewHolder) holder;

        // When yf is empty, the name and deadline lines are not set, and a recycled card keeps the
        // text from its previous row.
        if (!TextUtils.isEmpty(item.getYf())) {
            viewHolder.mTvName.setText(item.getYf() + "月考勤月报");

            // yf must be a numeric month string, or parseInt throws. For months other than 12 the
            // deadline month is yf plus one: yf "3" gives 4月2日.
            int time = Integer.parseInt(item.getYf());

            // December rolls over into the next year. With mTime "N", the text reads N+1年1月2日
            // 17:30.
            if (time == 12) {
                String temp = (Integer.parseInt(mTime) + 1) + "年1月2日 17:30 自动完成确认，如有异议请提前联系考勤员调整。\n";
                viewHolder.mTvShow.setText("如未及时确认，系统视为认可本结果，将在 " + temp);
            } else {
                int times = time + 1;
                String temp = times + "月2日 17:30 自动完成确认，如有异议请及时联系考勤员调整";
                viewHolder.mTvShow.setText("如未及时确认,系统视为认可本结果，将在" + temp);
            }
        }

        viewHolder.mTvOne.setText(item.getYdts());
        viewHolder.mTvTwo.setText(item.getCqts());

        // Only an sfqq of exactly "n" counts as full attendance. Empty, null or any other value
        // shows the absence title.
        if (!TextUtils.isEmpty(item.getSfqq()) && item.getSfqq().equals("n")) {
            viewHolder.mTvTitle.setText("本月已满勤");
        } else {
            viewHolder.mTvTitle.setText("本月考勤存在缺勤");
        }

        // Only when zzt is "10" and qrzt is "n" does the pending label go back to the layout's own
        // colours saved in mSureColors; every other case uses grey color_bdbdbd. Each branch sets
        // a colour because holders are recycled and would otherwise keep the colour of their last
        // row.
        if (!TextUtils.isEmpty(item.getZzt()) && item.getZzt().equals("10")) {
            if (!TextUtils.isEmpty(item.getQrzt()) && item.getQrzt().equals("n")) {
                viewHolder.mTvSure.setText("待确认");
                viewHolder.mTvSure.setTextColor(viewHolder.mSureColors);
            } else {
                viewHolder.mTvSure.setText("已确认");
                viewHolder.mTvSure.setTextColor(mContext.getResources().getColor(R.color.color_bdbdbd));
            }
        } else {
            if (!TextUtils.isEmpty(item.getQrzt()) && item.getQrzt().equals("n")) {
                viewHolder.mTvSure.setText("待确认");
                viewHolder.mTvSure.setTextColor(mContext.getResources().getColor(R.color.color_bdbdbd));
            } else {
                viewHolder.mTvSure.setText("已确认");
                viewHolder.mTvSure.setTextColor(mContext.getResources().getColor(R.color.color_bdbdbd));
            }
        }

        // listener is not checked for null, so a tap before setListener throws.
        viewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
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
        @Bind(R.id.tv_sure)
        TextView mTvSure;
        @Bind(R.id.tv_show)
        TextView mTvShow;
        @Bind(R.id.ll_five)
        LinearLayout mLlFive;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        ColorStateList mSureColors;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saves tv_sure's layout colours once, before any bind changes them, so the pending
            // state can restore them on a recycled card.
            mSureColors = mTvSure.getTextColors();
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

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
