/*
 * Fetches today's statistics for the user's stored department and draws each row as a horizontal
 * bar. onCreateView inflates the layout, finds the views and calls initData, which posts the
 * request. The callback sets the unit label from the first row and passes the whole list to
 * showBars. showBars turns each num into an int, finds the largest, and sizes every bar with
 * layout weights so that bar lengths are proportional to that maximum.
 */
package com.velterio.lhygkq.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTongji;
import com.velterio.lhygkq.app.entity.response.WorkTongjiResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 图形统计 tab: today's statistics for the stored department, the same request as
 * WorkTongjiSjFragment, drawn as one horizontal bar per row, each bar's length relative to the
 * largest count.
 */
public class WorkTongjiTxFragment extends Fragment {

    private LinearLayout mLlChart;
    private LinearLayout mLlNoData;
    private TextView mTvTime;
    private TextView mTvUnit;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public static WorkTongjiTxFragment newInstance(String jgksId) {
        WorkTongjiTxFragment fragment = new WorkTongjiTxFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jgksId", jgksId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_tongji_tx, container, false);
        mLlChart = (LinearLayout) view.findViewById(R.id.ll_chart);
        mLlNoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvUnit = (TextView) view.findViewById(R.id.tv_unit);
        // initData runs on every onCreateView, so each time the view is recreated a fresh request
        // is sent.
        initData();
        return view;
    }

    private void initData() {
        String kqDate = sdf.format(new Date());
        // The same formatted string is both shown and sent, so the header always names the day
        // that was requested.
        mTvTime.setText(kqDate);
        Map<String, String> map = new HashMap<>();
        map.put("kqDate", kqDate);
        map.put("realName", SPUtil.getString("perName"));
        map.put("account", SPUtil.getString("username"));
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("level", "1");
        HttpUtil.post(this, ServerAddress.LDTONGJI, map, new ResultCallback<WorkTongjiResponse>() {
            @Override
            public void onDataReceived(WorkTongjiResponse response) {
                if (response.isFlag()) {
                    // The unit name comes from the first row only; on an empty list the label
                    // keeps whatever text it had before.
                    if (response.getData().size() > 0) {
                        mTvUnit.setText(response.getData().get(0).getDeptName());
                    }
                    // This is called for an empty list too, which clears the old rows and switches
                    // to the no-data view.
                    showBars(response.getData());
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    /**
     * One row per entry: name, a bar whose filled part is num / largest num, and num. A num that
     * is not a whole number counts as 0 for the bar.
     */
    private void showBars(List<WorkTongji> list) {
        mLlChart.removeAllViews();
        // The first pass finds the largest count so the second pass can size every bar against it;
        // because max starts at 0, it is never below 0.
        int max = 0;
        int[] counts = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            counts[i] = toCount(list.get(i).getNum());
            max = Math.max(max, counts[i]);
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < list.size(); i++) {
            // Passing mLlChart as the parent gives the row's root layout params from its XML
            // attributes; attachToRoot is false because addView below adds the row.
            View row = inflater.inflate(R.layout.item_work_tongji_tx, mLlChart, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(list.get(i).getName());
            ((TextView) row.findViewById(R.id.tv_num)).setText(list.get(i).getNum());
            // bar and rest split the row's width by weight: bar gets counts[i] and rest the gap up
            // to max. For example, with max 6, a count of 3 gives 3:3, half filled, and a count of
            // 6 gives 6:0, full. When max is 0, rest gets weight 1 and bar 0, so each bar shows
            // empty instead of both weights being 0.
            View bar = row.findViewById(R.id.v_bar);
            View rest = row.findViewById(R.id.v_rest);
            ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = counts[i];
            ((LinearLayout.LayoutParams) rest.getLayoutParams()).weight = max == 0 ? 1 : max - counts[i];
            mLlChart.addView(row);
        }
        mLlNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mLlChart.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Integer.parseInt throws NumberFormatException on null, empty or non-integer text such as
     * "3.5", and each of these becomes 0 here.
     */
    private int toCount(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
