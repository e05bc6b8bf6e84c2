/*
 * Draws one day's attendance timeline from an AttendStatus, with getDaytimes rows, one per sign
 * slot. Each row shows its work-start or work-end time, the punch time, the status and the
 * location. setData must be called before the RecyclerView asks for its count, because
 * getItemCount reads attendStatus directly. Rows whose status is set and is neither "缺卡" nor
 * "补卡申请已提交,待审批" show the detail block; the others hide it and may show ivKqyc instead. A tap on
 * ivTzkq reaches the listener's onBkClick with the row's adapter position.
 */
package com.velterio.lhygkq.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.AttendInfo;
import com.velterio.lhygkq.app.entity.AttendStatus;

public class WorkTiaozhengAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private AttendStatus attendStatus;
    private double lat;
    private double lon;
    private String address;
    private String time;
    private onItemClickListener listener;

    public WorkTiaozhengAdapter(Context context, double lat, double lon, String address) {
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    /**
     * Replaces the whole day's record. The same AttendStatus also supplies the row count and the
     * four slot titles.
     */
    public void setData(AttendStatus bean) {
        this.attendStatus = bean;
        notifyDataSetChanged();
    }

    public void setTimeData(String time) {
        this.time = time;
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_tiaozheng, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ViewHolder holder = (ViewHolder) holders;
        // Each row reads listSign at its own position, so a non-empty listSign must hold at least
        // getDaytimes entries. A null or empty list leaves the row's views untouched.
        if (attendStatus.getListSign() != null && attendStatus.getListSign().size() > 0) {
            AttendInfo bean = attendStatus.getListSign().get(position);
            // For example, a status of "正常" takes this branch with ivTzkq hidden. "缺卡",
            // "补卡申请已提交,待审批" or a null status goes to the else branch below.
            if (bean.getSignStatus() != null && !bean.getSignStatus().equals("缺卡") && !bean.getSignStatus().equals("补卡申请已提交,待审批")) {
                holder.rlNormal.setVisibility(View.VISIBLE);
                holder.ivKqyc.setVisibility(View.GONE);
                // Any other status that reaches here, including an empty string, shows the ivTzkq
                // view, whose tap leads to onBkClick.
                if (TextUtils.isEmpty(bean.getSignStatus()) || !bean.getSignStatus().equals("正常")) {
                    holder.ivTzkq.setVisibility(View.VISIBLE);
                } else {
                    holder.ivTzkq.setVisibility(View.GONE);
                }
                // The location icon shows only when loc has text.
                if (TextUtils.isEmpty(bean.getLoc())) {
                    holder.ivLocation.setVisibility(View.GONE);
                } else {
                    holder.ivLocation.setVisibility(View.VISIBLE);
                }
                holder.tvContent.setText("打卡时间 " + bean.getSignTime());
                holder.tvStatus.setText(bean.getSignStatus() + "");
                // A loc of exactly "补卡" gets "   已通过" appended, other non-empty values show as
                // they are, and an empty loc clears any text left from a recycled row.
                if (!TextUtils.isEmpty(bean.getLoc()) && bean.getLoc().equals("补卡")) {
                    holder.tvLocation.setText(bean.getLoc() + "   已通过");
                } else if (!TextUtils.isEmpty(bean.getLoc())) {
                    holder.tvLocation.setText(bean.getLoc() + "");
                } else {
                    holder.tvLocation.setText("");
                }
            } else {
                // Missing or pending records hide the detail block. ivKqyc shows for either of
                // those two statuses and hides for a null one.
                holder.rlNormal.setVisibility(View.GONE);
                if (bean.getSignStatus() == null) {
                    holder.ivKqyc.setVisibility(View.GONE);
                } else if (bean.getSignStatus() != null && bean.getSignStatus().equals("缺卡")) {
                    holder.ivKqyc.setVisibility(View.VISIBLE);
                } else if (bean.getSignStatus() != null && bean.getSignStatus().equals("补卡申请已提交,待审批")) {
                    holder.ivKqyc.setVisibility(View.VISIBLE);
                }
            }
            // Restores the top-line background saved when the holder was created. Position 0 sets
            // it to white, and a recycled holder would otherwise carry that white to other rows.
            holder.tvTopLine.setBackgroundDrawable(holder.topLineBg);
            // Positions map to slots in order. Positions 0 and 2 are work start, using getTime11
            // and getTime31, and positions 1 and 3 are work end, using getTime21 and getTime41.
            // Only the first row gets a white top line.
            if (position == 0) {
                holder.tvTopLine.setBackgroundResource(R.color.white);
                holder.tvTitle.setText("上班: " + attendStatus.getTime11());
            } else if (position == 1) {
                holder.tvTitle.setText("下班: " + attendStatus.getTime21());
            } else if (position == 2) {
                holder.tvTitle.setText("上班: " + attendStatus.getTime31());
            } else if (position == 3) {
                holder.tvTitle.setText("下班: " + attendStatus.getTime41());
            }
            // Hides the connecting line below the last row. With getDaytimes at 4, position 3
            // gives 3 + 1 == 4 and loses the line, while positions 0 to 2 keep it.
            if (position + 1 == attendStatus.getDaytimes()) {
                holder.tvFinalLine.setVisibility(View.GONE);
            } else {
                holder.tvFinalLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the AttendStatus, not from the size of listSign.
        return attendStatus.getDaytimes();
    }

    /**
     * Holds one timeline row's views and keeps tvTopLine's inflated background in topLineBg for
     * reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_normal)
        RelativeLayout rlNormal;
        @Bind(R.id.tv_top_line)
        TextView tvTopLine;
        @Bind(R.id.tv_dot)
        TextView tvDot;
        @Bind(R.id.tv_final_line)
        TextView tvFinalLine;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.iv_kqyc)
        ImageView ivKqyc;
        @Bind(R.id.iv_location)
        ImageView ivLocation;
        @Bind(R.id.iv_tzkq)
        ImageView ivTzkq;
        final Drawable topLineBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This is read right after the views are bound, before any bind can set the white
            // background, so topLineBg holds the layout's own drawable.
            topLineBg = tvTopLine.getBackground();
        }

        /**
         * getAdapterPosition is read at tap time, so the position stays current if rows have
         * moved. Without a listener the tap is ignored.
         */
        @OnClick(R.id.iv_tzkq)
        void onBkClick() {
            if (listener != null) {
                listener.onBkClick(getAdapterPosition());
            }
        }


    }

    /**
     * Callbacks for row actions. In this adapter, a tap on ivTzkq calls onBkClick.
     */
    public interface onItemClickListener {
        void onDkClick(int position);

        void onResetClick(int position);

        void onChangeClick(int position);

        void onBkClick(int position);
    }
}
