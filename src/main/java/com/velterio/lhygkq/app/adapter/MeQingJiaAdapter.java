/*
 * Lists leave requests (WorkQingJiaShBean) in a RecyclerView and lets the user act on them.
 * setData replaces the list. onBindViewHolder fills each card and uses the status key to decide
 * whether the card reads as a leave request or a leave-cancellation request (销假), and which action
 * buttons appear. The edit button opens MeQingjiaXiaojActivity or MeQingjiaXiugActivity, and the
 * cancel button opens MeQingjiaXiaojActivity, each passing the row's id as the "id" extra. A tap
 * elsewhere on the card goes to the listener given to setListener.
 */
package com.velterio.lhygkq.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeQingjiaXiaojActivity;
import com.velterio.lhygkq.app.activity.MeQingjiaXiugActivity;
import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;

import java.util.ArrayList;
import java.util.List;

public class MeQingJiaAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private List<WorkQingJiaShBean> mList = new ArrayList<>();
    private onItemClickListener listener;

    public MeQingJiaAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setData runs again.
     */
    public void setData(List<WorkQingJiaShBean> listn) {
        mList.clear();
        mList.addAll(listn);
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list size for every position, so all rows share one type and always get a
     * OneViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_qingjia, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // meQingJia is captured as final for the edit button's listener, which reads its status
        // key when tapped.
        final WorkQingJiaShBean meQingJia = mList.get(position);

        final OneViewHolder viewHolder = (OneViewHolder) holder;
        viewHolder.mTvData.setText(meQingJia.getLeaveApplyDate());
        viewHolder.mTvType.setText("请假类型：" + meQingJia.getLeaveType());
        // getLeaveStatusKey is used without a null check in each test below, so a record without a
        // key throws during binding.
        viewHolder.tv_status.setText(meQingJia.getLeaveStatus());

        //状态为 -2 或 -3 时可以修改
        if (meQingJia.getLeaveStatusKey().equals("-2") || meQingJia.getLeaveStatusKey().equals("-3")) {
            // Keys -2 and -3 show the edit button. The GONE branch is needed because a recycled
            // card would otherwise keep the button from its previous row.
            viewHolder.tv_xiug.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_xiug.setVisibility(View.GONE);
        }

        //待销假
        if (meQingJia.getLeaveStatusKey().equals("4")) {
            // Only key 4 shows the cancel button, and its visibility is reset the same way for
            // recycled cards.
            viewHolder.tv_xiaoj.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_xiaoj.setVisibility(View.GONE);
        }

        /**
         * 状态的key值大于5或为-3时显示销假，否则显示请假
         */
        if (Integer.parseInt(meQingJia.getLeaveStatusKey()) > 5
                || meQingJia.getLeaveStatusKey().equals("-3")) {
            // The key is parsed as an integer here, so a non-numeric key throws
            // NumberFormatException. Key 6 or -3 takes this branch, while key 4 or -2 falls to the
            // leave branch.
            viewHolder.mTvTitle.setText(meQingJia.getPerName() + "提交的销假");
            // Cancellation cards show the cancellation icon and the cancellation start and end
            // dates, not the leave dates.
            viewHolder.iv_qxj.setImageResource(R.drawable.ic_xiaojia);
            viewHolder.mTvStartDate.setText("销假开始时间：" + meQingJia.getLeaveOffBeginDate());
            viewHolder.mTvEndDate.setText("销假结束时间：" + meQingJia.getLeaveOffFinishDate());
        } else {
            // Keys up to 5, except -3, show the leave request's own dates and the leave icon.
            viewHolder.mTvTitle.setText(meQingJia.getPerName() + "提交的请假");
            viewHolder.iv_qxj.setImageResource(R.drawable.ic_qingjia);
            viewHolder.mTvStartDate.setText("请假开始时间：" + meQingJia.getLeaveBeginDate());
            viewHolder.mTvEndDate.setText("请假结束时间：" + meQingJia.getLeaveFinishDate());
        }

        // listener is not checked for null, so a tap before setListener throws.
        viewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });

        viewHolder.tv_xiug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key -3 sends the edit tap to the cancellation screen instead of the leave edit
                // screen, which matches the cancellation title shown for that key.
                if (meQingJia.getLeaveStatusKey().equals("-3")) {
                    Intent intent = new Intent(mContext, MeQingjiaXiaojActivity.class);
                    // The id is read from mList through the bound position when the button is
                    // tapped, not from meQingJia.
                    intent.putExtra("id", mList.get(position).getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MeQingjiaXiugActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    mContext.startActivity(intent);
                }

            }
        });

        viewHolder.tv_xiaoj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cancellation screen for the row's id. This button is visible only when
                // the key is 4.
                Intent intent = new Intent(mContext, MeQingjiaXiaojActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one card's views. ButterKnife.bind fills the fields through the matching ViewBinder
     * when the holder is created.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_data)
        TextView mTvData;
        @Bind(R.id.tv_start_date)
        TextView mTvStartDate;
        @Bind(R.id.tv_end_date)
        TextView mTvEndDate;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_xiaoj)
        TextView tv_xiaoj;
        @Bind(R.id.tv_xiug)
        TextView tv_xiug;
        @Bind(R.id.iv_qxj)
        ImageView iv_qxj;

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

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
