/*
 * Displays one outing application (外出申请). Its details come from the launching Intent extras, and
 * the signed-in user's name and stored userdepmail value come from SPUtil; no network request is
 * made. initView fills the fields once in onCreate, and the back button closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkTenOneDetailAdapter;
import com.velterio.lhygkq.app.entity.RqBean;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外出申请详情
 */

public class MeWaichuDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_dept)
    TextView mTvDept;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    @Bind(R.id.tv_end)
    TextView mTvEnd;
    @Bind(R.id.tv_res)
    TextView mTvRea;

    private WorkTenOneDetailAdapter mAdapter;
    private List<RqBean> mList = new ArrayList<>();
    private String status;
    private String id;
    private String endDate;
    private String startDate;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initView();
    }

    /**
     * Extras are shown as passed; a missing extra leaves a null string, which setText shows as
     * empty.
     */
    private void initView() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        reason = getIntent().getStringExtra("reason");
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");

        // The title is the stored perName followed by fixed text, so the form carries the current
        // user's name rather than a name from the Intent.
        mTvTitle.setText(SPUtil.getString("perName") + "提交的外出申请");

        mTvId.setText(id);
        mTvDept.setText(SPUtil.getString("userdepmail"));
        mTvStart.setText(startDate);
        mTvEnd.setText(endDate);
        mTvRea.setText(reason);
        mTvStatus.setText(status);
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_waichu_detail;
    }
}
