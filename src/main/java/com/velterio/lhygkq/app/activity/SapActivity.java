/*
 * Shows one month's WorkSap records for the signed-in user, loaded from the server. onCreate binds
 * the views first, because initView reads them. initView fills the name and code labels from
 * SPUtil, builds a year-month picker and attaches the SapAdapter, and then initData posts the
 * request. Picking a month stores it in time and calls initData again. Each successful response
 * replaces mList and switches between the list and the no-data panel. The static instance exposes
 * the live activity and is cleared in onDestroy only while it still points here.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.SapAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkSap;
import com.velterio.lhygkq.app.entity.response.WorkSapResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SapActivity extends BaseActivity implements SapAdapter.onItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;//标签
    @Bind(R.id.tv_name)
    TextView tv_name;//标签
    @Bind(R.id.tv_code)
    TextView tv_code;//标签
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;//无数据
    @Bind(R.id.rv)
    RecyclerView mRv;
    private SapAdapter mAdapter;
    private List<WorkSap> mList = new ArrayList<>();
    private String mTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    private TimePickerView mPvTime;
    /**
     * Holds the newest activity. onDestroy clears it only if it still refers to this one, so
     * destroying an older instance leaves a newer one in place.
     */
    public static SapActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
    }

    private void initView() {
        tv_name.setText("姓名：" + SPUtil.getString("perName"));
        tv_code.setText("员工编号：" + SPUtil.getString("usercode"));
        // sdf is a field initializer, so it is ready here even though it is declared further down.
        // The label starts at the current month in yyyy-MM form.
        mTvTime.setText(sdf.format(new Date()));
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        // Today is the upper bound, so months after the current one cannot be selected.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        final DateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        final DateFormat sdf3 = new SimpleDateFormat("yyyy-MM");
        // A selection writes the same yyyy-MM text to the label and to time, then refetches for
        // that month.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(sdf1.format(date));
                time = sdf3.format(date);
                initData();
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444) //设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        mTitle = getIntent().getStringExtra("title");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter receives the current month only here. This code does not pass it a newly
        // picked month.
        mAdapter = new SapAdapter(this, sdf.format(new Date()));
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Stays empty until a month is picked, and initData falls back to the current month while it
     * is empty.
     */
    private String time = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        // With no pick, reqDate is the current month, for example the text produced by sdf for
        // now. After a pick, it is the chosen month.
        params.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("bcType", SPUtil.getString("bcType"));
        params.put("groupId", SPUtil.getString("groupId"));
        HttpUtil.post(this, ServerAddress.WORKSAP, params, new ResultCallback<WorkSapResponse>() {

            @Override
            public void onDataReceived(WorkSapResponse response) {
                // The list is cleared and refilled in place, so mList stays the same object handed
                // to the adapter. A response with no rows then shows mLlNoData and hides mRv, and
                // any other count does the opposite.
                if (response.isFlag()) {
                    hideDialog();
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // The server's message is shown and the earlier list stays on screen.
                    ToastUtil.show(SapActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // Any failure that HttpUtil reports gets a generic toast. The dialog is closed
                // either way, and the list is left unchanged.
                ToastUtil.show(SapActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // mPvTime is built in initView, so it exists by the time a click can arrive.
                mPvTime.show();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_sap;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void itemClick(int position) {
    }

}
