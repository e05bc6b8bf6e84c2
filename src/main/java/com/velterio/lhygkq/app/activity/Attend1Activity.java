package com.velterio.lhygkq.app.activity;

import android.support.v4.app.Fragment;

import com.velterio.lhygkq.app.fragment.AttendTab1Fragment;

/**
 * 值班考勤: hosts AttendTab1Fragment (打卡/申请/统计/更多) for the duty picked in CalendarActivity,
 * which starts it with the extras zbId, bcId and sqTime (they stay in this intent; the duty clock
 * reads zbId/bcId/zbtime from SPUtil). Like AttendActivity it first asks CHECK_USER_PARTICIPATION
 * and puts the answer into its own intent as "participation" for AttendanceHomeFragment.
 */
public class Attend1Activity extends AttendActivity {

    @Override
    protected Fragment tabs() {
        return AttendTab1Fragment.newInstance(null);
    }
}
