/*
 * Shows one user's monthly attendance counts and lets the user pick which month to show.
 * onCreateView binds the views and calls initView. initView fills in the current month, requests
 * its data, and builds a year-month picker whose selection repeats those two steps. loadData posts
 * the user id and month and writes the reply into the count fields. The picker opens from the time
 * row and the back button finishes the host activity, while onDestroyView unbinds the views, which
 * the reply handler checks before touching them.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.AttendStaticResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AttendStaticFragment extends Fragment {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_cq)
    TextView mTvCq;
    @Bind(R.id.tv_cd)
    TextView mTvCd;
    @Bind(R.id.tv_zt)
    TextView mTvZt;
    @Bind(R.id.tv_qk)
    TextView mTvQk;
    @Bind(R.id.tv_kg)
    TextView mTvKg;
    @Bind(R.id.tv_wq)
    TextView mTvWq;
    /**
     * Built once in initView and only shown from onClick, so onClick depends on initView having
     * run in onCreateView.
     */
    private TimePickerView mPvTime;


    /**
     * The tab text is stored under the "type" key of the arguments; the tab host passes its
     * resource string here.
     */
    public static AttendStaticFragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString("type", tab);
        AttendStaticFragment fragment = new AttendStaticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attend_statics,container,false);
        getArguments().getString("type");
        // Binding must come before initView, because initView writes mTvTime and loadData writes
        // mTvName.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound TextViews, so any request that completes after this point
        // stops at the mTvGroup check in loadData's callback.
        ButterKnife.unbind(this);
    }

    /**
     * The picker is bounded by startDate and endDate and opens at the current moment. Calendar
     * months are zero-based, so 0 and 11 are the first and last month of their years.
     */
    public void initView() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040,11,28);
        // The same date is formatted twice: with a dot for the label and with a hyphen for the
        // request. Month 3 therefore shows as year.03 on screen and is sent as year-03.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM");
        final SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");


        mTvTime.setText(formatter.format(new Date()));
        loadData(formatter1.format(new Date()));
        // Selecting a date repeats the initial two steps for that date. Only the first two of the
        // six picker columns are enabled, and the formatters keep only year and month anyway.
        mPvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(formatter.format(date));
                loadData(formatter1.format(date));
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Sets the name from stored preferences at once, then posts userId and the hyphenated month to
     * ServerAddress.TJTSBYMONTH. The counts change only when a successful reply arrives, so until
     * then they keep the previous month's values.
     */
    private void loadData(String time) {
        mTvName.setText(SPUtil.getString("perName"));

        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("userId"));
        params.put("month",time);
        HttpUtil.post(AttendStaticFragment.this, ServerAddress.TJTSBYMONTH, params,
                new ResultCallback<AttendStaticResponse>() {
                    @Override
                    public void onDataReceived(AttendStaticResponse response) {
                        // The reply can arrive after onDestroyView has unbound the views and left
                        // the fields null; returning here avoids writing to them.
                        if (mTvGroup == null) {
                            return;
                        }
                        // On success each count is concatenated with the 天 suffix, so a count of 5
                        // shows as 5天. On failure the server message appears in a snackbar
                        // anchored to the title view, and the counts stay as they were.
                        if (response.isFlag()) {
                            mTvGroup.setText(response.getData().getName()+"");
                            mTvCd.setText(response.getData().getCountCd()+"天");
                            mTvCq.setText(response.getData().getCountCq()+"天");
                            mTvKg.setText(response.getData().getCountKg()+"天");
                            mTvZt.setText(response.getData().getCountZt()+"天");
                            mTvQk.setText(response.getData().getCountQk()+"天");
                            mTvWq.setText(response.getData().getCountWq()+"天");
                        } else {
                            SnackBarUtils.showSnackBar(mTvTitle, response.getMessage(), getActivity());
                        }
                    }
                });
    }

    @OnClick({R.id.ll_time,R.id.iv_back})
    void onClick(View view){
        // Only the two ids wired in the binder reach here. The time row opens the picker, and the
        // back button closes the whole host activity, not just this fragment.
        switch(view.getId()){
            case R.id.ll_time:
                mPvTime.show(view);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
}
