/*
 * Shows one person's records for a chosen month as an expandable list. The person, group and
 * department ids come from the launching Intent and are posted to the server together with a
 * yyyy-MM month, and the response fills a RecyclerView. The month defaults to the current one.
 * Picking another month in the TimePickerView stores it in time and calls initData again. mList
 * keeps the parent rows as received, while mList1 is the flat list the adapter draws: on expand, a
 * row's DetailsBean children are inserted right after it, and on collapse they are removed, driven
 * by the click callback.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkTongjiSixAdapter;
import com.velterio.lhygkq.app.adapter.observer.ClickCategoryListener;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.DetailsBean;
import com.velterio.lhygkq.app.entity.WorkTongjiSix;
import com.velterio.lhygkq.app.entity.response.WorkTongjiSixResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTongjiSixActivity extends BaseActivity implements ClickCategoryListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_kqyc)
    TextView tv_kqyc;
    /**
     * Parent rows from the last successful response, in server order; addChildItems reads children
     * from here by parent index.
     */
    private List<WorkTongjiSix> mList = new ArrayList<WorkTongjiSix>();
    private WorkTongjiSixAdapter mAdapter;
    private String mPer;
    private String groupId;
    private String userId;
    private String deptId1;
    private String url;
    private String status;
    private TimePickerView mPvTime;
    /**
     * Year-month pattern, used for the labels and as the default reqDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Empty until a month is picked; initData then sends this value instead of the current month.
     */
    private String time = "";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so a
     * newer activity's reference is not wiped when an older one is destroyed.
     */
    public static WorkTongjiSixActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and initData, since both write to the bound views.
        ButterKnife.bind(this);
        instance=this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        mTvTime.setText(sdf.format(new Date()));
        mTvTitle.setText(sdf.format(new Date()) + "月份考勤详情");
        Intent intent = getIntent();
        mPer = intent.getStringExtra("per");
        userId = intent.getStringExtra("userId");
        deptId1 = intent.getStringExtra("deptId1");
        groupId = intent.getStringExtra("groupId");
        status = intent.getStringExtra("status");
        mTvName.setText(mPer);
        // Only the exact value "zc" selects the first message; any other value selects the second.
        if (status.equals("zc")) {
            tv_kqyc.setText("本月考勤正常");
        }else {
            tv_kqyc.setText("本月考勤存在异常");
        }
        /**
         * 时间控件
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month of the year; this is the
        // picker's lower bound.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Resets the upper bound to today's year, month and day, so months after the current one
        // cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

        final DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");
        // On a pick, both labels are updated, time is stored, and the list is reloaded for that
        // month.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(dateFormat.format(date));
                mTvTitle.setText(dateFormat.format(date) + "月份考勤详情");
                time = dateFormat1.format(date);
                initData();
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_tongji_six;
    }

    /**
     * Runs from onCreate and after every pick. reqDate falls back to the current month while time
     * is still empty.
     */
    public void initData() {
        showDialog("正在加载...");
        Map<String, String> param = new HashMap<>();
        param.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        param.put("groupId", groupId);
        param.put("userId", userId);
        param.put("deptId1", deptId1);
        param.put("userName", mPer);
        url = ServerAddress.TONGJISIX;
        HttpUtil.post(this, url, param, new ResultCallback<WorkTongjiSixResponse>() {
            @Override
            public void onDataReceived(WorkTongjiSixResponse response) {
                // Both lists are cleared before refilling, so a reload drops any expanded children
                // along with the old rows.
                if (response.isFlag()) {
                    hideDialog();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WorkTongjiSixActivity.this);
                    mRv.setLayoutManager(layoutManager);
                    mList.clear();
                    mList1.clear();
                    mList.addAll(response.getData());
                    // Each parent gets its position among the parents and a collapsed state before
                    // the new adapter sees it.
                    for (int i = 0; i < mList.size(); i++) {
                        response.getData().get(i).setIndex(i);
                        response.getData().get(i).setShow(false);

                    }
                    mList1.addAll(mList);
                    // A new adapter is built on every load, with this activity also passed as the
                    // ClickCategoryListener that receives click.
                    mAdapter = new WorkTongjiSixAdapter(mList1, WorkTongjiSixActivity.this, WorkTongjiSixActivity.this);
                    mRv.setAdapter(mAdapter);
                    // An empty result shows ll_no_data and hides the list; otherwise the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On a false flag the server's message is shown and the previous list stays as
                    // it was.
                    ToastUtil.show(WorkTongjiSixActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network failure the loading dialog is also dismissed, and the lists are
                // left untouched.
                ToastUtil.show(WorkTongjiSixActivity.this, "网络连接失败");
                hideDialog();
            }


        });
    }


    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // mPvTime is built in initView, which runs in onCreate, so it is set by the time
                // this is clicked.
                mPvTime.show();
                break;
        }
    }

    /**
     * Position in mList1, not in mList, of the last clicked parent; click sets it before either
     * helper reads it.
     */
    private int mSelectedPosition;//选择中的父view position
    /**
     * Holds WorkTongjiSix parents and DetailsBean children mixed together, hence the Object
     * element type.
     */
    private List<Object> mList1 = new ArrayList<>();


    /**
     * 展开Item
     *
     * @param index
     */
    private void addChildItems(int index) {
        // index is the parent's place in mList and mSelectedPosition its place in mList1; these
        // differ when a parent above is expanded. Example: parents A and B, with A expanded to two
        // children, gives B index 1 but flat position 3, so its children go in at 4.
        List<DetailsBean> childData = mList.get(index).getDetails();
        mList1.addAll(mSelectedPosition + 1, childData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭展开的Item
     */
    private void removeChildItems() {
        // mSelectedPosition must point at a parent row for this cast; removeAll then drops every
        // element of mList1 that equals one of that parent's details.
        WorkTongjiSix item = (WorkTongjiSix) mList1.get(mSelectedPosition);
        mList1.removeAll(item.getDetails());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 每一个分类点击时，触发
     *
     * @param parentPosition   所属大分类的position（用于取子项数据）
     * @param position         大分类的position（对应mSelectedPosition是否展开）
     * @param isNeedExpandable 为true时收起，否则展开
     */
    @Override
    public void click(int parentPosition, int position, boolean isNeedExpandable) {
        // Stored first because both helpers read mSelectedPosition.
        mSelectedPosition = position;
        if (isNeedExpandable) {
            removeChildItems();
        } else {
            addChildItems(parentPosition);
        }
    }
}
