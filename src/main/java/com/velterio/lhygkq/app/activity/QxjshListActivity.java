/*
 * Lists leave requests for review, split into two tabs, and filters them by leave type and a date
 * range. onCreate first binds the views. initView then builds the date pickers, a new adapter, and
 * the refresh and load-more hooks, and it runs again on every tab switch. initQjTypeData fetches
 * the leave types and builds the type picker once they arrive. initData posts the current filters,
 * tab flag and page size, then replaces the list with the response. Tapping an item opens the
 * review screen for a result, and a matching result reloads the list.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.QxjshListAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.QjTypeBean;
import com.velterio.lhygkq.app.entity.QxjsqListBean;
import com.velterio.lhygkq.app.entity.response.QjTypeResponse;
import com.velterio.lhygkq.app.entity.response.QxjsqListResponse;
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

/**
 * The two listener interfaces give one item-click path that opens the review screen and a second
 * one that opens a read-only detail screen.
 */
public class QxjshListActivity extends BaseActivity implements QxjshListAdapter.onItemClickListener, QxjshListAdapter.onItemClickListener1 {

    /**
     * Static handle to the live activity. It is set in onCreate and cleared in onDestroy.
     */
    public static QxjshListActivity instance = null;

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_dff)
    TextView tv_dff;
    @Bind(R.id.ll_dff)
    LinearLayout ll_dff;
    @Bind(R.id.line_dff)
    View line_dff;
    @Bind(R.id.tv_yff)
    TextView tv_yff;
    @Bind(R.id.ll_yff)
    LinearLayout ll_yff;
    @Bind(R.id.line_yff)
    View line_yff;
    @Bind(R.id.tv_jqlb)
    TextView tv_jqlb;//请假类别
    @Bind(R.id.tv_kssj)
    TextView tv_kssj;//开始时间
    @Bind(R.id.tv_jssj)
    TextView tv_jssj;//结束时间
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Holds the KEY_ of the chosen leave type, which is sent as applyTypeKey. An empty value is
     * sent as-is when no type is picked or after reset.
     */
    public String qjType = "";//请假类别
    private QxjshListAdapter mAdapter;
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();
    private  List<QjTypeBean> qjTypeBean = new ArrayList();
    private OptionsPickerView mOpw;
    private TimePickerView mPvEndDate;
    private TimePickerView mPvStartDate;
    /**
     * "1" is the pending tab and "2" the reviewed tab. It is sent as the flag parameter and also
     * passed to the adapter when initView builds it.
     */
    private String ffStatus = "1";
    /**
     * Counts load-more calls. The request itself always asks for pageNo 1, so this value only
     * decides whether a response is handled as a first load or as a load-more.
     */
    private int mPage = 1;//请求的页码
    /**
     * Grows by 10 on each load-more and goes back to 20 on a tab switch.
     */
    private int mPageSize = 20;//每页请求条数
    private String mTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qxjsh_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, because initView uses mSrl and mRv.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initQjTypeData();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points to this activity, so a newer instance
        // that has already stored itself is not wiped out by an older one's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Built only after the type list arrives. The picker rows are the NAME_ values, in the same
     * order as qjTypeBean.
     */
    private void qjTypeView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a row index into options1Items. Because that list was filled from
                // qjTypeBean in order, the same index gives both the shown name and the key.
                String tx = qjTypeBean.get(options1).getNAME_();
                qjType = qjTypeBean.get(options1).getKEY_();
                tv_jqlb.setText(tx);
            }
        }).setTitleText("请假类型").setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> options1Items = new ArrayList<>();

        for (int i = 0; i < qjTypeBean.size(); i++) {
            options1Items.add(qjTypeBean.get(i).getNAME_());
        }
        mOpw.setPicker(options1Items);
    }

    private void initView() {
        // Both pickers write their date in this year-month-day form, and initData sends those
        // label texts as beginDate and endDate.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 is February and month 11 is December. The
        // allowed range is therefore Feb 1 2015 to Dec 28 2040.
        startDate.set(2015, 1, 1, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28, 0, 0);
        // 时间选择器
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_kssj.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        // 时间选择器
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_jssj.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mTitle = getIntent().getStringExtra("title");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(QxjshListActivity.this);
        // A new adapter is created on every initView call. That is how the adapter picks up the
        // ffStatus set by a tab switch just before.
        mAdapter = new QxjshListAdapter(this, linearLayoutManager,ffStatus);
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current mPage and mPageSize as they are,
                // without resetting them.
                initData();
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, from the initial 20, one load-more makes mPage 2 and the request
                // asks for pageNo 1 with pageSize 30. The list then grows by refetching a longer
                // first page.
                mPage += 1;
                mPageSize += 10;
                initData();
            }
        });
        // initView can run many times. Clearing first keeps old adapters' scroll listeners from
        // piling up on the same RecyclerView.
        mRv.clearOnScrollListeners();
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());

        mAdapter.setListener(this);
        mAdapter.setListener1(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 获取列表数据
     */
    public void initData() {
        // The loading dialog is hidden in every branch of both callbacks.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // The user id comes from shared preferences. The type key and both date texts are sent
        // even when they are empty, so an empty filter goes out as an empty string.
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("applyTypeKey", qjType);
        map.put("beginDate", tv_kssj.getText().toString());
        map.put("endDate", tv_jssj.getText().toString());
        map.put("pageNo", "1");
        map.put("pageSize", mPageSize + "");
        map.put("flag", ffStatus);
        HttpUtil.post(this, ServerAddress.QXJSH_LIST, map, new ResultCallback<QxjsqListResponse>() {
            @Override
            public void onDataReceived(QxjsqListResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    mSrl.setRefreshing(false);
                    // hasMore starts as true and is turned off whenever fewer rows come back than
                    // were requested. For example, with pageSize 20, a response of 15 rows turns
                    // it off and the adapter stops asking for more.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        mList.clear();
                        if (response.getData().getList().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        // Ends the load-more footer state for a load that came from onLoadMore.
                        mAdapter.setLoadMoreComplete();
                    }
                    if (response.getData().getList().size() > 0) {
                        mList.addAll(response.getData().getList());
                    } else {
                        mAdapter.setHasMore(false);
                    }
                    //为了显示 没有更多了
                    if (response.getData().getList().size() < mPageSize) {
                        mAdapter.setHasMore(false);
                    }
                    //显示 暂无数据
                    if (response.getData().getList().size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }

                    // Whatever was added above, mList ends up holding exactly this response's
                    // rows. A load-more therefore replaces the list with the longer page instead
                    // of appending to it.
                    mList.clear();
                    mList.addAll(response.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // An empty result hides the list and leaves only the no-data view showing.
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    mSrl.setRefreshing(false);
                    //显示 暂无数据
                    if (mPage == 1 && mList.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    ToastUtil.show(QxjshListActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception error) {
                mSrl.setRefreshing(false);
                // A failed load-more has to end the footer's loading state, or it would keep
                // spinning.
                if (mPage != 1) {
                    mAdapter.setLoadMoreComplete();
                }
                ToastUtil.show(QxjshListActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    /**
     * 请假类别
     */
    private void initQjTypeData() {
        // Sends both department ids from shared preferences. The type list is replaced entirely on
        // success.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.QJ_TYPE, map, new ResultCallback<QjTypeResponse>() {
            @Override
            public void onDataReceived(QjTypeResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    qjTypeBean.clear();
                    qjTypeBean.addAll(response.getData());
                    // Until this succeeds, mOpw stays null and the type filter cannot open.
                    qjTypeView();
                } else {
                    hideDialog();
                    ToastUtil.show(QxjshListActivity.this, response.getMessage());
                }
            }
            @Override
            public void onError(Exception error) {
                hideDialog();
                ToastUtil.show(QxjshListActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 审核页面返回 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is used only by itemClick. Result code 222 from that screen triggers a
        // full rebuild and reload, so reviewed items drop out of or move between tabs.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 222) {
            switch (requestCode) {
                case 2:
                    initView();
                    initData();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_dff, R.id.ll_yff,
            R.id.ll_jqlb, R.id.ll_kssj, R.id.ll_jssj, R.id.tv_search, R.id.tv_reset})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_dff://待审批 tab
                ffStatus = "1";
                // Switching tabs resets paging to a fresh 20-row first load before initTab
                // rebuilds and reloads.
                mPage = 1;
                mPageSize = 20;
                initTab("1");
                break;
            case R.id.ll_yff://已审批 tab
                ffStatus = "2";
                mPage = 1;
                mPageSize = 20;
                initTab("2");
                break;
            case R.id.ll_jqlb:
                // The type picker exists only after initQjTypeData has succeeded, so a tap before
                // then, or after a failed fetch, does nothing.
                if (mOpw != null) {
                    mOpw.show();
                }
                break;
            case R.id.ll_kssj:
                // Both date pickers are built in initView during onCreate, so they already exist
                // by the time a click arrives.
                mPvStartDate.show();
                break;
            case R.id.ll_jssj:
                mPvEndDate.show();
                break;
            case R.id.tv_reset://重置
                // Reset only clears the filters and does not reload. The cleared values take
                // effect on the next search.
                tv_jqlb.setText("");
                tv_kssj.setText("");
                tv_jssj.setText("");
                qjType = "";
                break;
            case R.id.tv_search://搜索
                // Search reloads with the current filters, tab and mPageSize, without changing
                // mPage.
                initData();
                break;
        }
    }

    //tab切换
    public void initTab(String select) {
        switch (select) {
            case "1"://待审批
                tv_dff.setTextColor(Color.parseColor("#0355FF"));
                line_dff.setBackground(getResources().getDrawable(R.drawable.tab_line));
                tv_yff.setTextColor(Color.parseColor("#000000"));
                line_yff.setBackground(getResources().getDrawable(R.drawable.tab_line_white));
                ffStatus = "1";
                initView();
                initData();
                break;
            case "2"://已审批
                tv_yff.setTextColor(Color.parseColor("#0355FF"));
                line_yff.setBackground(getResources().getDrawable(R.drawable.tab_line));
                tv_dff.setTextColor(Color.parseColor("#000000"));
                line_dff.setBackground(getResources().getDrawable(R.drawable.tab_line_white));
                ffStatus = "2";
                initView();
                initData();
                break;
        }
    }

    @Override
    public void itemClick(int position) {
        // The row's id and applyType go to the review screen. Request code 2 ties its result back
        // to the reload in onActivityResult.
        Intent intent = new Intent(this, QxjshAddActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("applyType",mList.get(position).getApplyType());
        startActivityForResult(intent, 2);
    }

    @Override
    public void itemClick1(int position) {
        // Opens the detail screen with the same extras but without asking for a result, so
        // returning from it does not reload the list.
        Intent intent = new Intent(this, QxjDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("applyType",mList.get(position).getApplyType());
        startActivity(intent);
    }
}
