/*
 * A picker reused for each level of an organisation tree, with the level chosen by the type extra.
 * Type 1 lists regions, type 0 lists the companies of the region passed as companyId, and type 2
 * lists the departments of the company passed as companyId. Tapping a row records its id and
 * orgCode. The text save opens this same activity one level deeper. At level 2 the icon save sends
 * a join request and, on success, opens MainActivity after two seconds. initView must run before
 * initData, which reads mType and the adapter that initView sets up.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.JoinCompanyAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Company;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.CompanyResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加入单位
 */
public class JoinComPanyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.iv_save)
    ImageView mIvSave;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Replaced by the list from each successful response, so the row click handler reads positions
     * from the same list the adapter was last given.
     */
    private JoinCompanyAdapter mAdapter;
    private List<Company> mCompanyList = new ArrayList<>();

    private String mCompanyCode;
    private String mCompanyId;
    /**
     * Level read from the type extra, defaulting to 0; other values match no branch in initView,
     * initData or onClick.
     */
    private int mType;
    /**
     * Id and orgCode of the last tapped row. Both stay null until a row is tapped, and both save
     * buttons refuse to continue while either is null. A pull-to-refresh does not clear them, so
     * an earlier selection is kept.
     */
    private String companyId = null;
    private String mOrgCode = null;
    /**
     * Created on the main thread and used for the delayed return to MainActivity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending callback, so the two-second redirect cannot start
        // MainActivity after this screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        String url = null;
        Map<String, String> map = new HashMap<>();
        // For example, type 0 with companyId extra R posts orgType 1 and regionId R to the company
        // list, while type 1 posts an empty map to the region list.
        if (mType == 1) {
            url = ServerAddress.REGIONLIST;
        } else if (mType == 0) {
            url = ServerAddress.COMPANY_LIST;
            map.put("orgType", "1");
            map.put("regionId", getIntent().getStringExtra("companyId"));
        } else if (mType == 2) {
            url = ServerAddress.COMPANY_DEPT_LIST;
            map.put("companyId", getIntent().getStringExtra("companyId"));
        }
        HttpUtil.post(this, url, map, new ResultCallback<CompanyResponse>() {
            @Override
            public void onDataReceived(CompanyResponse response) {
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    mCompanyList = response.getData();
                    mAdapter.setData(mCompanyList);
                    // An empty list on success shows the no-data view, just as a failed response
                    // does.
                    if (mCompanyList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                } else {
                    mSrl.setRefreshing(false);
                    // The list is cleared on a failed response, so it is found empty and the
                    // no-data view is shown.
                    mCompanyList.clear();
                    mAdapter.setData(mCompanyList);
                    if (mCompanyList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initView() {
        mCompanyCode = getIntent().getStringExtra("companyCode");
        mCompanyId = getIntent().getStringExtra("companyId");
        // The extras are read first because the title, the choice of save control and the adapter
        // below all depend on mType.
        mType = getIntent().getIntExtra("type", 0);
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same query with the same extras.
                initData();
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        mIvSave.setEnabled(true);
        if (mType == 1) {
            tvTitle.setText("加入市区");
            mTvSave.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        } else if (mType == 0) {
            tvTitle.setText("加入公司");
            mTvSave.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        } else if (mType == 2) {
            tvTitle.setText("加入单位");
            mTvSave.setVisibility(View.GONE);
            mIvSave.setVisibility(View.VISIBLE);
        }
        mAdapter = new JoinCompanyAdapter(this, mType);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // check marks the tapped row in the adapter, and that row's id and orgCode become
                // the selection the save buttons use.
                mAdapter.check(position);
                Company company = mCompanyList.get(position);
                companyId = company.getId();
                mOrgCode = company.getOrgCode();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_save, R.id.tv_save})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // Without a tapped row nothing is sent, and a snackbar asks the user to choose
                // one.
                if (companyId == null || mOrgCode == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的公司单位", this);
                    return;
                }
                // Only level 2 sends a request; at levels 0 and 1 this icon does nothing once past
                // the guard. The join sends the stored userId, a fixed type of 1 and the row's
                // orgCode, not its id.
                if (mType == 2) { //加入公司单位
                    showDialog("正在加入");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("userId"));
                    map.put("type", "1"); // type加入单位的时候都为1
                    map.put("orgCode", mOrgCode);
                    HttpUtil.post(this, ServerAddress.ADD_USER_TO_COMPANY, map, new ResultCallback<BaseResponse>() {
                        @Override
                        public void onDataReceived(BaseResponse response) {
                            if (response.isFlag()) {
                                hideDialog();
                                // The icon is disabled so it cannot resubmit during the two-second
                                // wait before MainActivity opens and this screen finishes; a
                                // failure re-enables it.
                                mIvSave.setEnabled(false);
                                SnackBarUtils.showSnackBar(mRv, "申请成功，请等待审核", JoinComPanyActivity.this);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(JoinComPanyActivity.this, MainActivity.class));
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                hideDialog();
                                mIvSave.setEnabled(true);
                                SnackBarUtils.showSnackBar(mRv, response.getMessage(), JoinComPanyActivity.this);
                            }
                        }
                    });
                }

                break;
            case R.id.tv_save:
                if (companyId == null || mOrgCode == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的公司单位", this);
                    return;
                }
                // Level 1 opens level 0 for the chosen region, and level 0 opens level 2 for the
                // chosen company. Each level is a new activity on the back stack, so back returns
                // one level up.
                if (mType == 1) { //加入公司
                    Intent intent = new Intent(this, JoinComPanyActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                } else if (mType == 0) { //加入单位
                    Intent intent = new Intent(this, JoinComPanyActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyCode", mOrgCode);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_company;
    }

}
