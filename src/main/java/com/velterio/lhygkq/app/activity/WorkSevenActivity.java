/*
 * Lists the server's records for one day as a tree of collapsible groups, filtered by a name
 * search. onCreate publishes the activity in the static instance, binds the views, builds the date
 * picker, search watcher and RecyclerView in initView, and then loads data through initData.
 * initData posts the day, the stored user and department ids and the search text. On success the
 * reply is turned into tree items on a worker thread and handed back to the UI thread by refresh,
 * while the empty-state views are switched at once. Picking a date or editing the search text runs
 * initData again.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkSevenAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.TreeItem;
import com.velterio.lhygkq.app.entity.TreeRecyclerType;
import com.velterio.lhygkq.app.entity.WorkSeven;
import com.velterio.lhygkq.app.entity.response.WorkSevenResponse;
import com.velterio.lhygkq.app.manager.ItemHelperFactory;
import com.velterio.lhygkq.app.manager.TreeItemGroup;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkSevenActivity extends BaseActivity {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    @Bind(R.id.tv_message)
    TextView mTvMessage;

    /**
     * The adapter is created together with the field, before onCreate runs, and is attached to mRv
     * in initView.
     */
    WorkSevenAdapter mAdapter = new WorkSevenAdapter(TreeRecyclerType.SHOW_EXPAND);

    private TimePickerView mPvTime;
    public static WorkSevenActivity instance = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_seven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance is public and static, so it exposes the live activity outside this class for as
        // long as it is set.
        instance = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears instance only if it still points here, so destroying an older activity does not
        // unregister a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Empty until a date is picked; while it is empty, initData falls back to today's date
     * formatted by sdf.
     */
    private String time = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private void initView() {

        // The label starts at today, which matches what initData sends while time is still empty.
        mTvTime.setText(sdf.format(new Date()));
        mTvUnit.setText(SPUtil.getString("userdepmail"));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Calendar.set changes only the year, month and day, so endDate stays at the current
        // moment and no future day can be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        // The picker shows only the year, month and day columns. A selection updates the label,
        // stores the same yyyy-MM-dd text in time and reloads.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(dateFormat.format(date));
                time = dateFormat2.format(date);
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
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed or deleted character, starts a new request that
                // sends the current text as perName.
                initData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();

        // Example: with no date picked, kqDate is today's date in yyyy-MM-dd form; after a pick,
        // it is the picked date in the same form.
        params.put("kqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId2", SPUtil.getString("perDepId1"));
        params.put("perName", mEtSearch.getText().toString());
        HttpUtil.post(this, ServerAddress.WORK_SEVEN, params, new ResultCallback<WorkSevenResponse>() {
            @Override
            public void onDataReceived(final WorkSevenResponse data) {
                if (data.isFlag()) {
                    hideDialog();
                    // The tree is built off the UI thread, and refresh posts the result back with
                    // runOnUiThread before the adapter is changed.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            final List<WorkSeven> workSevens = data.getData();
                            refresh(workSevens);

                        }
                    }.start();
                    // This check runs right after the thread starts, not after the tree is built.
                    // With zero records the list is hidden and the server message appears in the
                    // empty-state view.
                    if (data.getData().size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvMessage.setText(data.getMessage());
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // When the flag is false, the server message is shown as a toast and the
                    // previous list stays as it was.
                    ToastUtil.show(WorkSevenActivity.this, data.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkSevenActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    private void refresh(final List<WorkSeven> workSevens) {
        WorkSevenActivity.this.runOnUiThread(() -> {
            List<TreeItem> items = ItemHelperFactory.createItems(workSevens);
            // Each top-level item is cast to TreeItemGroup and collapsed, so the list opens with
            // every group closed. An item of any other type would throw ClassCastException.
            for (int i = 0; i < items.size(); i++) {
                ((TreeItemGroup) items.get(i)).setExpand(false);
            }
            mAdapter.getItemManager().replaceAllItem(items);
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                // Opens the date picker built in initView; its selection handler triggers the
                // reload.
                mPvTime.show();
                break;
        }
    }
}
