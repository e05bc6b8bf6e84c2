/*
 * Drives a clock-in screen. It takes one high-accuracy location fix from the AMap client, loads
 * the day's attendance status for the stored zbId, and shows it in a RecyclerView whose row
 * callbacks open a supplementary-request screen, submit a punch, or re-submit one. Control runs in
 * a loop: onLocationChanged stores the coordinates and calls initData, initData's response goes to
 * setClockData, and setClockData rebuilds the adapter with those coordinates. Several events also
 * reload the status: picking a date, a successful activity result, a broadcast, a sticky EventBus
 * event and a successful punch. A main-thread ticker pushes the current time to the adapter every
 * second, and another runnable asks for a fresh fix ten minutes after each successful one.
 * onAttach must run before onCreateView, and the receiver and EventBus registrations made in
 * onCreateView are undone in onDestroyView.
 */
package com.velterio.lhygkq.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.TimePickerView;
import com.tencent.open.utils.Global;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.Attend1Activity;
import com.velterio.lhygkq.app.activity.AttendSqbk1Activity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.adapter.AttendClockItemdapter;
import com.velterio.lhygkq.app.adapter.AttendClockKqYbItemdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.entity.MessageEvent;
import com.velterio.lhygkq.app.entity.response.AttendStatusResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.LocationUtils;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.PermissionListener;
import com.velterio.lhygkq.app.utils.PermissionsUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.SystemUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives location results itself, because initLocation passes this to setLocationListener. Every
 * fix lands in onLocationChanged, and that method is the usual entry point for loading data.
 */
public class AttendClock1Fragment extends Fragment implements AMapLocationListener {

    /**
     * The view fields are injected by ButterKnife.bind in onCreateView, so they are null before
     * that call and must not be touched from constructors or onAttach.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_daiban)
    ImageView mDaiBan;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_group_label)
    TextView mTvGroupLabel;
    /**
     * Built once in initView and shown from onClick when the date row is tapped; its selection
     * callback writes time and reloads the status.
     */
    private TimePickerView mPvTime;
    /**
     * Replaced with a new instance on every successful setClockData, so any reference held
     * elsewhere goes stale after the next reload; the ticker and updateDkClick only reach it while
     * adapter1 is null.
     */
    private AttendClockItemdapter adapter;
    private AttendClockKqYbItemdapter adapter1;
    private Timer timer = new Timer();
    /**
     * Day-precision format used to default the bkdate extra to today when no date has been picked.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds a picked date as yyyy-MM-dd, or the "date" extra returned from the request-100 screen;
     * it stays empty until one of those happens, and onBkClick then falls back to today.
     */
    private String time = "";
    /**
     * The latest successful fix; both coordinates stay 0.0 until the first onLocationChanged with
     * error code 0.
     */
    private double mLat;
    private double mLon;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * AOI name from the latest fix; it is null before the first fix, and dkClick and updateDkClick
     * request a new fix when it is empty.
     */
    private String address;
    /**
     * Shared between the click handlers and the submit methods: it is set to "Y" when the device
     * lies farther from the configured point than kqfw allows, and to "N" otherwise.
     */
    private String isOut = "";
    /**
     * timeCs and fullTime are chosen by the row position in the click handlers; for a position
     * outside 0..3 they keep the values of the previous click.
     */
    private String timeCs = "";
    private String fullTime = "";
    /**
     * Set in onAttach by casting the host, and used for the progress dialog, the location client
     * context and notifications.
     */
    private Attend1Activity mActivity;
    private String groupId = "";
    /**
     * Created lazily in buildNotification on Android O and later; isCreateChannel makes the
     * channel get created once per fragment instance, even though initLocation rebuilds the
     * notification on every call.
     */
    private NotificationManager notificationManager = null;
    private boolean isCreateChannel = false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * zbId and bcId are read from SPUtil once in onCreateView; zbId is sent as "id" when loading
     * the status and as "calId" with every punch.
     */
    private String zbId = "";
    private String bcId = "";

    /**
     * Factory that stores the type string under the "type" argument key, so it survives
     * recreation.
     */
    public static AttendClock1Fragment newInstance(String type) {
        AttendClock1Fragment fragment = new AttendClock1Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casting here makes the fragment usable only inside Attend1Activity; any other host throws
     * ClassCastException during attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Attend1Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and then registering must happen in this order, because the receiver,
        // location client and initView all use bound views or mActivity.
        View view = inflater.inflate(R.layout.fragment_attend_clock, container, false);
        getArguments().getString("type");
        ButterKnife.bind(this, view);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.Receiver");
        // Registered on the host activity, not the fragment; onDestroyView unregisters it, so
        // every onCreateView must pair with one onDestroyView.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        // 初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        zbId = SPUtil.getString("zbId");
        bcId = SPUtil.getString("bcId");
        // Registering delivers any sticky MessageEvent right away on the main thread, so it comes
        // after zbId and bcId are read. It is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Only starts an asynchronous fix; the status is first loaded when that fix arrives in
        // onLocationChanged, not here.
        initLocation();
        initView();
        return view;
    }

    /**
     * Reapplies a one-shot high-accuracy option, rebinds the listener, turns on background
     * location with a freshly built notification, and starts the client. It is called again from
     * the ten-minute runnable, the broadcast, after a successful punch and when address is empty,
     * and each call produces at most one more onLocationChanged.
     */
    private void initLocation() {
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption.setOnceLocation(true); //设置只返回一次定位结果
        // Because setOnceLocation(true) is set, the client stops after one result, which is why
        // periodic fixes depend on mRunnable1 rescheduling initLocation.
        mLocationClient.setLocationOption(mLocationOption);
        // 开启后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 初始化数据
     */
    private void initData(String zbId) {
        // Posts realUserId and zbId to ZBKQ_TIME. hideDialog runs on both outcomes so a dialog
        // opened by dkClick or updateDkClick is always closed by the reload that follows.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", zbId);//calId
        HttpUtil.post(this, ServerAddress.ZBKQ_TIME, map, new ResultCallback<AttendStatusResponse>() {
            @Override
            public void onDataReceived(AttendStatusResponse response) {
                mActivity.hideDialog();
                // A response with no data switches to the empty view, shows the server message,
                // and resets the header to the stored person name with a blank group.
                if (response.getData() == null) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    mTvEmpty.setText("" + response.getMessage());
                    mTvName.setText(SPUtil.getString("perName"));
                    mTvGroup.setText("");
                    mTvGroupLabel.setText("考勤组:");
                } else {
                    // Any response carrying data, flagged or not, is handed to setClockData, which
                    // decides between the list and the empty view.
                    setClockData(response, "");
                }
            }

            @Override
            public void onError(Exception e) {
                mActivity.hideDialog();
                super.onError(e);
                ToastUtil.show(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * When isFlag is true, fills the header, builds a new adapter from the current mLat, mLon and
     * address, wires the row callbacks, and restarts the ticker. When it is false, it only toggles
     * list or empty view and shows the server message. The callbacks capture this data and
     * attendStatus1, so a click always acts on the response that built the adapter.
     */
    private void setClockData(AttendStatusResponse data, String flag) {
        if (data.isFlag()) {
            AttendStatus attendStatus1 = data.getData();
            mTvName.setText(SPUtil.getString("perName"));
            if (TextUtils.isEmpty(attendStatus1.getBcName())) {
                mTvGroup.setText("无");
            } else {
                mTvGroup.setText(attendStatus1.getBcName());
            }
            mTvGroupLabel.setText("考勤组:");
            // groupId is kept from the latest flagged response.
            groupId = attendStatus1.getGroupId();
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            // The adapter receives a snapshot of the coordinates and address; since every
            // successful fix calls initData, the next response rebuilds the adapter with newer
            // values.
            adapter = new AttendClockItemdapter(mActivity, mLat, mLon, address, attendStatus1.getSjly(), "切换百度地图");
            //控制类设置监听方法
            adapter.setListener(new AttendClockItemdapter.onItemClickListener() {
                @Override
                public void onBkClick(int position) {
                    // Opens the supplementary-request screen for the tapped row: ydkcs is the
                    // one-based row number, so position 0 sends "1", and bkdate is the picked date
                    // or today. The result comes back to onActivityResult under request code 100.
                    Intent intent = new Intent(mActivity, AttendSqbk1Activity.class);
                    intent.putExtra("pblx", "");
                    intent.putExtra("daytimes", String.valueOf(data.getData().getDaytimes()));
                    intent.putExtra("ydkcs", "" + (position + 1));
                    intent.putExtra("bkdate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
                    intent.putExtra("calId", zbId);
                    intent.putExtra("bcId", data.getData().getBc());
                    intent.putExtra("position", position);
                    intent.putExtra("fullTime1", data.getData().getFullTime1());
                    intent.putExtra("fullTime2", data.getData().getFullTime2());
                    intent.putExtra("fullTime3", data.getData().getFullTime3());
                    intent.putExtra("fullTime4", data.getData().getFullTime4());
                    startActivityForResult(intent, 100);
                }

                @Override
                public void onDkClick(int position) {
                    // Punches only when a location provider is on. It first marks the device in or
                    // out of range, then picks the row's time slot, and finally either submits at
                    // once or asks for a reason when the current HH:mm falls before a leaving time
                    // or after an arriving time.
                    if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                        SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                        //起点，经纬度
                        LatLng latlon1 = new LatLng(Double.parseDouble(data.getData().getKqwd()), Double.parseDouble(data.getData().getKqjd()));
                        //终点,经纬度
                        LatLng latlon2 = new LatLng(mLat, mLon);
                        // kqwd is parsed as the latitude and kqjd as the longitude of the
                        // configured point; a value that is not numeric throws
                        // NumberFormatException before anything is submitted.
                        Log.i("lonlat", Double.parseDouble(data.getData().getKqjd()) + "  " + Double.parseDouble(data.getData().getKqwd()) + "  " + mLon + "   " + mLat);
                        // calculateLineDistance returns metres between the two points, and that is
                        // compared with kqfw. With kqfw "300", a distance of 350 gives "Y", and
                        // 200 or exactly 300 gives "N".
                        if (Double.parseDouble(String.valueOf(AMapUtils.calculateLineDistance(latlon1, latlon2))) > Double.parseDouble(data.getData().getKqfw())) {
                            isOut = "Y";
                        } else {
                            isOut = "N";
                        }
                        // Position 0..3 maps to time1..time4 and fullTime1..fullTime4.
                        switch (position) {
                            case 0:
                                timeCs = data.getData().getTime1();
                                fullTime = data.getData().getFullTime1();
                                break;
                            case 1:
                                timeCs = data.getData().getTime2();
                                fullTime = data.getData().getFullTime2();
                                break;
                            case 2:
                                timeCs = data.getData().getTime3();
                                fullTime = data.getData().getFullTime3();
                                break;
                            case 3:
                                timeCs = data.getData().getTime4();
                                fullTime = data.getData().getFullTime4();
                                break;
                        }
                        // This local sdf hides the field of the same name and keeps hours and
                        // minutes only, so nowTime compares directly with the HH:mm slot times.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Date date = new Date();
                        String nowTime = sdf.format(date);
                        // With daytimes 2, kydk 2 asks for an early-leave reason when time2 is
                        // still later than now: at 17:20 against 17:30 getTimeCompareSize returns
                        // 1 and the dialog opens. kydk 1 asks for a late reason when time1 has
                        // passed: at 08:45 against 08:30 getTimeCompareSize1 returns 1. Any other
                        // kydk, or a time that is not past the boundary, submits with an empty
                        // reason.
                        if (data.getData().getDaytimes() == 2) {//两班
                            if (data.getData().getKydk() == 2) {//是否有第二次卡可打
                                if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                    // The dialog stays open while the reason is empty, and cancel
                                    // dismisses it without submitting, so a punch is sent only
                                    // with a non-empty reason.
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            // kqcs is filled from kydk in the response, not from
                                            // the tapped position, while timeCs and fullTime come
                                            // from the position chosen above.
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 1) {//是否有第一次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                            }
                        } else if (data.getData().getDaytimes() == 4) {//四班
                            if (data.getData().getKydk() == 2) {//是否有第二次卡可打
                                if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 4) {//是否有第四次卡可打
                                if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 1) {//是否有第一次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 3) {//是否有第三次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                                }
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", fullTime, data.getData().getBc(), "");
                            }
                        }
                    } else {
                        // With every location provider off, nothing is submitted and only a
                        // snackbar is shown.
                        SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                    }
                }

                @Override
                public void onResetClick(int position, String fullTime) {
                    // Starts a one-shot fix; its onLocationChanged reloads the status and rebuilds
                    // the adapter with the new coordinates. When location is off, it opens the GPS
                    // settings through LocationUtils instead.
                    if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                        SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                        mLocationClient.startLocation();
                    } else {
                        SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                        LocationUtils.toOpenGPS(getActivity());
                    }
                }

                @Override
                public void onChangeClick(int position) {
                    // Applies the same range check, slot choice and reason prompts as onDkClick,
                    // but submits through updateDkClick with attendStatus1 and the position, so a
                    // success can write the new sign time into that row. With location off, this
                    // handler does nothing and shows nothing.
                    if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                        //起点，经纬度
                        LatLng latlon1 = new LatLng(Double.parseDouble(data.getData().getKqwd()), Double.parseDouble(data.getData().getKqjd()));
                        //终点,经纬度
                        LatLng latlon2 = new LatLng(mLat, mLon);
                        Log.i("lonlat", Double.parseDouble(data.getData().getKqjd()) + "  " + Double.parseDouble(data.getData().getKqwd()) + "  " + mLon + "   " + mLat);
                        if (Double.parseDouble(String.valueOf(AMapUtils.calculateLineDistance(latlon1, latlon2))) > Double.parseDouble(data.getData().getKqfw())) {
                            isOut = "Y";
                        } else {
                            isOut = "N";
                        }
                        switch (position) {
                            case 0:
                                timeCs = data.getData().getTime1();
                                fullTime = data.getData().getFullTime1();
                                break;
                            case 1:
                                timeCs = data.getData().getTime2();
                                fullTime = data.getData().getFullTime2();
                                break;
                            case 2:
                                timeCs = data.getData().getTime3();
                                fullTime = data.getData().getFullTime3();
                                break;
                            case 3:
                                timeCs = data.getData().getTime4();
                                fullTime = data.getData().getFullTime4();
                                break;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Date date = new Date();
                        String nowTime = sdf.format(date);
                        if (data.getData().getDaytimes() == 2) {//两班
                            if (data.getData().getKydk() == 2) {//是否有第二次卡可打
                                // Same early-leave rule as in onDkClick: time2 later than now
                                // opens the reason dialog.
                                if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            // The position passed here decides which listSign
                                            // entry updateDkClick overwrites on success.
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 1) {//是否有第一次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else {
                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                            }
                        } else if (data.getData().getDaytimes() == 4) {//四班
                            // The four-slot branch repeats onDkClick's rules but routes every
                            // submission to updateDkClick.
                            if (data.getData().getKydk() == 2) {//是否有第二次卡可打
                                if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 4) {//是否有第四次卡可打
                                if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入早退原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("是否确定要早退");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 1) {//是否有第一次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else if (data.getData().getKydk() == 3) {//是否有第三次卡可打
                                if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                    CustomDialog dialog = new CustomDialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_vip2);
                                    dialog.show();
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    TextView tvTitle1 = dialog.findViewById(R.id.tv_title1);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
                                    EditText etReason = dialog.findViewById(R.id.et_reason);
                                    etReason.setHint("请输入迟到原因");
                                    tvCancle.setText("取消");
                                    tvOk.setText("确定");
                                    tvTitle.setText("温馨提示");
                                    tvTitle1.setText("");
                                    tvOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (TextUtils.isEmpty(etReason.getText().toString())) {
                                                SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                return;
                                            }
                                            dialog.dismiss();
                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), etReason.getText().toString());
                                        }
                                    });
                                    tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                                }
                            } else {
                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), "", attendStatus1, position, fullTime, data.getData().getBc(), "");
                            }
                        }
                    }
                }
            });
            // Nested scrolling is turned off so the list scrolls with its parent layout;
            // setHasFixedSize marks the RecyclerView's own size as independent of its content.
            mRv.setNestedScrollingEnabled(false);
            mRv.setHasFixedSize(true);
            mRv.setLayoutManager(manager);
            mRv.setAdapter(adapter);
            adapter.setData(attendStatus1);
            // Removing the callback before posting keeps a single one-second chain running;
            // without it each reload would start another chain and the time would be pushed
            // several times a second.
            mHandler.removeCallbacks(mRunnable);
            mHandler.post(mRunnable);
            if (data.getData() != null) {
                // Even a flagged response falls back to the empty view when listSign is empty,
                // with the header still filled and "无" shown when bcName is empty.
                if (data.getData().getListSign().size() != 0) {
                    mRv.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                } else {
                    mRv.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvName.setText(SPUtil.getString("perName"));
                    if (TextUtils.isEmpty(attendStatus1.getBcName())) {
                        mTvGroup.setText("无");
                    } else {
                        mTvGroup.setText(attendStatus1.getBcName());
                    }
                    mTvGroupLabel.setText("考勤组:");
                }
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
                if (TextUtils.isEmpty(attendStatus1.getBcName())) {
                    mTvGroup.setText("无");
                } else {
                    mTvGroup.setText(attendStatus1.getBcName());
                }
                mTvGroupLabel.setText("考勤组:");
            }
        } else {
            // In an unflagged response, an existing non-empty listSign is still shown; otherwise
            // the empty view appears, and in both cases the server message is shown in a snackbar.
            if (data.getData() != null && data.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
                if (TextUtils.isEmpty(data.getData().getBcName())) {
                    mTvGroup.setText("无");
                } else {
                    mTvGroup.setText(data.getData().getBcName());
                }
                mTvGroupLabel.setText("考勤组:");
            }
            SnackBarUtils.showSnackBar(mRv, data.getMessage(), getActivity());
        }
    }

    //时间选择器
    private void initView() {
        // Labels the date row with the saved "zbtime" string, then builds the date-only picker.
        // Its range runs from a fixed start day to today, so future days cannot be chosen. A
        // selection is shown with dots, stored in time with dashes, and triggers initData.
        mTvTime.setText("" + SPUtil.getString("zbtime"));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // endDate keeps today's year, month and day, which caps the picker at the current day.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        final DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        // The listener formats the same Date twice: dateFormat for the label and dateFormat1 for
        // time, which onBkClick later sends as bkdate.
        mPvTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(dateFormat.format(date));
                time = dateFormat1.format(date);
                initData(zbId);
            }
        })
                .setTitleText("选择时间")
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)//默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF)//设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * The date row opens the picker, ll_daiban opens AttendWaitDetalActivity, and iv_back finishes
     * the host activity rather than popping the fragment.
     */
    @OnClick({R.id.iv_back, R.id.ll_time, R.id.ll_daiban})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                mPvTime.show(view);
                break;
            case R.id.ll_daiban:
                startActivity(new Intent(getActivity(), AttendWaitDetalActivity.class));
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Every second, formats the current HH:mm:ss and hands it to whichever adapter exists alone,
     * then reposts itself. The chain stops only when onDestroy removes the callback.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            if (adapter == null && adapter1 != null) {
                adapter1.setTimeData(sdf.format(new Date()));
            } else if (adapter != null && adapter1 == null) {
                adapter.setTimeData(sdf.format(new Date()));
            }
            mHandler.postDelayed(this, 1000);//发送消息
        }
    };
    /**
     * mRunnable1 only calls initLocation; onLocationChanged schedules it 600000 ms, ten minutes,
     * after each successful fix, which makes one fresh fix every ten minutes.
     */
    private Handler mHandler1 = new Handler();
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            initLocation();
        }
    };

    /**
     * Only results with error code 0 update the coordinates, reload the status and reschedule the
     * next fix. A failed or null result leaves the old values and schedules nothing, so periodic
     * fixes pause until another caller runs initLocation.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                mLat = location.getLatitude();
                mLon = location.getLongitude();
                address = location.getAoiName();
                initData(zbId);
                // Removing the pending runnable first keeps one ten-minute timer even when several
                // fixes arrive close together.
                mHandler1.removeCallbacks(mRunnable1);
                mHandler1.postDelayed(mRunnable1, 600000);//发送消息
            }
        }
    }

    /**
     * Acts only on RESULT_OK for request code 100: it adopts the returned "date" extra as time and
     * reloads the status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            time = data.getStringExtra("date");
            initData(zbId);
        }
    }

    /**
     * Reacts to "action.Receiver" broadcasts whose "msg" extra is "pass" by requesting a new fix
     * and reloading at once, so the list refreshes before the fix arrives and again after it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("attendclock", "on receive action=" + intent.getAction());
            if (intent.getAction().equals("action.Receiver")) {
                if (intent.getStringExtra("msg").equals("pass")) {
                    initLocation();
                    initData(zbId);
                }
            }
        }
    };

    @SneakyThrows
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date now = sdf.parse(startTime);
        Date date = sdf.parse(endTime);
        long l = date.getTime();
        long n = now.getTime();
        if (l > n) {
            if (date.getTime() > now.getTime()) {
                return 1;
            }
        } else {
            return 0;
        }
        return 0;
    }

    /**
     * Mirror of getTimeCompareSize: returns 1 only when endTime is strictly earlier than
     * startTime. For example, ("08:45", "08:30") gives 1, and an equal time gives 0.
     */
    @SneakyThrows
    public static int getTimeCompareSize1(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date now = sdf.parse(startTime);
        Date date = sdf.parse(endTime);
        long l = date.getTime();
        long n = now.getTime();
        if (l < n) {
            if (date.getTime() < now.getTime()) {
                return 1;
            }
        } else {
            return 0;
        }
        return 0;
    }

    /**
     * Posts one punch to ZB_KQ_TIME. The READ_PHONE_STATE request is fired without waiting, and an
     * empty address only triggers a new fix, so the submission uses the values passed in. On
     * success it requests a fix and reloads; on failure it shows a fixed message.
     */
    private void dkClick(String mLon, String mLat, String address, String kqdd, String isOut, String kqcs, String timeCs, String maxTime, String isDaiKaTime, String fullTime, String bcId, String reason) {
        permission();
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(mLon));
        map.put("kqwd", String.valueOf(mLat));
        // kqdd follows isOut: "N" sends the configured kqdd, "Y" or an empty value sends the
        // current address, and any other value leaves the key out. For example, isOut "Y" with
        // address "A" sends kqdd "A" and out "Y".
        if (!TextUtils.isEmpty(isOut) && !isOut.equals("") && !isOut.equals("Y")) {
            if (isOut.equals("N")) {
                map.put("kqdd", kqdd);
            }
        } else {
            map.put("kqdd", address);
        }
        // out is "" for an empty isOut, is copied for "N" or "Y", and is left out for any other
        // value.
        if (TextUtils.isEmpty(isOut)) {
            map.put("out", "");
        } else {
            if (isOut.equals("N") || isOut.equals("Y")) {
                map.put("out", isOut);
            }
        }
        map.put("kqcs", kqcs);//上班第几次打卡
        map.put("maxtime", maxTime);//班次
        map.put("fullTime", fullTime);
        map.put("bcId", bcId);
        map.put("calId", zbId);
        map.put("reason", reason);
        // phoneUnique takes the first non-empty value among the MAC, the IMEI and the UniversalID,
        // and is left out when all three are empty; each source is called once for the test and
        // again for the value.
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            map.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))) {
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))) {
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.ZB_KQ_TIME, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                mActivity.hideDialog();
                if (response.isFlag()) {
                    SnackBarUtils.showSnackBar(mRv, "打卡成功", getActivity());
                    // After a successful punch, a new fix is requested and the status reloaded, so
                    // the list shows the recorded time.
                    initLocation();
                    initData(zbId);
                } else {
                    SnackBarUtils.showSnackBar(mRv, "打卡失败", getActivity());
                }
            }

            @Override
            public void onError(Exception e) {
                mActivity.hideDialog();
                super.onError(e);
                SnackBarUtils.showSnackBar(mRv, e.getMessage(), getActivity());
            }
        });
    }

    /**
     * Builds the same request as dkClick and posts it to the same address. On success it writes
     * the server message into listSign[position] as the sign time (skipped for -1), reloads, and
     * notifies whichever adapter exists alone. On failure it shows the server's own message, and
     * unlike dkClick it requests no new fix.
     */
    private void updateDkClick(String mLon, String mLat, String address, String kqdd, String isOut, String kqcs, String timeCs, String maxTime, String isDaiKaTime, AttendStatus attendStatus1, int position, String fullTime, String bcId, String reason) {
        permission();
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(mLon));
        map.put("kqwd", String.valueOf(mLat));
        if (!TextUtils.isEmpty(isOut) && !isOut.equals("") && !isOut.equals("Y")) {
            if (isOut.equals("N")) {
                map.put("kqdd", kqdd);
            }
        } else {
            map.put("kqdd", address);
        }
        if (TextUtils.isEmpty(isOut)) {
            map.put("out", "");
        } else {
            if (isOut.equals("N") || isOut.equals("Y")) {
                map.put("out", isOut);
            }
        }
        map.put("kqcs", kqcs);//上班第几次打卡
        map.put("maxtime", maxTime);//班次
        map.put("fullTime", fullTime);
        map.put("bcId", bcId);
        map.put("calId", zbId);
        map.put("reason", reason);
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            map.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))) {
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))) {
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.ZB_KQ_TIME, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                mActivity.hideDialog();
                if (response.isFlag()) {
                    SnackBarUtils.showSnackBar(mRv, "更新打卡成功", getActivity());
                    if (position != -1) {
                        // The entry is changed on the attendStatus1 captured by the adapter's
                        // callbacks, so notifyDataSetChanged can show it before the reload
                        // replaces the adapter.
                        attendStatus1.getListSign().get(position).setSignTime(response.getMessage());
                    }
                    initData(zbId);
                    if (adapter == null && adapter1 != null) {
                        adapter1.notifyDataSetChanged();
                    } else if (adapter != null && adapter1 == null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    SnackBarUtils.showSnackBar(mRv, response.getMessage(), getActivity());
                }
            }

            @Override
            public void onError(Exception e) {
                mActivity.hideDialog();
                super.onError(e);
                SnackBarUtils.showSnackBar(mRv, e.getMessage(), getActivity());
            }
        });
    }

    /**
     * Shuts down background location, removing its notification, then stops and destroys the
     * client and removes both runnables. Without the removals, the ticker and the ten-minute
     * refresh would keep reposting and touching a destroyed client.
     */
    @Override
    public void onDestroy() {
        //关闭后台定位服务,如果不手动关闭,即使界面销毁了,定位service依然在运行
        //true表示关闭后台定位的同时移除通知栏
        mLocationClient.disableBackgroundLocation(true);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        timer.cancel();
        mHandler.removeCallbacks(mRunnable);
        mHandler1.removeCallbacks(mRunnable1);
        super.onDestroy();
    }

    /**
     * On every resume, opens the GPS settings when location is off and requests the coarse and
     * fine location permissions again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!LocationUtils.isLocationEnabled(getActivity())) {
            LocationUtils.toOpenGPS(getActivity());
        }
        permission1();
    }

    /**
     * 使用 NotificationChannel 保持后台活动
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        // Builds the notification that enableBackgroundLocation shows while locating in the
        // background. On Android O and later it needs a channel, whose id is the package name from
        // Global.getPackageName() and which is created once per instance; older versions use the
        // builder without a channel.
        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = Global.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(mActivity.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(mActivity.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("冶金云")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        notification = builder.build();
        return notification;
    }

    /**
     * Because the subscription is sticky, each register call in onCreateView at once replays the
     * last posted MessageEvent. Only a message3 of "rerefre" reloads the status, on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        if (event.getMessage3() != null) {
            if (event.getMessage3().equals("rerefre")) {
                initData(zbId);
            }
        }
    }

    /**
     * Undoes both registrations from onCreateView; unregistering a receiver that is not registered
     * throws IllegalArgumentException, so this relies on onCreateView having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Requests READ_PHONE_STATE through PermissionsUtil with a rationale text; a grant does
     * nothing, and a denial opens this app's system details page so the user can enable it by
     * hand.
     */
    private void permission() {
        String[] permissions = new String[]{
                android.Manifest.permission.READ_PHONE_STATE};
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        }, permissions, new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));
    }

    /**
     * Same flow as permission for coarse and fine location, called from onResume so a revoked
     * grant is asked for again whenever the screen returns.
     */
    private void permission1() {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        }, permissions, new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));
    }
}
