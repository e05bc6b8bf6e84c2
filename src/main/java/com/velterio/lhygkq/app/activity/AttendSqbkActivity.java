/*
 * Screen where the user files an appeal for one date. The launching intent supplies the date, a
 * prefilled time, location, punch count, schedule type and day limit. The user picks an hour and
 * minute in a wheel picker and types an explanation, and save posts these with a device id and the
 * stored user id. When the server reports success, the screen returns the date with RESULT_OK,
 * sends a broadcast and finishes 200 ms later.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AttendSqbkActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView ivBack;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;
    @Bind(R.id.tv_time1)
    TextView mTvTime1;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    /**
     * Copied from intent extras once in initView. ydkcs, pblx, daytimes and kqdd go to the server
     * unchanged, and bkdate is also handed back to the caller.
     */
    private String ydkcs;
    private String bkdate;
    private String time;
    private String kqdd;
    private String pblx;
    private String daytimes;
    /**
     * Built in initView and shown only from the time row's click, so it exists before any click
     * can reach it.
     */
    private TimePickerView mPvTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sq_attend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An absent extra comes back as null, and setText shows null as empty text.
        pblx = getIntent().getStringExtra("pblx");
        daytimes = getIntent().getStringExtra("daytimes");
        ydkcs = getIntent().getStringExtra("ydkcs");
        bkdate = getIntent().getStringExtra("bkdate");
        time = getIntent().getStringExtra("time");
        kqdd = getIntent().getStringExtra("kqdd");
        // Both labels show the same date, and save reads the date back from mTvTime rather than
        // from the field.
        mTvTime.setText(bkdate);
        mTvTime1.setText(bkdate);
        // The pattern keeps only hours and minutes in 24-hour form, so a pick of 9 h 5 min is
        // shown as 09:05.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // If the caller passed a time, the empty check in save passes even when the picker is
        // never opened.
        mTvSelectTime.setText(time);
//        时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 in the start bound is January and 11 in the end
        // bound is December.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // The boolean array switches on the year, month, day, hour, minute and second columns in
        // that order. Only hour and minute are shown, so only those two labels appear.
        mPvTime = new TimePickerView.Builder(AttendSqbkActivity.this, new TimePickerView
                .OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the displayed text changes, and save reads the chosen time back from this
                // view.
                mTvSelectTime.setText(sdf.format(date));
            }
        })
                .setTitleText("选择时间").setType(new boolean[]{false, false, false, true, true, false}).setLabel("年", "月", "日", "时", "分",
                "秒").isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

    }

    /**
     * Save and the time row both hide the soft keyboard before they act. Back finishes the screen
     * without returning a result.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.ll_select_time})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:  // back
                finish();
                break;
            case R.id.tv_save: // save
                hideKeyboard();
                save();
                break;
            case R.id.ll_select_time:
                hideKeyboard();
                mPvTime.show();
                break;
        }
    }

    /**
     * Returns early with a prompt when no time is shown or the explanation is empty. Otherwise it
     * opens a progress dialog, which the success, failure and error paths of the callback each
     * close.
     */
    private void save() {
        if (TextUtils.isEmpty(mTvSelectTime.getText())) {
            ToastUtil.show(this, "请选择申诉具体时间");
            return;
        }
        if (TextUtils.isEmpty(mEtComment.getText())) {
            ToastUtil.show(this, "请输入申诉说明");
            return;
        }
        showDialog("正在提交...");
        Map<String, String> map = new HashMap<>();
        // The user id comes from saved preferences under realUserId, not from the intent.
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("bkdate", mTvTime.getText().toString());
        map.put("bktime", mTvSelectTime.getText().toString());
        map.put("ydkcs", ydkcs);
        map.put("bksm", mEtComment.getText().toString());
        map.put("pblx", pblx);
        map.put("maxtime", daytimes);
        // A missing or empty location is sent as an empty string instead of null.
        if (TextUtils.isEmpty(kqdd)) {
            map.put("kqdd", "");
        } else {
            map.put("kqdd", kqdd);
        }
        // The device id falls back from MAC to IMEI to a universal id. If all three are empty,
        // phoneUnique is left out of the request entirely.
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            map.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(this))) {
            map.put("phoneUnique", MacOrImei.getIMEI(this));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(this))) {
            map.put("phoneUnique", UniversalID.getUniversalID(this));
        }
        HttpUtil.post(this, ServerAddress.SAVEBKINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse baseResponse) {
                // The server's message is toasted on both outcomes. Only a true flag leads on to
                // the delayed result and finish.
                if (baseResponse.isFlag()) {
                    hideDialog();
                    ToastUtil.show(AttendSqbkActivity.this, baseResponse.getMessage());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The caller gets bkdate under the date extra with RESULT_OK. The
                            // broadcast with msg=pass reaches receivers registered for
                            // action.Receiver1.
                            Intent intent = new Intent();
                            intent.putExtra("date", bkdate);
                            AttendSqbkActivity.this.setResult(RESULT_OK, intent);
                            Intent intent1 = new Intent();
                            intent1.setAction("action.Receiver1");
                            intent1.putExtra("msg", "pass");
                            sendBroadcast(intent1);
                            finish();
                        }
                    }, 200);
                } else {
                    ToastUtil.show(AttendSqbkActivity.this, baseResponse.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // The base callback's error handling runs first, then the dialog closes and the
                // exception message is toasted.
                super.onError(e);
                hideDialog();
                ToastUtil.show(AttendSqbkActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. It is used only for the delayed close after a successful save.
     */
    private Handler mHandler = new Handler();
}
