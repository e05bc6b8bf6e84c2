/*
 * Lists the user's overtime records page by page, up to the date shown in mTvTime. Every load goes
 * through initData, which posts the user id, the page number and that date, then merges the
 * response into mList and the adapter. Pull-to-refresh and choosing a new date both reset mPage to
 * 1, while the adapter's load-more callback advances it. mPage, mList and the date text are the
 * state these paths share. initView must run before the first initData because it writes the date
 * that the request reads.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.OvertimeAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.OvertimeInfo;
import com.velterio.lhygkq.app.entity.response.OvertimeResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 个人加班流程
 */
public class OvertimeActivity extends BaseActivity {
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Holds every page loaded so far. It is cleared only when a page-1 request succeeds, and the
     * whole list is handed to the adapter after each success.
     */
    private List<OvertimeInfo> mList = new ArrayList<>();
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * One-based page to request next. Load-more raises it before the call, and a failed call
     * lowers it again.
     */
    private int mPage = 1;

    /**
     * Only compared with the first page's size to decide whether more pages exist; it is not sent
     * with the request.
     */
    private int mPageSize = 10;

    private OvertimeAdapter mAdapter;

    private TimePickerView mPvTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initView();

        // The dialog opened here is closed at the end of onDataReceived, whether or not the
        // response flag is set.
        showDialog("正在加载");


        initData();
    }

    @OnClick({R.id.back, R.id.tv_time})
    void onClick(View view) {
        UIHelper.hideInputMethod(mRv);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_time:
                mPvTime.show(view);
                break;
        }
    }


    private void initView() {
        //刷新
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        // Pull-to-refresh reloads from page 1, and the spinner is stopped in the response
        // callback.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);

        //适配器
        mAdapter = new OvertimeAdapter(this, manager);


        //上拉加载
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });


        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        //时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 and 11 here are the first and last months. These
        // two calendars bound the range the picker lets the user scroll through.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        final SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        // The label starts at today's date in the same pattern the picker writes, so endTime
        // reaches the server as year-month-day.
        mTvTime.setText(s.format(new Date()));
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(s.format(date));

                mPage = 1;
                initData();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")//不显示单位
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    private void initData() {
        String s = mTvTime.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", "" + mPage);
        map.put("endTime", s);

        HttpUtil.post(this, ServerAddress.MYOVERTIME, map, new ResultCallback<OvertimeResponse>() {
            @Override
            public void onDataReceived(OvertimeResponse response) {
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    // Has-more is assumed first and then switched off by the checks below. A
                    // page-1 reply with 7 items (under mPageSize 10), or an empty reply on any
                    // page, ends loading more.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        //列表清空
                        mList.clear();

                        //刷新也需要判断
                        if (response.getData().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        //加载更多完成
                        mAdapter.setLoadMoreComplete();
                    }

                    if (response.getData().size() > 0) {
                        mList.addAll(response.getData());
                    } else {
                        //没有数据
                        mAdapter.setHasMore(false);
                    }


                    //无数据背景控制
                    if (mPage == 1 && mList.size() == 0) {
                        // Reached only when page 1 came back empty; an empty later page keeps the
                        // earlier items and hides the placeholder.
                        mLLNoData.setVisibility(View.VISIBLE);

                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    // The full accumulated list is passed on every success, and the item click
                    // listener is set again each time; it only logs the tapped position.
                    mAdapter.setData(mList);
                    mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.i("pos", position + " ");
                        }
                    });

                } else {
                    // On a failed response the list is left as it was; only the spinners, the
                    // page counter and the placeholder are updated.
                    mSrl.setRefreshing(false);
                    // A failed load-more is undone: if page 3 fails, mPage goes back to 2, so the
                    // next scroll asks for page 3 again. A failed page-1 request leaves mPage at
                    // 1.
                    if (mPage > 1) {
                        mPage--;
                        mAdapter.setLoadMoreComplete();
                    }

                    //无数据背景控制
                    if (mPage == 1 && mList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);

                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                }
                // Runs after either branch, so the loading dialog closes whether or not the
                // response flag was set.
                hideDialog();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_overtime;
    }
}
