/*
 * Shows one day's punch slots as a vertical timeline with one row per slot, drawn from an
 * AttendStatus passed to setData. The row count is getDaytimes(), and each row reads the
 * AttendInfo at its own index in getListSign(). A row's detail block appears only when its punch
 * has a status other than the two listed ones, and its title uses the day's scheduled time for
 * that slot. setData and setTimeData each store a value and call notifyDataSetChanged, which
 * redraws the list from the new state. Taps go to the listener set through setListener as
 * onBkClick with the row position.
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

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.AttendInfo;
import com.velterio.lhygkq.app.entity.AttendStatus;

public class WorkTongjiSevenAdapter extends BaseRecyclerViewAdapter {

    /**
     * Holds the day's slots and scheduled times and is replaced whole by setData. getItemCount
     * reads it directly, so setData has to be called before the first layout.
     */
    private AttendStatus attendStatus;

    private Context context;
    private double lat;
    private double lon;
    private String address;
    private String time;
    private onItemClickListener listener;

    public WorkTongjiSevenAdapter(Context context, double lat, double lon, String address) {
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    public void setData(AttendStatus attendStatus) {
        this.attendStatus = attendStatus;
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_tongji_seven, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are filled only when the sign list has entries. With a null or empty list the row's
        // views are left untouched, and only the click listener below is set. The list needs one
        // entry for each slot index up to getDaytimes() - 1.
        if (attendStatus.getListSign() != null && attendStatus.getListSign().size() > 0) {
            AttendInfo info = attendStatus.getListSign().get(position);
            // A null status, or either of the two listed status strings, hides the whole detail
            // block and leaves only the title and the timeline.
            if (info.getSignStatus() == null || info.getSignStatus().equals("缺卡") || info.getSignStatus().equals("补卡申请已提交,待审批")) {
                viewHolder.rlNormal.setVisibility(View.GONE);
            } else {
                viewHolder.rlNormal.setVisibility(View.VISIBLE);
                // The location icon is shown only when the location text is non-empty.
                if (TextUtils.isEmpty(info.getLoc())) {
                    viewHolder.ivLocation.setVisibility(View.GONE);
                } else {
                    viewHolder.ivLocation.setVisibility(View.VISIBLE);
                }
                viewHolder.tvContent.setText("打卡时间 " + info.getSignTime());
                viewHolder.tvStatus.setText(info.getSignStatus() + "");
                // A location equal to the listed marker gets a fixed suffix appended. Any other
                // non-empty text is shown as it is, and an empty one clears the field, so a reused
                // row does not keep an old location.
                if (!TextUtils.isEmpty(info.getLoc())&&info.getLoc().equals("补卡")) {
                    viewHolder.tvLocation.setText(info.getLoc() + "   已通过");
                } else if (!TextUtils.isEmpty(info.getLoc())) {
                    viewHolder.tvLocation.setText(info.getLoc() + "");
                } else {
                    viewHolder.tvLocation.setText("");
                }
            }
            // Restores the top line's inflated background first, because position 0 paints it
            // white and a reused holder would otherwise keep that white on a later row.
            viewHolder.tvTopLine.setBackgroundDrawable(viewHolder.topLineBg);
            // Position 0 is the first slot, so its line above the dot is whitened and it gets the
            // first on-duty time. Positions 1 to 3 alternate off-duty and on-duty labels using
            // getTime21, getTime31 and getTime41. Positions above 3 get no title set here.
            if (position == 0) {
                viewHolder.tvTopLine.setBackgroundResource(R.color.white);
                viewHolder.tvTitle.setText("上班: " + attendStatus.getTime11());
            } else if (position == 1) {
                viewHolder.tvTitle.setText("下班: " + attendStatus.getTime21());
            } else if (position == 2) {
                viewHolder.tvTitle.setText("上班: " + attendStatus.getTime31());
            } else if (position == 3) {
                viewHolder.tvTitle.setText("下班: " + attendStatus.getTime41());
            }
            // The last slot hides the line below its dot. With getDaytimes() of 4, only position 3
            // matches, since 3 + 1 == 4.
            if (position + 1 == attendStatus.getDaytimes()) {
                viewHolder.tvFinalLine.setVisibility(View.GONE);
            } else {
                viewHolder.tvFinalLine.setVisibility(View.VISIBLE);
            }
        }
        // A tap on a slot asks the screen to adjust that punch.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, not one read again at
                // click time.
                listener.onBkClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the day's slot count, not from the size of the sign list.
        return attendStatus.getDaytimes();
    }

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
        @Bind(R.id.iv_location)
        ImageView ivLocation;
        /**
         * The top line's background as inflated, kept so onBindViewHolder can undo the white that
         * position 0 sets when this holder is reused.
         */
        final Drawable topLineBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the next line, because tvTopLine stays null until the bindings are
            // applied.
            ButterKnife.bind(this, itemView);
            topLineBg = tvTopLine.getBackground();
        }
    }

    /**
     * Only onBkClick is called by this adapter. An implementer must still provide the other three
     * callbacks.
     */
    public interface onItemClickListener {
        void onResetClick(int postion);

        void onBkClick(int position);

        void onDkClick(int position);

        void onChangeClick(int position);
    }
}
