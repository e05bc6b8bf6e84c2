/*
 * Shows the attendance home menu and turns each tap into navigation. The factory stores a type
 * string in the arguments. onCreateView inflates the layout, binds views through the generated
 * binder, and reads a serializable participation record from the host activity's intent. onClick
 * dispatches on the tapped view's id. Most branches start an activity with no extras; the data
 * branch forwards the participation record; the four statistics branches reuse one statistics
 * screen with a numeric type, the participation's org code and a title; and the back branch
 * finishes the host activity.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.activity.AttendanceStatisticsActivity;
import com.velterio.lhygkq.app.activity.ChangeComPanyActivity;
import com.velterio.lhygkq.app.activity.ChangeMacInPhoneActivity;
import com.velterio.lhygkq.app.activity.CheckInActivity;
import com.velterio.lhygkq.app.activity.LeaveActivity;
import com.velterio.lhygkq.app.activity.LeaveApprovalActivity;
import com.velterio.lhygkq.app.entity.Participation;

/**
 * @名称： AttendanceHomeFragment
 * @内容： 考勤首页
 */

public class AttendanceHomeFragment extends Fragment {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_daiban)
    ImageView mDaiBan;
    /**
     * Taken from the host activity's intent in onCreateView; onClick passes it to the data screen
     * and reads its org code for each statistics screen.
     */
    private Participation mParticipation;

    /**
     * Arguments survive fragment re-creation by the system, so the type travels in a Bundle rather
     * than in a field.
     */
    public static AttendanceHomeFragment newInstance(String type) {
        AttendanceHomeFragment fragment = new AttendanceHomeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attendance_home, container, false);
        getArguments().getString("type");
        // Binding has to come before initView and before any tap, because it fills mToolbar and
        // mDaiBan and attaches every click listener.
        ButterKnife.bind(this, view);
        // The record comes from the activity's intent, not from the fragment arguments, so
        // whatever started the host activity supplies it.
        mParticipation = (Participation) getActivity().getIntent().getSerializableExtra("participation");
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView on first display, so initView runs twice then; whatever it
        // does has to be safe to repeat.
        initView();

    }

    private void initView() {
    }


    /**
     * The id list matches the views the binder hooks up; each id here gets a debounced listener
     * that calls this method.
     */
    @OnClick({R.id.iv_back, R.id.ll_attend, R.id.ll_daiban, R.id.ll_data, R.id.ll_leave_managment, R.id.ll_leave_approval, R.id.ll_early_statistics, R.id.ll_sick_absenteeism_statistics, R.id.ll_late_statistics, R.id.ll_early_regression_statistics, R.id.ll_change_mac, R.id.ll_change_company})
    void onClick(View view) {
        // An id that matches no case passes through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_attend://考勤上班
                Intent intent = new Intent(getActivity(), AttendActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_daiban://待办
                Intent intent1 = new Intent(getActivity(), AttendWaitDetalActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_data://考勤资料
                Intent info = new Intent(getActivity(), CheckInActivity.class);
                Bundle bundle = new Bundle();
                // Only this branch forwards the whole record, as a Serializable under the same
                // "participation" key the fragment read it from.
                bundle.putSerializable("participation", mParticipation);
                info.putExtras(bundle);
                startActivity(info);
                break;
            case R.id.iv_back://返回键
                // Finishing the host activity closes this fragment along with it.
                getActivity().finish();
                break;
            case R.id.ll_leave_managment://休假管理
                Intent leave = new Intent(getActivity(), LeaveActivity.class);
                startActivity(leave);
                break;
            case R.id.ll_leave_approval://请假审批
                Intent checkWork = new Intent(getActivity(), LeaveApprovalActivity.class);
                startActivity(checkWork);
                break;
            case R.id.ll_early_statistics://早到统计
                Intent early = new Intent(getActivity(), AttendanceStatisticsActivity.class);
                // The four statistics branches differ only in the type extra (1 to 4 in case
                // order) and the title; all of them send the same org code.
                early.putExtra("type",1);
                early.putExtra("code",mParticipation.getOrgCode());
                early.putExtra("title","早到统计");
                startActivity(early);
                break;
            case R.id.ll_sick_absenteeism_statistics://旷工统计
                Intent working = new Intent(getActivity(), AttendanceStatisticsActivity.class);
                working.putExtra("type",2);
                working.putExtra("code",mParticipation.getOrgCode());
                working.putExtra("title","旷工统计");
                startActivity(working);
                break;
            case R.id.ll_late_statistics://迟到统计
                Intent late = new Intent(getActivity(), AttendanceStatisticsActivity.class);
                late.putExtra("type",3);
                late.putExtra("code",mParticipation.getOrgCode());
                late.putExtra("title","迟到统计");
                startActivity(late);
                break;
            case R.id.ll_early_regression_statistics://早退统计
                Intent leaveEarly = new Intent(getActivity(), AttendanceStatisticsActivity.class);
                leaveEarly.putExtra("type",4);
                leaveEarly.putExtra("code",mParticipation.getOrgCode());
                leaveEarly.putExtra("title","早退统计");
                startActivity(leaveEarly);
                break;

            case R.id.ll_change_mac://更换手机
                Intent changeMac = new Intent(getActivity(), ChangeMacInPhoneActivity.class);
                startActivity(changeMac);
                break;
            case R.id.ll_change_company://更换企业
                // Unlike the other branches, this intent is built from the application context
                // instead of the activity, and it carries type 1.
                Intent mIntent = new Intent(MyApplication.applicationContext,ChangeComPanyActivity.class);
                mIntent.putExtra("type",1);
                startActivity(mIntent);
                break;
        }
    }
}
