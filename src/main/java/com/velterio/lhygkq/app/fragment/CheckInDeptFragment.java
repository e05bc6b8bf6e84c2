/*
 * Shows a department's check-in list for one day chosen with a date picker. onCreateView binds the
 * views, then initView sets up the list adapter and the picker. Picking a day writes it into the
 * time label, and initData posts the user id, the activity's organisation code and that day. The
 * adapter then gets the returned rows or an empty list. The host must be a CheckInActivity, since
 * onAttach casts to it and initData reads the organisation from it.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.CheckInActivity;
import com.velterio.lhygkq.app.adapter.CheckInDeptAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.SignDataResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CheckInDeptFragment extends LazyFragment{

    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.empty_view)
    View mEmptyView;

    ///////////////////////////////////////////////////////////////////////////
    // lazy loadView
    ///////////////////////////////////////////////////////////////////////////
    private boolean mLoadonce = false;

    private boolean mPrepared = false;


    /**
     * Set in onAttach and used as the context for the adapter, layout manager and picker.
     */
    private CheckInActivity mActivity;

    private CheckInDeptAdapter mCheckInDeptAdapter;
    private TimePickerView mPvTime;

    public CheckInDeptFragment() {
    }

    public static CheckInDeptFragment newInstance() {
        return new CheckInDeptFragment();
    }

    /**
     * Gives the day string that is both shown in mTvTime and sent as the date parameter, with
     * two-digit month and day.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");

    private void initData(String date) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("userId"));
        map.put("orgCode", mActivity.getParticipation().getOrgCode());
        map.put("date",date);

        HttpUtil.post(this, ServerAddress.SIGN_DEPT_LIST, map, new ResultCallback<SignDataResponse>() {
            @Override
            public void onDataReceived(SignDataResponse response) {

                if (response.isFlag()) {
                    mCheckInDeptAdapter.setData(response.getData());
                }else {
                    // On a failed response the list is emptied so rows from an earlier day do not
                    // stay visible beside the error message.
                    mCheckInDeptAdapter.setData(new ArrayList<>());
                    SnackBarUtils.showSnackBar(mRv, response.getMessage(), getActivity());
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CheckInActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_check_in_dept, container, false);
        // Binding must come before initView, which dereferences mRv.
        ButterKnife.bind(this, view);
        initView();

        // The flag is raised only once the view exists, so a lazyLoad call before this point
        // returns early.
        mPrepared = true;
        lazyLoad();
        return view;
    }

    private void initView() {

        mCheckInDeptAdapter = new CheckInDeptAdapter(mActivity);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mCheckInDeptAdapter);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments of both range bounds count from
        // 0.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // setType enables only the year, month and day columns. Choosing a day formats it, shows
        // it and reloads the list, so the request always uses the same text the label displays.
        mPvTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(mSdf.format(date));
                initData(mTvTime.getText().toString());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    @OnClick(R.id.tv_time)
    void onTimeClick(View view){
        // The picker is built in initView, so this relies on onCreateView having run.
        mPvTime.show(view);
    }

    @Override
    protected void lazyLoad() {
        // Returns until the view is created and the mIsVisible flag inherited from LazyFragment is
        // set.
        if (!mPrepared || !mIsVisible ) {
            return;
        }
        if (!mLoadonce) {
            mLoadonce = true;
        }
    }

}
