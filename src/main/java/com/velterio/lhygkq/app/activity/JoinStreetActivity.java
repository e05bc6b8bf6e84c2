/*
 * One screen walks the user through joining an organisation, reused for four list kinds chosen by
 * the "type" extra: 3 roles, 1 regions, 0 streets under a region, 2 departments of a street's
 * company. initView reads the extras and sets the title and buttons. initData posts the matching
 * request and fills the adapter. Tapping a row stores its id and org code in fields. The text save
 * button opens a new instance of this screen with the next type and that id as parent. The image
 * save button submits the last picked org code. The role chosen on the role screen is written to
 * shared preferences and steers button choices on later screens.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * @Title: JoinStreetActivity
 * @Package com.velterio.lhygkq.app.activity
 * @Description:加入社区界面
 *
 */
public class JoinStreetActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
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

    private JoinCompanyAdapter mAdapter;
    private List<Company> mCompanyList = new ArrayList<>();
    /**
     * Stays null until a row is tapped. Both save buttons refuse to act while it is null.
     */
    private String companyId = null;
    private String mOrgCode = null;
    /**
     * Comes from the intent and is used only to filter the role list. It is separate from the
     * "roleId" kept in shared preferences.
     */
    private String mRoleId = null;
    /**
     * An "update" value switches the submit URL. It is passed along to every next screen, so the
     * whole chain keeps it.
     */
    private String mAction;

    /**
     * Runs the delayed jump to the main screen after a successful submit. Its queue is cleared in
     * onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Selects which list is shown. It defaults to 0, the street list, when the extra is absent.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before initData, because it sets mType and creates mAdapter, both of which the
        // request callback reads.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending two-second navigation, so MainActivity is not started after this
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
    *获取列表:0是街道列表,1是市区列表,2是社区列表,3是角色列表
    * */
    private void initData() {
        // A type outside 0 to 3 leaves url null and params empty.
        String url = null;
        Map<String,String> params = new HashMap<>();
        if (mType ==1) {
            url = ServerAddress.REGIONLIST;
        }else if (mType ==0){
            params.put("orgType","3");
            // Here the "companyId" extra carries the region id picked on the region screen.
            params.put("regionId",getIntent().getStringExtra("companyId"));
            url = ServerAddress.COMPANY_LIST;
        }else if (mType ==2){
            // Here the extra carries the street's id, passed from the street screen.
            params.put("companyId",getIntent().getStringExtra("companyId"));
            url = ServerAddress.COMPANY_DEPT_LIST;
        }else if (mType == 3){
            url = ServerAddress.ROLELIST;
        }

        // The role-4 filter appends to a fresh list, and a failed first load leaves the list
        // empty so the no-data view shows.
        HttpUtil.post(this, url, params, new ResultCallback<CompanyResponse>() {
            @Override
            public void onDataReceived(CompanyResponse response) {
                // Only a successful response replaces the list. A failed load or refresh keeps the
                // rows already shown.
                if(response.isFlag()) {
                    mSrl.setRefreshing(false);


                    //如果是角色类型且角色为4,只显示这个角色
                    if (mType ==3) {
                        // Example: with mRoleId "4" and roles with ids 1 to 4 in the response,
                        // only the entry with id "4" ends up listed.
                        if (mRoleId!=null && mRoleId.equals("4")){
                            mCompanyList = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {

                                if (response.getData().get(i).getId().equals(mRoleId)) {
                                    mCompanyList.add(response.getData().get(i));
                                }
                                mAdapter.setData(mCompanyList);
                            }
                        }else {
                            mCompanyList = response.getData();
                            mAdapter.setData(mCompanyList);
                        }
                    }else {
                        mCompanyList = response.getData();
                        mAdapter.setData(mCompanyList);
                    }

                    // An empty list hides the recycler and shows the no-data layout. Otherwise the
                    // reverse.
                    if (mCompanyList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }

                }else {
                    mSrl.setRefreshing(false);
                    // Makes the same choice on failure, based on whatever list an earlier load
                    // left.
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
        // All three extras are read once here, and no later code updates them.
        mType = getIntent().getIntExtra("type", 0);
        mAction = getIntent().getStringExtra("action");
        mRoleId = getIntent().getStringExtra("roleId");
        //刷新改变颜色
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        //下拉开始的时候调用
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新获取数据
                initData();
            }
        });

        mSrl.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // Resets the image button for this screen. A successful submit disables it to block a
        // second submission.
        mIvSave.setEnabled(true);

        //判断显示的标题,如果是市区列表显示加入市区
        if (mType ==1){
            mTvTitle.setText("加入市区");
            // On the region screen, role "4" submits directly with the image button. Other roles
            // get the text button to go on to streets.
            if (SPUtil.getString("roleId").equals("4")){
                mTvSave.setVisibility(View.GONE);
                mIvSave.setVisibility(View.VISIBLE);
            }else {mTvSave.setVisibility(View.VISIBLE);
                mIvSave.setVisibility(View.GONE);}

        }else if (mType ==0){
            //角色1直接提交
            if (SPUtil.getString("roleId").equals("1")){
                mTvTitle.setText("加入街道");
                mTvSave.setVisibility(View.GONE);
                mIvSave.setVisibility(View.VISIBLE);
            }else if (SPUtil.getString("roleId").equals("2") || (SPUtil.getString("roleId").equals("3"))){
                //角色2或3需要继续选择社区
                mTvTitle.setText("加入街道");
                mTvSave.setVisibility(View.VISIBLE);
                mIvSave.setVisibility(View.GONE);
            }
        }else if (mType ==2){
            mTvTitle.setText("加入社区");
            mTvSave.setVisibility(View.GONE);
            mIvSave.setVisibility(View.VISIBLE);
        }else if (mType ==3){
            mTvTitle.setText("选择角色");
            mTvSave.setVisibility(View.VISIBLE);
            mIvSave.setVisibility(View.GONE);
        }

        // The adapter gets mType, so it can render this list kind.
        mAdapter = new JoinCompanyAdapter(this, mType);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mAdapter.check(position);
                // The position indexes mCompanyList, so this list must be the same one last handed
                // to setData, or the wrong row's id is taken.
                Company company = mCompanyList.get(position);
                companyId = company.getId();
                mOrgCode = company.getOrgCode();

                if (mType == 3){
                    // On the role screen the pick is stored at once. This affects the buttons on
                    // later screens and the submitted "type", even if the user never submits.
                    SPUtil.setString("roleId",companyId);
                    Log.i("roleId",SPUtil.getString("roleId"));
                }
                
            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_company;
    }

    @OnClick({R.id.iv_back, R.id.tv_save,R.id.iv_save})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // No row has been tapped yet, so only a prompt is shown.
                if (companyId == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的角色社区街道", this);
                } else {
                    //有选择的单位,提交
                    String url = ServerAddress.ADD_USER_TO_COMPANY;
                    // Without an "update" action the request adds the user to an organisation.
                    // With it, the request changes their organisation.
                    if (mAction != null && mAction.equals("update")) {
                        //修改单位
                        url = ServerAddress.CHANGE_COMPANY;
                    }

                    showDialog("正在加入");
                    Map<String, String> params = new HashMap<>();
                    params.put("userId", SPUtil.getString("userId"));
                    // Role "4" sends type "4" and any other role sends "3". The org code is the
                    // one from the last row tapped on this screen.
                    if (SPUtil.getString("roleId").equals("4")) {
                        params.put("type", "4");
                    } else {
                        params.put("type", "3");
                    }
                    params.put("roleId", SPUtil.getString("roleId"));
                    params.put("orgCode", mOrgCode);

                    HttpUtil.post(this, url, params, new ResultCallback<BaseResponse>() {
                        @Override
                        public void onDataReceived(BaseResponse response) {
                            hideDialog();
                            if (response.isFlag()) {
                                // Disabling the button blocks a second submission during the delay
                                // before leaving.
                                mIvSave.setEnabled(false);
                                SnackBarUtils.showSnackBar(mRv, "申请成功，请等待审核", JoinStreetActivity.this);
                                // The 2000 ms delay gives the snackbar time to show before
                                // MainActivity opens and this screen finishes.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(JoinStreetActivity.this, MainActivity.class));
                                        finish();
                                    }
                                }, 2000);

                            } else {
                                mIvSave.setEnabled(true);
                                SnackBarUtils.showSnackBar(mRv, response.getMessage(), JoinStreetActivity.this);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_save:
                if (companyId == null) {
                    SnackBarUtils.showSnackBar(mRv, "请先选择加入的角色社区街道", this);
                }else {
                    // The next step depends on the current type: roles (3) lead to regions (1),
                    // regions lead to streets (0) unless the role is "4", and streets lead to
                    // communities (2) for roles 2 and 3. Each step passes the picked id as the
                    // parent.
                    if (mType == 3){
                        intent = new Intent(JoinStreetActivity.this, JoinStreetActivity.class);
                        intent.putExtra("type",1);//市区
                        intent.putExtra("action", mAction);

                        startActivity(intent);
                    }else if (mType ==1){
                        // For role "4" the text button is hidden on this screen, so this branch
                        // does nothing there.
                        if(!SPUtil.getString("roleId").equals("4")) {

                            intent = new Intent(JoinStreetActivity.this, JoinStreetActivity.class);
                            intent.putExtra("type", 0);//街道
                            intent.putExtra("companyId", companyId);
                            intent.putExtra("action", mAction);
                            startActivity(intent);
                            Log.i("morgcode",mOrgCode);

                        }
                    }else if (mType ==0 && (SPUtil.getString("roleId").equals("2") || SPUtil.getString("roleId").equals("3"))){
                        intent = new Intent(JoinStreetActivity.this, JoinStreetActivity.class);
                        intent.putExtra("type",2);//社区列表
                        intent.putExtra("companyId", companyId);
                        intent.putExtra("companyCode", mOrgCode);
                        intent.putExtra("action", mAction);
                        startActivity(intent);
                        Log.i("morgcode",mOrgCode);
                    }
                }
                break;
        }
    }
}
