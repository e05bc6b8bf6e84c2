/*
 * Shows one month's WorkTenOne rows for the signed-in user's departments and lets the user confirm
 * them in one batch. onCreate binds the views, builds the month picker and the list, and then
 * loads the data; picking a month stores it in time and reloads. initData chooses an endpoint by
 * whether the stored role contains "kqy", refills mList, and switches between the list and the
 * no-data panel. The confirm button posts a batch confirmation and reloads on success. Tapping a
 * row opens WorkTenOneOtherDetailActivity with that row's fields and the shown month.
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
import com.velterio.lhygkq.app.adapter.WorkKqzybqrOtherAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTenOne;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkTenOneResponse;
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

public class WorkKqzybqrOtherActivity extends BaseActivity implements WorkKqzybqrOtherAdapter.onItemClickListener {

    /**
     * Set in onCreate and cleared in onDestroy, so it points at the most recently created instance
     * of this screen while that instance is alive.
     */
    public static WorkKqzybqrOtherActivity instance;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    
    @Bind(R.id.tv_time)
    TextView mTvTime;
    private String mTitle;

    private TimePickerView mPvTime;
    private WorkKqzybqrOtherAdapter mAdapter;
    /**
     * Shared by initData, itemClick and initDataSure; it is cleared and refilled in place on each
     * successful load.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    private String url ;
    /**
     * Month key pattern: a four-digit year, a dash, then a two-digit month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Stays empty until a month is picked; while empty, both requests send the current month
     * formatted with sdf instead.
     */
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;        
        initView();
        initData();
    }

    private void initView(){
        // The label starts on the current month, which matches what initData sends while time is
        // empty.
        mTvTime.setText(sdf.format(new Date()));
        // selectable range: 2013-01-23 up to today
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // Sets the end to today's year, month and day; the time-of-day fields keep the values
        // getInstance gave them.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        final DateFormat dates = new SimpleDateFormat("yyyy-MM");
        // Same pattern as dates: one formats the label and the other formats the request key.
        final DateFormat datesStr = new SimpleDateFormat("yyyy-MM");
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(dates.format(date));
                // time is assigned before initData runs, because initData reads it to build kqYm.
                time = datesStr.format(date);               
                initData();
            }
        })
                .setTitleText("选择时间")
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The activity registers itself as the row-click listener, so taps on rows arrive in
        // itemClick.
        mAdapter = new WorkKqzybqrOtherAdapter(this);
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    /*
    *接口请求
    */
    public void initData(){       
        final Map<String, String> params = new HashMap<String, String>();
        // The loading dialog opens before the request, and every callback branch hides it.
        showDialog("正在加载...");
        params.put("kqYm", TextUtils.isEmpty(time)? sdf.format(new Date()):time);
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId2", SPUtil.getString("perDepId1"));
        // A role containing "kqy" uses the WORK_TEN_ONE endpoint; any other role uses
        // WORK_TEN_ONE_LD.
        if (SPUtil.getString("role").contains("kqy")) {
            url= ServerAddress.WORK_TEN_ONE;
        }else {
            url= ServerAddress.WORK_TEN_ONE_LD;
        }
        HttpUtil.post(WorkKqzybqrOtherActivity.this, url, params, new ResultCallback<WorkTenOneResponse>() {
            @Override
            public void onDataReceived(WorkTenOneResponse response) {
                if(response.isFlag()){
                    hideDialog();
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // An empty result shows the no-data panel and hides the list; one or more rows
                    // do the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                }else{
                    // On a failed flag mList is not changed, so the rows from the previous load
                    // stay on screen.
                    ToastUtil.show(WorkKqzybqrOtherActivity.this,response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkKqzybqrOtherActivity.this,"网络连接失败");
                hideDialog();
            }
        });
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, WorkTenOneOtherDetailActivity.class);
        // The row position is used directly as an index into mList.
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("groupId", mList.get(position).getGid());
        intent.putExtra("groupName", mList.get(position).getGroupName());
        intent.putExtra("sfqq", mList.get(position).getSfqq());
        // Sends the label text, which is the picked month, or the current month if none was
        // picked.
        intent.putExtra("time", mTvTime.getText().toString());
        intent.putExtra("yf", mList.get(position).getYf());
        intent.putExtra("qrzt", mList.get(position).getQrzt());
        intent.putExtra("zzt", mList.get(position).getZzt());
        startActivity(intent);
    }

    @OnClick({R.id.iv_back,R.id.ll_time,R.id.iv_btn})
    void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_btn:
                initDataSure();
                break;
            case R.id.ll_time:
                mPvTime.show();
                break;
           
        }
    }

    /**
     * Confirms the shown month's rows in one batch, posting the month, a group id and the user's
     * name under a role-specific key.
     */
    private void initDataSure(){
        showDialog("正在加载...");
        final Map<String, String> params = new HashMap<String, String>();
        params.put("kqYm", TextUtils.isEmpty(time)? sdf.format(new Date()):time);
        // With no rows loaded, groupId is sent as an empty string; otherwise the first row's gid
        // is sent.
        if(mList == null || mList.size() == 0){
            params.put("groupId","");
        }else{
            params.put("groupId", mList.get(0).getGid());
        }         
        // Roles containing "kqy" send the name as kqyName to the PLQR endpoint; other roles send
        // it as ldName to PLQR_LD.
        if (SPUtil.getString("role").contains("kqy")) {
            params.put("kqyName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_PLQR;
        }else {
            params.put("ldName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_PLQR_LD;
        }

        HttpUtil.post(WorkKqzybqrOtherActivity.this, url, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if(response.isFlag()){
                    hideDialog();
                    ToastUtil.show(WorkKqzybqrOtherActivity.this, "确认成功");
                    // Reloads the list after a successful confirmation so the rows are fetched
                    // again from the list endpoint.
                    initData();
                }else{
                    ToastUtil.show(WorkKqzybqrOtherActivity.this, response.getMessage());
                    hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkKqzybqrOtherActivity.this,"网络连接失败");
                hideDialog();
            }
        });
    }
   
    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_kqzybqr_other;
    }
}
