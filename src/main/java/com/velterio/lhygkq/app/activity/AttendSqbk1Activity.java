/*
 * Lets the user submit a missed clock-in correction for one attendance slot. initView reads the
 * launching intent's extras, cuts the date and HH:mm parts out of up to four timestamps, and shows
 * the date and time for the slot chosen by "position". It then builds an hour-and-minute picker
 * that overwrites the time text. Save checks for a time and an explanation, then posts them with
 * the user id and intent values to YBBK_INFO. On a successful flag it waits two seconds, returns
 * RESULT_OK with the original bkdate, broadcasts "action.Receiver1" and closes.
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
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 考勤小助手的补卡功能 AttendSqbk1Activity
 */
public class AttendSqbk1Activity extends BaseActivity {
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
    private Handler mHandler = new Handler();
    private TimePickerView mPvTime;
    private String pblx;
    private String daytimes;
    private String ydkcs;
    private String bkdate;
    /**
     * Picks which of the four slots is shown, and defaults to 0 when the extra is absent.
     */
    private int mPosition;
    private String fullTime1, fullTime2, fullTime3, fullTime4;
    /**
     * Each single-digit field holds the first 10 characters of the matching fullTime, and each
     * double-digit field holds characters 11 to 15.
     */
    private String substring1, substring2, substring3, substring4, substring44,
            substring33, substring22, substring11;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sq_attend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //获取传过来的数据
        Intent intent = getIntent();
        pblx = intent.getStringExtra("pblx");
        daytimes = intent.getStringExtra("daytimes");
        ydkcs = intent.getStringExtra("ydkcs");
        bkdate = intent.getStringExtra("bkdate");
        mPosition = intent.getIntExtra("position", 0);
        fullTime1 = intent.getStringExtra("fullTime1");
        fullTime2 = intent.getStringExtra("fullTime2");
        fullTime3 = intent.getStringExtra("fullTime3");
        fullTime4 = intent.getStringExtra("fullTime4");
        // isEmpty skips both a null and an empty extra. A non-empty value shorter than 16
        // characters makes substring throw StringIndexOutOfBoundsException. Character 10 is
        // skipped, so the date part and the HH:mm part come without the separator between them.
        if (!TextUtils.isEmpty(fullTime1)) {
            substring1 = fullTime1.substring(0, 10);
            substring11 = fullTime1.substring(11, 16);
        }
        if (!TextUtils.isEmpty(fullTime2)) {
            substring2 = fullTime2.substring(0, 10);
            substring22 = fullTime2.substring(11, 16);
        }
        if (!TextUtils.isEmpty(fullTime3)) {
            substring3 = fullTime3.substring(0, 10);
            substring33 = fullTime3.substring(11, 16);
        }
        if (!TextUtils.isEmpty(fullTime4)) {
            substring4 = fullTime4.substring(0, 10);
            substring44 = fullTime4.substring(11, 16);
        }
        //根据索引给时间赋值
        switch (mPosition) {
            case 0:
                mTvTime.setText(substring1);
                mTvTime1.setText(substring1);
                mTvSelectTime.setText(substring11);
                break;
            case 1:
                mTvTime.setText(substring2);
                mTvTime1.setText(substring2);
                mTvSelectTime.setText(substring22);
                break;
            case 2:
                mTvTime.setText(substring3);
                mTvTime1.setText(substring3);
                mTvSelectTime.setText(substring33);
                break;
            case 3:
                mTvTime.setText(substring4);
                mTvTime1.setText(substring4);
                mTvSelectTime.setText(substring44);
                break;
        }
        //选择时间的弹出框显示时间
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 and 11 are the first and last months. These bounds
        // limit the picker even though only hour and minute columns appear.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // The listener only rewrites mTvSelectTime, leaving both date views unchanged.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                mTvSelectTime.setText(dateFormat.format(date));
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    private void save() {
        // Time is checked before the comment, and both messages are anchored to mTvSelectTime.
        // Either check returns before any request is built.
        if (TextUtils.isEmpty(mTvSelectTime.getText())) {
            SnackBarUtils.showSnackBar(mTvSelectTime, "请选择补卡具体时间", this);
            return;
        }
        if (TextUtils.isEmpty(mEtComment.getText())) {
            SnackBarUtils.showSnackBar(mTvSelectTime, "请输入补卡说明", this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        // bkdate is sent from the displayed date, while the result sent back on success carries
        // the bkdate extra received from the intent.
        params.put("bkdate", mTvTime.getText().toString());
        params.put("bktime", mTvSelectTime.getText().toString());
        params.put("ydkcs", ydkcs);
        params.put("bksm", mEtComment.getText().toString());
        // bcId and calId are read from the intent again, and maxtime carries the daytimes extra.
        params.put("bcId", getIntent().getStringExtra("bcId"));
        params.put("calId",getIntent().getStringExtra("calId"));
        params.put("maxtime",daytimes);
        HttpUtil.post(this, ServerAddress.YBBK_INFO, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse baseResponse) {
                // isFlag alone decides success. The server message is shown in both branches.
                if (baseResponse.isFlag()) {
                    SnackBarUtils.showSnackBar(ivBack, baseResponse.getMessage(), AttendSqbk1Activity.this);
                    // The 2000 ms delay leaves the success message visible before the result is
                    // set, the broadcast is sent and the screen finishes, in that order.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("date", bkdate);
                            setResult(RESULT_OK, intent);
                            Intent intent1 = new Intent();
                            intent1.setAction("action.Receiver1");
                            intent1.putExtra("msg", "pass");
                            sendBroadcast(intent1);
                            finish();
                        }
                    }, 2000);
                } else {
                    SnackBarUtils.showSnackBar(mTvSelectTime, baseResponse.getMessage(), AttendSqbk1Activity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Shows the exception's message after the base callback's own handling has run.
                SnackBarUtils.showSnackBar(mTvSelectTime, e.getMessage(), AttendSqbk1Activity.this);
            }
        });
    }

    @OnClick({
            R.id.back,
            R.id.ll_select_time,
            R.id.tv_save
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ll_select_time:
                // The keyboard from the comment box is hidden first so it does not cover the
                // picker.
                hideKeyboard();
                mPvTime.show();
                break;

            case R.id.tv_save:
                hideKeyboard();
                save();
                break;
        }
    }
}
