/*
 * Shows a paged, filterable list fetched from the server, with two tabs that set ffStatus to "1"
 * or "2" and refetch. onCreate binds the views, builds the date pickers, adapter and refresh
 * handlers in initView, requests the type options in initQjTypeData and loads the list in
 * initData; the type picker is built only once the type request returns. The filters are held in
 * qjType and the two date text views, which initData reads on every call, so search,
 * pull-to-refresh, load-more, tab switches and a 222 result all reuse the current filters. Item
 * clicks open one of two screens with the row's id and applyType.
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
import com.velterio.lhygkq.app.adapter.QxjffListAdapter;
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
 * Implements both adapter listener interfaces so the adapter can call itemClick and itemClick1
 * back on this activity.
 */
public class QxjffListActivity extends BaseActivity implements QxjffListAdapter.onItemClickListener, QxjffListAdapter.onItemClickListener1 {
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
    TextView tv_jqlb;
    @Bind(R.id.tv_kssj)
    TextView tv_kssj;
    @Bind(R.id.tv_jssj)
    TextView tv_jssj;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;

    /**
     * Sent as applyTypeKey; it stays empty until a type is picked and tv_reset sets it back to
     * empty, in which case the request carries an empty key.
     */
    public String qjType = "";
    private String mTitle;
    private QxjffListAdapter mAdapter;
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    private OptionsPickerView mOpw;
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();
    private List<QjTypeBean> qjTypeBean = new ArrayList<>();
    /**
     * Sent as flag; "1" and "2" are the only values set here, and each new adapter is built with
     * the current value.
     */
    private String ffStatus = "1";
    /**
     * Starts at 1 and only counts load-more calls; the request always sends pageNo 1, so mPage
     * only chooses a branch in the response handling.
     */
    private int mPage = 1;
    /**
     * Grows by 10 per load-more and is reset to 20 on a tab click, so successive loads request 20,
     * then 30, then 40 rows.
     */
    private int mPageSize = 20;

    /**
     * Holds the most recently created instance, set in onCreate and cleared in onDestroy.
     */
    public static QxjffListActivity instance = null;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qxjff_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which uses mSrl and mRv straight away.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initQjTypeData();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 请假类型
     */
    private void qjTypeView() {
        //条件选择器初始化
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = qjTypeBean.get(options1).getNAME_();
                // options1 indexes qjTypeBean directly, which lines up because the picker rows
                // below are added from the same list in the same order.
                qjType = qjTypeBean.get(options1).getKEY_();
                tv_jqlb.setText(tx);
            }
        }).setTitleText("请假类型").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .isCenterLabel(false).setBackgroundId(0x66000000).build(); //设置外部遮罩颜色
        // One row per entry in qjTypeBean, which is filled before this method runs; an empty list
        // gives a picker with no rows.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < qjTypeBean.size(); i++) {
            stringList.add(qjTypeBean.get(i).getNAME_());
        }
        mOpw.setPicker(stringList);
    }

    /**
     * Runs again on tab switches and on the 222 result, so each call builds new pickers and a new
     * adapter from the current ffStatus and reattaches every listener.
     */
    private void initView() {

        // One formatter shared by both pickers, so both date text views hold yyyy-MM-dd strings,
        // which initData sends unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is February and 11 is December: the selectable
        // range runs from 1 Feb 2015 to 28 Dec 2040.
        startDate.set(2015, 1, 1, 00, 00);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28, 00, 00);
        //时间选择器
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_kssj.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        //时间选择器
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_jssj.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mTitle = getIntent().getStringExtra("title");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter receives the same layout manager that the RecyclerView uses below, plus the
        // current ffStatus.
        mAdapter = new QxjffListAdapter(this, manager, ffStatus);
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                // With pageNo fixed at 1 in initData, a larger page size is what brings in more
                // rows: the first load-more asks for the first 30 rows instead of 20.
                mPageSize = mPageSize + 10;
                initData();
            }
        });
        // initView can run several times, so earlier scroll listeners are removed first; otherwise
        // each call would add another load-more trigger to the list.
        mRv.clearOnScrollListeners();
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        mAdapter.setListener(this);
        mAdapter.setListener1(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 加载列表数据
     */
    public void initData() {
        // Every call sends the current filters and pageSize with pageNo 1, so the response is
        // always the first mPageSize rows at most.
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("applyTypeKey", qjType);
        params.put("beginDate", tv_kssj.getText().toString());
        params.put("endDate", tv_jssj.getText().toString());
        params.put("pageNo", "" + 1);
        params.put("pageSize", mPageSize+"");
        params.put("flag", ffStatus);
        HttpUtil.post(this, ServerAddress.QXJFF_LIST, params, new ResultCallback<QxjsqListResponse>() {
            @Override
            public void onDataReceived(QxjsqListResponse bean) {
                // On success the dialog and spinner close and hasMore is set true, then turned off
                // whenever fewer rows than mPageSize came back; for example, 25 rows with
                // mPageSize 30 stops further load-more.
                if (bean.isFlag()) {
                    hideDialog();
                    mSrl.setRefreshing(false);
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        mList.clear();
                        if (bean.getData().getList().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        // After a load-more, the adapter's loading state is ended before the rows
                        // are replaced.
                        mAdapter.setLoadMoreComplete();
                    }

                    if (bean.getData().getList().size() > 0) {
                        mList.addAll(bean.getData().getList());
                    } else {
                        mAdapter.setHasMore(false);
                    }

                    if (bean.getData().getList().size() < mPageSize) {
                        mAdapter.setHasMore(false);
                    }
                    if (bean.getData().getList().size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    // The list is replaced with this response alone, which holds every row to show
                    // because each request starts at pageNo 1.
                    mList.clear();
                    mList.addAll(bean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // Hides the RecyclerView when there are no rows, so only the no-data layout is
                    // visible.
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);

                } else {
                    mSrl.setRefreshing(false);
                    // When the server reports failure, the no-data view shows only if nothing has
                    // loaded on the first page; otherwise the existing rows stay visible.
                    if (mPage == 1 && mList.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    ToastUtil.show(QxjffListActivity.this, bean.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network error leaves the list and paging state as they were and only closes
                // the spinner and dialog.
                mSrl.setRefreshing(false);
                ToastUtil.show(QxjffListActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    /***
     * 请假类型
     */
    private void initQjTypeData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.QJ_TYPE, params, new ResultCallback<QjTypeResponse>() {
            @Override
            public void onDataReceived(QjTypeResponse bean) {
                if (bean.isFlag()) {
                    hideDialog();
                    // The list is cleared and refilled before the picker is rebuilt; mOpw stays
                    // null until the first successful response.
                    qjTypeBean.clear();
                    qjTypeBean.addAll(bean.getData());
                    qjTypeView();
                } else {
                    hideDialog();
                    ToastUtil.show(QxjffListActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QxjffListActivity.this, "网络连接失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for result code 222 from request code 2, the code itemClick uses; the
        // adapter is rebuilt and the list fetched again.
        switch (resultCode) {
            case 222:
                if (requestCode == 2) {
                    initView();
                    initData();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_dff, R.id.ll_jqlb, R.id.ll_kssj, R.id.ll_jssj, R.id.ll_yff, R.id.tv_search, R.id.tv_reset})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_dff:
                // A tab click resets paging to the first 20 rows before initTab rebuilds the
                // adapter and reloads.
                ffStatus = "1";
                mPage = 1;
                mPageSize = 20;
                initTab("1");
                break;
            case R.id.ll_yff:
                ffStatus = "2";
                mPage = 1;
                mPageSize = 20;
                initTab("2");
                break;
            case R.id.ll_jqlb:
                // The type picker exists only after initQjTypeData has succeeded, so a click
                // before that does nothing.
                if (mOpw != null) {
                    mOpw.show();
                }
                break;
            case R.id.ll_kssj:
                mPvStartDate.show();
                break;
            case R.id.ll_jssj:
                mPvEndDate.show();
                break;
            case R.id.tv_search:
                initData();
                break;
            // Reset only clears the filters and does not reload, so the previous results stay
            // until a search, refresh or tab switch.
            case R.id.tv_reset:
                tv_jqlb.setText("");
                tv_kssj.setText("");
                tv_jssj.setText("");
                qjType = "";
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tab, dims the other and sets ffStatus before initView, so the new
     * adapter gets the new status before initData reloads; any value other than "1" or "2" does
     * nothing.
     */
    public void initTab(String text) {
        switch (text) {
            case "1":
                tv_dff.setTextColor(Color.parseColor("#0355FF"));
                line_dff.setBackground(getResources().getDrawable(R.drawable.tab_line));
                tv_yff.setTextColor(Color.parseColor("#000000"));
                line_yff.setBackground(getResources().getDrawable(R.drawable.tab_line_white));
                ffStatus = "1";
                initView();
                initData();
                break;
            case "2":
                tv_yff.setTextColor(Color.parseColor("#0355FF"));
                line_yff.setBackground(getResources().getDrawable(R.drawable.tab_line));
                tv_dff.setTextColor(Color.parseColor("#000000"));
                line_dff.setBackground(getResources().getDrawable(R.drawable.tab_line_white));
                ffStatus = "2";
                initView();
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, QxjffAddActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("applyType", mList.get(position).getApplyType());
        startActivityForResult(intent, 2);
    }

    @Override
    public void itemClick1(int position) {
        Intent intent = new Intent(this, QxjDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("applyType", mList.get(position).getApplyType());
        startActivity(intent);
    }
}
