/*
 * Lists the current user's leave records page by page, filtered by the date shown in the date
 * label, and lets the user open or delete a record. Every load goes through initData, which posts
 * the user id, the page number held in mPage and that date, then merges the result into list, the
 * same list handed to the adapter. Pull to refresh, a picked date, a successful delete and
 * onResume reset mPage to 1 before loading. Reaching the end of the list increments mPage, and a
 * failed later page decrements it again. A response for a page other than the current mPage is
 * dropped.
 */
package com.velterio.lhygkq.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.velterio.lhygkq.app.adapter.MyLeaveAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Leave;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.LeaveResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLeaveActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Backing list shared with the adapter through setData; item positions reported by the adapter
     * index straight into it.
     */
    private List<Leave> list = new ArrayList<>();
    private MyLeaveAdapter adapter;
    /**
     * Current page number, starting at 1. initData reads it when sending a request and again when
     * the response arrives.
     */
    private int mPage = 1;
    /**
     * Page size used only to decide whether the first page is also the last; it is not sent with
     * the request.
     */
    private int mPageSize = 10;
    private TimePickerView mPvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The dialog opened here is closed by hideDialog in initData's callbacks.
        showDialog("正在加载");
        initData();
    }

    @OnClick({R.id.back, R.id.tv_time})
    void onClick(View view) {
        // The soft keyboard is hidden before either action runs.
        UIHelper.hideInputMethod(mRv);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_time:
                // Opens the date picker built in initView, which onCreate runs before any click
                // can arrive.
                mPvTime.show(view);
                break;
        }
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the first-page branch in initData clears list
                // before adding to it.
                mPage = 1;
                initData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new MyLeaveAdapter(this, layoutManager);
        adapter.setOnItemRemoveClickListener(new MyLeaveAdapter.OnItemRemoveClickListener() {
            @Override
            public void onItemRemoveClick(View view, int pos) {
                // pos comes from the adapter and is read from list at click time, so it has to
                // match the list the adapter was last given.
                final Leave leave = list.get(pos);
                AlertDialog.Builder builder = new AlertDialog.Builder(MyLeaveActivity.this);
                builder.setTitle("确认删除？");
                builder.setMessage("是否删除" + leave.getText() + "的记录");
                builder.setNegativeButton("取消", null);
                // Only the confirm button sends the delete request; the cancel button has no
                // listener and just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", SPUtil.getString("realUserId"));
                        map.put("id", leave.getId());
                        HttpUtil.post(MyLeaveActivity.this, ServerAddress.REMOVE_LEAVE, map, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRv, "删除成功", MyLeaveActivity.this);
                                    // Reloads from the first page after a successful delete.
                                    mPage = 1;
                                    initData();
                                } else {
                                    SnackBarUtils.showSnackBar(mRv, response.getMessage(), MyLeaveActivity.this);
                                }
                            }
                        });
                    }
                });
                builder.create().show();
            }
        });
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading. If that page fails, initData steps mPage back,
                // so the next load-more asks for the same page again.
                mPage++;
                initData();
            }
        });
        // Attaching the adapter's own scroll listener lets the adapter see this recycler view's
        // scrolling.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        Calendar currentTime = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 0 and 11 here mean the first and
        // last months of the year. These two calendars bound the dates the picker allows.
        startTime.set(2013, 0, 23);
        Calendar endTime = Calendar.getInstance();
        endTime.set(2040, 11, 28);
        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The label starts at today's date in yyyy-MM-dd, and initData sends that text as endTime
        // on the first load.
        mTvTime.setText(mSimpleDateFormat.format(new Date()));
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date replaces the label text and reloads from page 1, so the list is
                // filtered by the new date.
                mTvTime.setText(mSimpleDateFormat.format(date));
                mPage = 1;
                initData();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(currentTime)
                .setRangDate(startTime, endTime)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }

    private void initData() {
        // The label text is the filter; when it is empty, the endTime parameter is left out
        // entirely.
        String endTime = mTvTime.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        // Snapshot of the page this request asks for, compared with mPage when the response
        // arrives.
        final int page = mPage;
        params.put("pageNum", "" + mPage);
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        HttpUtil.post(this, ServerAddress.MY_LEAVE_LIST, params, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(LeaveResponse response) {
                // If mPage changed in the meantime, this response is ignored. For example, a pull
                // to refresh during a page-2 load sets mPage to 1, so the page-2 reply compares 2
                // with 1 and returns without touching list or the dialog.
                if (page != mPage) {
                    return;
                }
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    // hasMore is reset to true on each successful load and then switched off by
                    // the checks below.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        list.clear();
                        // A short first page means there are no more pages. With mPageSize 10, a
                        // first page of 7 records turns load-more off, while a first page of
                        // exactly 10 leaves it on.
                        if (response.getData().size() < mPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // For later pages, the adapter's load-more state is ended whatever the
                        // result size.
                        adapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        list.addAll(response.getData());
                    } else {
                        // An empty page turns load-more off. A later page that is non-empty but
                        // shorter than mPageSize leaves it on until an empty page arrives.
                        adapter.setHasMore(false);
                    }
                    // The empty-state view appears only when page 1 comes back with no records.
                    if (mPage == 1 && list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    adapter.setData(list);
                    // The click listener is set again on every successful load. It reads list at
                    // click time, so it sees the merged records.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.i("pos", position + " ");
                            // Passes the record's fields as extras. status, reason, statusName and
                            // isBack are joined with the empty string to make them strings.
                            Intent intent = new Intent(MyLeaveActivity.this, MyLeaveDetailyActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("total", list.get(position).getTotalTime());
                            intent.putExtra("name", list.get(position).getText());
                            intent.putExtra("type", list.get(position).getLeaveType());
                            intent.putExtra("start_time", list.get(position).getLeaveStartDate());
                            intent.putExtra("end_time", list.get(position).getLeaveEndDate());
                            intent.putExtra("result", list.get(position).getLeaveReason());
                            intent.putExtra("status", list.get(position).getStatus() + "");
                            intent.putExtra("reason", list.get(position).getRefuseReason() + "");
                            intent.putExtra("statusName", list.get(position).getStatusName() + "");
                            intent.putExtra("isBack", list.get(position).getIsBack() + "");
                            startActivity(intent);
                        }
                    });
                } else {
                    mSrl.setRefreshing(false);
                    // When a later page fails, the adapter's load-more state is ended and mPage
                    // goes back one, so the next scroll retries that page. A failed first page
                    // leaves mPage at 1.
                    if (mPage > 1) {
                        adapter.setLoadMoreComplete();
                        mPage--;
                    }
                    if (mPage == 1 && list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                }
                // Reached for both flag outcomes, so the dialog opened in onCreate is closed after
                // the first response that matches the current page.
                hideDialog();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                mSrl.setRefreshing(false);
                // Only a later page whose request is still current is rolled back. A stale or
                // first-page error leaves mPage alone, though the refresh spinner and the dialog
                // are still cleared.
                if (page == mPage && mPage > 1) {
                    adapter.setLoadMoreComplete();
                    mPage--;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return to this screen. On first start this
        // follows the request made in onCreate.
        mPage = 1;
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_leave;
    }
}
