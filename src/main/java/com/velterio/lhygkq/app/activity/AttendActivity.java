package com.velterio.lhygkq.app.activity;

import android.os.Bundle;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.ParticipationResponse;
import com.velterio.lhygkq.app.fragment.AttendTabFragment;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 考勤: hosts AttendTabFragment (打卡/申请/统计/更多). It first asks the server which organisation
 * the user belongs to (CHECK_USER_PARTICIPATION) and puts the answer into its own intent as the
 * "participation" extra, which AttendanceHomeFragment reads; the tabs are added after the answer.
 */
public class AttendActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its tab fragment back from the fragment manager.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(this, ServerAddress.CHECK_USER_PARTICIPATION, map, new ResultCallback<ParticipationResponse>() {
            @Override
            public void onDataReceived(ParticipationResponse response) {
                hideDialog();
                if (response.isFlag() && response.getData() != null) {
                    getIntent().putExtra("participation", response.getData());
                } else {
                    ToastUtil.show(AttendActivity.this, response.getMessage());
                }
                showTabs();
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(AttendActivity.this, "网络连接失败");
                showTabs();
            }
        });
    }

    private void showTabs() {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, tabs())
                .commitAllowingStateLoss();
    }

    /**
     * The tab host this screen shows.
     */
    protected android.support.v4.app.Fragment tabs() {
        return AttendTabFragment.newInstance(null);
    }
}
