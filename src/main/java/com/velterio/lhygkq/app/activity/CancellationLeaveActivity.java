/*
 * Collects start, end and work times, a type and a remark for the record named by the "id" extra,
 * and posts them to SAVE_BACK. onCreate binds the views, then initDate and initView read the
 * intent extras, fill the user fields from SPUtil, fetch the user record and build three date
 * pickers. The start and end pickers and save all require start to be strictly before end,
 * comparing whole days for 出差 and minutes for 请假. onClick routes every tap by view id, and the
 * screen closes two seconds after a successful save.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancellationLeaveActivity extends BaseActivity {
    /**
     * Filled by CancellationLeaveActivity$$ViewBinder when onCreate calls ButterKnife.bind, and
     * set back to null by its unbind, so none of these fields may be read before bind has run.
     */
    @Bind(R.id.tv_depart_name)
    TextView mTvDepartName;
    @Bind(R.id.tv_depart1)
    TextView mTvDepart1;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.ll_type)
    RelativeLayout mRlType;
    @Bind(R.id.et_bz)
    EditText mEtBz;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.ll_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.ll_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.ll_time)
    RelativeLayout mRlTime;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private List<String> mList = new ArrayList<>();
    private OptionsPickerView mOpv;
    private TimePickerView mPvDate;
    /**
     * Each of these pickers accepts a choice only when it keeps start strictly before the other
     * field's current text.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    @Bind(R.id.tv_business)
    TextView mTvBusiness;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_cancellation;
    }

    /**
     * ButterKnife.bind must run after super.onCreate and before initDate and initView, because
     * both use the bound fields and would find them null otherwise.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initDate();
        initView();
    }

    /**
     * The "type" extra must be present, since it is dereferenced here and again in initView and
     * save. For 请假 the business link is hidden, which also stops it from taking clicks.
     */
    private void initDate() {
        if (getIntent().getStringExtra("type").equals("请假")) {
            mTvBusiness.setVisibility(View.GONE);
        }

    }

    private void initView() {
        mTvSave.setEnabled(true);
        mTvName.setText(SPUtil.getString("perName") + "");
        mTvDepart.setText(SPUtil.getString("userdep") + "");
        mTvNumber.setText(SPUtil.getString("usercode") + "");
        mTvDepart1.setText(SPUtil.getString("userdepmail"));
        // Each extra gets + "", so a missing extra shows as the text "null". A "null" start or end
        // then fails to parse, and every order check treats it as out of order.
        mTvType.setText(getIntent().getStringExtra("type") + "");
        mTvStartTime.setText(getIntent().getStringExtra("startTime") + "");
        mTvEndTime.setText(getIntent().getStringExtra("endTime") + "");


        // Fetches the user record for realUserId. On success its getCurrentWValue fills
        // mTvDepartName; otherwise the server message or the exception message is shown in a
        // snackbar anchored on mTvName.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(this, ServerAddress.USER_INFO, params, new ResultCallback<MySelfResponse>() {


            @Override
            public void onDataReceived(MySelfResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    mTvDepartName.setText(response.getData().getCurrentWValue() + "");
                } else {
                    SnackBarUtils.showSnackBar(mTvName, response.getMessage(), CancellationLeaveActivity.this);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, exception.getMessage(), CancellationLeaveActivity.this);
            }
        });
        // Month indices are zero-based, so 0 and 11 are the first and last months. Every picker
        // opens at the current moment and is limited to this range.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2013, 0, 23);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2040, 11, 28);
        // Final so the anonymous listeners can use it. A 出差's start and end hold days, given and
        // compared by day as save() does; a 请假's hold minutes, compared by getTimeCompareSize.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final boolean trip = getIntent().getStringExtra("type").equals("出差");
        // For 出差 the start and end text keeps only the date, even though the wheels also show
        // hours and minutes, so a picked time of day is dropped.
        final DateFormat pickFormat = trip ? new SimpleDateFormat("yyyy-MM-dd") : dateFormat;
        //开始时间
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//選中事件回調
                // Checks the picked start against the end currently shown, and only 1 (end
                // strictly later) is accepted. For 请假, a start of 09:00 against an end of 09:00 on
                // the same day gives 0, so equal values are refused with the toast. An end text
                // that does not parse also gives 0, so no start is accepted until the end holds a
                // parsable value.
                int timeCompareSize = trip ? getTimeCompareSize1(pickFormat.format(date), mTvEndTime.getText().toString())
                        : getTimeCompareSize(pickFormat.format(date), mTvEndTime.getText().toString());
                if (timeCompareSize == 1) {
                    mTvStartTime.setText(pickFormat.format(date) + "");
                } else {
                    ToastUtil.show(CancellationLeaveActivity.this, "开始时间不能大于结束时间");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
        //结束时间
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//選中事件回調
                // Mirrors the start check with the picked value as the end. For 出差, picking the
                // start's own day gives 0 and is refused, so a trip must end on a later calendar
                // day.
                int timeCompareSize = trip ? getTimeCompareSize1(mTvStartTime.getText().toString(), pickFormat.format(date))
                        : getTimeCompareSize(mTvStartTime.getText().toString(), pickFormat.format(date));
                if (timeCompareSize == 1) {
                    mTvEndTime.setText(pickFormat.format(date) + "");
                } else {
                    ToastUtil.show(CancellationLeaveActivity.this, "开始时间不能大于结束时间");
                }

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        // Work time defaults to the current minute and is the only time field not compared with
        // the others.
        mTvTime.setText(dateFormat.format(new Date()) + "");
        mPvDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//選中事件回調
                mTvTime.setText(dateFormat.format(date) + "");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * The checks run in order and stop at the first failure. The three time texts and the type
     * must be non-empty, then start must be strictly before end by the rule of the request type.
     * Any type other than 出差 or 请假 skips the order check.
     */
    private void save() {

        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            ToastUtil.show(CancellationLeaveActivity.this, "开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            ToastUtil.show(CancellationLeaveActivity.this, "结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            ToastUtil.show(CancellationLeaveActivity.this, "上班时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTvType.getText().toString())) {
            ToastUtil.show(CancellationLeaveActivity.this, "销假类型不能为空");
            return;
        }
        if (getIntent().getStringExtra("type").equals("出差")) {
            // DateFormat.parse reads only the leading yyyy-MM-dd of each text, so a value that
            // also carries a time still compares by day. Two texts on the same day give 0 and are
            // refused.
            int timeCompareSize = getTimeCompareSize1(mTvStartTime.getText().toString(), mTvEndTime.getText().toString());
            if (timeCompareSize == 0) {
                ToastUtil.show(CancellationLeaveActivity.this, "开始时间不能大于结束时间");
                return;
            }

        } else if (getIntent().getStringExtra("type").equals("请假")) {
            // For 请假, a text holding only a date does not match yyyy-MM-dd HH:mm, so it fails to
            // parse and is refused as out of order.
            int timeCompareSize1 = getTimeCompareSize(mTvStartTime.getText().toString(), mTvEndTime.getText().toString());
            if (timeCompareSize1 == 0) {
                ToastUtil.show(CancellationLeaveActivity.this, "开始时间不能大于结束时间");
                return;
            }
        }
        showDialog("正在保存");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("id", getIntent().getStringExtra("id"));
        params.put("workTime", mTvTime.getText().toString() + "");
        params.put("startTime", mTvStartTime.getText().toString() + "");
        params.put("endTime", mTvEndTime.getText().toString() + "");
        params.put("type", mTvType.getText().toString() + "");
        params.put("remark", mEtBz.getText().toString() + "");
        HttpUtil.post(this, ServerAddress.SAVE_BACK, params, new ResultCallback<BaseResponse>() {


            @Override
            public void onDataReceived(BaseResponse response) {
                hideDialog();
                // On success the save button is disabled and the screen closes after 2000 ms,
                // leaving the snackbar visible meanwhile. On a failed flag or an error the button
                // is enabled again, so the user can retry.
                if (response.isFlag()) {
                    mTvSave.setEnabled(false);
                    SnackBarUtils.showSnackBar(mTvName, "保存成功", CancellationLeaveActivity.this);
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    mTvSave.setEnabled(true);
                    SnackBarUtils.showSnackBar(mTvName, response.getMessage(), CancellationLeaveActivity.this);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                hideDialog();
                mTvSave.setEnabled(true);
                SnackBarUtils.showSnackBar(mTvName, exception.getMessage(), CancellationLeaveActivity.this);
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.ll_time, R.id.tv_business, R.id.tv_save, R.id.ll_type, R.id.ll_end_time, R.id.ll_start_time})
    void onClick(View v) {

        UIHelper.hideInputMethod(mTvEndTime);
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                mPvDate.show();
                break;
            case R.id.ll_start_time:
                mPvStartDate.show();
                break;
            case R.id.ll_end_time:
                mPvEndDate.show();
                break;
            case R.id.tv_save:
                save();
                break;

            default:
                break;

            // Opens MyChangeLeaveDetailyActivity for the same record by passing the "id" extra on.
            case R.id.tv_business:
                Intent intent = new Intent(this, MyChangeLeaveDetailyActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns 1 only when end is strictly later than start, with both parsed as yyyy-MM-dd HH:mm.
     * Equal times, an earlier end, or a text that fails to parse all give 0, and the parse error
     * is printed rather than thrown. Example: a start of 10:00 and an end of 10:01 on one day give
     * 1; swapped, they give 0.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = df.parse(startTime);//开始时间
            Date date2 = df.parse(endTime);//结束时间
            if (date2.getTime() > date1.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Same rule at day precision with yyyy-MM-dd. It gives 0 when end falls on the same day as
     * start or earlier, and 1 only when it is a later day.
     */
    public static int getTimeCompareSize1(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = df.parse(startTime);//开始时间
            Date date2 = df.parse(endTime);//结束时间
            if (date2.getTime() > date1.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
}
