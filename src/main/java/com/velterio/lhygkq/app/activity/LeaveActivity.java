/*
 * Shows leave types from the server in a three-column grid. Tapping one opens
 * LeaveManagementActivity with that type's id and name. The leave button opens MyLeaveActivity
 * when a "realUserId" is stored, and otherwise shows a dialog asking the user to log in. The item
 * listener indexes the same list that initData hands to the adapter.
 */
package com.velterio.lhygkq.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LeaveTypeAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.LeaveType;
import com.velterio.lhygkq.app.entity.response.LeaveTypeResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: LeaveActivity
 * @Package com.velterio.lhygkq.app.activity
 * @Description: 请假界面
 *
 */
public class LeaveActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView mRv;

    private LeaveTypeAdapter mAdapter;
    private List<LeaveType> mLeaveTypeList = new ArrayList<>();
    private Intent mIntent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first, because initView uses mRv right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    //请假类型列表
    private void initView() {
        mRv.setHasFixedSize(true);
        // Three leave types share each grid row. Example: seven types fill two full rows and one
        // cell of a third.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new LeaveTypeAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mLeaveTypeList, which initData replaces with the list it
                // gives the adapter, so both stay in step.
                LeaveType leaveType = mLeaveTypeList.get(position);
                mIntent = new Intent(LeaveActivity.this,LeaveManagementActivity.class);
                mIntent.putExtra("id",leaveType.getId());
                mIntent.putExtra("text",leaveType.getLeaveName());
                startActivity(mIntent);
            }
        });
        mRv.setAdapter(mAdapter);

    }

    //获取请假类型列表
    private void initData() {
        // No parameters are sent with this request.
        HttpUtil.post(this, ServerAddress.LEAVE_TYPE_LIST, null, new ResultCallback<LeaveTypeResponse>() {
            @Override
            public void onDataReceived(LeaveTypeResponse response) {
                if (response.isFlag()) {
                    mLeaveTypeList = response.getData();
                    mAdapter.setData(mLeaveTypeList);
                }else {
                    SnackBarUtils.showSnackBar(mRv,response.getMessage(),LeaveActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_leave})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_leave:
                // An empty or missing "realUserId" counts as not logged in.
                if(!TextUtils.isEmpty(SPUtil.getString("realUserId"))) {
                    startActivity(new Intent(this,MyLeaveActivity.class));
                }else {
                    showDialog(this);
                }
                break;
        }
    }

    /*
     * 说明: 显示自定义dialog提示
     * @param activity
     * */
    public static void showDialog(Activity activity) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentView(R.layout.dialog_vip1);

        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvTitle1 = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        // Fills in the dialog's cancel and OK labels, its title and its message, which tells the
        // user to log in first.
        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvTitle.setText("温馨提示");
        tvTitle1.setText("您还未登录，请先登录再访问该功能");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before opening the login screen. The leave screen stays
                // underneath.
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
