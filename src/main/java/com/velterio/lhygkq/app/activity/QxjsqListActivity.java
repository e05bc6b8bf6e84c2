/*
 * Shows a list of the user's records fetched from the server, filtered by a type picked from a
 * server-loaded option list and by a start and end date, and hands row taps to other screens or to
 * a delete confirmation. onCreate binds views, builds the two date pickers and the list adapter,
 * then starts two independent requests: one loads the type options and builds mOpw, the other
 * (initData) loads the list. initData reads its filters from qjType and the two date TextViews, so
 * search, swipe refresh, load more, a successful delete and a return with result code 222 all
 * reuse it.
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
import com.velterio.lhygkq.app.adapter.QxjsqListAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.QjTypeBean;
import com.velterio.lhygkq.app.entity.QxjsqListBean;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.QjTypeResponse;
import com.velterio.lhygkq.app.entity.response.QxjsqListResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销假申请列表
 **/

public class QxjsqListActivity extends BaseActivity implements QxjsqListAdapter.onItemClickListener,
        QxjsqListAdapter.onItemClickListener1, QxjsqListAdapter.onItemClickListener2, QxjsqListAdapter.onItemClickListener3 {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder, which throws if any of
     * these IDs is missing from the layout.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    /**
     * Only decides how a response is merged: at 1 the list is cleared and hasMore is recomputed,
     * above 1 the adapter's load-more state is ended; load more is the only place that changes it.
     */
    private int mPage = 1;
    /**
     * Sent as pageSize while pageNo stays "1", so it is the total row count requested; it starts
     * at 20 and each load more adds 10, e.g. the second load more asks for the first 40 rows.
     */
    private int mPageSize = 20;
    private QxjsqListAdapter mAdapter;
    private OptionsPickerView mOpw;
    /**
     * Holds the key of the chosen type and is sent as applyTypeKey; it stays empty until a type is
     * picked and is emptied again by reset.
     */
    public String qjType = "";
    @Bind(R.id.tv_jqlb)
    TextView tv_jqlb;
    @Bind(R.id.tv_kssj)
    TextView tv_kssj;
    @Bind(R.id.tv_jssj)
    TextView tv_jssj;
    private TimePickerView mPvEndDate;
    private TimePickerView mPvStartDate;
    private String mTitle ;
    /**
     * Points at the live activity between onCreate and onDestroy.
     */
    public static QxjsqListActivity instance;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;

    /**
     * Rows currently shown; the item callbacks index into it with the adapter position, so it must
     * match what the adapter displays.
     */
    private List<QxjsqListBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which configures mSrl and mRv, and before initData,
        // which reads the date TextViews.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initQjTypeData();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still refers to this object, so destroying an older activity does not
        // wipe a newer one that has already registered itself.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qxjsq_list;
    }

    //实例化控件
    private void initView() {

        // Shared by both pickers; its four-digit year, two-digit month and day text is what
        // initData later sends unchanged as beginDate and endDate.
        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar nowTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 and 11 select the second and twelfth months; these
        // two bounds limit what both pickers can scroll to.
        startDate.set(2015, 1, 1, 00, 00);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28, 00, 00);
        //控制时间范围
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The type array turns on only the year, month and day columns; a pick writes the
            // formatted date into tv_kssj but does not reload the list until search is tapped.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_kssj.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowTime)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // Same configuration as the start picker, but the pick goes to tv_jssj, which initData
            // sends as endDate.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_jssj.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(nowTime)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mTitle = getIntent().getStringExtra("title");
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        mAdapter = new QxjsqListAdapter(this, linearlayoutmanager);

        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current mPage and mPageSize, so it re-requests the same
                // widened row count.
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter only moves the response into the load-more path; the actual
                // growth comes from the larger pageSize.
                mPage++;
                mPageSize = mPageSize + 10;
                initData();

            }
        });

        // Attaches the adapter's own scroll listener so the RecyclerView's scrolling reaches the
        // adapter.
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        // This activity receives all four row callbacks: edit, the second add screen, detail and
        // delete.
        mAdapter.setListener(this);
        mAdapter.setListener1(this);
        mAdapter.setListener2(this);
        mAdapter.setListener3(this);
        mRv.setLayoutManager(linearlayoutmanager);
        mRv.setAdapter(mAdapter);

    }

    /**
     * Posts the current filters and replaces mList with the rows returned; the loading dialog
     * shown first is hidden in both the success and failure branches and in onError.
     */
    public void initData() {
        showDialog("正在加载...");

        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("applyTypeKey", qjType);
        params.put("beginDate", tv_kssj.getText().toString());
        params.put("endDate", tv_jssj.getText().toString());

        // With the page number fixed and the size cumulative, every response holds all rows from
        // the start, which is why mList is cleared and refilled below instead of appended to.
        params.put("pageNo", "1");
        params.put("pageSize", mPageSize + "");

        HttpUtil.post(QxjsqListActivity.this, ServerAddress.QXJ_LIST, params, new ResultCallback<QxjsqListResponse>() {
            @Override
            public void onDataReceived(QxjsqListResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    mSrl.setRefreshing(false);
                    // hasMore is reset to true and then lowered when fewer rows come back than
                    // were asked for; e.g. pageSize 30 with 25 rows returned means there is
                    // nothing left to load.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        mList.clear();
                        if (response.getData().getList().size() < mPageSize) {
                            //当前界面没有数据或有数据但是获取时已经全部获取完了
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        // For later pages this ends the adapter's loading state so another load
                        // more can start.
                        mAdapter.setLoadMoreComplete();
                    }

                    if (response.getData().getList().size() > 0) {
                        // Whatever is added here is discarded by the clear below, so mList ends up
                        // equal to this response's list alone.
                        mList.addAll(response.getData().getList());

                    } else {
                        mAdapter.setHasMore(false);
                    }
                    if (response.getData().getList().size() < mPageSize) {
                        //当前界面没有数据或有数据但是获取时已经全部获取完了
                        mAdapter.setHasMore(false);
                    }
                    // The empty view shows whenever the response returned no rows.
                    if (response.getData().getList().size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    mList.clear();
                    mList.addAll(response.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // The RecyclerView is hidden whenever the no-data view is shown, and shown
                    // otherwise.
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    mSrl.setRefreshing(false);
                    // The empty view appears only when nothing has been loaded yet; rows already
                    // on screen stay as they were.
                    if (mPage == 1 && mList.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                    }
                    ToastUtil.show(QxjsqListActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                mSrl.setRefreshing(false);
                // On a network error the list and visibility are left unchanged; only a pending
                // load more is ended.
                if (mPage != 1) {
                    mAdapter.setLoadMoreComplete();
                }
                ToastUtil.show(QxjsqListActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    /**
     * Index i here matches index i in the picker's option list, because qjTypeView builds that
     * list from this one in order.
     */
    private List<QjTypeBean> qjTypeBean = new ArrayList<>();

    private void initQjTypeData() {
        showDialog("正在加载...");

        Map<String, String> params = new HashMap<String, String>();
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId0", SPUtil.getString("perDepId0"));

        HttpUtil.post(QxjsqListActivity.this, ServerAddress.QJ_TYPE, params, new ResultCallback<QjTypeResponse>() {
            @Override
            public void onDataReceived(QjTypeResponse response) {
                // Until this succeeds mOpw stays null, which is why the type click checks it
                // before showing.
                if (response.isFlag()) {
                    hideDialog();
                    qjTypeBean.clear();
                    qjTypeBean.addAll(response.getData());
                    qjTypeView();
                } else {
                    hideDialog();
                    ToastUtil.show(QxjsqListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QxjsqListActivity.this, "网络连接失败");
            }
        });
    }

    private void qjTypeView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes qjTypeBean directly because the picker's strings were built
                // from it in the same order; the name is shown and the key is kept as the filter.
                String tx = qjTypeBean.get(options1).getNAME_();
                qjType = qjTypeBean.get(options1).getKEY_();
                tv_jqlb.setText(tx);
            }
        }).setTitleText("请假类型")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        List<String> opt = new ArrayList<>();
        for (int i = 0; i < qjTypeBean.size(); i++) {
            opt.add(qjTypeBean.get(i).getNAME_());
        }
        // A single list makes a one-level picker, so only options1 is meaningful in the callback.
        mOpw.setPicker(opt);
    }

    /**
     * Deletes the record with this id on the server and, only on success, reloads the list with
     * the current filters.
     */
    private void del(String id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);

        HttpUtil.post(QxjsqListActivity.this, ServerAddress.QJ_DEL, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    ToastUtil.show(QxjsqListActivity.this,"操作成功");
                    initData();
                } else {
                    ToastUtil.show(QxjsqListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(QxjsqListActivity.this, "网络连接失败");
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three startActivityForResult calls use request code 2; only result code 222 triggers
        // a reload.
        if (requestCode == 2 && resultCode == 222) {
            initData();
        }
    }

    @Override
    public void itemClick(int pos) {
        // Opens the add screen with the row's id and applyType, and expects a 222 result to
        // refresh this list.
        Intent intent = new Intent(QxjsqListActivity.this, QjsqAddActivity.class);
        intent.putExtra("id",mList.get(pos).getId());
        intent.putExtra("applyType",mList.get(pos).getApplyType());
        startActivityForResult(intent, 2);
    }

    @Override
    public void itemClick1(int pos) {
        // Same extras as itemClick but opens QjxjAddActivity, also with request code 2.
        Intent intent = new Intent(QxjsqListActivity.this, QjxjAddActivity.class);
        intent.putExtra("id",mList.get(pos).getId());
        intent.putExtra("applyType",mList.get(pos).getApplyType());
        startActivityForResult(intent, 2);
    }


    @Override
    public void itemClick2(int pos) {
        // Opens the detail screen without asking for a result, so returning from it does not
        // reload.
        Intent intent = new Intent(QxjsqListActivity.this, QxjDetailActivity.class);
        intent.putExtra("id",mList.get(pos).getId());
        intent.putExtra("applyType",mList.get(pos).getApplyType());
        startActivity(intent);
    }

    @Override
    public void itemClick3(int pos) {
        // Asks for confirmation first; the delete request is sent only from the dialog's OK
        // button.
        showDia(mList.get(pos).getId());
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.ll_jqlb, R.id.ll_kssj, R.id.ll_jssj, R.id.tv_reset, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_jqlb:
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
            case R.id.tv_reset:
                tv_jqlb.setText("");
                tv_kssj.setText("");
                tv_jssj.setText("");
                qjType = "";
                break;
            case R.id.tv_search:
                initData();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, QjsqAddActivity.class);
                // An empty id opens the add screen for a new record, unlike the row callbacks,
                // which pass an existing id.
                intent.putExtra("id","");
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * The content view is set before the views are looked up, since those IDs come from
     * dialog_chexiao.
     */
    private void showDia(final String id) {
        final CustomDialog dialog = new CustomDialog(QxjsqListActivity.this);
        dialog.setContentView(R.layout.dialog_chexiao);
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvTitle.setText("温馨提示:");
        tvContent.setText("是否确定删除？");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // del only starts the request; the dialog is dismissed at once and the reload or
                // error toast comes later from the callback.
                del(id);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
