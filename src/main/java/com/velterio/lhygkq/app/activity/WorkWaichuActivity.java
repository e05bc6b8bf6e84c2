/*
 * Records an out-of-office period: a start and an end date-time picker, a read-only total-hours
 * field and a reason text box. Each pick sends both labels' current times to CAL_LEAVE_TIME and
 * writes the returned value into the total field. Submitting validates all four fields and the
 * time order, then posts to SAVEOUTTIME with a device identifier. After a successful save, type is
 * set to 2 so later submit clicks do nothing, and the screen closes two seconds later.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkWaichuActivity extends BaseActivity {

    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.et_result)
    EditText mEtResult;
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    @Bind(R.id.tv_total_time)
    TextView mTvTotalTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_waichu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initList();
    }

    private void initView() {
        //总有效工时计算
        mTvTotalTime.setEnabled(false);
        mTvTotalTime.setTextColor(Color.GRAY);
        mTvTotalTime.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both labels start at the current minute, so before any pick the start and end are equal
        // and save rejects them.
        mTvStartTime.setText(format.format(new Date()));
        //时间选择器
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvStartTime.setText(format.format(date));
                // The total is recomputed after every pick using whatever the other label shows.
                // The returned string is not used here.
                getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
                isDay = "N";
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间*/
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mTvEndTime.setText(format.format(new Date()));
        //时间选择器
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvEndTime.setText(format.format(date));
                getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "hour");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间*/
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

    }

    private void initList() {

    }

    private void save() {
        // Stays empty until a pick has gotten a successful server reply, so save stops at the
        // "请输入外出时间" check until then.
        String leaderHours = mTvTotalTime.getText().toString();
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        String result = mEtResult.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(this, "请选择开始日期");
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtil.show(this, "请选择结束日期");
        } else if (TextUtils.isEmpty(leaderHours)) {
            ToastUtil.show(this, "请输入外出时间");
        } else if (TextUtils.isEmpty(result)) {
            ToastUtil.show(this, "请输入外出事由");
        } else if (WorkWaichuActivity.getTimeCompareSize(startTime, endTime) == 0) {
            ToastUtil.show(this, "结束时间不能小于或等于开始日期");
        } else {
            showDialog("正在保存...");
            Map<String, String> params = new HashMap<>();
            params.put("userId", SPUtil.getString("realUserId"));
            params.put("outStartTime", startTime);
            params.put("outEndTime", endTime);
            params.put("outHours", leaderHours);
            params.put("outReason", result);
            // The identifier is taken from MAC first, then IMEI, then the universal ID. If all
            // three are empty, phoneUnique is left out of the request.
            if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
                params.put("phoneUnique", MacOrImei.getNewMac());
            } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(this))) {
                params.put("phoneUnique", MacOrImei.getIMEI(this));
            } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(this))) {
                params.put("phoneUnique", UniversalID.getUniversalID(this));
            }
            HttpUtil.post(this, ServerAddress.SAVEOUTTIME, params, new ResultCallback<BaseResponse>() {

                @Override
                public void onDataReceived(BaseResponse result) {
                    if (result.isFlag()) {
                        ToastUtil.show(WorkWaichuActivity.this, "保存成功");
                        // Closing is delayed so the toast can be seen. Meanwhile type becomes 2,
                        // which makes further submit clicks do nothing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        type = 2;
                        hideDialog();
                    } else {
                        ToastUtil.show(WorkWaichuActivity.this, result.getMessage());
                        // Leaving type at 1 lets the user submit again after a rejection.
                        type = 1;
                        hideDialog();
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    ToastUtil.show(WorkWaichuActivity.this, e.getMessage());
                    hideDialog();
                    type = 1;
                }
            });
        }
    }

    private String isDay = "";
    private int type = 1; //1:继续保存（重新保存）   2：已提交不能再保存
    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                hideKeyboard();
                mPvStartDate.show();
                break;
            case R.id.ll_end_time:
                hideKeyboard();
                mPvEndDate.show();
                break;
            case R.id.tv_submit:
                hideKeyboard();
                // Only state 1 saves. State 2, set after a successful save, falls through with no
                // action.
                switch (type) {
                    case 1:
                        save();
                        break;
                }
                break;
        }
    }

    /**
     * Returns 1 only when the end parses to a strictly later instant than the start, and 0
     * otherwise. For example, 09:00 to 09:30 on the same day gives 1, and two identical strings
     * give 0.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1;
        try {
            date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            if (date2.getTime() > date1.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            // An unparseable string is rethrown unchecked and propagates out of save to the click
            // handler.
            throw sneakyThrow(e);
        }
        return i;
    }

    /*
    * 计算开始时间与结束时间之间的时长，并向服务器请求外出时长
    * */
    private String getTimeExpend(String start, String end, final String unit) {
        // A string that fails to parse counts as 0 ms, which can make the difference huge or
        // negative.
        long timeStartMillis = getTimeMillis(start);
        long timeEndMillis = getTimeMillis(end);
        long expendTime = timeEndMillis - timeStartMillis;
        // Whole hours, then the leftover minutes. For 90 minutes, expendTime is 5,400,000, time is
        // 1 and mintute is 30, so the method returns "1.30".
        long time = expendTime / (1000 * 60 * 60);
        long mintute = (expendTime - time * (1000 * 60 * 60)) / (1000 * 60);

        Log.i("TimeExpend", time + ":" + mintute);
        showDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("startTime", start);
        map.put("endTime", end);
        // Both callers in this class pass "hour". Any other unit leaves isDay out of the request.
        if (unit.equals("hour")) {
            map.put("isDay", "N");
        } else if (unit.equals("day")) {
            map.put("isDay", "Y");
        }

        HttpUtil.post(this, ServerAddress.CAL_LEAVE_TIME, map, new ResultCallback<BaseDataResponse>() {

            @Override
            public void onDataReceived(BaseDataResponse result) {
                hideDialog();
                if (result.isFlag()) {
                    if (unit.equals("hour")) {
                        // Both units write the server value unchanged, so the field shows whatever
                        // number the server computed.
                        mTvTotalTime.setText("" + result.getData());
                    } else if (unit.equals("day")) {
                        mTvTotalTime.setText("" + result.getData());
                    }
                } else {
                    ToastUtil.show(WorkWaichuActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                ToastUtil.show(WorkWaichuActivity.this, e.getMessage());
            }
        });
        // The result reads as hours.minutes, not as decimal hours, and minutes are not padded: 65
        // minutes gives "1.5".
        return time + "." + mintute;
    }

    /*
    * 字符串  时间   转换成毫秒值
    * */
    private long getTimeMillis(String time) {
        // Returns 0 when the text does not match the pattern, since the ParseException is
        // swallowed.
        long timemillis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            timemillis = sdf.parse(time).getTime();
        } catch (ParseException e) {
        }
        return timemillis;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased, so the
        // original checked exception is thrown without being declared. The RuntimeException return
        // type only lets callers write "throw sneakyThrow(e)"; the method never returns normally.
        throw (T) thrown;
    }
}
