/*
 * Shows a list of MeDaiban items fetched from the server for the stored user and group. onCreate
 * binds the views, records the instance, attaches the adapter to the RecyclerView and then calls
 * initData. initData posts userId and groupId from SPUtil to ServerAddress.ME_DAIBAN and refills
 * mList when the response is flagged as successful. An empty result shows the ll_no_data panel in
 * place of the list, and a failure shows a toast. Tapping an item opens MeFourActivity, and the
 * back icon finishes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.MeDaibanAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.MeDaiban;
import com.velterio.lhygkq.app.entity.response.MeDaibanResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤管理（待办）
 */

public class MeDaibanActivity extends BaseActivity implements MeDaibanAdapter.onItemClickListener{
    /**
     * Holds the most recently created instance; set in onCreate and cleared in onDestroy.
     */
    public static MeDaibanActivity instance;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private MeDaibanAdapter mAdapter;
    /**
     * The same list object is kept for the whole lifetime and is cleared and refilled on each
     * successful load.
     */
    private List<MeDaiban> mList = new ArrayList<>();
    //年份格式
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_daiban;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        // initView has to run before initData, because the response callback updates mAdapter,
        // which initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older activity being destroyed from clearing a newer
        // instance that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new MeDaibanAdapter(this);
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    public void initData() {
        // Every branch of the callback hides this dialog: success, a flagged failure and a network
        // error.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("groupId", SPUtil.getString("groupId"));
        HttpUtil.post(this, ServerAddress.ME_DAIBAN, map, new ResultCallback<MeDaibanResponse>() {
            @Override
            public void onDataReceived(MeDaibanResponse response) {
                // When isFlag is false, the response message is shown as a toast and mList keeps
                // its previous contents.
                if (response.isFlag()) {
                    hideDialog();
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // Exactly one of the two views is visible: a size of 0 shows ll_no_data and
                    // hides rv, while for example 3 items hide the panel and show rv.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(MeDaibanActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeDaibanActivity.this, "网络连接失败");
                hideDialog();
            }
        });
    }

    @Override
    public void itemClick(int position) {
        // The position is not used, so every item opens the same MeFourActivity with no extras.
        startActivity(new Intent(this, MeFourActivity.class));
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
