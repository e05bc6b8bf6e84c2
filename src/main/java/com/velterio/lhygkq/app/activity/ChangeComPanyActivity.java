/*
 * One screen serves a three-level selection chain, chosen by the intent's type extra: type 1 lists
 * regions, type 0 lists companies in the region passed as companyId, and type 2 lists departments
 * of the company passed the same way. initView reads the extras and sets the title, the visible
 * save control and the adapter. initData posts the request for that level and fills the list;
 * pull-to-refresh reruns it. Tapping a row records its id and org code. tv_save then opens this
 * activity one level down, while at type 2 iv_save submits the chosen org code and returns to
 * MainActivity two seconds after success.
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
 * 变更单位
 */
public class ChangeComPanyActivity extends BaseActivity {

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
     * Replaced wholesale by each successful response. Item clicks index into it, so it must stay
     * the same list the adapter was last given.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private JoinCompanyAdapter mAdapter;
    /**
     * Defaults to 0 when the intent carries no type extra.
     */
    private int mType;
    /**
     * Null until a row is tapped; both save paths refuse to act while this or mOrgCode is null.
     */
    private String companyId = null;
    private String mOrgCode = null;
    private String mCompanyCode;
    private String mCompanyId;
    /**
     * Runs the delayed jump to MainActivity; onDestroy drops anything still pending on it.
     */
    private Handler mHandler=new Handler();
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView must come first because initData reads mType and mAdapter, which are set there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the two-second navigation from starting MainActivity
        // after this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        // Stays null for any type other than 0, 1 or 2; type 1 also sends an empty params map.
        String url = null;
        Map<String, String> params = new HashMap<>();
        if (mType == 1) {
            url = ServerAddress.REGIONLIST;
        } else if (mType == 0) {
            params.put("orgType","1");
            params.put("regionId", getIntent().getStringExtra("companyId"));
            url = ServerAddress.COMPANY_LIST;
        } else if (mType == 2) {
            params.put("companyId", getIntent().getStringExtra("companyId"));
            url = ServerAddress.COMPANY_DEPT_LIST;
        }
        // Clearing before the request removes stale rows while a refresh is loading.
        mCompanyList.clear();
        mAdapter.setData(mCompanyList);
        HttpUtil.post(this, url, params, new ResultCallback<CompanyResponse>() {
            @Override
            public void onDataReceived(CompanyResponse response) {
                // On success the list is replaced, and the empty panel is shown only when the new
                // list has size 0.
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    mCompanyList = response.getData();
                    mAdapter.setData(mCompanyList);
                    if (mCompanyList.size()==0){
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The list was cleared before the request, so a failed response normally
                    // leaves size 0 and shows the empty panel.
                    mSrl.setRefreshing(false);
                    if (mCompanyList.size()==0){
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initView() {
        mCompanyCode=getIntent().getStringExtra("companyCode");
        mCompanyId=getIntent().getStringExtra("companyId");
        mType = getIntent().getIntExtra("type", 0);
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Starts enabled; a successful submit disables it to block a second request, and a failed
        // one enables it again.
        mIvSave.setEnabled(true);
        // Types 1 and 0 show tv_save to move to the next level; type 2 shows iv_save to submit.
        if (mType == 1) {
            tvTitle.setText("变更市区");
            mTvSave.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        } else if (mType == 0) {
            tvTitle.setText("变更单位");
            mTvSave.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        } else if (mType == 2) {
            tvTitle.setText("变更单位部门");
            mTvSave.setVisibility(View.GONE);
            mIvSave.setVisibility(View.VISIBLE);
        }

        mAdapter = new JoinCompanyAdapter(this, mType);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mAdapter.check(position);
                // The position maps directly to mCompanyList. Each tap overwrites the previous
                // choice, so only the last row tapped is saved.
                Company company = mCompanyList.get(position);
                companyId = company.getId();
                mOrgCode = company.getOrgCode();
            }
        });
    }

    @OnClick(value = {R.id.iv_back, R.id.iv_save, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                if (companyId == null || mOrgCode == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的单位", this);
                    return;
                }
                // iv_save does nothing beyond the guard unless this is the department level.
                if (mType == 2) {
                    Map<String, String> map = new HashMap<>();
                    // Sends the stored userId and the chosen department's org code.
                    map.put("userId", SPUtil.getString("userId"));
                    map.put("orgCode", mOrgCode);
                    map.put("type", "1");
                    HttpUtil.post(this,
                            ServerAddress.CHANGE_COMPANY, map,
                            new ResultCallback<BaseResponse>() {
                                @Override
                                public void onDataReceived(BaseResponse response) {
                                    if (response.isFlag()) {
                                        mIvSave.setEnabled(false);
                                        SnackBarUtils.showSnackBar(mRv, "修改单位完成,请等待审核", ChangeComPanyActivity.this);
                                        // Keeps this screen and its snackbar up for 2000 ms before
                                        // MainActivity is started and this activity finished.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(new Intent(ChangeComPanyActivity.this, MainActivity.class));
                                                finish();
                                            }
                                        },2000);

                                    } else {
                                        mIvSave.setEnabled(true);
                                        SnackBarUtils.showSnackBar(mRv, response.getMessage(), ChangeComPanyActivity.this);

                                    }

                                }
                            });
                }
                break;
            case R.id.tv_save:
                if (companyId == null || mOrgCode == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的单位", this);
                    return;
                }
                // Example: choosing region R at type 1 opens a type 0 screen with companyId R,
                // which initData sends as regionId. This screen is not finished, so back returns
                // up the chain.
                if (mType == 1) {
                    Intent intent = new Intent(this, ChangeComPanyActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                } else if (mType == 0) {
                    // From the company level, the chosen company's id and org code go to the
                    // department level.
                    Intent intent = new Intent(this, ChangeComPanyActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyCode",mOrgCode);
                    startActivity(intent);
                }
            // The tv_save case reaches here without its own break; default only breaks.
            default:
                break;
        }
    }
}
