/*
 * Shows per-department statistics for a single day, fetched from the LDTONGJI endpoint. The day
 * defaults to today and can be changed with a year-month-day TimePickerView. Each load sends the
 * chosen date and the stored user identity, shows the host BaseActivity's loading dialog, and
 * hides it on every callback path. The first row's deptName is shown as the unit label. Tapping a
 * row, or ll_one for the first row, opens WorkTongjiTwoActivity with that unit and the same date
 * that was used for loading.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BaseActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiTwoActivity;
import com.velterio.lhygkq.app.adapter.WorkTongjiAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTongji;
import com.velterio.lhygkq.app.entity.response.WorkTongjiResponse;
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

import org.greenrobot.eventbus.EventBus;

public class WorkTongjiSjFragment extends Fragment implements WorkTongjiAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Set by casting the host in onCreateView, so the host must be a BaseActivity or the cast
     * throws.
     */
    private BaseActivity activity;
    private TimePickerView mPvTime;
    private WorkTongjiAdapter mAdapter;
    private List<WorkTongji> mList = new ArrayList<>();
    /**
     * The single yyyy-MM-dd format used for the "today" fallback in the request, in itemClick and
     * in onClick.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays "" until a date is picked. Every use turns "" into today's date at that moment.
     */
    private String time = "";
    private String mTitle;
    private String url;

    /**
     * Stores jgksId as a fragment argument.
     */
    public static WorkTongjiSjFragment newInstance(String jgksId) {
        WorkTongjiSjFragment fragment = new WorkTongjiSjFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jgksId", jgksId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_tongji_sj, container, false);
        ButterKnife.bind(this, view);
        // activity must be set before initData, which calls showDialog on it right away.
        activity = (BaseActivity) getActivity();
        initView();
        initData();
        return view;
    }

    private void initView() {

        // The label shows today's date until the user picks another.
        mTvTime.setText(sdf.format(new Date()));
        // The picker opens on the current date.
        Calendar mSelectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the range the picker allows.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Sets the upper bound's year, month and day to today, which are already today's values,
        // so the picker stops at the current date and no later day can be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));
        final DateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The boolean array shows only the year, month and day columns. Picking a date updates the
        // label, stores the date in time and reloads at once. displayFormat and dateFormat use the
        // same pattern, so the label and the request date always match.
        mPvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(displayFormat.format(date));
                time = dateFormat.format(date);
                initData();
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(mSelectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkTongjiAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }


    private void initData() {
        // The dialog opened here is closed in the success, failure and error callbacks alike.
        activity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // Sends the picked date, or today's date formatted with sdf if none has been picked yet.
        map.put("kqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        // realName, account and both department ids come from values saved in SPUtil under the
        // keys shown.
        map.put("realName", SPUtil.getString("perName"));
        map.put("account", SPUtil.getString("username"));
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("level", "1");
        url = ServerAddress.LDTONGJI;
        HttpUtil.post(this, url, map, new ResultCallback<WorkTongjiResponse>() {
            @Override
            public void onDataReceived(WorkTongjiResponse response) {
                if (response.isFlag()) {
                    activity.hideDialog();
                    // The unit label only changes when data arrives. An empty result keeps the
                    // previous department name on screen.
                    if (response.getData().size() > 0) {
                        mTvUnit.setText(response.getData().get(0).getDeptName());
                    }
                    // The list is refilled in place, so itemClick and onClick index the rows the
                    // adapter shows.
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // For 0 rows the placeholder is shown and the list hidden, otherwise the
                    // reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    activity.hideDialog();
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                activity.hideDialog();
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), WorkTongjiTwoActivity.class);
        intent.putExtra("unit", mList.get(position).getDeptName());
        intent.putExtra("time", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        startActivity(intent);
    }

    @OnClick({R.id.ll_time,R.id.ll_one})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Only opens the picker. Loading happens later in onTimeSelect, once a date is
                // confirmed.
                mPvTime.show();
                break;
            case R.id.ll_one:
                // Guards the get(0) below against an empty result.
                if (mList.size() == 0) {
                    ToastUtil.show(getActivity(), "暂时没有数据");
                } else {
                    Intent intent = new Intent(getActivity(), WorkTongjiTwoActivity.class);
                    // Opens the first row's department, just as itemClick(0) would.
                    intent.putExtra("unit", mList.get(0).getDeptName());
                    intent.putExtra("time", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
                    startActivity(intent);
                }

                break;
        }
    }
}
