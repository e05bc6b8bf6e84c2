/*
 * Shows a user's records for one month in a list, with a year-month picker choosing which month to
 * fetch. onCreateView binds the views, initView builds the picker and the adapter-backed
 * RecyclerView, and initData then posts the stored realUserId and a month to ServerAddress.MEBUKA.
 * A picker selection stores the month in time and calls initData again, so every reload shares the
 * time field, mList and mAdapter. A successful response refills the list and switches between the
 * list and the no-data panel; an unsuccessful one shows the server message as a toast.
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
import com.velterio.lhygkq.app.adapter.MeBuKaAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.MeBuKa;
import com.velterio.lhygkq.app.entity.response.MeBuKaResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeBukaFragment extends Fragment implements MeBuKaAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    //年月时间选择器
    private TimePickerView mPvStartDate;
    /**
     * Backing rows for the adapter; on each successful response they are cleared and refilled in
     * place rather than replaced.
     */
    private List<MeBuKa> mList = new ArrayList<>();
    private String url;
    private MeBuKaAdapter mAdapter;
    @Bind(R.id.tv_time)
    TextView tv_time;

    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Stores param1 under jgksId in the arguments; no code in this class reads it back.
     */
    public static MeBukaFragment newInstance(String param1) {
        MeBukaFragment fragment = new MeBukaFragment();
        Bundle args = new Bundle();
        args.putString("jgksId", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_buka, container, false);
        ButterKnife.bind(this, view);
        // initView must run before initData because the response callback uses mAdapter, which is
        // created there.
        initView();
        initData();
        return view;
    }

    /**
     * Month last chosen in the picker, in yyyy-MM form. It stays empty until the first selection,
     * and while empty initData falls back to the current month.
     */
    private String time="";

    private void initView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // Produces a four-digit year, a hyphen and a two-digit month, the same text used for both
        // the label and the ym request value.
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        tv_time.setText(sdf1.format(new Date()));
        //时间选择器
        mPvStartDate = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Label and stored month come from the same formatter before the reload, so the
                // month shown always equals the month requested.
                tv_time.setText(sdf1.format(date));
                time = sdf1.format(date);
                initData();

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        // The adapter reports item clicks back to this fragment through itemClick.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mAdapter = new MeBuKaAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(llm);
        mRv.setAdapter(mAdapter);
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // Uses the picked month when there is one; otherwise it formats today with the same
        // pattern, so the first load asks for the current month.
        map.put("ym", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        url = ServerAddress.MEBUKA;
        HttpUtil.post(this, url, map,
                new ResultCallback<MeBuKaResponse>() {
                    @Override
                    public void onError(Exception e) {
                        ToastUtil.show(getActivity(), "网络连接失败");
                    }

                    @Override
                    public void onDataReceived(MeBuKaResponse response) {
                        // Only a true flag replaces the rows; when it is false the old rows stay
                        // on screen and the server message is shown.
                        if (response.isFlag()) {
                            mList.clear();
                            mList.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setData(mList);
                            // An empty result shows the no-data panel and hides the list; any rows
                            // do the reverse.
                            mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                            mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            ToastUtil.show(getActivity(), response.getMessage());
                        }
                    }
                });


    }

    @Override
    public void itemClick(int position) {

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

    /**
     * The picker is built in initView, so this handler relies on onCreateView having run; the
     * picker's selection callback triggers the reload.
     */
    @OnClick(R.id.ll_time)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time://时间
                mPvStartDate.show();
                break;
        }
    }

}
