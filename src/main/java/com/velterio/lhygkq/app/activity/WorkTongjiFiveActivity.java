/*
 * Lists the people who match one attendance status for a group, department and date, and opens a
 * detail screen for the person tapped. initView reads the filters from the launching intent, fills
 * the header, and attaches a WorkTongjiFiveAdapter. initData posts the same filters to the server
 * and refills the shared mList on success. itemClick reads mList, so a tapped position maps to a
 * row from the last successful response.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkTongjiFiveAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTongjiFive;
import com.velterio.lhygkq.app.entity.response.WorkTongjiFiveResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTongjiFiveActivity extends BaseActivity
        implements WorkTongjiFiveAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    private String status;
    private String time;
    private String groupId;
    private String deptId1;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private String per;
    private String title;
    private WorkTongjiFiveAdapter mAdapter;
    private List<WorkTongjiFive> mList = new ArrayList<>();
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView must come first, because initData uses the filter fields and mAdapter that
        // initView sets.
        initView();
        initData();
    }

    private void initView() {
        status = getIntent().getStringExtra("status");
        time = getIntent().getStringExtra("time");
        groupId = getIntent().getStringExtra("groupId");
        deptId1 = getIntent().getStringExtra("deptId1");
        per = getIntent().getStringExtra("per");
        title = getIntent().getStringExtra("title");
        mTvName.setText(title);
        // The header is the time, the title and per joined with no separators, followed by "人". If
        // an extra is missing, string concatenation shows it as "null".
        mTvTitle.setText(time + title + per + "人");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new WorkTongjiFiveAdapter(this,status);
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    public void initData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("deptId1", deptId1);
        params.put("status", status);
        // The time extra travels to the server under the key kqDate.
        params.put("kqDate", time);
        HttpUtil.post(this, ServerAddress.WOEK_TONGJI_FIVE, params, new ResultCallback<WorkTongjiFiveResponse>() {
            @Override
            public void onDataReceived(WorkTongjiFiveResponse data) {
                // Every branch hides the loading dialog, so it never stays on screen after a
                // reply.
                if (data.isFlag()) {
                    hideDialog();
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // The two views swap places: zero rows shows the no-data panel and hides the
                    // list, and one or more rows does the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // When the flag is false, the server's message is shown and the previous rows
                    // stay on screen.
                    ToastUtil.show(WorkTongjiFiveActivity.this, data.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure leaves the current list unchanged.
                ToastUtil.show(WorkTongjiFiveActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @OnClick({ R.id.iv_back }) void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_work_tongji_five;
    }

    /**
     * Passes the tapped person's ids and name to WorkTongjiSixActivity, along with the status this
     * screen was opened with. Here the name goes under the key "per".
     */
    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, WorkTongjiSixActivity.class);
        intent.putExtra("userId", mList.get(position).getUserId());
        intent.putExtra("deptId1", mList.get(position).getDeptId1());
        intent.putExtra("groupId", mList.get(position).getGroupId());
        intent.putExtra("per", mList.get(position).getName());
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
