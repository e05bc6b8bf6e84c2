/*
 * Shows one day's attendance status for the signed-in user and records punches made from the
 * device's location. A one-shot location fix (initLocation, then onLocationChanged) stores
 * latitude, longitude and area name in fields and calls initData. initData posts the user id and
 * date, and from the reply either shows an empty panel or calls setClockData, which builds one of
 * two list adapters. The adapters' click callbacks read the shared fields mLat, mLon, address,
 * isOut, timeCs and groupId, may ask for a reason in a dialog, and end in dkClick or
 * updateDkClick, whose success path reloads the status. Two handler loops run alongside: one
 * updates the clock text every second, one relocates ten minutes after each successful fix, and
 * onDestroy stops both along with the location client.
 */
package com.velterio.lhygkq.app.fragment;

import android.Manifest;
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
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.activity.AttendSqbkActivity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.adapter.AttendClockItemdapter;
import com.velterio.lhygkq.app.adapter.AttendClockKqYbItemdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * The host activity must be an AttendActivity, because onAttach casts the context to it. The
 * fragment registers itself as the location listener, so every fix from mLocationClient comes back
 * through onLocationChanged on this instance.
 */
public class AttendClockFragment extends Fragment  implements AMapLocationListener{
    /**
     * The views below are filled by ButterKnife.bind in onCreateView, so they are null until then.
     * mTvTime and mRv also serve as anchor views for the snackbars shown by the click handlers.
     */
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_daiban)
    ImageView mDaiBan;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * The empty panel and mRv are toggled as a pair: every status branch that shows one of them
     * hides the other.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.tv_group_label)
    TextView mTvGroupLabel;

    /**
     * Cast from the context in onAttach. It supplies the loading dialog (showDialog/hideDialog),
     * the context for the adapters and location client, and the notification service.
     */
    private AttendActivity mActivity;
    /**
     * Built once in initView and only shown from the ll_time click. Its selection callback is the
     * only place that sets time from a picked date.
     */
    private TimePickerView mPvTime;
    /**
     * Only used by cancel in onDestroy; nothing is scheduled on it in this class.
     */
    private Timer timer = new Timer();
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * At most one of adapter and adapter1 is non-null after setClockData, because each branch
     * there nulls the other. mRunnable and updateDkClick use this to pick the adapter they update.
     */
    private AttendClockItemdapter adapter;
    /**
     * Set only in the "bbzb" branch of setClockData; the "bb" branch resets it to null.
     */
    private AttendClockKqYbItemdapter adapter1;
    private static final String TAG = "Activity";
    /**
     * Latitude of the last successful fix. It stays 0.0 until onLocationChanged first succeeds, so
     * a punch made before then measures its distance from latitude 0, longitude 0.
     */
    private double mLat;
    /**
     * Longitude of the last successful fix, paired with mLat. Both are sent as strings in the
     * punch request: mLon as kqjd and mLat as kqwd.
     */
    private double mLon;
    /**
     * Formats today's date for the request and bkdate values whenever no date has been picked. The
     * pattern matches the one simpleDateFormat1 uses in initView, so picked and default dates have
     * the same shape.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * AOI name from the last successful fix, and null before one. dkClick and updateDkClick send
     * it as kqdd when isOut is "Y" or empty.
     */
    private String address;
    /**
     * Date whose status is shown, in yyyy-MM-dd form. An empty string means today. It is written
     * by the picker callback and by onActivityResult.
     */
    private String time = "";
    /**
     * Holds "Y", "N" or "" and is written by the click handlers just before a punch is sent. "Y"
     * means the fix is farther than the allowed range; "" is used by the second adapter, which
     * skips the range check.
     */
    private String isOut = "";
    /**
     * Scheduled time string for the row that was clicked, copied from time1..time4 by position. A
     * position outside 0..3 leaves the previous value in place.
     */
    private String timeCs = "";
    /**
     * Set from the status reply in setClockData and sent with each punch. It stays "" until a
     * successful status reply arrives.
     */
    private String groupId = "";

    /**
     * Stores the given string under "type" in the arguments bundle. onCreateView reads that key
     * back.
     */
    public static AttendClockFragment newInstance(String str) {
        AttendClockFragment fragment = new AttendClockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // AttendActivity.
        mActivity = (AttendActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attend_clock, container, false);
        getArguments().getString("type");
        // ButterKnife.bind must run before initView, because initView writes to mTvTime.
        ButterKnife.bind(this,view);
        IntentFilter filter = new IntentFilter();
        // The receiver is registered on every onCreateView and unregistered in onDestroyView, so
        // each view lifetime has exactly one registration.
        filter.addAction("action.Receiver");
        getActivity().registerReceiver(mBroadcastReceiver, filter);
        //初始化client
        if (mLocationClient != null) {
            // onCreateView can run more than once for the same fragment instance while the old
            // client is still in the field. The old client is stopped and destroyed before it is
            // replaced, so two clients never deliver fixes to this listener at once.
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
        }
        // The client is built on the activity context. onDestroy tears down whichever client is
        // current at that moment.
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // initLocation mutates mLocationOption, so the option object must exist before this call.
        // The first status load does not start here: it starts when the resulting fix reaches
        // onLocationChanged.
        initLocation();
        // Sets the date label and builds the picker. The list is not filled until a fix arrives.
        initView();
        return view;
    }

    /**
     * Listens for "action.Receiver" broadcasts sent while the view exists. A message of "pass"
     * triggers a new fix and an immediate reload for the current date.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott", "on receive action=" + intent.getAction());
            // Both the action and the "msg" extra must match. Any other msg value leaves the
            // screen unchanged.
            if ((intent.getAction().equals("action.Receiver")) && (intent.getStringExtra("msg").equals("pass"))){
                // The location request and the status request are both started here: initData does
                // not wait for the new fix. The fix will cause a second reload when it arrives
                // through onLocationChanged.
                initLocation();
                initData();
            }

        }
    };

    /**
     * Reapplies the options to the client and starts a single fix on every call. It is called from
     * onCreateView, the receiver, the ten-minute runnable, dkClick and a successful punch, so each
     * call eventually causes one onLocationChanged and one reload.
     */
    private void initLocation() {
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        // Because onceLocation is true, this yields a single callback and does not stream updates.
        // The ten-minute repeat comes from mRunnable1, not from the client.
        mLocationClient.startLocation();
    }

    /**
     * Loads the attendance status for the user stored under "realUserId" and the chosen date, then
     * routes the reply: travel, no schedule, duty without attendance, or a schedule handled by
     * setClockData.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // An empty time means today, formatted with sdf. Example: with no date picked on a day in
        // March, reqDate is today in yyyy-MM-dd form; after the picker sets time, that string is
        // sent instead.
        map.put("reqDate", TextUtils.isEmpty(time)?sdf.format(new Date()):time);
        HttpUtil.post(this, ServerAddress.ATTEND_STATUS, map, new ResultCallback<AttendStatusResponse>() {
            @Override
            public void onDataReceived(AttendStatusResponse data) {
                // Closes the loading dialog opened by dkClick or updateDkClick, since their
                // success paths call initData and the dialog must also close when this reply ends.
                mActivity.hideDialog();
                // A reply without data or without pblx goes to the final else and shows the plain
                // empty panel.
                if (data.getData() != null && data.getData().getPblx() != null) {
                    //出差
                    if (data.getData().getIsChuchai()!=null&&!TextUtils.isEmpty(data.getData().getIsChuchai())&&data.getData().getIsChuchai().equals("出差")) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText(data.getMessage()+ "");
                        mTvName.setText(SPUtil.getString("perName"));
                        mTvGroup.setText("");
                        mTvGroupLabel.setText("考勤组:");
                    }else if (data.getData().getIsChuchai()!=null&&!TextUtils.isEmpty(data.getData().getIsChuchai())&&data.getData().getIsChuchai().equals("否")){
                        //白班值班
                        if (data.getData().getPblx().equals("白班值班")) {
                            // For "白班值班", isKq "N" shows the message together with the group name,
                            // and "Y" builds the list with the "bbzb" adapter. Other isKq values
                            // leave the previous view untouched.
                            if (data.getData().getIsKq().equals("N")) {
                                mLlNoData.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                                mTvEmpty.setText(data.getMessage() + "");
                                mTvName.setText(SPUtil.getString("perName"));
                                mTvGroup.setText(data.getData().getName() + "");
                                mTvGroupLabel.setText("考勤组:");
                            } else if (data.getData().getIsKq().equals("Y")) {
                                // The "bbzb" adapter skips the range check and sends isOut "". See
                                // the onDkClick in that branch.
                                setClockData(data, "bbzb");
                            }
                        } else if (data.getData().getPblx().equals("白班")) {
                            //白班
                            setClockData(data, "bb");
                        }
                    }
                } else {
                    // Shows the server message in the empty panel with the stored person name and
                    // no group.
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                    mTvEmpty.setText(data.getMessage() + "");
                    mTvName.setText(SPUtil.getString("perName"));
                    mTvGroup.setText("");
                    mTvGroupLabel.setText("考勤组:");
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
     * Builds the punch list for a status reply. type "bb" selects the adapter with range checks
     * and "bbzb" the one without. Each row click resolves the scheduled time and any late or early
     * check, then sends a punch through dkClick (new) or updateDkClick (change). The last block
     * chooses between the list and the empty panel.
     */
    private void setClockData(AttendStatusResponse data, String type) {
        // A false flag skips the adapter setup entirely and only updates visibility and shows the
        // server message.
        if (data.isFlag()) {
            AttendStatus attendStatus = data.getData();
            mTvName.setText(SPUtil.getString("perName"));
            // An empty group name is shown as "无".
            if (TextUtils.isEmpty(attendStatus.getName())) {
                mTvGroup.setText("无");
            } else {
                mTvGroup.setText(attendStatus.getName());
            }
            mTvGroupLabel.setText("考勤组:");
            // Stored for the punch requests made from this list. A later reply overwrites it.
            groupId = attendStatus.getGroupId();
            // A fresh layout manager is created for each reply, because a RecyclerView takes its
            // layout manager once per setLayoutManager call.
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            if (type.equals("bb")) {
                // Nulling the other adapter keeps exactly one adapter non-null, which mRunnable
                // and updateDkClick rely on.
                adapter1 = null;
                // The adapter receives the fix values current at this moment. A later fix reaches
                // the list because onLocationChanged calls initData, which rebuilds the adapter.
                adapter = new AttendClockItemdapter(mActivity, mLat, mLon, address, attendStatus.getSjly(),"切换百度地图");
                // Each callback captures data and attendStatus from this reply. Clicks made after
                // another reload are handled with the newer reply, because that reload replaces
                // the listener.
                adapter.setListener(new AttendClockItemdapter.onItemClickListener() {
                    @Override
                    public void onBkClick(int position) {
                        // Opens the request screen for a missed punch. Request code 100 is the one
                        // onActivityResult checks before reloading with the date it returns.
                        Intent intent = new Intent(mActivity, AttendSqbkActivity.class);
                        intent.putExtra("pblx", data.getData().getPblx());
                        intent.putExtra("daytimes", data.getData().getDaytimes() + "");
                        // The row position is sent one-based. Example: position 0 becomes "1" and
                        // position 3 becomes "4".
                        intent.putExtra("ydkcs", position+1+"");
                        // Positions 0, 1 and 2 send time11, time21 and time31. Every other
                        // position, including 3, sends time41.
                        intent.putExtra("time", position == 0 ? data.getData().getTime11() : position == 1 ? data.getData().getTime21()
                                : position == 2 ? data.getData().getTime31() : data.getData().getTime41());
                        // Sends the date currently shown: the picked date, or today when none is
                        // picked.
                        intent.putExtra("bkdate",TextUtils.isEmpty(time)?sdf.format(new Date()):time);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onDkClick(int position) {
                        // The provider check runs first. With location off, only the "未开启定位"
                        // snackbar is shown and no punch is sent.
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                            // getKqwd is parsed as the latitude and getKqjd as the longitude of
                            // the configured point, and the result is in metres. A null or
                            // non-numeric value throws NumberFormatException or
                            // NullPointerException here, before isOut is set.
                            float distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(data.getData().getKqwd()), Double.parseDouble(data.getData().getKqjd()))
                                    , new LatLng(mLat, mLon));
                            Log.i("lonlat", Double.parseDouble(data.getData().getKqjd()) + "  " + Double.parseDouble(data.getData().getKqwd()) + "  " + mLon + "   " + mLat+"   " + distance);
                            // The float distance is turned into a string and parsed back, so it is
                            // compared as a double against kqfw parsed from its string. Example: a
                            // distance of 350.5 with kqfw "300" gives isOut "Y"; a distance of
                            // 120.0 gives "N". An equal value counts as inside.
                            if (Double.parseDouble(String.valueOf(distance)) > Double.parseDouble(data.getData().getKqfw())) {
                                //超出考勤范围
                                isOut = "Y";
                            } else {
                                //未超出考勤范围
                                isOut = "N";
                            }
                            // Maps the clicked row to its scheduled time: row 0 to time1 through
                            // row 3 to time4. timeCs is a field, so the dialog's OK handler reads
                            // whatever value it holds when OK is pressed.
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
                                default:
                                    break;
                            }
                            // Only hours and minutes are kept, so the late and early checks ignore
                            // seconds. Example: 08:59:59 is compared as 08:59.
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                            String nowTime = df.format(new Date());
                            // With two punches a day, kydk 2 is checked for leaving early against
                            // time2 and kydk 1 for arriving late against time1. Any other kydk
                            // submits at once with no reason.
                            if (data.getData().getDaytimes() == 2) {//每天两次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        // The layout is set and shown before findViewById, so the
                                        // lookups below find views inside dialog_vip2. Each branch
                                        // builds a new dialog and wires its own buttons.
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // An empty reason keeps the dialog open and only
                                                // shows a snackbar. Whitespace counts as text,
                                                // because TextUtils.isEmpty checks only for null or
                                                // zero length.
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    // The typed reason becomes the reason field of the
                                                    // request. kqcs carries kydk, kqtime carries timeCs
                                                    // and maxtime carries daytimes, each as a string.
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        // Cancelling only closes the dialog. No request is sent
                                        // and isOut and timeCs keep the values set for this click.
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // Not early, so the punch is sent at once with an empty
                                        // reason.
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        // For the late case the second title line is blank; only
                                        // the hint tells the user which reason is asked for.
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else {
                                    // kydk values other than 1 and 2 are sent without any time
                                    // check.
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                }
                            } else if (data.getData().getDaytimes() == 4) {//每天四次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 4) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else  if (data.getData().getKydk() == 3) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else {
                                    // Any kydk outside 1 to 4 is sent without a time check.
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                }
                            }
                        } else {
                            SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                        }
                    }

                    @Override
                    public void onResetClick(int position, String address) {
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                            mLocationClient.startLocation();
                        } else {
                            SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                            // With location off, LocationUtils.toOpenGPS is called with the
                            // activity after the snackbar. No fix is requested in this case.
                            LocationUtils.toOpenGPS(getActivity());
                        }
                    }

                    @Override
                    public void onChangeClick(int position) {
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            float distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(data.getData().getKqwd()), Double.parseDouble(data.getData().getKqjd()))
                                    , new LatLng(mLat, mLon));
                            Log.i("lonlat", Double.parseDouble(data.getData().getKqjd()) + "  " + Double.parseDouble(data.getData().getKqwd()) + "  " + mLon + "   " + mLat + "   " + distance);
                            // Same range rule as in onDkClick: isOut becomes "Y" only when the
                            // distance is strictly greater than kqfw.
                            if (Double.parseDouble(String.valueOf(distance)) > Double.parseDouble(data.getData().getKqfw())) {
                                isOut = "Y";
                            } else {
                                isOut = "N";
                            }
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
                                default:
                                    break;
                            }
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                            String nowTime = df.format(new Date());
                            if (data.getData().getDaytimes() == 2) {//每天两次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    // position is passed unchanged, so the success
                                                    // handler updates exactly the row that was clicked.
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position, editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus,position,editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                    }
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                }
                            } else if (data.getData().getDaytimes() == 4) {//每天四次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position, editText.getText().toString());

                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                    }
                                } else if (data.getData().getKydk() == 4) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position, editText.getText().toString());

                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus,position,editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus,position,"");
                                    }
                                } else if (data.getData().getKydk() == 3) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position, editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                    }
                                } else {
                                    // kydk values outside 1 to 4 update with no time check and an
                                    // empty reason.
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), attendStatus, position,"");
                                }

                            }
                        }
                    }
                });
                // Nested scrolling is turned off so the list scrolls with its parent. Fixed size
                // is safe here because the list is rebuilt on each reply and not resized in place.
                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(manager);
                mRv.setAdapter(adapter);
                // Only the "bb" adapter receives the status object here. The row clicks above read
                // their values from the captured data.
                adapter.setData(attendStatus);
                // Removing any pending tick before posting keeps a single one-second loop. Without
                // this, each reload would start another loop and the clock would update several
                // times a second.
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
            } else if (type.equals("bbzb")) {
                // Nulling adapter leaves adapter1 as the only active adapter for the clock tick
                // and for refreshes after an update.
                adapter = null;
                // Built from the same fix fields as the "bb" adapter, but with an empty last
                // argument where the "bb" branch passes a label.
                adapter1 = new AttendClockKqYbItemdapter(mActivity, mLat, mLon, address, "");
                adapter1.setListener(new AttendClockKqYbItemdapter.onItemClickListener() {
                    @Override
                    public void onBkClick(int position) {
                        // Same request screen and request code 100 as the "bb" branch, but no
                        // scheduled-time extra is sent.
                        Intent intent = new Intent(mActivity, AttendSqbkActivity.class);
                        intent.putExtra("pblx", data.getData().getPblx());
                        intent.putExtra("daytimes", data.getData().getDaytimes() + "");
                        intent.putExtra("ydkcs", position + 1 + "");
                        intent.putExtra("bkdate",TextUtils.isEmpty(time)?sdf.format(new Date()):time);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onDkClick(int position) {
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            SnackBarUtils.showSnackBar(mTvTime, "已开启定位", getActivity());
                            // No distance is measured for this adapter. The empty isOut makes
                            // dkClick send isOut "" and use the located area name as kqdd.
                            isOut = "";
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
                                default:
                                    break;
                            }
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                            String nowTime = df.format(new Date());
                            // The reason dialogs from here down follow the same kydk and daytimes
                            // rules as the "bb" branch. Only the isOut value differs.
                            if (data.getData().getDaytimes() == 2) {//每天两次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                }
                            } else if (data.getData().getDaytimes() == 4) {//每天四次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 4) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else if (data.getData().getKydk() == 3) {
                                    //标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(), editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                    }
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),"");
                                }
                            }
                        } else {
                            SnackBarUtils.showSnackBar(mTvTime, "未开启定位", getActivity());
                        }
                    }

                    @Override
                    public void onResetClick(int position, String address) {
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
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            isOut = "";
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
                                default:
                                    break;
                            }
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                            String nowTime = df.format(new Date());
                            if (data.getData().getDaytimes() == 2) {//每天两次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,"");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position,editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position,"");
                                    }
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position,"");
                                }
                            } else if (data.getData().getDaytimes() == 4) {//每天四次打卡
                                if (data.getData().getKydk() == 2) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime2()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position, editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position, "");
                                    }
                                } else if (data.getData().getKydk() == 4) {
                                    //早退标准时间
                                    if (getTimeCompareSize(nowTime, data.getData().getTime4()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入早退原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示:");
                                        title1.setText("是否确定要早退");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "早退原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position, editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position, "");
                                    }
                                } else if (data.getData().getKydk() == 1) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime1()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,"");
                                    }
                                } else if (data.getData().getKydk() == 3) {
                                    //迟到标准时间
                                    if (getTimeCompareSize1(nowTime, data.getData().getTime3()) == 1) {
                                        CustomDialog dialog = new CustomDialog(getActivity());
                                        dialog.setContentView(R.layout.dialog_vip2);
                                        dialog.show();
                                        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                                        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
                                        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                        EditText editText = (EditText) dialog.findViewById(R.id.et_reason);
                                        editText.setHint("请输入迟到原因");
                                        cancel.setText("取消");
                                        ok.setText("确定");
                                        title.setText("温馨提示");
                                        title1.setText("");
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                                    SnackBarUtils.showSnackBar(mRv, "迟到原因不能为空", getActivity());
                                                } else {
                                                    dialog.dismiss();
                                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus,position, editText.getText().toString());
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,"");
                                    }
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, data.getData().getKqdd(), isOut, String.valueOf(data.getData().getKydk()), timeCs, String.valueOf(data.getData().getDaytimes()), data.getData().getPblx(),attendStatus, position,"");
                                }
                            }
                        }
                    }
                });
                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(manager);
                mRv.setAdapter(adapter1);
                // The same single-loop rule as the "bb" branch: remove any pending tick, then post
                // the first one.
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
            }
            // The list is shown only when the reply has sign records. An empty list swaps in the
            // empty panel but keeps the person and group labels filled.
            if (data.getData() != null && data.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
                // Same empty-name rule as above, applied again because this branch runs after the
                // adapter setup.
                if (TextUtils.isEmpty(attendStatus.getName())) {
                    mTvGroup.setText("无");
                } else {
                    mTvGroup.setText(attendStatus.getName());
                }
                mTvGroupLabel.setText("考勤组:");
            }
        } else {
            // A false flag skips the adapter setup, so the last adapter built stays attached to
            // mRv, while the panel and labels follow the same list-size rule.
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
            // The server message is shown whether the list or the panel ended up visible.
            SnackBarUtils.showSnackBar(mRv, data.getMessage(), getActivity());
        }
    }
    /**
     * Shows today's date in the header and builds the date picker that changes which day's status
     * initData loads.
     */
    private void initView() {
        Calendar currentDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the picker's selectable range. Calendar months are zero-based, so 0
        // here is January.
        startDate.set(2013, 0, 23);
        final Calendar endDate = Calendar.getInstance();
        // Sets the upper bound to the current year, month and day, so dates after today cannot be
        // picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // The header uses dots while the request uses dashes. The picked date is formatted twice,
        // once for each use.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        mTvTime.setText(simpleDateFormat.format(new Date()));
        // Only the year, month and day columns are enabled by the boolean array, so the picked
        // Date carries no meaningful time for this use.
        mPvTime = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(simpleDateFormat.format(date));
                // Storing the dash-formatted date before initData makes this request, and later
                // punch and request screens, use the picked day.
                time = simpleDateFormat1.format(date);
                // Reloads right away for the picked date without waiting for a new fix.
                initData();
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Handles the three clickable header views bound by ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.ll_daiban, R.id.ll_time})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_daiban:
                // Opens AttendWaitDetalActivity without a result, so returning from it does not
                // reload this screen.
                startActivity(new Intent(getActivity(), AttendWaitDetalActivity.class));
                break;
            case R.id.ll_time:
                // Shows the picker built in initView. A pick triggers initData through its
                // callback.
                mPvTime.show(v);
                break;
            default:
                break;
        }
    }

    /**
     * Receives each single fix requested by initLocation. Only a fix with error code 0 updates the
     * fields, reloads the status and schedules the next relocation.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
            if (location.getErrorCode() == 0) {
                // These fields are read by the adapters built in the reload below and by every
                // distance check that follows.
                mLat = location.getLatitude();
                mLon = location.getLongitude();
                address = location.getAoiName();
                // Reloads so setClockData rebuilds the adapter with the new coordinates and area
                // name.
                initData();
                // Removing before posting keeps one pending relocation. 600000 ms is ten minutes
                // after the latest successful fix. A failed fix does not reschedule, so the loop
                // pauses until another call to initLocation succeeds.
                mHandler1.removeCallbacks(mRunnable1);
                mHandler1.postDelayed(mRunnable1, 600000);
            }
        }
    }

    /**
     * Field initializers create both handlers with the looper of the thread that constructs the
     * fragment, so the runnables run on that thread and can touch the views.
     */
    private Handler mHandler = new Handler();
    /**
     * Writes the current HH:mm:ss into whichever adapter is active, then reposts itself one second
     * later. It stops only through removeCallbacks, in setClockData and onDestroy.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //更新时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            // Neither adapter is updated when both are null, which is the state before the first
            // successful status reply. The loop still keeps running.
            if (adapter ==null && adapter1 != null){
                adapter1.setTimeData(simpleDateFormat.format(new Date()));
            }else if (adapter !=null && adapter1 == null){
                adapter.setTimeData(simpleDateFormat.format(new Date()));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private Handler mHandler1 = new Handler();
    /**
     * Runs initLocation when the ten-minute delay posted in onLocationChanged expires. That leads
     * to another fix and another reload.
     */
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            //更新位置
            initLocation();
        }
    };

    /**
     * Handles the result of the missed-punch request screen started with code 100 from either
     * adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. A cancelled result leaves the date and the list unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // The returned "date" replaces the chosen date and the screen reloads for
                        // it. A null extra sets time to null, which TextUtils.isEmpty treats as
                        // today.
                        time = data.getStringExtra("date");
                        initData();
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    /**
     * 时间比较
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        // Parses both strings as HH:mm and returns 1 only when endTime is strictly later than
        // startTime, otherwise 0. The callers pass now first, so 1 means the scheduled time is
        // still ahead. Example: ("17:10", "17:30") gives 1; ("17:30", "17:30") gives 0.
        int i = 0;
        // 注意：传过来的时间格式必须要和这里填入的时间格式相同
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date1;
        try {
            // Both values parse onto the same base day, so only hours and minutes decide. Example:
            // "23:50" and "00:10" compare as late evening against just after midnight.
            date1 = dateFormat.parse(startTime);// 开始时间
            Date date2 = dateFormat.parse(endTime);// 结束时间
            // 结束时间晚于开始时间返回1，否则返回0
            if (date2.getTime() > date1.getTime() && date2.getTime() > date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            // A malformed time string escapes as the original ParseException, which the method
            // does not declare.
            throw sneakyThrow(e);
        }
        return i;
    }

    /**
     * 时间比较
     */
    public static int getTimeCompareSize1(String startTime, String endTime) {
        // Mirror of getTimeCompareSize: returns 1 only when endTime is strictly earlier than
        // startTime. With now first, 1 means the scheduled time has passed. Example: ("09:05",
        // "09:00") gives 1; ("08:55", "09:00") gives 0.
        int i = 0;
        // 注意：传过来的时间格式必须要和这里填入的时间格式相同
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date date1;
        try {
            date1 = dateFormat.parse(startTime);// 开始时间
            Date date2 = dateFormat.parse(endTime);// 结束时间
            // 结束时间早于开始时间返回1，否则返回0
            if (date2.getTime() < date1.getTime() && date2.getTime() < date1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            // As above, a parse failure is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
        return i;
    }

    /**
     * Sends a new punch. The parameters carry the fix, the configured place, the range result and
     * the schedule fields chosen by the caller. On success it relocates and reloads, so the list
     * shows the new record.
     */
    private void dkClick(String lon, String lat, String address, String kqdd, String isOut, String kqcs, String kqtime, String maxtime, String pblx, String reason) {
        // Starts the phone-state permission request. Nothing below depends on its outcome: the
        // request map is built and posted right after.
        permission();
        // An empty area name starts a new fix, but this request still uses the empty address it
        // was given. The new value only reaches later punches.
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        // The loading dialog is closed in onDataReceived, in onError, and again in the initData
        // reply that follows a success.
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(lon));
        map.put("kqwd", String.valueOf(lat));
        // "N" sends the configured place from the status reply as kqdd. "Y" and "" send the
        // located area name. Any other non-empty value sends no kqdd at all.
        if (!TextUtils.isEmpty(isOut) && !isOut.equals("") && !isOut.equals("Y")) {
            if (isOut.equals("N")) {
                map.put("kqdd", kqdd);
            }
        } else {
            map.put("kqdd", address);
        }
        // isOut is sent as "" or as "Y" or "N". Any other value leaves the key out of the map.
        if (TextUtils.isEmpty(isOut)) {
            map.put("isOut", "");
        } else if (isOut.equals("N") || isOut.equals("Y")) {
            map.put("isOut", isOut);
        }
        // kqcs carries the kydk value, kqtime the clicked row's scheduled time, and maxtime the
        // daytimes value, each already converted to a string by the caller.
        map.put("kqcs", kqcs);
        map.put("kqtime", kqtime);
        map.put("maxtime", maxtime);
        map.put("pblx", pblx);
        map.put("groupId", groupId);
        map.put("reason", reason);
        // The device identifier falls back in order: MacOrImei.getNewMac, then MacOrImei.getIMEI,
        // then UniversalID. When all three are empty, phoneUnique is not sent.
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            map.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))) {
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))) {
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse data) {
                mActivity.hideDialog();
                // A false flag shows a fixed failure text and does not show the server's message.
                // Compare updateDkClick, which shows the message.
                if (data.isFlag()) {
                    SnackBarUtils.showSnackBar(mRv, "打卡成功", getActivity());
                    // A new fix and a reload are both started. The fix later causes another reload
                    // through onLocationChanged.
                    initLocation();
                    initData();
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
     * Sends a changed punch with the same fields and rules as dkClick. On success it also writes
     * the server message into the clicked row's sign time and refreshes the active adapter.
     */
    private void updateDkClick(String lon, String lat, String address, String kqdd, String isOut, String kqcs, String kqtime, String maxtime, String pblx,AttendStatus attendStatus, int position, String reason) {
        // As in dkClick, the permission request does not hold back the request below.
        permission();
        if (TextUtils.isEmpty(address)) {
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", String.valueOf(lon));
        map.put("kqwd", String.valueOf(lat));
        if (!TextUtils.isEmpty(isOut) && !isOut.equals("") && !isOut.equals("Y")) {
            if (isOut.equals("N")) {
                map.put("kqdd", kqdd);
            }
        } else {
            map.put("kqdd", address);
        }
        if (TextUtils.isEmpty(isOut)) {
            map.put("isOut", "");
        } else if (isOut.equals("N") || isOut.equals("Y")) {
            map.put("isOut", isOut);
        }
        map.put("kqcs", kqcs);
        map.put("kqtime", kqtime);
        map.put("maxtime", maxtime);
        map.put("pblx", pblx);
        map.put("groupId", groupId);
        map.put("reason", reason);
        if (!TextUtils.isEmpty(MacOrImei.getNewMac())) {
            map.put("phoneUnique", MacOrImei.getNewMac());
        } else if (!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))) {
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        } else if (!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))) {
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse data) {
                mActivity.hideDialog();
                if (data.isFlag()) {
                    SnackBarUtils.showSnackBar(mRv, "更新打卡成功", getActivity());
                    // A position of -1 skips the in-place update. Any other value must be a valid
                    // index into listSign, or get throws IndexOutOfBoundsException.
                    if (position !=-1){
                        // The reply's message text is stored as the row's new sign time.
                        attendStatus.getListSign().get(position).setSignTime(data.getMessage());
                    }
                    // initData rebuilds the adapter when its reply arrives. The notify calls below
                    // redraw the current adapter with the changed row in the meantime.
                    initData();
                    if (adapter ==null && adapter1 != null){
                        adapter1.notifyDataSetChanged();
                    }else if (adapter !=null && adapter1 == null){
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the server's own message is shown, unlike dkClick, which shows a
                    // fixed text.
                    SnackBarUtils.showSnackBar(mRv, data.getMessage(), getActivity());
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

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in onCreateView, so each register call has exactly
        // one unregister.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Leaves background mode and destroys the client last created in onCreateView. Fixes stop
        // arriving at this fragment after this.
        mLocationClient.disableBackgroundLocation(true);
        mLocationClient.onDestroy();
        timer.cancel();
        // Both loops are removed so no pending tick or relocation runs after the fragment is gone.
        mHandler.removeCallbacks(mRunnable);
        mHandler1.removeCallbacks(mRunnable1);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks on every resume whether location is enabled, and calls LocationUtils.toOpenGPS
        // when it is not.
        if(!LocationUtils.isLocationEnabled(getActivity())){
            LocationUtils.toOpenGPS(getActivity());
        }
        // The location permission request runs on every resume, after the location check.
        permission1();
    }

    /**
     * Name given to the notification channel created for background location on API 26 and above.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Tracks channel creation for this fragment instance only. A new instance creates the channel
     * again.
     */
    private boolean isCreateChannel = false;
    /**
     * The API 26 channel classes are only reached inside the SDK_INT check below, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 the builder needs a channel id, so a channel is created once and passed in.
        // Older versions use the constructor without a channel.
        if(android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The channel id comes from Global.getPackageName, and the builder below receives the
            // same id.
            String channelId = Global.getPackageName();
            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(mActivity.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(mActivity.getApplicationContext());
        }
        // No title, text or icon is set on the builder before build, so the notification holds
        // only what the builder gives by default.
        notification = builder.build();
        return notification;
    }

    /**
     * 权限
     */
    private void permission() {
        // Requests READ_PHONE_STATE through PermissionsUtil with a tip dialog. Only a denial does
        // something: it opens this app's system settings page.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        // Builds a package: URI so the settings intent opens the details page of
                        // this app.
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }
                }, new String[]{Manifest.permission.READ_PHONE_STATE},
                new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));

    }

    /**
     * Same flow as permission, but for the coarse and fine location permissions that the fixes
     * depend on. It is called from onResume.
     */
    private void permission1() {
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
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));
    }

    // 不声明受检异常地抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased at run time,
        // so the original checked exception is thrown without being wrapped. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler treats that path as
        // ending there.
        throw (T) thrown;
    }

}
