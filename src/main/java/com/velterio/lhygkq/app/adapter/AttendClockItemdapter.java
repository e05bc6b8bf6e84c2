/*
 * Builds one timeline row per daily clock slot from an AttendStatus. Each row's title, sign
 * details, remedy button (tvSqbk) state, clock button label and colour are chosen from its
 * position, its AttendInfo, and the distance between the device point given at construction and
 * the attendance point. setData and setTimeData swap in new state and redraw every row. setData
 * must run before the RecyclerView lays out, since getItemCount and onBindViewHolder both read
 * attendStatus. The ViewHolder saves layout defaults when it is created, so a recycled row can get
 * them back, and its click methods pass the adapter position on to the listener from setListener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.AttendInfo;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.utils.SPUtil;

public class AttendClockItemdapter extends BaseRecyclerViewAdapter{

    private Context context;
    /**
     * Null until setData is called, and reading the item count or binding a row dereferences it.
     */
    private AttendStatus attendStatus;
    /**
     * Shown in tvTime on the row whose 1-based position equals getKydk(); a null value shows as an
     * empty string.
     */
    private String time;
    // 当前位置
    private double lat;
    private double lon;

    private String address;
    /**
     * "2" shows the fixed label on row 0 only; any other value, or an empty one, hides it.
     */
    private String mSjly;

    public AttendClockItemdapter(Context context, double lat, double lon, String address, String mSjly,String mReset){
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.mSjly = mSjly;
        this.mReset = mReset;
    }

    /**
     * Replaces the whole status and redraws all rows, which can also change the row count.
     */
    public void setData(AttendStatus attendStatus){
        this.attendStatus = attendStatus;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, although only the highlighted row shows this text.
     */
    public void setTimeData(String time){
        this.time = time;
        notifyDataSetChanged();
    }

    private onItemClickListener mListener;
    /**
     * Written into tvReset on every bind, so onResetClick always reports this value back as the
     * name.
     */
    private String mReset;

    /**
     * With no listener set, all four click methods do nothing.
     */
    public void setListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_clock, parent,false));
    }
    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        // With no sign list the method returns before touching the row, so a recycled holder keeps
        // whatever it showed last.
        if (attendStatus.getListSign()==null || attendStatus.getListSign().size() <= 0){
            return;
        }

        // position runs up to getDaytimes() - 1, so the sign list needs at least getDaytimes()
        // entries.
        AttendInfo attendInfo = attendStatus.getListSign().get(position);
        holder1.tvReset.setText(mReset);

        // The null check has to come before equals. Missing, empty or "缺卡" status hides rlNormal;
        // "迟到"/"早退" and every other status show it. The three branches differ only in how they
        // treat an empty BkStatus.
        if (attendInfo.getSignStatus()==null || attendInfo.getSignStatus().equals("缺卡") || TextUtils.isEmpty(attendInfo.getSignStatus())){
            holder1.rlNormal.setVisibility(View.GONE);
            holder1.tvSqbk.setVisibility(View.GONE);
            if(attendInfo.getBkStatus()!=null){
                // In this branch an empty BkStatus shows tvSqbk as the layout gives it. "1" and
                // "2" disable it with a fixed label and background.
                if(TextUtils.isEmpty(attendInfo.getBkStatus())){
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText(holder1.sqbkText);
                    holder1.tvSqbk.setBackgroundDrawable(holder1.sqbkBackground);
                    holder1.tvSqbk.setEnabled(true);
                }else if(attendInfo.getBkStatus().equals("1")){
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("待审核");
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn9);
                    holder1.tvSqbk.setEnabled(false);
                }else if(attendInfo.getBkStatus().equals("2")){
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("审核通过");
                    holder1.tvSqbk.setEnabled(false);
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn11);
                }
            }
        }else if (attendInfo.getSignStatus().equals("迟到") || attendInfo.getSignStatus().equals("早退")){
            holder1.rlNormal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attendInfo.getSignTime())){
                holder1.tvContent.setText("打卡时间： "+attendInfo.getSignTime());
            }else {
                holder1.tvContent.setText("打卡时间： ");
            }
            holder1.tvStatus.setText(attendInfo.getSignStatus());
            // Appending "" turns a null location into the text "null".
            holder1.tvLocation.setText(attendInfo.getLoc()+"");

            holder1.tvSqbk.setVisibility(View.GONE);
            if(attendInfo.getBkStatus() != null) {
                if (TextUtils.isEmpty(attendInfo.getBkStatus())) {
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText(holder1.sqbkText);
                    holder1.tvSqbk.setBackgroundDrawable(holder1.sqbkBackground);
                    holder1.tvSqbk.setEnabled(true);
                } else if (attendInfo.getBkStatus().equals("1")) {
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("待审核");
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn9);
                    holder1.tvSqbk.setEnabled(false);
                } else if (attendInfo.getBkStatus().equals("2")) {
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("审核通过");
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn11);
                    holder1.tvSqbk.setEnabled(false);
                }
            }
        }else {
            holder1.rlNormal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attendInfo.getSignTime())) {
                holder1.tvContent.setText("打卡时间： "+attendInfo.getSignTime());
            }else {
                holder1.tvContent.setText("打卡时间： ");
            }
            holder1.tvStatus.setText(attendInfo.getSignStatus());
            holder1.tvLocation.setText(attendInfo.getLoc() + "");

            holder1.tvSqbk.setVisibility(View.GONE);
            if(attendInfo.getBkStatus() != null && !TextUtils.isEmpty(attendInfo.getBkStatus())) {
                if (attendInfo.getBkStatus().equals("1")) {
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("待审核");
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn9);
                    holder1.tvSqbk.setEnabled(false);
                } else if (attendInfo.getBkStatus().equals("2")) {
                    holder1.tvSqbk.setVisibility(View.VISIBLE);
                    holder1.tvSqbk.setText("审核通过");
                    holder1.tvSqbk.setEnabled(false);
                    holder1.tvSqbk.setBackgroundResource(R.drawable.shape_btn11);
                }
            }
        }

        // isEmpty runs first, so a null dktype simply hides mTvDai.
        if (!TextUtils.isEmpty(attendInfo.getDktype()) && attendInfo.getDktype().equals("2")){
            holder1.mTvDai.setVisibility(View.VISIBLE);
        }else {
            holder1.mTvDai.setVisibility(View.GONE);
        }

        // Only row 0 sets mTvSjly and a white tvTopLine; the other rows keep the layout's line.
        holder1.tvTopLine.setBackgroundDrawable(holder1.topLineBackground);
        if(position == 0) {
            if (!TextUtils.isEmpty(mSjly) && mSjly.equals("2")){// 数据来源
                holder1.mTvSjly.setVisibility(View.VISIBLE);
                holder1.mTvSjly.setText("考勤机");
            }else {
                holder1.mTvSjly.setVisibility(View.GONE);
            }

            holder1.tvTopLine.setBackgroundResource(R.color.white);
            holder1.tvTitle.setText("规定上班时间： " + attendStatus.getTime11());
        }else if(position == 1) {
            if (attendStatus.getDaytimes() == 4){
                holder1.tvTitle.setText("规定下班时间： "+attendStatus.getTime21());
            }else if (attendStatus.getFlag3().equals("0")){
                holder1.tvTitle.setText("规定下班时间： "+attendStatus.getTime21());
            }else {
                holder1.tvTitle.setText("规定上班时间： "+attendStatus.getTime31());
            }
        }else if(position == 2){
            holder1.tvTitle.setText("规定上班时间： " + attendStatus.getTime31());
        }else if(position == 3){
            holder1.tvTitle.setText("规定下班时间： " + attendStatus.getTime41());
        }

        // getKydk() is 1-based: with kydk 2, row 1 gets the blue dot. The clock box opens there
        // only while that row has no sign time.
        if (position+1 == attendStatus.getKydk()){
            holder1.tvDot.setBackgroundResource(R.drawable.timelline_dot_blue);
            if (TextUtils.isEmpty(attendInfo.getSignTime())){
                holder1.llDkBox.setVisibility(View.VISIBLE);
            }else {
                holder1.llDkBox.setVisibility(View.GONE);
            }
            holder1.tvTime.setText(time!=null?time:"");

        }else {
            holder1.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            holder1.llDkBox.setVisibility(View.GONE);
        }

        // The last row hides both connector lines. For example, daytimes 4 matches at position 3.
        if (position+1 == attendStatus.getDaytimes()){
            holder1.tvFinalLine.setVisibility(View.GONE);
            holder1.bottomLine.setVisibility(View.GONE);
        }else {
            holder1.tvFinalLine.setVisibility(View.VISIBLE);
            holder1.bottomLine.setVisibility(View.VISIBLE);
        }

        // Reads llDkBox and rlNormal visibility, which were set earlier in this method, so this
        // block has to stay after those steps.
        if (attendStatus.getDaytimes() == 4){// 四次打卡
            if (attendStatus.getKydk() == 2 && position == 1 && !TextUtils.isEmpty(attendInfo.getSignTime()) && holder1.llDkBox.getVisibility() == View.GONE && holder1.rlNormal.getVisibility() == View.VISIBLE){
                holder1.mTvChangeDk.setVisibility(View.VISIBLE);
            }else if (attendStatus.getKydk() == 4 && position == 3 && !TextUtils.isEmpty(attendInfo.getSignTime()) && holder1.llDkBox.getVisibility() == View.GONE && holder1.rlNormal.getVisibility() == View.VISIBLE){// 下午下班切换已打卡
                holder1.mTvChangeDk.setVisibility(View.VISIBLE);
            }else {
                holder1.mTvChangeDk.setVisibility(View.GONE);
            }
        }else {// 两次打卡
            // With two slots, row 1 offers the change button only when getFlag3() is "0", which is
            // the same case where it is titled as off duty.
            if(attendStatus.getKydk() == 2 && attendStatus.getFlag3().equals("0") && position == 1 && !TextUtils.isEmpty(attendInfo.getSignTime()) && holder1.llDkBox.getVisibility() == View.GONE && holder1.rlNormal.getVisibility() == View.VISIBLE){// 下班切换已打卡或时间迟到或早退
                holder1.mTvChangeDk.setVisibility(View.VISIBLE);
            }else if (attendStatus.getKydk() == 4 && position == 3 && !TextUtils.isEmpty(attendInfo.getSignTime()) && holder1.llDkBox.getVisibility() == View.GONE && holder1.rlNormal.getVisibility() == View.VISIBLE){// 下午下班切换已打卡
                holder1.mTvChangeDk.setVisibility(View.VISIBLE);
            }else {
                holder1.mTvChangeDk.setVisibility(View.GONE);
            }
        }

        // Applied after the checks above, so kydk 1 or 3 always ends with the change button
        // hidden.
        if (attendStatus.getKydk() == 3 || attendStatus.getKydk() == 1){
            holder1.mTvChangeDk.setVisibility(View.GONE);
        }
        //类型为请假时，不显示打卡时间与打卡地点
        if (!TextUtils.isEmpty(attendInfo.getSignStatus()) && attendInfo.getSignStatus().equals("请假")){
            holder1.tvContent.setVisibility(View.INVISIBLE);
            holder1.ivLocation.setVisibility(View.INVISIBLE);
            holder1.tvLocation.setVisibility(View.INVISIBLE);
        }else {
            holder1.tvContent.setVisibility(View.VISIBLE);
            holder1.ivLocation.setVisibility(View.VISIBLE);
            holder1.tvLocation.setVisibility(View.VISIBLE);
        }
            //如果当前距离大于范围，则打卡按钮为外勤打卡
        LatLng latLng = new LatLng(Double.parseDouble(attendStatus.getKqwd()), Double
                .parseDouble(attendStatus.getKqjd()));
        // kqwd is passed as latitude and kqjd as longitude, in LatLng's (latitude, longitude)
        // order. Double.parseDouble throws on null or non-numeric text, so both must hold numbers.
        LatLng latLng1 = new LatLng(lat, lon);
        float distance = AMapUtils.calculateLineDistance(latLng, latLng1);
        // When kqType is "2" the distance check is skipped: the button is always blue with the
        // ordinary label.
        if(SPUtil.getString("kqType").equals("2")){
            holder1.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_blue);
            if (position == 0) {
                holder1.tvDk.setText("上班打卡");
            } else if (position == 1) {
                // The first label is overwritten right away; the end result follows the same rule
                // as the row 1 title.
                holder1.tvDk.setText("下班打卡");
                if (attendStatus.getDaytimes() == 4){
                    holder1.tvDk.setText("下班打卡");
                }else if (attendStatus.getFlag3().equals("0")){
                    holder1.tvDk.setText("下班打卡");
                }else {
                    holder1.tvDk.setText("上班打卡");
                }
            } else if (position == 2) {
                holder1.tvDk.setText("上班打卡");
            } else if (position == 3) {
                holder1.tvDk.setText("下班打卡");
            } else if (position == 4) {
                holder1.tvDk.setText("夜班打卡");
            } else if (position == 5) {
                holder1.tvDk.setText("夜班打卡");
            }
            // A null kqdd leaves tvLocation2 as it was.
            if (attendStatus.getKqdd() != null) {
                holder1.tvLocation2.setText(attendStatus.getKqdd());
            }
        }else {
            // The float distance goes through its string form, e.g. 120.5f becomes "120.5" and
            // then 120.5. The test is strict, so a distance exactly equal to kqfw counts as inside
            // the range. kqfw must parse as a number.
            if (Double.parseDouble(String.valueOf(distance)) > Double.parseDouble(attendStatus.getKqfw())) {
                holder1.tvDk.setText("外勤打卡");
                holder1.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_green);
                holder1.tvLocation2.setText("未进入考勤范围");
            } else {
                holder1.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_blue);
                if (position == 0) {
                    holder1.tvDk.setText("上班打卡");
                } else if (position == 1) {
                    holder1.tvDk.setText("下班打卡");
                    if (attendStatus.getDaytimes() == 4){
                        holder1.tvDk.setText("下班打卡");
                    }else if (attendStatus.getFlag3().equals("0")){
                        holder1.tvDk.setText("下班打卡");
                    }else {
                        holder1.tvDk.setText("上班打卡");
                    }
                } else if (position == 2) {
                    holder1.tvDk.setText("上班打卡");
                } else if (position == 3) {
                    holder1.tvDk.setText("下班打卡");
                }else if (position == 4){
                    holder1.tvDk.setText("夜班打卡");
                }else if (position == 5){
                    holder1.tvDk.setText("夜班打卡");
                }

                if (attendStatus.getKqdd() != null) {
                    holder1.tvLocation2.setText(attendStatus.getKqdd());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per daily slot; this throws if setData has not been called yet.
        return attendStatus.getDaytimes();
    }

    /**
     * Non-static so its click methods can read the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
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
        @Bind(R.id.tv_location2)
        TextView tvLocation2;
        @Bind(R.id.tv_location1)
        TextView tvLocation1;
        @Bind(R.id.tv_sqbk)
        TextView tvSqbk;
        @Bind(R.id.tv_dk)
        TextView tvDk;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_dk_box)
        LinearLayout llDkBox;
        @Bind(R.id.tv_reset)
        TextView tvReset;
        @Bind(R.id.iv_location)
        ImageView ivLocation;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.ll_dk)
        LinearLayout mLlDk;
        @Bind(R.id.tv_change_dk)
        TextView mTvChangeDk;
        @Bind(R.id.tv_sjly)
        TextView mTvSjly;
        @Bind(R.id.tv_dai)
        TextView mTvDai;
        /**
         * Layout defaults captured once, so binding can put back tvSqbk's text and background for
         * an empty BkStatus, and tvTopLine's background on rows after the first.
         */
        private CharSequence sqbkText;
        private Drawable sqbkBackground;
        private Drawable topLineBackground;
         public ViewHolder(View itemView) {
             super(itemView);
             // Must run before the three reads below, because the fields are null until it binds
             // them.
             ButterKnife.bind(this,itemView);
             sqbkText = tvSqbk.getText();
             sqbkBackground = tvSqbk.getBackground();
             topLineBackground = tvTopLine.getBackground();
         }
        @OnClick(R.id.ll_dk)
        void onDkClick(){
            if(mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and the listener receives that value unchanged.
                mListener.onDkClick(getAdapterPosition());
            }
        }
        @OnClick(R.id.tv_sqbk)
        void onBkClick(){
            if(mListener != null) {
                mListener.onBkClick(getAdapterPosition());
            }
        }
        @OnClick(R.id.tv_reset)
        void onResetClick(){
            if(mListener != null) {
                // Sends the button's current text, which onBindViewHolder sets from mReset.
                mListener.onResetClick(getAdapterPosition(),tvReset.getText().toString());
            }
        }

         @OnClick(R.id.tv_change_dk)
         void onChangeClick(){
             if (mListener != null){
                 mListener.onChangeClick(getAdapterPosition());
             }
         }
     }

    /**
     * Each callback gets the adapter position of the clicked row; onResetClick also gets the reset
     * button's text.
     */
    public interface onItemClickListener{
        void onDkClick(int position);
        void onBkClick(int position);
        void onResetClick(int position,String name);
        void onChangeClick(int position);
    }
}
