/*
 * Loads statistics for one department on one day and shows them as an expandable list. The
 * department id and an optional preset date come from the launching Intent. When the id is empty,
 * a user whose stored sysRole contains "second" falls back to the stored perDepId. The date sent
 * is mTime if set, otherwise the picked time, otherwise today in yyyy-MM-dd, and picking a date in
 * the TimePickerView overwrites mTime and reloads. mList keeps the parent rows, while mList1 is
 * the flat list the adapter draws, into which a row's StatisticBean children are inserted on
 * expand and removed on collapse.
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
import com.velterio.lhygkq.app.adapter.WorkTongjiThreeAdapter;
import com.velterio.lhygkq.app.adapter.observer.ClickCategoryListener;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.StatisticBean;
import com.velterio.lhygkq.app.entity.WorkTongjiTwo;
import com.velterio.lhygkq.app.entity.response.WorkTongjiTwoResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTongjiThreeActivity extends BaseActivity implements ClickCategoryListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Intent "id"; sent as deptId whenever it is non-empty.
     */
    private String mId;
    private List<WorkTongjiTwo> mList = new ArrayList<WorkTongjiTwo>();
    private WorkTongjiThreeAdapter mAdapter;
    private String url;
    private TimePickerView mPvTime;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String time = "";
    /**
     * Preset date from the Intent, replaced by each pick; it takes priority for kqDate and is
     * handed to the adapter.
     */
    private String mTime;
    private String mTitle;

    /**
     * Cleared in onDestroy only while it still points at this object, so a newer activity's
     * reference survives an older one's destruction.
     */
    public static WorkTongjiThreeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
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

        Intent intent = getIntent();

        mId = intent.getStringExtra("id");
        mTime = intent.getStringExtra("time");
        // The unit label prefers a non-empty Intent deptName; for a "second" role without it, the
        // stored userdepmail value is shown instead.
        if (!TextUtils.isEmpty(intent.getStringExtra("deptName"))) {
            mTvUnit.setText(intent.getStringExtra("deptName"));
        } else {
            if (SPUtil.getString("sysRole").contains("second")) {
                mTvUnit.setText(SPUtil.getString("userdepmail"));
            } else {
                mTvUnit.setText(intent.getStringExtra("deptName"));
            }
        }

        // The label shows the preset date as given, or today when there is none.
        if (TextUtils.isEmpty(mTime)) {
            mTvTime.setText(sdf.format(new Date()));
        } else {
            mTvTime.setText(mTime);
        }

        /**
         * 时间控件
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month; this is the picker's lower
        // bound.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today, so later dates cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        final DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(dateFormat.format(date));
                // The picked date replaces any date passed in.
                time = dateFormat1.format(date);
                // With mTime now non-empty, initData sends this date and the new adapter receives
                // it.
                mTime = time;
                initData();
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{true, true, true, false, false, false})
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
        return R.layout.activity_work_tongji_three;
    }

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> param = new HashMap<>();
        // Example: no Intent time and no pick means today is sent; after a pick, time and mTime
        // are equal, so either branch sends the same value.
        if (TextUtils.isEmpty(mTime)) {
            param.put("kqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        } else {
            param.put("kqDate", mTime);
        }

        // The level is fixed at "3" for every request from this screen.
        param.put("level", "3");
        // An Intent id always wins; only when it is empty does the stored sysRole decide the
        // deptId.
        if (!TextUtils.isEmpty(mId)) {
            param.put("deptId", mId);
        } else {
            if (SPUtil.getString("sysRole").contains("second")) {
                param.put("deptId", SPUtil.getString("perDepId"));
            } else {
                param.put("deptId", mId);
            }
        }
        // The request goes to LDTONGJITWO, and the reply is read as WorkTongjiTwoResponse.
        url = ServerAddress.LDTONGJITWO;
        HttpUtil.post(this, url, param, new ResultCallback<WorkTongjiTwoResponse>() {
            @Override
            public void onDataReceived(WorkTongjiTwoResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WorkTongjiThreeActivity.this);
                    mRv.setLayoutManager(layoutManager);
                    // Clearing both lists first means a reload drops any expanded children with
                    // the old rows.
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
                    // The adapter receives an empty string instead of a null or empty mTime.
                    if (TextUtils.isEmpty(mTime)) {
                        mAdapter = new WorkTongjiThreeAdapter(mList1, WorkTongjiThreeActivity.this, WorkTongjiThreeActivity.this, "");
                    } else {
                        mAdapter = new WorkTongjiThreeAdapter(mList1, WorkTongjiThreeActivity.this, WorkTongjiThreeActivity.this, mTime);
                    }

                    mRv.setAdapter(mAdapter);
                    // An empty result shows ll_no_data and hides the list; otherwise the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On a false flag the server's message is shown and the old list is kept.
                    ToastUtil.show(WorkTongjiThreeActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network failure the dialog is dismissed and the lists are left unchanged.
                ToastUtil.show(WorkTongjiThreeActivity.this, "网络连接失败");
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
                // mPvTime is built in initView during onCreate, before any click can reach here.
                mPvTime.show();
                break;
        }
    }

    /**
     * Position in the flat mList1 of the last clicked parent; click sets it before either helper
     * reads it.
     */
    private int mSelectedPosition;//选择中的父view position
    /**
     * Mixes WorkTongjiTwo parents with StatisticBean children, hence the Object element type.
     */
    private List<Object> mList1 = new ArrayList<>();


    /**
     * 展开Item
     *
     * @param index
     */
    private void addChildItems(int index) {
        // index selects the parent in mList; the children go in just after its flat position.
        // Example: with the first parent expanded to two rows, the second parent sits at 3, so its
        // children start at 4.
        List<StatisticBean> childData = mList.get(index).getStatistic();
        mList1.addAll(mSelectedPosition + 1, childData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭展开的Item
     */
    private void removeChildItems() {
        // The cast needs mSelectedPosition on a parent row; removeAll drops every element of
        // mList1 equal to one of its statistics.
        WorkTongjiTwo item = (WorkTongjiTwo) mList1.get(mSelectedPosition);
        mList1.removeAll(item.getStatistic());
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
