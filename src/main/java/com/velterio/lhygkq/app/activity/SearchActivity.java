/*
 * Gathers a name filter and a date range and hands them back to the screen that started this one
 * for a result. onCreate binds the views, routes all four clickable areas to onClick, then builds
 * one date picker per date field. Each picker writes its choice straight into its text view, so
 * onClick reads the range back from that text and keeps no dates of its own.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Search filters for the review lists: a name and a date range. 搜索 returns RESULT_OK with the
 * extras "name", "start" and "end" ("yyyy-MM-dd", or empty when not picked) and closes; 返回
 * closes without a result, so the list keeps its filters.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_name;
    private TextView tv_start;
    private TextView tv_end;
    //开始、结束日期选择器
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_start).setOnClickListener(this);
        findViewById(R.id.ll_end).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Both pickers are built once here and only shown on tap, so a second tap on a field
        // reopens the same picker.
        mPvStartDate = datePicker(tv_start);
        mPvEndDate = datePicker(tv_end);
    }

    /** A day picker that writes the picked date into the text view. */
    private TimePickerView datePicker(final TextView target) {
        // Each picker gets its own formatter, which its selection callback captures along with the
        // target view.
        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar nowTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so (2015, 1, 1) is 1 February 2015 and (2040, 11, 28)
        // is 28 December 2040; these bound the picker's range.
        startDate.set(2015, 1, 1, 00, 00);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28, 00, 00);
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                target.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowTime)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start://开始日期
                // The keyboard opened by the name field is closed first so it does not stay over
                // the picker.
                hideKeyboard();
                mPvStartDate.show();
                break;
            case R.id.ll_end://结束日期
                hideKeyboard();
                mPvEndDate.show();
                break;
            case R.id.tv_search://搜索
                Intent intent = new Intent();
                intent.putExtra("name", et_name.getText().toString().trim());
                // The dates go out as the picker wrote them; only the typed name is trimmed.
                intent.putExtra("start", tv_start.getText().toString());
                intent.putExtra("end", tv_end.getText().toString());
                // Only this branch sets RESULT_OK; leaving through iv_back gives the caller no
                // result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
