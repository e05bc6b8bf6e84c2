/*
 * Attendance home screen made of entries whose taps all go through one onClick, which opens the
 * matching screen. The Participation from the launching intent's "participation" extra is kept in
 * mParticipation. It supplies the org code for the statistics screens and the review permission
 * for leave approval, and it is forwarded whole to the attendance-data screen. initView runs on
 * create and again on every resume.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.entity.Participation;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

public class AttendanceHomeActivity extends BaseActivity {

    /**
     * The to-do approvals entry. Unlike the other entries, which are only click targets, it is
     * also held as a field.
     */
    @Bind(R.id.ll_daiban)
    ImageView mDaiBan;

    @Bind(R.id.toolbar)
    android.support.v7.widget.Toolbar mToolbar;

    private Participation mParticipation;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attendance_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read once on create and kept for the screen's lifetime. The data, leave-approval and
        // four statistics branches all read it.
        mParticipation = (Participation) getIntent().getSerializableExtra("participation");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs here as well as in onCreate, so initView also runs each time the user comes back to
        // this screen.
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.ll_attend, R.id.ll_data, R.id.ll_leave_managment, R.id.ll_leave_approval, R.id.ll_sick_absenteeism_statistics, R.id.ll_early_statistics, R.id.ll_late_statistics, R.id.ll_daiban, R.id.ll_early_regression_statistics, R.id.ll_change_mac, R.id.ll_change_company})
    void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.ll_attend:
                // 打卡
                intent = new Intent(this, AttendActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_data:
                // 考勤数据
                intent = new Intent(this,CheckInActivity.class);
                // The whole Participation is passed on as a serializable extra, under the same key
                // this screen reads it from.
                Bundle bundle = new Bundle();
                bundle.putSerializable("participation",mParticipation);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_leave_managment:
                // 请假管理
                intent = new Intent(this, LeaveActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_leave_approval:
                // Access is granted only when isRev equals "是". A null or any other value shows a
                // snackbar anchored on the toolbar instead of opening the approval screen.
                if (mParticipation.getIsRev() != null && mParticipation.getIsRev().equals("是")) {
                    intent = new Intent(this, LeaveApprovalActivity.class);
                    startActivity(intent);
                } else {
                    SnackBarUtils.showSnackBar(mToolbar, "您没有审核权限", this);
                }
                break;
            case R.id.ll_sick_absenteeism_statistics:
                // 旷工统计
                intent = new Intent(this, AttendanceStatisticsActivity.class);
                // All four statistics entries open AttendanceStatisticsActivity and differ only in
                // type and title. The types are early arrival 1, absenteeism 2, late 3 and leaving
                // early 4. In every case code carries the org code from mParticipation.
                intent.putExtra("type",2);
                intent.putExtra("code", mParticipation.getOrgCode());
                intent.putExtra("title", "旷工统计");
                startActivity(intent);
                break;
            case R.id.ll_early_statistics:
                // 早到统计
                intent = new Intent(this, AttendanceStatisticsActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("code", mParticipation.getOrgCode());
                intent.putExtra("title", "早到统计");
                startActivity(intent);
                break;
            case R.id.ll_late_statistics:
                // 迟到统计
                intent = new Intent(this, AttendanceStatisticsActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("code", mParticipation.getOrgCode());
                intent.putExtra("title", "迟到统计");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_daiban:
                // 待办审批
                intent = new Intent(this, AttendWaitDetalActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_early_regression_statistics:
                // 早退统计
                intent = new Intent(this, AttendanceStatisticsActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("code", mParticipation.getOrgCode());
                intent.putExtra("title", "早退统计");
                startActivity(intent);
                break;
            case R.id.ll_change_mac:
                // 修改MAC
                Intent myIntent = new Intent(this,ChangeMacInPhoneActivity.class);
                startActivity(myIntent);
                break;
            case R.id.ll_change_company:
                // 修改公司
                Intent change = new Intent(MyApplication.applicationContext,ChangeComPanyActivity.class);
                change.putExtra("type", 1);
                startActivity(change);
                break;
        }
    }
}
