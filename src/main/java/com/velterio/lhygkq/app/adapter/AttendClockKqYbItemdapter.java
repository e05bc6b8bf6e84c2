/*
 * Renders one day's attendance timeline in a RecyclerView, one row per scheduled punch, from an
 * AttendStatus1 snapshot plus the device position and options given to the constructor. setData
 * and setTimeData replace the snapshot or the shown clock text and redraw every row.
 * onBindViewHolder then reads the row's ListSignBean and the ListBcTimes entry at the same
 * position to set status text, dot colour, connector lines and which buttons show. Whether the
 * punch button is the normal or the outside-range kind depends on a stored kqType value and on the
 * distance from the device to the configured point. Button taps go back through the ViewHolder to
 * the onItemClickListener with the row's adapter position.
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
import com.velterio.lhygkq.app.entity.AttendStatus1;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * setData must run before the list is laid out, since getItemCount and onBindViewHolder read
 * attendStatus with no null check.
 */
public class AttendClockKqYbItemdapter extends BaseRecyclerViewAdapter {

    private Context context;
    /**
     * Clock text for the current punch row; until setTimeData sets it, that row shows an empty
     * string.
     */
    private String time;
    private onItemClickListener listener;
    /**
     * Device coordinates, fixed at construction, measured against the configured attendance point
     * on every bind.
     */
    private double lat;
    private double lon;
    private String address;
    /**
     * Put on every row's tvReset and handed back through onResetClick as the button's text.
     */
    private String mReset;

    private AttendStatus1 attendStatus;

    public AttendClockKqYbItemdapter(Context context, double lat, double lon, String address, String reset) {
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.mReset = reset;
    }

    /**
     * Redraws all rows, because the row count and every per-row flag come from the snapshot.
     */
    public void setData(AttendStatus1 attendStatus) {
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

    /**
     * Each position argument is the row's adapter position, which is also its index into
     * getListSign().
     */
    public interface onItemClickListener {
        void onBkClick(int position);

        void onDkClick(int position);

        void onResetClick(int position, String reset);

        void onChangeClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attend_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so each step below sets visibility, text and background in both
        // directions. Setting only one side would carry an earlier row's state into this row.
        final ViewHolder viewHolder = (ViewHolder) holder;


        //先判断列表不等于空
        if (attendStatus.getListSign() != null && attendStatus.getListSign().size() > 0) {
            // Nothing is bound when getListSign() is null or empty. Otherwise an entry must exist
            // at position, so that list needs as many entries as getItemCount() rows.
            viewHolder.tvReset.setText(this.mReset);
            final AttendStatus1.ListSignBean bean = attendStatus.getListSign().get(position);

            //判断当前时间下  如果没有正常考勤数据  显示缺勤
            if (bean.getSignStatus() != null && !bean.getSignStatus().equals("缺卡") && !TextUtils.isEmpty(bean.getSignStatus())) {
                // A row counts as signed when its status is non-empty and not "缺卡". Such a row
                // shows the detail block with time, status and location, and hides tvSqbk.
                viewHolder.rlNormal.setVisibility(View.VISIBLE);

                //是否有打卡时间
                if (!TextUtils.isEmpty(bean.getSignTime())) {
                    viewHolder.tvContent.setText("打卡时间： " + bean.getSignTime());
                } else {
                    viewHolder.tvContent.setText("打卡时间： ");
                }
                //正常的状态值的  比如迟到  正常等等
                viewHolder.tvStatus.setText(bean.getSignStatus());

                //打卡位置
                viewHolder.tvLocation.setText("" + bean.getLoc());

                //申请补卡的按钮隐藏掉
                viewHolder.tvSqbk.setVisibility(View.GONE);
            } else {
                //缺勤  或者非正常申请状态
                viewHolder.rlNormal.setVisibility(View.GONE);
                // Otherwise tvSqbk starts hidden and is shown only for the getBkStatus() values
                // handled here. An empty value on a row that is not "检查" restores the layout's own
                // text and background and enables the button. "1" and "2" show fixed, disabled
                // labels. Null or any other value leaves it hidden.
                viewHolder.tvSqbk.setVisibility(View.GONE);

                if (bean.getBkStatus() != null) {
                    if (bean.getBkStatus().equals("") && !bean.getDkType().equals("检查")) {
                        viewHolder.tvSqbk.setVisibility(View.VISIBLE);
                        // sqbkText and sqbkBackground were captured from the freshly inflated
                        // layout, so this undoes a fixed label that a recycled holder may still
                        // carry.
                        viewHolder.tvSqbk.setText(viewHolder.sqbkText);
                        viewHolder.tvSqbk.setBackgroundDrawable(viewHolder.sqbkBackground);
                        viewHolder.tvSqbk.setEnabled(true);
                    } else if (bean.getBkStatus().equals("1")) {
                        viewHolder.tvSqbk.setVisibility(View.VISIBLE);
                        viewHolder.tvSqbk.setText("待审核");
                        viewHolder.tvSqbk.setBackgroundResource(R.drawable.shape_btn9);
                        viewHolder.tvSqbk.setEnabled(false);
                    } else if (bean.getBkStatus().equals("2")) {
                        viewHolder.tvSqbk.setVisibility(View.VISIBLE);
                        viewHolder.tvSqbk.setText("审核通过");
                        viewHolder.tvSqbk.setEnabled(false);
                        viewHolder.tvSqbk.setBackgroundResource(R.drawable.shape_btn11);
                    }
                }

                //显示检查情况
                if (bean.getDkType().equals("检查")) {
                    // A "检查" row shows the detail block even when unsigned, with an empty time and
                    // location.
                    viewHolder.rlNormal.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setText("打卡时间： ");
                    viewHolder.tvStatus.setText(bean.getSignStatus());
                    viewHolder.tvLocation.setText("");
                }
            }

            //判断待打卡状态
            if (!TextUtils.isEmpty(bean.getDktype()) && bean.getDktype().equals("2")) {
                // Reads getDktype(), a getter other than getDkType(); only the exact value "2"
                // shows mTvDai.
                viewHolder.mTvDai.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvDai.setVisibility(View.GONE);
            }
            //第一根线又显示了 所以去掉
            if (position == 0) {
                // The first row paints its top connector white so the timeline starts at the first
                // dot. Later rows get the layout's own background, saved in the holder.
                viewHolder.tvTopLine.setBackgroundResource(R.color.white);
            } else {
                viewHolder.tvTopLine.setBackgroundDrawable(viewHolder.topLineBackground);
            }

            //显示规定的打卡时间
            if (bean.getDkType().equals("上班")) {
                // The title reads getListBcTimes() at the same position, so that list must also
                // cover every bound row.
                viewHolder.tvTitle.setText("规定上班时间： " + attendStatus.getListBcTimes().get(position).getTime1());

            } else if (bean.getDkType().equals("下班")) {
                viewHolder.tvTitle.setText("规定下班时间： " + attendStatus.getListBcTimes().get(position).getTime1());

            } else if (bean.getDkType().equals("检查")) {

                viewHolder.tvTitle.setText("规定检查时间： " + attendStatus.getListBcTimes().get(position).getTime1());

            } else {
                viewHolder.tvTitle.setText("规定时间： " + attendStatus.getListBcTimes().get(position).getTime1());
            }


            //以下代码是来判断当前时间  以及应该显示打卡按钮的地方
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            //  ---打卡系统实时的时间
            String nowTime = df.format(new Date());
            //---规定上班/下班时间
            String time = attendStatus.getListBcTimes().get(position).getTime11();
            // Both strings are parsed with the "HH:mm" pattern, so both Dates fall on the same
            // base day and comparing getTime() compares only hour and minute.
            try {
                Date date = df.parse(time);
                Date nowDate = df.parse(nowTime);


                //根据最后那个可以打几次卡获取
                if (position + 1 == attendStatus.getKydk()) {
                    //检查时间还没到时不显示打卡按钮
                    if (bean.getDkType().equals("检查") && date.getTime() > nowDate.getTime()) {
                        // Only the row whose one-based index equals getKydk() is the current
                        // punch; with getKydk() of 3, that is position 2. A "检查" row whose slot is
                        // still ahead, say "09:00" against a current "08:45", hides its box and
                        // skips the dot and time updates.
                        viewHolder.llDkBox.setVisibility(View.GONE);
                    } else {
                        //是否是现在可打卡的一次  圆点颜色变渐变色
                        viewHolder.tvDot.setBackgroundResource(R.drawable.timelline_dot_blue);
                        //判断当前是否时间已经打过上班卡了
                        if (TextUtils.isEmpty(bean.getSignTime())) {
                            //还没打卡  就应该加载出打卡按钮
                            viewHolder.llDkBox.setVisibility(View.VISIBLE);
                        } else {
                            // The current row shows the punch box only while getSignTime() is
                            // empty. It then hides tvSqbk, overriding the status branch above.
                            viewHolder.llDkBox.setVisibility(View.GONE);
                        }
                        //申请补卡的按钮隐藏需要
                        viewHolder.tvSqbk.setVisibility(View.GONE);
                        //找到现在打卡位置显示时间
                        viewHolder.tvTime.setText(this.time != null ? this.time : "");
                    }
                } else {
                    // Every row other than the current one gets the normal dot and no punch box.
                    viewHolder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
                    viewHolder.llDkBox.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                // When a time fails to parse, only the trace is printed, and this step leaves the
                // row's dot and punch box as they were.
                e.printStackTrace();
            }


            //这个地方应该是判断是是否是最后一个规定上班时间
            int p = position + 1;
            //如果整个规定的打卡时间等于当前i的话  那么就应该去掉最后一个点以及最后一根线
            if (p == attendStatus.getDaytimes()) {
                // The one-based index is compared with getDaytimes(), which is also the row count.
                // With 4 rows, position 3 hides the trailing connector and bottom line, so the
                // timeline ends at its last dot.
                viewHolder.tvFinalLine.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                viewHolder.tvFinalLine.setVisibility(View.VISIBLE);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }


            //判断显示按钮的时间   是否显示
            if (bean.getDkType().equals("下班") && attendStatus.getKydk() == p) {
                // mTvChangeDk shows only on the current punch row, and only when that row's type
                // is "下班".
                viewHolder.mTvChangeDk.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvChangeDk.setVisibility(View.GONE);
            }

            //如果请假的话就处理一下请假

            if (!TextUtils.isEmpty(bean.getSignStatus()) && bean.getSignStatus().equals("请假")) {
                // INVISIBLE rather than GONE keeps the space of the time and location views on
                // "请假" rows, so the row layout does not shift.
                viewHolder.tvContent.setVisibility(View.INVISIBLE);
                viewHolder.ivLocation.setVisibility(View.INVISIBLE);
                viewHolder.tvLocation.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.ivLocation.setVisibility(View.VISIBLE);
                viewHolder.tvLocation.setVisibility(View.VISIBLE);
            }

            // Straight-line distance from the configured point, built with getKqwd() as latitude
            // and getKqjd() as longitude, to the device position. Both getters must hold numeric
            // strings, or parseDouble throws.
            float dis = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(attendStatus.getKqwd()), Double.parseDouble(attendStatus.getKqjd())), new LatLng(lat, lon));

            //根据考勤类型和距离设置打卡按钮
            if (SPUtil.getString("kqType").equals("2")) {
                // When the stored kqType is "2", the distance is not consulted. The button is
                // always the blue one, labelled by getDkType(), and getKqdd() replaces tvLocation2
                // only when it is non-null.
                viewHolder.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_blue);
                viewHolder.tvDk.setText("上班打卡");
                if (bean.getDkType().equals("上班")) {
                    //按钮显示   上下班
                    viewHolder.tvDk.setText("上班打卡");
                } else if (bean.getDkType().equals("下班")) {
                    //按钮显示   上下班
                    viewHolder.tvDk.setText("下班打卡");
                } else if (bean.getDkType().equals("检查")) {
                    viewHolder.tvDk.setText("检查打卡");
                } else {
                    //按钮显示   上下班
                    viewHolder.tvDk.setText("打卡");
                }
                if (attendStatus.getKqdd() != null) {
                    //地点从后台获取
                    viewHolder.tvLocation2.setText(attendStatus.getKqdd());
                }
            } else {
                // Otherwise the distance is compared with getKqfw() parsed as a number. At 350.0
                // against "300", the button turns green with the outside-range label and
                // tvLocation2 reports that the range was not entered. At or below the limit, the
                // labels match the kqType "2" case.
                if (Double.parseDouble(String.valueOf(dis)) > Double.parseDouble(attendStatus.getKqfw())) {
                    viewHolder.tvDk.setText("外勤打卡");
                    viewHolder.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_green);
                    viewHolder.tvLocation2.setText("未进入考勤范围");
                } else {
                    viewHolder.mLlDk.setBackgroundResource(R.drawable.attend_clock_dot_blue);
                    viewHolder.tvDk.setText("上班打卡");
                    if (bean.getDkType().equals("上班")) {
                        //按钮显示   上下班
                        viewHolder.tvDk.setText("上班打卡");
                    } else if (bean.getDkType().equals("下班")) {
                        //按钮显示   上下班
                        viewHolder.tvDk.setText("下班打卡");
                    } else if (bean.getDkType().equals("检查")) {
                        viewHolder.tvDk.setText("检查打卡");
                    } else {
                        //按钮显示   上下班
                        viewHolder.tvDk.setText("打卡");
                    }
                    if (attendStatus.getKqdd() != null) {
                        viewHolder.tvLocation2.setText(attendStatus.getKqdd());
                    }

                }
            }
        }
    }


    /**
     * The count comes from getDaytimes(), not from the size of getListSign(), so the two must
     * agree for every bound position to have a bean.
     */
    @Override
    public int getItemCount() {
        //有几个规定的打卡时间就等于几行
        return attendStatus.getDaytimes();
    }

    /**
     * Non-static, so its click handlers can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_reset)
        TextView tvReset;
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
        @Bind(R.id.tv_sqbk)
        TextView tvSqbk;
        @Bind(R.id.tv_dk)
        TextView tvDk;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_dk_box)
        LinearLayout llDkBox;
        @Bind(R.id.iv_location)
        ImageView ivLocation;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.ll_dk)
        LinearLayout mLlDk;
        @Bind(R.id.tv_location2)
        TextView tvLocation2;
        @Bind(R.id.tv_change_dk)
        TextView mTvChangeDk;
        @Bind(R.id.tv_dai)
        TextView mTvDai;

        /**
         * Text and backgrounds read right after binding, before any row changes them, so
         * onBindViewHolder can restore them on recycled holders.
         */
        private CharSequence sqbkText;
        private Drawable sqbkBackground;
        private Drawable topLineBackground;

        public ViewHolder(View view) {
            super(view);
            // Binding must come first, because the captures below read the bound fields.
            ButterKnife.bind(this, view);
            sqbkText = tvSqbk.getText();
            sqbkBackground = tvSqbk.getBackground();
            topLineBackground = tvTopLine.getBackground();
        }

        /**
         * Each handler does nothing when no listener is set. getAdapterPosition() can be
         * RecyclerView.NO_POSITION while an item is being removed or a layout is pending, and it
         * is passed on as is.
         */
        @OnClick(R.id.tv_sqbk)
        void onBkClick() {
            if (listener != null) {
                listener.onBkClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.ll_dk)
        void onDkClick() {
            if (listener != null) {
                listener.onDkClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.tv_reset)
        void onResetClick() {
            if (listener != null) {
                // Passes the button's current text, which onBindViewHolder set from mReset.
                listener.onResetClick(getAdapterPosition(), tvReset.getText().toString());
            }
        }

        @OnClick(R.id.tv_change_dk)
        void onChangeClick() {
            if (listener != null) {
                listener.onChangeClick(getAdapterPosition());
            }
        }
    }
}
