/*
 * Files one leave request of a type passed in by the calling Intent, either by hour or by whole
 * day as chosen with two radio buttons. Picking a start or end time, or switching mode, posts the
 * two times to the leave-duration endpoint and puts the returned total into a read-only field.
 * save then checks that times, total and reason are filled and posts the request. The checked
 * radio button is the shared state that decides the date pattern used to show, parse and send
 * times, and isDay mirrors it for the save request.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LeaveManagementActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.ll_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.ll_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.et_result)
    EditText mEtResult;
    @Bind(R.id.et_sum_day)
    EditText mEtSumDay;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.rb1)
    RadioButton mRb1;
    @Bind(R.id.rb2)
    RadioButton mRb2;

    private String mId;
    /**
     * Both pickers are rebuilt whenever a radio button becomes checked, so the picker shown by
     * onClick uses the current mode's columns and pattern.
     */
    private TimePickerView mPvEndDate, mPvStartDate;
    private OptionsPickerView mOpw;
    /**
     * Sent as "isday" on save. It starts as "N"; checking rb2 and the by-day start picker set it
     * to "Y", checking rb1 and the hourly start picker to "N".
     */
    private String isDay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields, so it must come before initView, which
        // dereferences them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_management_detail;
    }

    /**
     * Reads the leave type id and label from the Intent and the user's name from SPUtil, then sets
     * up the read-only total, the default hourly mode with its two pickers, and the listeners that
     * switch modes. The "text" extra shown here is what save later sends as leaveTypeName.
     */
    private void initView() {
        mTvSave.setEnabled(true);
        mId = getIntent().getStringExtra("id");
        mTvType.setText(getIntent().getStringExtra("text"));
        mTvName.setText(SPUtil.getString("perName"));
        // The total is filled only from the server's answer in getTimeExpend, so the field is
        // disabled and greyed to keep the user from typing one.
        mEtSumDay.setEnabled(false);
        mEtSumDay.setTextColor(Color.GRAY);
        mEtSumDay.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // currentDate is captured once here and reused by every picker rebuilt later, so a picker
        // built after a mode switch still opens at the moment this screen was created. tempStart
        // and tempEnd are the fixed bounds of the selectable range.
        Calendar currentDate = Calendar.getInstance();
        Calendar tempStart = Calendar.getInstance();
        tempStart.set(2013, 0, 23);
        Calendar tempEnd = Calendar.getInstance();
        tempEnd.set(2040, 11, 28);

        //默认选中拾取时间
        mRb1.setChecked(true);
        isDay = "N";

        // This branch always runs because rb1 was just checked, which guarantees both pickers
        // exist before onClick can call show on them.
        if (mRb1.isChecked()) {
            final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            mTvStartTime.setText(format.format(new Date()));
            mTvEndTime.setText(format.format(new Date()));
            mTvStartTime.setText(format.format(new Date()));

            // The picker shows year-through-minute columns. A selection formats the date with the
            // captured hourly pattern and then recalculates the total from the two texts as they
            // now stand.
            mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvStartTime.setText(format.format(date));
                    //计算时长
                    getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
                    isDay = "N";
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(currentDate)
                    .setRangDate(tempStart, tempEnd)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView(null)
                    .build();

            mTvEndTime.setText(format.format(new Date()));
            mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvEndTime.setText(format.format(date));
                    getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(currentDate)
                    .setRangDate(tempStart, tempEnd)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView(null)
                    .build();

        }

        // onCheckedChanged fires both when rb1 is checked and when it is unchecked. Either way the
        // old total is cleared, but only the checked case switches to hourly mode, resets both
        // texts to now and rebuilds both pickers.
        mRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEtSumDay.setText("");
                mEtSumDay.setHint("请假时长（小时）");
                if (mRb1.isChecked()) {
                    isDay = "N";
                    final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Both arguments are the current minute, so this requests a zero-length
                    // duration while the texts still hold the previous mode's values; the texts
                    // are reset just after.
                    getTimeExpend(format.format(new Date()), format.format(new Date()), "hour");
                    mTvStartTime.setText(format.format(new Date()));
                    mPvStartDate = new TimePickerView.Builder(LeaveManagementActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvStartTime.setText(format.format(date));
                            getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
                            isDay = "N";
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel("", "", "", "", "", "")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(Color.DKGRAY)
                            .setContentSize(21)
                            .setDate(currentDate)
                            .setRangDate(tempStart, tempEnd)
                            .setBackgroundId(0x00FFFFFF)
                            .setDecorView(null)
                            .build();
                    mTvEndTime.setText(format.format(new Date()));
                    mPvEndDate = new TimePickerView.Builder(LeaveManagementActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvEndTime.setText(format.format(date));
                            getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel("", "", "", "", "", "")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(Color.DKGRAY)
                            .setContentSize(21)
                            .setDate(currentDate)
                            .setRangDate(tempStart, tempEnd)
                            .setBackgroundId(0x00FFFFFF)
                            .setDecorView(null)
                            .build();
                }
            }
        });

        // Mirrors the rb1 listener for whole-day mode: texts and pickers switch to the yyyy-MM-dd
        // pattern with only year, month and day columns, and duration requests carry "day".
        mRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEtSumDay.setText("");
                mEtSumDay.setHint("请假时长（小时）");
                if (mRb2.isChecked()) {
                    isDay = "Y";
                    final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    getTimeExpend(format.format(new Date()), format.format(new Date()), "day");
                    mTvStartTime.setText(format.format(new Date()));
                    mPvStartDate = new TimePickerView.Builder(LeaveManagementActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvStartTime.setText(format.format(date));
                            getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");
                            isDay = "Y";
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("", "", "", "", "", "")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(Color.DKGRAY)
                            .setContentSize(21)
                            .setDate(currentDate)
                            .setRangDate(tempStart, tempEnd)
                            .setBackgroundId(0x00FFFFFF)
                            .setDecorView(null)
                            .build();
                    mTvEndTime.setText(format.format(new Date()));
                    mPvEndDate = new TimePickerView.Builder(LeaveManagementActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvEndTime.setText(format.format(date));
                            getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("", "", "", "", "", "")
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .setDividerColor(Color.DKGRAY)
                            .setContentSize(21)
                            .setDate(currentDate)
                            .setRangDate(tempStart, tempEnd)
                            .setBackgroundId(0x00FFFFFF)
                            .setDecorView(null)
                            .build();
                }
            }
        });
    }

    //保存请假单
    private void save() {
        String sumDay = mEtSumDay.getText().toString();
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        String result = mEtResult.getText().toString();

        // Validation stops at the first empty value, in the order start, end, total, reason, and
        // shows only that value's message; the request is built only when all four are filled. The
        // total is never typed, so save passes only after a duration request has written one.
        boolean isVerify = false;
        if (TextUtils.isEmpty(startTime)) {
            SnackBarUtils.showSnackBar(mTvName, "请选择开始日期", this);
        } else if (TextUtils.isEmpty(endTime)) {
            SnackBarUtils.showSnackBar(mTvName, "请选择结束日期", this);
        } else if (TextUtils.isEmpty(sumDay)) {
            SnackBarUtils.showSnackBar(mTvName, "请输入请假时长", this);
        } else if (TextUtils.isEmpty(result)) {
            SnackBarUtils.showSnackBar(mTvName, "请输入请假事由", this);
        } else {
            isVerify = true;
        }

        if (isVerify) {
            showDialog("正在保存");
            Map<String, String> map = new HashMap<>();
            map.put("userId", SPUtil.getString("realUserId"));
            map.put("leaveTypeName", mTvType.getText().toString());
            // Hourly mode sends the texts unchanged. Day mode appends " 00:00" to the start and "
            // 23:59" to the end, so both cover whole days in the hourly pattern. With neither
            // button checked, no time keys are sent.
            if (mRb1.isChecked()) {
                map.put("leaveStartTime", startTime);
                map.put("leaveEndTime", endTime);
            } else if (mRb2.isChecked()) {
                map.put("leaveStartTime", startTime + " 00:00");
                map.put("leaveEndTime", endTime + " 23:59");
            }
            map.put("total", sumDay);
            map.put("leaveReason", result);
            map.put("isday", "" + isDay);
            HttpUtil.post(this, ServerAddress.SAVE_LEAVE, map, new ResultCallback<BaseResponse>() {
                @Override
                public void onDataReceived(BaseResponse data) {
                    hideDialog();
                    if (data.isFlag()) {
                        // Disabling the button on success blocks a second submit during the 2000
                        // ms before finish closes the screen; on failure it is enabled so the user
                        // can retry.
                        mTvSave.setEnabled(false);
                        SnackBarUtils.showSnackBar(mTvName, "保存成功", LeaveManagementActivity.this);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 2000);

                    } else {
                        mTvSave.setEnabled(true);
                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(), LeaveManagementActivity.this);
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    hideDialog();
                    mTvSave.setEnabled(true);
                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(), LeaveManagementActivity.this);
                }
            });
        }
    }

    /**
     * These ids are wired by the generated ViewBinder through debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_save})
    void onClick(View view) {
        // The keyboard is hidden before any action, so it does not stay up over an opened picker
        // or the closing screen.
        UIHelper.hideInputMethod(mTvName);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                save();
                break;

            case R.id.ll_start_time:
                // Never null here, because initView always builds both pickers and each mode
                // switch replaces them.
                mPvStartDate.show();
                break;

            case R.id.ll_end_time:
                mPvEndDate.show();
                break;
        }
    }


    /**
     * 参数要是yyyy-MM-dd HH:mm（按小时）或yyyy-MM-dd（按天）类型的
     *
     * @param date1 开始日期
     * @param date2 结束日期
     * @return date2晚于date1时返回1，否则返回0
     */
    public int getTimeCompareSize(String date1, String date2) {
        try {
            // The pattern follows the checked button, so a day-only string passed while rb1 is
            // checked raises ParseException, which sneakyThrow rethrows unchanged. Equal times
            // give 0, and with neither button checked 0 is returned without parsing.
            if (mRb1.isChecked()) {

                SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                Date now = myFmt.parse(date1);
                Date date = myFmt.parse(date2);
                if (date.getTime() > now.getTime()) {
                    return 1;
                }
                return 0;

            } else if (mRb2.isChecked()) {
                SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");

                Date now = myFmt.parse(date1);
                Date date = myFmt.parse(date2);
                if (date.getTime() > now.getTime()) {
                    return 1;
                }
                return 0;
            }
            return 0;
        } catch (ParseException e) {
            // 解析失败的异常原样抛出，不声明 throws
            throw sneakyThrow(e);
        }
    }

    /**
     * 计算时长
     */
    private String getTimeExpend(String startTime, String endTime, final String time) {
        long between = 0;
        // getTimeMillis returns 0 for a string it cannot parse in the current mode, and the gap is
        // then measured from that 0.
        long startMillis = getTimeMillis(startTime);
        long endMillis = getTimeMillis(endTime);
        between = (endMillis - startMillis);
        // The local split feeds only the log and the return value; the shown total comes from the
        // server. Example: a gap of 5,400,000 ms gives hour 1 and minute (5,400,000 − 3,600,000) /
        // 60,000 = 30.
        long hour = between / (60 * 60 * 1000);//小时
        long minute = (between - hour * 60 * 60 * 1000) / (60 * 1000);//分钟

        Log.i("TimeExpend", hour + ":" + minute + ":" + between);

        // The dialog opened here is hidden in both callbacks below, so each request ends by
        // closing it.
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        // The server's isDay comes from the time argument, not the isDay field; any value other
        // than "hour" or "day" sends no isDay key.
        if (time.equals("hour")) {
            map.put("isDay", "N");
        } else if (time.equals("day")) {
            map.put("isDay", "Y");
        }

        HttpUtil.post(this, ServerAddress.CAL_LEAVE_TIME, map, new ResultCallback<BaseDataResponse>() {
            @Override
            public void onDataReceived(BaseDataResponse data) {
                hideDialog();
                // Both modes write the server's data into the total field as text. On a false flag
                // the field keeps what it held, which after a mode switch is empty.
                if (data.isFlag()) {
                    if (time.equals("hour")) {
                        mEtSumDay.setText("" + data.getData());
                    } else if (time.equals("day")) {
                        mEtSumDay.setText("" + data.getData());
                    }
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), LeaveManagementActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), LeaveManagementActivity.this);
            }
        });

        // Minutes are not padded, so 1 h 5 min gives "1.5" and 1 h 50 min gives "1.50".
        return hour + "." + minute;
    }

    //时间转换成 long 格式time
    private long getTimeMillis(String time) {
        Date date = null;
        long millis = 0;
        // Parsing follows the checked button; with neither checked the result stays 0 as well.
        if (mRb1.isChecked()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                date = format.parse(time);
                millis = date.getTime();
            } catch (ParseException e) {
                // 无法解析的时间按 0 处理
            }
        } else if (mRb2.isChecked()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(time);
                millis = date.getTime();
            } catch (ParseException e) {
                // 无法解析的时间按 0 处理
            }
        }
        return millis;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original checked exception is thrown
     * as-is while callers need no throws clause. The RuntimeException return type only lets a
     * caller write throw sneakyThrow(e) so the compiler treats that branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
