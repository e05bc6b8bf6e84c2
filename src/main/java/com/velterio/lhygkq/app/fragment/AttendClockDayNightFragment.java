/*
 * Shows one day's attendance punches for the signed-in user and submits punches carrying the
 * device's latest location. onCreateView binds views, registers a broadcast receiver and starts a
 * one-shot AMap fix. Each successful fix stores coordinates and AOI name, reloads the day through
 * initData and schedules another fix a minute later. initData either shows the empty panel or
 * builds a fresh adapter whose callbacks reach dkClick or updateDkClick, asking for confirmation
 * when the current time is earlier than the relevant scheduled time. onDestroy and onDestroyView
 * undo the timers, location client and receiver.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.open.utils.Global;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.activity.AttendSqbkActivity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.adapter.AttendClockKqYbItemdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.entity.AttendStatus1;
import com.velterio.lhygkq.app.entity.response.AttendStatusResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.SystemUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * The host must be an AttendActivity, because onAttach casts the context and every request uses
 * that activity's showDialog and hideDialog. The fragment is also the listener for its own
 * location client.
 */
public class AttendClockDayNightFragment extends Fragment implements AMapLocationListener {

    /**
     * Name given to the notification channel created on API 26 and later; the channel id itself
     * comes from the package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    private Timer timer = new Timer();
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_group_label)
    TextView mTvGroupLabel;
    /**
     * Bound to ll_daiban; it is both a field and the click target that opens
     * AttendWaitDetalActivity.
     */
    @Bind(R.id.ll_daiban)
    ImageView mDaiBan;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Built in initView and shown from the ll_time click; a selection sets the date that initData
     * sends.
     */
    private TimePickerView mPvTime;

    /**
     * Formats today as yyyy-MM-dd for reqDate and bkdate when no date is set; time holds dates in
     * the same form.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set in onAttach, before onCreateView runs, so the dialogs, location client, adapter and
     * notification code can all rely on it.
     */
    private AttendActivity mActivity;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates and AOI name from the last successful fix. Until the first fix they stay 0.0,
     * 0.0 and null, and those are the values an adapter built earlier and any punch sent earlier
     * will carry.
     */
    private double mLat;
    private double mLon;
    private String address;
    /**
     * Replaced on every initData response where isKq is Y and flag is set; the one-second runnable
     * writes the clock into whichever adapter is current.
     */
    private AttendClockKqYbItemdapter adapter;
    /**
     * Query date in yyyy-MM-dd; empty or null means today. Set by the picker and by
     * onActivityResult.
     */
    private String time = "";
    /**
     * Scheduled time chosen by the last onDkClick or onChangeClick: positions 0 to 3 give time1 to
     * time4, and any other position keeps the previous value. Confirm buttons read it only when
     * tapped, so a later click that changes it also changes what a dialog that is still open
     * sends.
     */
    private String timeCs = "";

    /**
     * Fetched lazily in buildNotification. Together with isCreateChannel it ensures the channel is
     * created once per fragment instance, even though every initLocation call builds a
     * notification.
     */
    private NotificationManager notificationManager = null;
    private boolean isCreateChannel = false;

    /**
     * Puts the title under the type argument. onCreateView reads getArguments() without a null
     * check, so instances need to come from here.
     */
    public static AttendClockDayNightFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("type", title);
        AttendClockDayNightFragment fragment = new AttendClockDayNightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reacts only to an action.Receiver broadcast whose msg extra equals pass; such a broadcast
     * starts a new fix and reloads the list. The receiver is registered in onCreateView and
     * removed in onDestroyView.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("kqtag", "on receive action=" + intent.getAction());
            if (intent.getAction().equals("action.Receiver") && intent.getStringExtra("msg").equals("pass")) {
                initLocation();
                initData();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity is anything other than AttendActivity.
        mActivity = (AttendActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attend_clock, container, false);
        getArguments().getString("type");

        // Must run before initView, which writes mTvTime, and before initLocation, whose callbacks
        // reach the bound views.
        ButterKnife.bind(this, view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.Receiver");

        // Each created view registers once, and onDestroyView unregisters once, so the pair stays
        // balanced across view recreation.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        // When the view is recreated the old client still exists; destroying it first stops its
        // fixes before a new client replaces it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // Needs the client and option assigned just above. It starts the first fix, and that fix's
        // callback triggers the first initData.
        initLocation();
        initView();
        return view;
    }

    /**
     * Configures a single high-accuracy fix with this fragment as listener, turns on background
     * location with a notification under id 2001, and starts the fix. Each call yields at most one
     * result. onLocationChanged schedules the next call a minute later, so the receiver, dkClick
     * and onResetClick only add extra fixes on top of that cycle.
     */
    private void initLocation() {
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        //开启后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        mLocationClient.startLocation();

    }

    /**
     * Posts userId and reqDate, then rebuilds the screen from the reply. The loading dialog opened
     * here is closed first thing in the callback. Null data shows the empty panel with the
     * message. isKq N hides the list via yy. isKq Y builds a new adapter when flag is set; when
     * flag is not set it only toggles the list and panel and shows the message. Any other isKq
     * value changes nothing beyond closing the dialog.
     */
    private void initData() {
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // Every load before a date is chosen asks for the current day; after the picker or
        // onActivityResult sets time, reloads keep using that date.
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        HttpUtil.post(this, ServerAddress.YB_DK, map
                , new ResultCallback<JsonObject>() {
                    @Override
                    public void onDataReceived(final JsonObject answer) {
                        // Read as AttendStatus here, and as AttendStatus1 (listBcTimes, dkType) for the adapter.
                        final AttendStatusResponse data = new Gson().fromJson(answer, AttendStatusResponse.class);
                        mActivity.hideDialog();
                        // With no data there is no group, so the group text is cleared, while the
                        // name still comes from the stored perName.
                        if (data.getData() == null) {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                            mTvEmpty.setText("" + data.getMessage());
                            mTvName.setText(SPUtil.getString("perName"));
                            mTvGroup.setText("");
                            mTvGroupLabel.setText("考勤组:");
                        } else {
                            switch (data.getData().getIsKq()) {
                                case "N":
                                    // The list is hidden, the panel shows the server message, and
                                    // yy shows 无 when the group name is empty.
                                    yy(View.GONE, View.VISIBLE, data.getMessage(), SPUtil.getString("perName"), data.getData().getName(), "考勤组:");
                                    break;
                                case "Y":
                                    // This is the only path that creates an adapter and starts the
                                    // clock runnable.
                                    if (data.isFlag()) {
                                        final AttendStatus attendStatus = data.getData();
                                        mTvName.setText(SPUtil.getString("perName"));
                                        mTvGroup.setText(attendStatus.getName());
                                        mTvGroupLabel.setText("考勤组:");
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        // The adapter receives the coordinates and address as they
                                        // are now. It sees newer ones only because each fix calls
                                        // initData, which builds a replacement adapter.
                                        adapter = new AttendClockKqYbItemdapter(mActivity, mLat, mLon, address, "");
                                        adapter.setData(new Gson().fromJson(answer.get("data"), AttendStatus1.class));
                                        // These callbacks capture this reply's data and
                                        // attendStatus, so they act on the day that was loaded
                                        // when this adapter was built.
                                        adapter.setListener(new AttendClockKqYbItemdapter.onItemClickListener() {
                                            @Override
                                            public void onBkClick(int position) {
                                                // Opens AttendSqbkActivity with pblx, daytimes,
                                                // ydkcs and bkdate. ydkcs is the row number counted
                                                // from 1, so position 0 sends "1". Request code 100
                                                // is matched in onActivityResult, which reloads with
                                                // the date that comes back.
                                                Intent intent = new Intent(mActivity, AttendSqbkActivity.class);
                                                intent.putExtra("pblx", data.getData().getPblx());
                                                intent.putExtra("daytimes", String.valueOf(data.getData().getDaytimes()));
                                                intent.putExtra("ydkcs", position + 1 + "");
                                                intent.putExtra("bkdate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
                                                startActivityForResult(intent, 100);
                                            }

                                            @Override
                                            public void onDkClick(int position) {
                                                // A punch is attempted only while a location
                                                // provider is on; otherwise only a snackbar is
                                                // shown.
                                                if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                                                    SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                                                    // Example: a tap on row 2 sets timeCs to time3,
                                                    // which is later sent as kqtime.
                                                    switch (position) {
                                                        case 0:
                                                            timeCs = data.getData().getTime1();
                                                            break;
                                                        case 1:
                                                            timeCs = data.getData().getTime2();

                                                            break;
                                                        case 2:
                                                            timeCs = data.getData().getTime3();

                                                            break;
                                                        case 3:
                                                            timeCs = data.getData().getTime4();

                                                            break;
                                                    }
                                                    // Only hour and minute are compared, matching the
                                                    // HH:mm form of the scheduled times.
                                                    SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                                                    final String nowTime = s.format(new Date());
                                                    // Early-leave check. With 2 punches a day, kydk 2 is
                                                    // compared with time2; with 4 a day, kydk 2 is
                                                    // compared with time2 and kydk 4 with time4. If now
                                                    // is earlier, the confirm dialog must be accepted
                                                    // before dkClick runs; other kydk values submit at
                                                    // once. A daytimes value other than 2 or 4 sends
                                                    // nothing.
                                                    if (data.getData().getDaytimes() == 2) {
                                                        if (data.getData().getKydk() == 2) {
                                                            // Example: nowTime 17:20 against time2 17:30 gives
                                                            // 1, so the dialog appears; at 17:30 or later the
                                                            // result is 0 and the punch goes straight through.
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime2());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                // A punch is sent only from the confirm button;
                                                                // cancel just closes the dialog and sends nothing.
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        // Longitude comes first to match dkClick's lon, lat
                                                                        // order. kydk is sent as kqcs and the current timeCs
                                                                        // as kqtime.
                                                                        dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate());
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                // Not earlier than time2, so no confirmation is
                                                                // needed.
                                                                dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate());
                                                            }
                                                        } else {
                                                            // Only kydk 2 counts as an early leave on a
                                                            // two-punch day; every other value submits directly.
                                                            dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                    address, String.valueOf(data.getData().getKydk()),
                                                                    timeCs,
                                                                    data.getData().getPbdate());
                                                        }

                                                    } else if (data.getData().getDaytimes() == 4) {
                                                        // A four-punch day has two early-leave points: the
                                                        // second punch is checked against time2 and the
                                                        // fourth against time4, while other punches pass
                                                        // straight through.
                                                        if (data.getData().getKydk() == 2) {
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime2());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate());
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate());
                                                            }
                                                        } else if (data.getData().getKydk() == 4) {
                                                            // Same confirmation for the day's last punch,
                                                            // measured against time4.
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime4());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate());
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate());
                                                            }
                                                        } else {
                                                            // Punches other than the second and fourth need no
                                                            // confirmation.
                                                            dkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                    address, String.valueOf(data.getData().getKydk()),
                                                                    timeCs,
                                                                    data.getData().getPbdate());
                                                        }
                                                    }

                                                } else {
                                                    SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                                                }
                                            }

                                            @Override
                                            public void onResetClick(int position, String day) {
                                                // position and day are not used. The handler only
                                                // starts a new fix, whose callback reloads the list
                                                // with fresh coordinates.
                                                if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                                                    SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                                                    mLocationClient.startLocation();
                                                } else {
                                                    SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                                                }

                                            }

                                            @Override
                                            public void onChangeClick(final int position) {
                                                // Uses the same timeCs choice and early-leave checks
                                                // as onDkClick, but submits through updateDkClick
                                                // with attendStatus and position so the row can be
                                                // updated on success. With location off nothing is
                                                // shown or sent.
                                                if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                                                    switch (position) {
                                                        case 0:
                                                            timeCs = data.getData().getTime1();
                                                            break;
                                                        case 1:
                                                            timeCs = data.getData().getTime2();

                                                            break;
                                                        case 2:
                                                            timeCs = data.getData().getTime3();

                                                            break;
                                                        case 3:
                                                            timeCs = data.getData().getTime4();

                                                            break;
                                                    }
                                                    SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                                                    final String nowTime = s.format(new Date());
                                                    if (data.getData().getDaytimes() == 2) {
                                                        if (data.getData().getKydk() == 2) {
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime2());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        // position is declared final so this listener can
                                                                        // pass it on to updateDkClick.
                                                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate(), attendStatus, position);
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate(), attendStatus, position);
                                                            }
                                                        } else {
                                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                    address, String.valueOf(data.getData().getKydk()),
                                                                    timeCs,
                                                                    data.getData().getPbdate(), attendStatus, position);
                                                        }

                                                    } else if (data.getData().getDaytimes() == 4) {
                                                        if (data.getData().getKydk() == 2) {
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime2());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate(), attendStatus, position);
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate(), attendStatus, position);
                                                            }
                                                        } else if (data.getData().getKydk() == 4) {
                                                            int i = getTimeCompareSize(nowTime, data.getData().getTime4());
                                                            if (i == 1) {
                                                                final CustomDialog dialog = new CustomDialog(getActivity());
                                                                dialog.setContentView(R.layout.dialog_vip1);
                                                                dialog.show();
                                                                final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                                                                final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                                                final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                                                final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                                                tv_cancel.setText("取消");
                                                                tv_ok.setText("确定");
                                                                tv_title.setText("温馨提示");
                                                                tv_title1.setText("是否确定要早退");
                                                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                                address, String.valueOf(data.getData().getKydk()),
                                                                                timeCs,
                                                                                data.getData().getPbdate(), attendStatus, position);
                                                                    }
                                                                });
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            } else {
                                                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                        address, String.valueOf(data.getData().getKydk()),
                                                                        timeCs,
                                                                        data.getData().getPbdate(), attendStatus, position);
                                                            }
                                                        } else {
                                                            // As in onDkClick, punches other than the second and
                                                            // fourth go straight through.
                                                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat),
                                                                    address, String.valueOf(data.getData().getKydk()),
                                                                    timeCs,
                                                                    data.getData().getPbdate(), attendStatus, position);
                                                        }
                                                    }

                                                }
                                            }
                                        });
                                        // With nested scrolling off, the list moves with its
                                        // scrolling parent; fixed size lets it skip measuring
                                        // again when items change.
                                        mRv.setNestedScrollingEnabled(false);
                                        mRv.setHasFixedSize(true);
                                        mRv.setLayoutManager(linearLayoutManager);
                                        mRv.setAdapter(adapter);

                                        // Removing first keeps a single one-second chain. Without
                                        // it, each reload would add another chain and the clock
                                        // would update several times a second.
                                        mHandler.removeCallbacks(mRunnable);
                                        mHandler.post(mRunnable);
                                        // The adapter is attached even when listSign is empty;
                                        // visibility then decides whether the list or the empty
                                        // panel is shown.
                                        if (data.getData() != null && data.getData().getListSign().size() != 0) {
                                            mRv.setVisibility(View.VISIBLE);
                                            mLlNoData.setVisibility(View.GONE);
                                        } else {
                                            mRv.setVisibility(View.GONE);
                                            mLlNoData.setVisibility(View.VISIBLE);
                                            mTvName.setText(SPUtil.getString("perName"));
                                            // An empty group name shows as 无 rather than a blank
                                            // field.
                                            if (TextUtils.isEmpty(attendStatus.getName())) {
                                                mTvGroup.setText("无");
                                            } else {
                                                mTvGroup.setText(attendStatus.getName());
                                            }
                                            mTvGroupLabel.setText("考勤组:");
                                        }
                                    } else {
                                        // No adapter is built here, so the list keeps any adapter
                                        // set by an earlier load, and the server message appears
                                        // as a snackbar.
                                        if (data.getData() != null && data.getData().getListSign().size() != 0) {
                                            mRv.setVisibility(View.VISIBLE);
                                            mLlNoData.setVisibility(View.GONE);
                                        } else {
                                            mRv.setVisibility(View.GONE);
                                            mLlNoData.setVisibility(View.VISIBLE);
                                            mTvName.setText(SPUtil.getString("perName"));
                                            if (TextUtils.isEmpty(data.getData().getName())) {
                                                mTvGroup.setText("无");
                                            } else {
                                                mTvGroup.setText(data.getData().getName());
                                            }
                                            mTvGroupLabel.setText("考勤组:");
                                        }
                                        SnackBarUtils.showSnackBar(mRv, data.getMessage(), getActivity());
                                    }

                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * Both handlers use the looper of the thread that creates the fragment, so their runnables run
     * on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Writes the current HH:mm:ss into the adapter and posts itself again every 1000 ms until
     * onDestroy removes it. initData first posts it after an adapter has been assigned.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            DateFormat sdf = new SimpleDateFormat(
                    "HH:mm:ss");
            adapter.setTimeData(sdf.format(new Date()));
            mHandler.postDelayed(this, 1000);
        }

    };

    private Handler mHandler1 = new Handler();
    /**
     * Requests one more fix. Each successful fix posts it 60 seconds later, which gives a
     * repeating cycle of fix, reload, then a minute's wait.
     */
    private Runnable mRunnable1 = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            initLocation();
        }

    };

    /**
     * Builds a year-month-day picker that runs from a fixed start date to today, and shows today
     * in mTvTime. A selection writes the display form to mTvTime and the request form to time,
     * then reloads the day.
     */
    private void initView() {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // endDate keeps today's year, month and day, so later dates cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // This local sdf hides the field of the same name. Both produce yyyy-MM-dd, the form
        // initData sends, while format produces the dotted label.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mTvTime.setText(format.format(new Date()));
        mPvTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText(format.format(date));
                time = sdf.format(date);
                initData();
            }
        })
                .setTitleText("选择时间")//标题文字

                .setType(new boolean[]{true, true, true, false, false, false})//显示类型 [年月日时分秒]
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();

    }

    /**
     * ButterKnife wires these three ids through the ViewBinder's debouncing listeners.
     */
    @OnClick({R.id.ll_daiban, R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // mPvTime is assigned by initView during onCreateView, before any click can
                // arrive.
                mPvTime.show(view);
                break;
            case R.id.ll_daiban:
                Intent intent = new Intent(getActivity(), AttendWaitDetalActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Closing the host activity takes this fragment down with it, which leads to
                // onDestroyView and onDestroy.
                getActivity().finish();
                break;

        }
    }

    /**
     * A null or failed result is ignored and schedules no further fix. A success updates the
     * coordinates and address, reloads, and schedules the next fix.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                mLat = aMapLocation.getLatitude();//获取纬度
                mLon = aMapLocation.getLongitude();//获取经度
                address = aMapLocation.getAoiName();//获取AOI名称
                // The reload runs on every fix, so the adapter is rebuilt with the new coordinates
                // and address.
                initData();

                // Clearing before posting leaves at most one pending fix request.
                mHandler1.removeCallbacks(mRunnable1);
                mHandler1.postDelayed(mRunnable1, 1000 * 60L);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning early means data, which may be null for a cancelled result, is never read.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            // The returned date replaces time for this and later reloads. If the extra is missing,
            // time becomes null, and TextUtils.isEmpty treats that as today.
            time = data.getStringExtra("date");
            initData();
        }
    }


    /**
     * Returns 1 when startTime is strictly earlier than endTime, both parsed as HH:mm on the same
     * base day, and 0 otherwise. Example: 08:59 against 09:00 gives 1; 09:00 or 09:01 against
     * 09:00 gives 0. A string that does not parse rethrows its ParseException unchecked through
     * sneakyThrow.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;

        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = s.parse(startTime);    //将字符串解析为日期类型
            Date date2 = s.parse(endTime);

            if (date1.getTime() < date2.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            } else {
                i = 0;
            }

        } catch (ParseException e) {
            // 解析失败时原样抛出
            throw sneakyThrow(e);
        }
        return i;
    }

    /**
     * Sends one punch to SAVEYBSIGNINFO with lon as kqjd, lat as kqwd, address as kqdd, plus the
     * given kqcs, kqtime and pbdate. On success it starts a new fix and reloads so the new record
     * appears; on failure it only shows a snackbar.
     */
    private void dkClick(String lon, String lat, String address, String kqcs, String kqtime, String pbdate) {
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(lon));
        map.put("kqwd", String.valueOf(lat));
        // An empty address starts a new fix for later requests; this request still sends the value
        // that was passed in.
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        map.put("kqdd", address);
        map.put("kqcs", kqcs);
        map.put("kqtime", kqtime);
        map.put("pbdate", pbdate);
        HttpUtil.post(this, ServerAddress.SAVEYBSIGNINFO, map
                , new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse data) {
                        // Closes the dialog opened at the top before reporting the result.
                        mActivity.hideDialog();
                        if (data.isFlag()) {
                            SnackBarUtils.showSnackBar(mRv, "打卡成功", getActivity());
                            // The new fix updates the coordinates for the next punch, and its
                            // callback reloads once more.
                            initLocation();
                            initData();
                        } else {
                            SnackBarUtils.showSnackBar(mRv, "打卡失败", getActivity());
                        }
                    }
                });
    }

    /**
     * Sends the same request as dkClick. On success it stores the returned message as signTime of
     * attendStatus's listSign entry at position, reloads the day and refreshes the current
     * adapter. Unlike dkClick, it starts no new fix after success.
     */
    private void updateDkClick(String lon, String lat, String address, String kqcs, String
            kqtime, String pbdate, final AttendStatus attendStatus, final int position) {
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(lon));
        map.put("kqwd", String.valueOf(lat));
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        map.put("kqdd", address);
        map.put("kqcs", kqcs);
        map.put("kqtime", kqtime);
        map.put("pbdate", pbdate);
        HttpUtil.post(this, ServerAddress.SAVEYBSIGNINFO, map
                , new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse data) {
                        mActivity.hideDialog();
                        if (data.isFlag()) {
                            SnackBarUtils.showSnackBar(mRv, "更新打卡成功", getActivity());
                            // position has to index listSign; a row beyond its size throws
                            // IndexOutOfBoundsException.
                            attendStatus.getListSign().get(position).setSignTime(data.getMessage());
                            initData();
                            adapter.notifyDataSetChanged();
                        } else {
                            SnackBarUtils.showSnackBar(mRv, "更新打卡失败", getActivity());
                        }
                    }
                });
    }

    /**
     * Background location is turned off and the client stopped before the client is destroyed.
     * Both runnables are removed so neither reaches the adapter or the destroyed client after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        mLocationClient.disableBackgroundLocation(true);//关闭后台定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        mHandler1.removeCallbacks(mRunnable1);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so a later view creation does not register the
        // receiver a second time.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Builds the notification that initLocation hands to enableBackgroundLocation. It is called
     * once per fix request, and it creates the channel only on the first call.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        // On API 26 and later every notification needs a channel, so the channel is created before
        // the builder that names it.
        if (Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The package name from Global serves as the channel id, so the same id is used on
            // every call.
            String channelId = Global.getPackageName();
            // isCreateChannel stops later calls from this instance from creating the channel
            // again.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(mActivity.getApplicationContext(), channelId);
        } else {
            // Below API 26 the builder without a channel is used.
            builder = new Notification.Builder(mActivity.getApplicationContext());
        }

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("冶金云")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    // 显示无数据状态
    private void yy(int vl, int vl1, String msg, String yhm, String bm, String bm1) {
        mRv.setVisibility(vl);
        mLlNoData.setVisibility(vl1);
        // Concatenating with an empty string makes a null message appear as the text null instead
        // of failing.
        mTvEmpty.setText("" + msg);
        mTvName.setText(yhm);
        if (TextUtils.isEmpty(bm)) {
            mTvGroup.setText("无");
        } else {
            mTvGroup.setText(bm);
        }
        mTvGroupLabel.setText(bm1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
