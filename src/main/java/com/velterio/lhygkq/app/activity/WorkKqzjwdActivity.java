/*
 * Lets the user edit a place name for one group and store it together with the device's current
 * coordinates. onCreate creates the AMap client and option before initLocation configures a single
 * high-accuracy fix and starts it. Each successful fix updates mLat, mLon and address, and
 * schedules another single fix ten minutes later through mHandler1. initView fills the form from
 * the list screen's Intent extras. save posts the group id, the edited name and the latest
 * coordinates, and closes the screen when the server reports success.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WorkKqzjwdActivity extends BaseActivity implements AMapLocationListener {


    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_jd)
    TextView tv_jd;
    @Bind(R.id.tv_wd)
    TextView tv_wd;


    /**
     * Taken from the gId extra and sent as groupId on save. It is null if the extra is missing.
     */
    private String gId;

    /**
     * Both fields stay 0.0 until the first successful fix, and save refuses to send while both
     * are still 0.0.
     */
    private double mLon;//经度
    private double mLat;//纬度
    private String address;


    private Handler mHandler1 = new Handler();
    /**
     * Re-runs initLocation after each successful fix. Because setOnceLocation is true, this repost
     * is what turns one-shot fixes into a repeating ten-minute cycle.
     */
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            initLocation();
        }
    };
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // The client and option must exist before initLocation, which dereferences both.
        initLocation();
        initView();
    }

    private void initView() {
        gId = getIntent().getStringExtra("gId");
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mEtName.setText(getIntent().getStringExtra("kqdd"));
        // The caption prefix is kept even when no stored coordinate was passed, so an empty or
        // missing extra shows only the caption.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("kqjd"))) {
            tv_jd.setText("考勤经度：" + getIntent().getStringExtra("kqjd"));
        } else {
            tv_jd.setText("考勤经度：");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("kqwd"))) {
            tv_wd.setText("考勤纬度：" + getIntent().getStringExtra("kqwd"));
        } else {
            tv_wd.setText("考勤纬度：");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_jwd;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable first stops a delayed initLocation from restarting a
        // client that is about to be destroyed.
        mHandler1.removeCallbacks(mRunnable1);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A non-zero error code leaves the old coordinates in place and schedules no new fix,
            // so after a failed fix no further location requests are made while the screen stays
            // open.
            if (aMapLocation.getErrorCode() == 0) {
                mLat = aMapLocation.getLatitude();//获取纬度
                mLon = aMapLocation.getLongitude();//获取经度
                address = aMapLocation.getAoiName();
                // 10 分钟后重新定位
                mHandler1.postDelayed(mRunnable1, 600000);
            }
        }
    }

    //激活定位
    private void initLocation() {
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        // One-shot mode delivers a single result per startLocation call; any repeat comes from the
        // handler.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void save() {
        // Before any successful fix both values are still 0.0, so this returns early with a
        // waiting toast and nothing is sent.
        if (mLon == 0 && mLat == 0) {
            ToastUtil.show(this, "正在定位，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", gId);
        params.put("kqdd", mEtName.getText().toString());
        // kqjd carries the longitude and kqwd the latitude, matching the labels in initView.
        // String.valueOf gives the full double text, for example 116.397128.
        params.put("kqjd", String.valueOf(mLon));
        params.put("kqwd", String.valueOf(mLat));
        HttpUtil.post(this, ServerAddress.WORKKQZJWD, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // Success shows the message and closes the screen, and the list screen then
                // reloads in its onResume. On failure the form stays open for another try.
                if (response.isFlag()) {
                    ToastUtil.show(WorkKqzjwdActivity.this, response.getMessage());
                    finish();
                } else {
                    ToastUtil.show(WorkKqzjwdActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception exception) {
                ToastUtil.show(WorkKqzjwdActivity.this, "网络连接失败");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }
}
