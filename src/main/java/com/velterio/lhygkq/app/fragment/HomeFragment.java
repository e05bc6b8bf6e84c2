/*
 * Drives the attendance home screen: a month calendar marked with each day's sign status, and a
 * list of punch slots for today or a picked day whose buttons submit, update or request a make-up
 * punch. A location fix from the AMap client or the Baidu listener stores mLat, mLon and address
 * and calls initData, which fetches that day's status and passes it to setClockData or
 * setClockData1 to build the list adapter. A punch click goes through a location-provider check,
 * optional Bluetooth and face gates, then the bb or db method for its row, an optional reason
 * dialog, and finally dkClick, updateDkClick or updateDkClick1, which post to SAVESIGNINFO and
 * reload. The click handlers leave currentPosition, requesCode, isOut and timeCs in fields that
 * later steps read, and requesCode doubles as the activity request code so onActivityResult can
 * resume the same step.
 */
package com.velterio.lhygkq.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.activity.AttendSqbkActivity;
import com.velterio.lhygkq.app.activity.FaceActivity;
import com.velterio.lhygkq.app.activity.HelpWebActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.adapter.AttendClockItemdapter;
import com.velterio.lhygkq.app.adapter.AttendClockKqYbItemdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendStatus;
import com.velterio.lhygkq.app.entity.AttendStatus1;
import com.velterio.lhygkq.app.entity.HomePackName;
import com.velterio.lhygkq.app.entity.response.AttendStatus1Response;
import com.velterio.lhygkq.app.entity.response.AttendStatusResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.HomeDateResponse;
import com.velterio.lhygkq.app.entity.response.HomePackNameResponse;
import com.velterio.lhygkq.app.service.LocationService;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.LocationUtils;
import com.velterio.lhygkq.app.utils.MacOrImei;
import com.velterio.lhygkq.app.utils.PermissionListener;
import com.velterio.lhygkq.app.utils.PermissionsUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SystemUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UniversalID;
import com.velterio.lhygkq.app.widget.CustomDayView;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Receives AMap fixes directly through onLocationChanged; Baidu fixes arrive through mListener,
 * which onStart registers on the application's LocationService and onStop removes again.
 */
public class HomeFragment extends Fragment implements AMapLocationListener {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_unit)
    TextView mTvUnit;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.calendar_view)
    MonthPager monthPager;
    @Bind(R.id.tv_kqtype)
    TextView mTvKqtype;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.tv_rsy)
    TextView tv_rsy;
    @Bind(R.id.tv_kqy)
    TextView tv_kqy;
    @Bind(R.id.tv_fzr)
    TextView tv_fzr;


    /**
     * Set in onAttach by a cast, so the host must be a MainActivity; its showDialog and hideDialog
     * wrap every request below.
     */
    private MainActivity mActivity;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * Updated in onPageSelected with the pager position that was just selected.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Month shown in the header; initView sends only its year, and onPageSelected replaces it with
     * the seed date of the selected page.
     */
    private CalendarDate currentDate;
    private AttendClockItemdapter adapter;
    private AttendClockKqYbItemdapter adapter1;
    /**
     * Last successful status for a "bb" or "db" style day; the click handlers, reason dialogs and
     * make-up methods read schedule times, range and site coordinates from it, and it stays null
     * until setClockData, or setClockData1 for dbdata, sees a successful response.
     */
    private AttendStatusResponse bbdata;
    private AttendStatus1Response dbdata;
    /**
     * Written by whichever provider delivered the latest fix; the distance checks and the
     * submitted coordinates both use these values.
     */
    private double mLon;
    private double mLat;
    /**
     * AOI name for AMap fixes, or street address plus location description for Baidu fixes; it is
     * sent as the place text when a punch is outside range.
     */
    private String address;
    private Timer timer = new Timer();
    /**
     * sdf parses server sign dates and formats request dates; sdf2 writes the same date without
     * leading zeros as a calendar mark key, so a month of 03 and a day of 05 become 3 and 5; sdf1
     * keeps year and month only.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
    /**
     * Date chosen on the calendar or returned by the make-up screen, in yyyy-MM-dd form; while
     * empty, requests use today's date formatted with sdf.
     */
    private String time = "";
    /**
     * "Y" when the last distance check found the phone beyond range and "N" when inside; it starts
     * empty and is recomputed only when kqType is "1", so otherwise it keeps whatever an earlier
     * check left.
     */
    private String isOut = "";
    /**
     * Site coordinates copied from the status for the listed user codes; dkClick and its update
     * variants send them in place of the live fix.
     */
    private String dzmLon;
    private String dzmLat;
    /**
     * Label of the provider switch shown in each row; "切换百度地图" means AMap is in use, and
     * onResetClick flips it when the Baidu service is started or stopped.
     */
    private String resetText="切换百度地图";
    /**
     * Schedule time of the clicked slot, chosen by the bb or db method before submission and also
     * read by the reason dialogs.
     */
    private String timeCs = "";
    /**
     * Group id taken from the last successful status and sent with every punch.
     */
    private String groupId = "";
    /**
     * Slot number handed to the make-up screen; bbBkMethod sets it and for one case skips a slot.
     */
    private Integer ydkcs=0;
    private LocationService locationService;
    private NotificationManager notificationManager=null;
    private boolean isCreateChannel=false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private int currentPosition;
    /**
     * Pager list read back from the calendar adapter on each page change.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Same object as bbdata's data; the update path writes the returned sign time into its sign
     * list, and dbAttendStatus plays the same role for "db" days.
     */
    private AttendStatus bbAttendStatus;
    private AttendStatus1 dbAttendStatus;
    private OnSelectDateListener onSelectDateListener;//日历点击事件监听器

    /**
     *判断蓝牙和人脸的字段
     */

    private Boolean   ischeckBluetooh=false;
    /**
     * Null on a device without Bluetooth, which init_bluetooth checks before anything else.
     */
    private BluetoothAdapter bTAdatper = BluetoothAdapter.getDefaultAdapter();
    /**
     * After a whitelisted beacon is found, "1" sends the user to face recognition next and "0"
     * runs the punch step directly.
     */
    private String    Blueandface="1";
    /**
     * Which step a click started: 1 to 3 are the "bb" make-up, punch and update, 4 to 6 the "db"
     * ones; it is reused as the request code for FaceActivity so onActivityResult and
     * blueMacCompare can resume that step.
     */
    private Integer   requesCode =1;
    /**
     * Guards the discovery receiver so init_bluetooth registers it once and onDestroy unregisters
     * only what was registered.
     */
    private boolean   isBlueReceiverRegistered=false;



    /**
     * Packs the value under the "type" key of the fragment arguments.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host that is not a MainActivity.
        mActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        getArguments();
        ButterKnife.bind(this, view);
        // Header texts come straight from the values SPUtil holds for the signed-in user.
        mTvName.setText(SPUtil.getString("perName"));
        mTvUnit.setText(SPUtil.getString("userdepmail") + " | " + SPUtil.getString("userdep"));
        tv_rsy.setText("人事员：" + SPUtil.getString("rsyName"));
        tv_kqy.setText("考勤员：" + SPUtil.getString("kqyName"));
        mTvKqtype.setText(SPUtil.getString("groupName"));
        tv_fzr.setText("负责人：" + SPUtil.getString("fzrName"));
        // Order matters: initCurrentDate sets currentDate, which initView reads for the year, and
        // initCalendarView creates calendarAdapter, which initMonthPager installs and initView
        // later marks.
        initCurrentDate();
        initCalendarView();
        initMonthPager();
        // A broadcast "action.Receiver1" whose msg is "pass" triggers a fresh fix and a reload;
        // onDestroyView unregisters this receiver.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("action.Receiver1");
        getActivity().registerReceiver(mBroadcastReceiver,intentFilter);
        // The client and its options must exist before initLocation configures and starts them;
        // onResetClick and the ten-minute runnable call initLocation again on this same client.
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationOption = new AMapLocationClientOption();
        initLocation();
        // initView shows the shared loading dialog and both its response and initPackName's
        // response hide it, so it closes when the first of them arrives.
        initView();
        initPackName();
        return view;
    }

    //日历事件
    private void initView() {
        // Requests HOME_DATE with the user id, two department ids and only the year of
        // currentDate, then turns each returned day into a calendar mark.
        mActivity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("reqDate",currentDate.getYear()+"");
        HttpUtil.post(this, ServerAddress.HOME_DATE, map, new ResultCallback<HomeDateResponse>() {
            @Override
            public void onDataReceived(HomeDateResponse response) {
                HashMap<String, String> stateMarkData = new HashMap<>();
                stateMarkData.clear();
                if (response.isFlag()) {
                    mActivity.hideDialog();
                    for (int i = 0; i < response.getData().size(); i++) {
                        try {
                            // Each sign_date is reparsed with sdf and rewritten with sdf2, so a
                            // day with month 03 and day 05 is keyed with 3 and 5; an entry that
                            // fails to parse is skipped and the remaining entries still load.
                            Date netTime = sdf.parse(response.getData().get(i).getSign_date());
                            stateMarkData.put(sdf2.format(netTime), response.getData().get(i).getSignStatusCode());
                            Log.i("stateMarkData",response.getData().get(i).getSign_date()+"  "+response.getData().get(i).getSignStatusCode());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The new map replaces the adapter's marks and notifyDataChanged redraws them.
                    calendarAdapter.setMarkData(stateMarkData);
                    calendarAdapter.notifyDataChanged();
                } else {
                    mActivity.hideDialog();
                    ToastUtil.show(getActivity(), response.getMessage());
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

    // 声明mListener对象，定位监听器
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes and fixes whose type is 167 are ignored, so the fields keep the previous
            // position and no reload happens.
            if (location == null||location.getLocType() == 167) {
                return;
            }

            mLat = location.getLatitude();
            mLon = location.getLongitude();
            // String concatenation joins the street address and the location description into one
            // place text.
            address = location.getAddrStr()+location.getLocationDescribe();
            initData();
            // Cancelling first keeps a single pending relocation; 10*60*1000 is 600000 ms, so
            // mRunnable1 restarts the AMap request ten minutes after the latest fix.
            mHandler1.removeCallbacks(mRunnable1);
            mHandler1.postDelayed(mRunnable1, 10*60*1000);
        }

        @Override
        public void onConnectHotSpotMessage(String hotSpotMessage, int hotSpotState) {

            super.onConnectHotSpotMessage(hotSpotMessage, hotSpotState);
        }
        /**
         * 定位失败的结果
         * */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Builds a diagnostic hint for each recognized pair of location type and diagnostic
            // type; an unrecognized pair leaves only the prefix.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            }else if(locType == 67){
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            }else if(locType == 62){
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                }else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                }else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                }else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            }else if(locType == 167){
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
        }
    };
    /**
     * Static and shared by all instances; isInstallVirtual rebuilds it, and dkClick and its
     * variants read it only right after that call returns true.
     */
    private static StringBuilder builder;
    /**
     * Static list filled by initPackName; until that response arrives it is empty and
     * isInstallVirtual finds nothing.
     */
    private static List<HomePackName> packNamesList = new ArrayList<HomePackName>();

    /**
     * Keys and values are both key1 of each entry, so duplicate entries collapse into one and a
     * lookup returns the name itself.
     */
    private static Map<String, String> getVirtualPackageNames() {
        Map<String, String> tempMap = new HashMap<String, String>();
        for (int i = 0; i < packNamesList.size(); i++) {
            tempMap.put(packNamesList.get(i).getKey1(), packNamesList.get(i).getKey1());
        }
        return tempMap;
    }
    /**
     * Walks the installed packages and stops at the first one listed in packNamesList, leaving
     * builder with that single name followed by a comma; with no match it returns false and
     * builder stays empty.
     */
    private static boolean isInstallVirtual(Context context) {
        Map<String, String> virtualPackageNames = getVirtualPackageNames();
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        builder = new StringBuilder();
        for (int i = 0; i < pInfo.size(); i++) {
            if (virtualPackageNames.get(pInfo.get(i).packageName) != null) {
                builder.append(virtualPackageNames.get(pInfo.get(i).packageName)).append(",");
                return true;
            }
        }
        return false;
    }

    private void initPackName() {
        HashMap<String, String> paramsPackName = new HashMap<>();
        // Posts with an empty parameter map; a successful response replaces the static list
        // wholesale, while a failed one leaves the old list and shows the message.
        HttpUtil.post(this, ServerAddress.PACKNAME, paramsPackName, new ResultCallback<HomePackNameResponse>() {
            @Override
            public void onDataReceived(HomePackNameResponse response) {
                if (response.isFlag()) {
                    mActivity.hideDialog();
                    packNamesList.clear();
                    packNamesList.addAll(response.getData());
                } else {
                    mActivity.hideDialog();
                    ToastUtil.show(getActivity(), response.getMessage());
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

    private void initLocation() {
        // A single high-accuracy request; its result arrives in onLocationChanged, which then
        // calls initData.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationListener(this);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(60000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    /**
     * Fetches the status of the selected day and routes it by bcType: "1" and "2" handle both 白班
     * and 倒班 with different response types, any other value handles only 白班; a pblx matching none
     * of the handled literals only hides the dialog.
     */
    private void initData() {
        mActivity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // An empty time means the request is for today.
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        map.put("bcType", SPUtil.getString("bcType"));
        if (SPUtil.getString("bcType").equals("1")) {
            HttpUtil.post(this, ServerAddress.ATTEND_STATUS, map, new ResultCallback<AttendStatusResponse>() {
                @Override
                public void onDataReceived(AttendStatusResponse response) {
                    mActivity.hideDialog();
                    // Missing data or missing pblx shows the empty panel with the server message
                    // in place of the list.
                    if (response.getData() != null && response.getData().getPblx() != null) {
                        if (response.getData().getPblx().equals("白班")) {
                            setClockData(response, "bb");
                        } else if (response.getData().getPblx().equals("倒班")) {
                            setClockData(response, "db");
                        }
                    } else {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText(response.getMessage());
                    }
                }

                @Override
                public void onError(Exception e) {
                    mActivity.hideDialog();
                    super.onError(e);
                    ToastUtil.show(getActivity(), e.getMessage());
                }
            });
        } else if (SPUtil.getString("bcType").equals("2")) {
            // bcType "2" parses the same endpoint into AttendStatus1Response, whose day carries
            // the list of shift entries that the "db" methods index by currentPosition.
            HttpUtil.post(this, ServerAddress.ATTEND_STATUS, map, new ResultCallback<AttendStatus1Response>() {
                @Override
                public void onDataReceived(AttendStatus1Response response) {
                    mActivity.hideDialog();
                    if (response.getData() != null && response.getData().getPblx() != null) {
                        if (response.getData().getPblx().equals("白班")) {
                            setClockData1(response, "bb");
                        } else if (response.getData().getPblx().equals("倒班")) {
                            setClockData1(response, "db");
                        }
                    } else {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText(response.getMessage());
                    }
                }

                @Override
                public void onError(Exception e) {
                    mActivity.hideDialog();
                    super.onError(e);
                    ToastUtil.show(getActivity(), e.getMessage());
                }
            });
        } else {
            HttpUtil.post(this, ServerAddress.ATTEND_STATUS, map, new ResultCallback<AttendStatusResponse>() {
                @Override
                public void onDataReceived(AttendStatusResponse response) {
                    mActivity.hideDialog();
                    if (response.getData() != null && response.getData().getPblx() != null) {
                        if (response.getData().getPblx().equals("白班")) {
                            setClockData(response, "bb");
                        }
                    } else {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setText(response.getMessage());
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
    }

    /**
     * Stores a successful status in bbdata, bbAttendStatus and groupId, and for clockType "bb"
     * builds a fresh AttendClockItemdapter wired to the click handlers below; any other clockType
     * only updates visibility, and a failed status keeps the previous bbdata and shows its
     * message.
     */
    private void setClockData(AttendStatusResponse response, String clockType) {
        if (response.isFlag()) {
            bbdata = response;
            bbAttendStatus=response.getData();
            AttendStatus bbResult = response.getData();
            groupId = bbResult.getGroupId();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            if (clockType.equals("bb")) {
                adapter = new AttendClockItemdapter(mActivity, mLat, mLon, address, bbResult.getSjly(),resetText);
                adapter.setListener(new AttendClockItemdapter.onItemClickListener() {
                    /**
                     * item中部分控件的点击事件
                     *
                     * @param position
                     */
                    @Override
                    public void onBkClick(int position) {//补卡
                        // A make-up request runs no location, Bluetooth or face gate here;
                        // requesCode 1 lets onActivityResult and blueMacCompare route back to
                        // bbBkMethod.
                        currentPosition = position;
                        requesCode=1;
                        bbBkMethod();

                    }

                    /**
                     * 签到，签退点击监听
                     *
                     * @param position
                     */
                    @Override
                    public void onDkClick(int position) {
                        // The gates come from SPUtil flags in four combinations: Bluetooth and
                        // face, Bluetooth only, face only, or neither; with the location provider
                        // off, nothing runs beyond the toast.
                        currentPosition = position;
                        requesCode=2;
                      if ( SystemUtil.isLocationProviderEnabled(mActivity))
                        {
                        if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                            if (SPUtil.getString("kqType").equals("1")) {
                                // The site's kqwd and kqjd form the first point and the live fix
                                // the second; example: a distance of 350 against a kqfw of "300"
                                // counts as beyond range.
                                float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                Log.i("lonlat",Double.parseDouble(bbdata.getData().getKqjd())+"  "+Double.parseDouble(bbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                // Outside the range the Bluetooth check is skipped and only face
                                // recognition runs, returning with request code 2 so
                                // onActivityResult calls bbDkMethod.
                                if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                                    Intent intent1 =new Intent(getContext(), FaceActivity.class);
                                    startActivityForResult(intent1,2);
                                } else {
                                    // Inside the range, or when kqType is not "1", a whitelisted
                                    // beacon must be found first, and Blueandface "1" then asks
                                    // for face recognition too.
                                    Blueandface="1";
                                    init_bluetooth();//蓝牙
                                }
                            } else {
                                Blueandface="1";
                                init_bluetooth();
                            }


                        }
                        else if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&!SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                            if (SPUtil.getString("kqType").equals("1")) {
                                float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                Log.i("lonlat",Double.parseDouble(bbdata.getData().getKqjd())+"  "+Double.parseDouble(bbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                                    // With Bluetooth only, an outside-range punch goes straight to
                                    // bbDkMethod, which recomputes isOut as "Y"; inside range the
                                    // beacon is required, then the punch runs with no face check.
                                    bbDkMethod();
                                } else {

                                    Blueandface="0";
                                        init_bluetooth();//蓝牙
                                }
                            } else {
                                Blueandface="0";
                                init_bluetooth();
                        }
                        }

                        else if(SPUtil.getString(getContext(),"isOpenFace").equals("1")&&!SPUtil.getString(getContext(),"isOpenBlue").equals("1")){
                            // Face only: FaceActivity returns with request code 2, and
                            // onActivityResult calls bbDkMethod on RESULT_OK.
                            Intent intent1 =new Intent(getContext(), FaceActivity.class);
                            startActivityForResult(intent1,2);

                        }
                        else{
                            // No gate is configured, so the punch step runs at once.
                            bbDkMethod();
                        }
                      }
                        else{
                          ToastUtil.show(getActivity(),"未开启定位");
                      }

                    }

                    @Override
                    public void onResetClick(int position, String text) {
                       // The button text names the target provider: moving to Baidu starts the
                       // service, moving back stops it and reruns the AMap request; the adapter is
                       // rebuilt because resetText is a constructor argument, and it takes the
                       // current mLat, mLon and address.
                       if(text.equals("切换百度地图")){
                           locationService.start();
                           resetText="切换高德地图";
                           adapter = new AttendClockItemdapter(mActivity, mLat, mLon, address, bbResult.getSjly(),resetText);
                           // this is the same listener object, so the rebuilt adapter keeps all
                           // click handling.
                           adapter.setListener(this);
                           mRv.setAdapter(adapter);
                           adapter.setData(bbResult);
                           adapter.notifyDataSetChanged();
                       }
                       else{
                           locationService.stop();
                           resetText="切换百度地图";
                           adapter = new AttendClockItemdapter(mActivity, mLat, mLon, address, bbResult.getSjly(),resetText);
                           adapter.setListener(this);
                           mRv.setAdapter(adapter);
                           adapter.setData(bbResult);
                           adapter.notifyDataSetChanged();
                           initLocation();
                       }

                    }

                    /**
                     * 跟新签到点击监听
                     *
                     * @param position
                     */
                    @Override
                    public void onChangeClick(int position) {
                        currentPosition = position;
                        // Same gates as a punch, but requesCode 3 and request code 3 make every
                        // branch end in bbGxDkMethod.
                        requesCode = 3;
                        if (SystemUtil.isLocationProviderEnabled(mActivity)) {
                            if (SPUtil.getString(getContext(), "isOpenBlue").equals("1") && SPUtil.getString(getContext(), "isOpenFace").equals("1")) {
                                if (SPUtil.getString("kqType").equals("1")) {
                                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                    Log.i("lonlat", Double.parseDouble(bbdata.getData().getKqjd()) + "  " + Double.parseDouble(bbdata.getData().getKqwd()) + "  " + mLon + "   " + mLat + "   " + lineDistance);
                                    if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                                        Intent intent1 = new Intent(getContext(), FaceActivity.class);
                                        startActivityForResult(intent1, 3);
                                    } else {
                                        Blueandface = "1";
                                        init_bluetooth();//蓝牙
                                    }
                                } else {
                                    Blueandface = "1";
                                    init_bluetooth();
                                }


                            } else if (SPUtil.getString(getContext(), "isOpenBlue").equals("1") && !SPUtil.getString(getContext(), "isOpenFace").equals("1")) {
                                if (SPUtil.getString("kqType").equals("1")) {
                                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                    Log.i("lonlat", Double.parseDouble(bbdata.getData().getKqjd()) + "  " + Double.parseDouble(bbdata.getData().getKqwd()) + "  " + mLon + "   " + mLat + "   " + lineDistance);
                                    if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                                        bbGxDkMethod();
                                    } else {

                                        Blueandface = "0";
                                        init_bluetooth();//蓝牙
                                    }
                                } else {
                                    Blueandface = "0";
                                    init_bluetooth();
                                }
                            } else if (SPUtil.getString(getContext(), "isOpenFace").equals("1") && !SPUtil.getString(getContext(), "isOpenBlue").equals("1")) {
                                Intent intent1 = new Intent(getContext(), FaceActivity.class);
                                startActivityForResult(intent1, 3);

                            } else {
                                bbGxDkMethod();
                            }
                        } else {
                            ToastUtil.show(getActivity(), "未开启定位");
                        }

                    }
                });
                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(layoutManager);
                mRv.setAdapter(adapter);
                adapter.setData(bbResult);
                // Removing first keeps a single clock ticker even when the status reloads many
                // times.
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
            }

            // Visibility follows whether the day has any sign rows; when it has none the empty
            // text is shown and the name is reset.
            if (response.getData() != null && response.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvEmpty.setText("当天没有打卡记录！");
                mTvName.setText(SPUtil.getString("perName"));
            }
        } else {
            // A failed response still sets visibility from whatever data it carried and then shows
            // its message, without building a new adapter.
            if (response.getData() != null && response.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
            }
            ToastUtil.show(getActivity(), response.getMessage());
        }
    }

    /**
     * Counterpart of setClockData for AttendStatus1 days: stores dbdata, dbAttendStatus and
     * groupId, and for clockType "db" builds an AttendClockKqYbItemdapter whose handlers use
     * requesCode 4 to 6 and the db methods.
     */
    private void setClockData1(AttendStatus1Response response, String clockType) {
        if (response.isFlag()) {
            dbdata = response;
            dbAttendStatus=response.getData();
            AttendStatus1 bbResult = response.getData();
            groupId = bbResult.getGroupId();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            if (clockType.equals("db")) {
                adapter1 = new AttendClockKqYbItemdapter(mActivity, mLat, mLon, address,resetText);
                adapter1.setListener(new AttendClockKqYbItemdapter.onItemClickListener() {
                    /**
                     * item中部分控件的点击事件
                     *
                     * @param position
                     */
                    @Override
                    public void onBkClick(int position) {//补卡
                        currentPosition = position;
                        requesCode=4;
                        dbBkMethod();

                    }

                    /**
                     * 签到，签退点击监听
                     *
                     * @param position
                     */
                    @Override
                    public void onDkClick(int position) {
                        currentPosition = position;
                        requesCode=5;
                        // Same gate order as the "bb" punch; face recognition returns with request
                        // code 5, which onActivityResult routes to dbDkMethod.
                        if ( SystemUtil.isLocationProviderEnabled(mActivity)) {

                            if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                                if (SPUtil.getString("kqType").equals("1")) {
                                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                    Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                    if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                                        Intent intent1 =new Intent(getContext(), FaceActivity.class);
                                        startActivityForResult(intent1,5);
                                    } else {
                                        Blueandface="1";
                                        init_bluetooth();//蓝牙
                                    }
                                } else {
                                    Blueandface="1";
                                    init_bluetooth();
                                }


                            }
                            else if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&!SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                                if (SPUtil.getString("kqType").equals("1")) {
                                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                    Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                    if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                                        dbDkMethod();
                                    } else {
                                        Blueandface="0";
                                        init_bluetooth();//蓝牙
                                    }
                                } else {
                                    Blueandface="0";
                                    init_bluetooth();
                                }

                            }

                            else if(SPUtil.getString(getContext(),"isOpenFace").equals("1")&&!SPUtil.getString(getContext(),"isOpenBlue").equals("1")){
                                Intent intent1 =new Intent(getContext(), FaceActivity.class);
                                startActivityForResult(intent1,5);

                            }
                            else{
                                dbDkMethod();
                            }

                        }
                        else{
                            ToastUtil.show(getActivity(),"未开启定位");
                        }


                    }

                    @Override
                    public void onResetClick(int position, String text) {
                        // Same provider switch as the "bb" list, rebuilding
                        // AttendClockKqYbItemdapter with the new label and the same day data.
                        if(text.equals("切换百度地图")){
                            locationService.start();
                            resetText="切换高德地图";
                            adapter1 = new AttendClockKqYbItemdapter(mActivity, mLat, mLon, address,resetText);
                            adapter1.setListener(this);
                            mRv.setAdapter(adapter1);
                            adapter1.setData(bbResult);
                            adapter1.notifyDataSetChanged();
                        }
                        else{
                            locationService.stop();
                            resetText="切换百度地图";
                            adapter1 = new AttendClockKqYbItemdapter(mActivity, mLat, mLon, address,resetText);
                            adapter1.setListener(this);
                            mRv.setAdapter(adapter1);
                            adapter1.setData(bbResult);
                            adapter1.notifyDataSetChanged();
                            initLocation();
                        }

                    }

                    /**
                     * 跟新签到点击监听
                     *
                     * @param position
                     */
                    @Override
                    public void onChangeClick(int position) {
                        currentPosition = position;
                        // requesCode 6 and request code 6 route every gate back to dbGxDkMethod.
                        requesCode=6;
                        if ( SystemUtil.isLocationProviderEnabled(mActivity)) {
                            if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                                if (SPUtil.getString("kqType").equals("1")) {
                                    float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                    Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                    if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                                        Intent intent1 =new Intent(getContext(), FaceActivity.class);
                                        startActivityForResult(intent1,6);
                                    } else {
                                        Blueandface="1";
                                        init_bluetooth();//蓝牙
                                    }
                                } else {
                                    Blueandface="1";
                                    init_bluetooth();
                                }


                            } else if(SPUtil.getString(getContext(),"isOpenBlue").equals("1")&&!SPUtil.getString(getContext(),"isOpenFace").equals("1")){
                                    if (SPUtil.getString("kqType").equals("1")) {
                                        float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
                                        Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
                                        if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                                            dbGxDkMethod();
                                        } else {
                                            Blueandface="0";
                                            init_bluetooth();//蓝牙
                                        }
                                    } else {
                                        Blueandface="0";
                                        init_bluetooth();
                                    }

                            }
                            else if(SPUtil.getString(getContext(),"isOpenFace").equals("1")&&!SPUtil.getString(getContext(),"isOpenBlue").equals("1")){
                                Intent intent1 =new Intent(getContext(), FaceActivity.class);
                                startActivityForResult(intent1,6);

                            }
                            else{
                                dbGxDkMethod();
                            }
                        }
                        else{
                            ToastUtil.show(getActivity(),"未开启定位");
                        }

                    }
                });
                mRv.setNestedScrollingEnabled(false);
                mRv.setHasFixedSize(true);
                mRv.setLayoutManager(layoutManager);
                mRv.setAdapter(adapter1);
                adapter1.setData(bbResult);
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
            }

            if (response.getData() != null && response.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvEmpty.setText("当天没有打卡记录！");
                mTvName.setText(SPUtil.getString("perName"));
            }
        } else {
            if (response.getData() != null && response.getData().getListSign().size() != 0) {
                mRv.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvName.setText(SPUtil.getString("perName"));
            }
            ToastUtil.show(getActivity(), response.getMessage());
        }
    }

    /**
     * Main-thread handler that drives the once-per-second clock shown in the list.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // Updates the one adapter that exists with the HH:mm:ss text; when both or neither
            // exist, the tick only reschedules itself.
            if (adapter == null && adapter1 != null) {
                adapter1.setTimeData(sdf.format(new Date()));
            } else if (adapter != null && adapter1 == null) {
                adapter.setTimeData(sdf.format(new Date()));
            }
            // Rescheduling itself every 1000 ms keeps the tick running until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * A separate handler, so relocation and the clock can be cancelled independently.
     */
    private Handler mHandler1 = new Handler();
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            // Restarts the AMap request; its fix calls initData again and reschedules this
            // runnable.
            initLocation();
        }
    };

    /**
     * 标准补卡
     */
    private void bbBkMethod() {
        // Opens the make-up screen for the clicked "bb" slot with request code 100; the result
        // sends back a date that onActivityResult stores in time before reloading.
        Intent intent = new Intent(mActivity, AttendSqbkActivity.class);
        // Positions map to schedule times and slot numbers: 0 uses time11 and slot 1, 2 uses
        // time31 and slot 3, 3 uses time41 and slot 4; position 1 uses time21 and slot 2 only when
        // flag2 is "1", otherwise time31 and slot 1 + 2 = 3. A higher position adds no time and
        // keeps the previous ydkcs.
        if (currentPosition == 0) {
            intent.putExtra("time", bbdata.getData().getTime11());
            ydkcs=currentPosition+1;
        }
        if (currentPosition == 1) {
            if (bbdata.getData().getFlag2() != null && bbdata.getData().getFlag2().equals("1")) {
                intent.putExtra("time", bbdata.getData().getTime21());
                ydkcs=currentPosition+1;
            } else {
                intent.putExtra("time", bbdata.getData().getTime31());
                ydkcs=currentPosition+2;
            }
        }
        if(currentPosition==2){
            intent.putExtra("time",bbdata.getData().getTime31());
            ydkcs=currentPosition+1;
        }
        if(currentPosition==3){
            intent.putExtra("time",bbdata.getData().getTime41());
            ydkcs=currentPosition+1;
        }
        intent.putExtra("pblx", bbdata.getData().getPblx());
        intent.putExtra("daytimes", String.valueOf(bbdata.getData().getDaytimes()));
        intent.putExtra("ydkcs", String.valueOf(ydkcs));
        intent.putExtra("bkdate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        intent.putExtra("kqdd", bbdata.getData().getKqdd());
        startActivityForResult(intent, 100);
    }


    /**
     * 标准考勤打卡
     */
    private void bbDkMethod() {
        // Decides how a "bb" punch is sent: recompute isOut, pick timeCs, then by daytimes and
        // kydk either show an outside, late or early-leave reason dialog or submit through dkClick
        // at once; a daytimes other than 2 or 4 submits nothing.
        if (SPUtil.getString("kqType").equals("1")) {
            float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
            Log.i("lonlat",Double.parseDouble(bbdata.getData().getKqjd())+"  "+Double.parseDouble(bbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
            if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                isOut="Y";
            } else {
                isOut="N";
            }
        }
        // For the five listed user codes the punch counts as inside range, and dkClick will send
        // the site coordinates stored here.
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            isOut="N";
            dzmLat=bbdata.getData().getKqwd();
            dzmLon=bbdata.getData().getKqjd();
        }
        // Positions 0 to 3 choose time1 to time4; any other position keeps the previous timeCs.
        switch (currentPosition) {
            case 0:
                timeCs=bbdata.getData().getTime1();
                break;
            case 1:
                timeCs=bbdata.getData().getTime2();
                break;
            case 2:
                timeCs=bbdata.getData().getTime3();
                break;
            case 3:
                timeCs=bbdata.getData().getTime4();
                break;
            default:
                break;
        }


        // Current wall-clock time as HH:mm, compared against the schedule below.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time1 = format.format(new Date());
        if (bbdata.getData().getDaytimes() == 2) {//一天两次考勤
            if (bbdata.getData().getKydk() == 2) {
                // With two punches a day, kydk 2 and flag3 "1" treat the punch as slot 3: lateness
                // is checked against time3 and time3 is sent in place of timeCs.
                if (bbdata.getData().getFlag3().equals("1")) {
                            if (isOut.equals("Y")) {
                                wqReasonShow("3",bbdata.getData().getDaytimes(),"zcdk","bb");
                            } else {//在考勤范围内打卡
                                // Example: now 09:05 against a time3 of 09:00 gives 1, so a
                                // lateness reason is asked before submitting.
                                if (getTimeCompareSize1(time1, bbdata.getData().getTime3()) ==1) {//上班迟到
                                    cdReasonShow("3",bbdata.getData().getDaytimes(),"zcdk","bb");
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf("3"), bbdata.getData().getTime3(), String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                                }
                            }

                } else {
                    if (isOut.equals("Y")) {
                        wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");
                    } else {//在考勤范围内打卡，常规打卡,下班
                        // Example: now 17:20 against a time2 of 17:30 gives 1, so an early-leave
                        // reason is asked; at 17:30 or later it submits directly.
                        if (getTimeCompareSize(time1, bbdata.getData().getTime2()) ==1) {//下班早退
                            ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"zcdk","bb");
                        } else {
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                        }
                    }
                }

            }
            else if (bbdata.getData().getKydk() == 1) {
                        // kydk 1 is checked for lateness against time1; any other kydk on a
                        // two-punch day submits with no time check.
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");
                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime1()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                            }

                        }
                    } else {
                        dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                    }
        } else if (bbdata.getData().getDaytimes() == 4) {//一天四次考勤
            if (bbdata.getData().getKydk() == 2) {

                            if (isOut.equals("Y")) {
                                wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");

                            } else {//在考勤范围内打卡，常规打卡,下班
                                if (getTimeCompareSize(time1, bbdata.getData().getTime2()) ==1) {//下班早退
                                    ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"zcdk","bb");
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                                }
                            }



            }
            else if (bbdata.getData().getKydk() == 4) {

                            if (isOut.equals("Y")) {
                                wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");

                            } else {//在考勤范围内打卡，常规打卡,下班
                                if (getTimeCompareSize(time1, bbdata.getData().getTime4()) ==1) {//下班早退
                                    ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"zcdk","bb");
                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");

                                }
                            }

            }
            else if (bbdata.getData().getKydk() == 1) {
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");

                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime1()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                            }
                        }
                    } else if (bbdata.getData().getKydk() == 3) {
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");

                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime3()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"zcdk","bb");
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                            }
                        }
                    } else {
                        dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),"");
                    }

        }
    }

    /*
     * 更新标准次数的考勤打卡
     */

    private void bbGxDkMethod() {
        // Update variant of bbDkMethod: the same range and user-code handling, but every path ends
        // in updateDkClick with bbAttendStatus and currentPosition, or in a reason dialog marked
        // "gxdk".
        if (SPUtil.getString("kqType").equals("1")) {
            float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(bbdata.getData().getKqwd()), Double.parseDouble(bbdata.getData().getKqjd())), new LatLng(mLat, mLon));
            Log.i("lonlat",Double.parseDouble(bbdata.getData().getKqjd())+"  "+Double.parseDouble(bbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
            if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(bbdata.getData().getKqfw())) {//考勤范围
                isOut="Y";
            } else {
                isOut="N";
            }
        }
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            isOut="N";
            dzmLat=bbdata.getData().getKqwd();
            dzmLon=bbdata.getData().getKqjd();
        }
        // Update slots take their times from time12, time21, time32 and time41 for positions 0 to
        // 3; any other position keeps the previous timeCs.
        switch (currentPosition) {
            case 0:
                timeCs=bbdata.getData().getTime12();
                break;
            case 1:
                timeCs=bbdata.getData().getTime21();
                break;
            case 2:
                timeCs=bbdata.getData().getTime32();
                break;
            case 3:
                timeCs=bbdata.getData().getTime41();
                break;
            default:
                break;
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time1 = format.format(new Date());
        // On a two-punch day there is no flag3 branch here: kydk 2 checks early leave against
        // time2, kydk 1 checks lateness against time12, any other kydk submits directly.
        if (bbdata.getData().getDaytimes() == 2) {//一天两次考勤
            if (bbdata.getData().getKydk() == 2) {
                if (isOut.equals("Y")) {
                    wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");

                } else {//在考勤范围内打卡，常规打卡,下班
                    if (getTimeCompareSize(time1, bbdata.getData().getTime2()) ==1) {//下班早退
                        ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"gxdk","bb");
                    } else {
                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");
                    }
                }

            }  else if (bbdata.getData().getKydk() == 1) {
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime12()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                            } else {
                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");
                            }
                        }
                    } else {
                        updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");
                    }
        } else if (bbdata.getData().getDaytimes() == 4) {//一天四次考勤
            // On a four-punch day kydk 2 and 4 check early leave against time2 and time4, and kydk
            // 1 and 3 check lateness against time12 and time32.
            if (bbdata.getData().getKydk() == 2) {

                            if (isOut.equals("Y")) {
                                wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                            } else {//在考勤范围内打卡，常规打卡,下班
                                if (getTimeCompareSize(time1, bbdata.getData().getTime2()) ==1) {//下班早退
                                    ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"gxdk","bb");
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");
                                }
                            }



            }
            else if (bbdata.getData().getKydk() == 4) {
                            if (isOut.equals("Y")) {
                                wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                            } else {//在考勤范围内打卡，常规打卡,下班
                                if (getTimeCompareSize(time1, bbdata.getData().getTime4()) ==1) {//下班早退
                                    ztReasonShow(String.valueOf(bbdata.getData().getKydk()),"gxdk","bb");
                                } else {
                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");

                                }
                            }

            }
            else if (bbdata.getData().getKydk() == 1) {
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime12()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");

                            } else {

                                updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");


                            }
                        }
                    } else if (bbdata.getData().getKydk() == 3) {
                        if (isOut.equals("Y")) {
                            wqReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                        } else {//在考勤范围内打卡
                            if (getTimeCompareSize1(time1, bbdata.getData().getTime32()) ==1) {//上班迟到
                                cdReasonShow(String.valueOf(bbdata.getData().getKydk()),bbdata.getData().getDaytimes(),"gxdk","bb");
                            } else {

                                    updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");

                            }
                        }
                    } else {

                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,"");

                    }
        }
    }

    /**
     * 外勤打卡弹框*
     */
    private void wqReasonShow(final String kydk,final Integer daytimes,final String dklx, final String kqlx) {
        // Outside-range dialog: an empty reason keeps it open with a toast; otherwise it closes
        // and kqlx ("bb" or "db") and dklx ("zcdk" or not) pick the submit method and the schedule
        // time, with the typed reason attached.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_vip2);
        dialog.show();
        final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText et_reason = (EditText) dialog.findViewById(R.id.et_reason);
        et_reason.setHint("请输入外勤原因");
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("是否要外勤打卡");
        tv_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(TextUtils.isEmpty(et_reason.getText().toString())){
                    ToastUtil.show(getActivity(),"外勤原因不能为空");
                }else{
                    dialog.dismiss();
                    if(kqlx.equals("bb")){
                        if(dklx.equals("zcdk")){
                            if(daytimes==2){
                                // Mirrors the flag3 case in bbDkMethod: a two-punch day whose kydk
                                // came in as "3" submits slot 3 with time3.
                                if(kydk.equals("3")){
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf("3"), bbdata.getData().getTime3(), String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),et_reason.getText().toString());

                                }
                                else{
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()),timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),et_reason.getText().toString());

                                }
                            }
                            else{
                                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()),timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),et_reason.getText().toString());
                            }

                        }
                        else{
                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),bbAttendStatus,currentPosition,et_reason.getText().toString());

                        }
                    }
                    else{
                        if(dklx.equals("zcdk")){
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()),timeCs, String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),et_reason.getText().toString());

                        }
                        else{
                            // The "db" update takes the shift entry at currentPosition; a "检查"
                            // slot sends timeCs, any other slot sends the entry's time1.
                            AttendStatus1.ListBcTimesBean timeListBean = dbdata.getData().getListBcTimes().get(currentPosition);

                            if(timeListBean.getDkType().equals("检查")){
                                updateDkClick1(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeCs, String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),dbAttendStatus,currentPosition,et_reason.getText().toString());
                            }
                            else{
                                updateDkClick1(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),dbAttendStatus,currentPosition,et_reason.getText().toString());
                            }

                        }
                    }



                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
    }



    /**
     * 迟到打卡弹框*
     */
    private void cdReasonShow(final String kydk,final Integer daytimes,final String dklx,final String kqlx) {
        // Late-arrival dialog; after a non-empty reason it submits like the outside-range dialog,
        // except that for "db" both dklx values go through dkClick, with the slot's time11 for
        // "zcdk" and time1 otherwise.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_vip2);
        dialog.show();
        final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText et_reason = (EditText) dialog.findViewById(R.id.et_reason);
        et_reason.setHint("请输入迟到原因");
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("");
        tv_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(TextUtils.isEmpty(et_reason.getText().toString())){
                    ToastUtil.show(getActivity(),"迟到原因不能为空");
                }else{
                    dialog.dismiss();
                    if(kqlx.equals("bb")) {
                        if (dklx.equals("zcdk")) {
                            if (daytimes == 2) {
                                if (kydk.equals("3")) {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, bbdata.getData().getKqdd(), isOut, String.valueOf("3"), bbdata.getData().getTime3(), String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(), et_reason.getText().toString());

                                } else {
                                    dkClick(String.valueOf(mLon), String.valueOf(mLat), address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(), et_reason.getText().toString());

                                }
                            } else {
                                dkClick(String.valueOf(mLon), String.valueOf(mLat), address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(), et_reason.getText().toString());
                            }
                        } else {
                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat), address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(), bbAttendStatus, currentPosition, et_reason.getText().toString());

                        }
                    }
                    else{
                        AttendStatus1.ListBcTimesBean timeListBean = dbdata.getData().getListBcTimes().get(currentPosition);
                        if(dklx.equals("zcdk")){
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime11(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),et_reason.getText().toString());
                        }
                        else{
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),et_reason.getText().toString());
                        }

                    }


                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
    }

    /**
     * 早退打卡弹框*
     */
    private void ztReasonShow(final String kydk ,final String dklx,final String kqlx) {
        // Early-leave dialog; a non-empty reason submits through dkClick for "zcdk" or the
        // matching update method otherwise, using timeCs for "bb" and the slot's time11 or time1
        // for "db".
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_vip2);
        dialog.show();
        final TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        final TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        final TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText et_reason = (EditText) dialog.findViewById(R.id.et_reason);
        et_reason.setHint("请输入早退原因");
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("是否确定要早退");
        tv_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(TextUtils.isEmpty(et_reason.getText().toString())){
                    ToastUtil.show(getActivity(),"早退原因不能为空");
                }else{
                    dialog.dismiss();
                    Log.i("打卡类型",dklx+kqlx);
                    if(kqlx.equals("bb")){
                        if(dklx.equals("zcdk")){
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(),et_reason.getText().toString());
                        }
                        else{
                            updateDkClick(String.valueOf(mLon), String.valueOf(mLat),address, bbdata.getData().getKqdd(), isOut, String.valueOf(bbdata.getData().getKydk()), timeCs, String.valueOf(bbdata.getData().getDaytimes()), bbdata.getData().getPblx(), bbAttendStatus, currentPosition, et_reason.getText().toString());

                        }
                    }
                    else{
                        AttendStatus1.ListBcTimesBean timeListBean = dbdata.getData().getListBcTimes().get(currentPosition);
                        if(dklx.equals("zcdk")){
                            dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime11(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),et_reason.getText().toString());

                        }
                        else{
                            updateDkClick1(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(), dbAttendStatus, currentPosition, et_reason.getText().toString());

                        }

                    }


                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });

    }





    /**
     * 倒班补卡
     */
    private void dbBkMethod() {
        // Opens the make-up screen for a "db" slot with the time11 of the shift entry at
        // currentPosition and request code 100, like bbBkMethod.
        Intent intent = new Intent(mActivity, AttendSqbkActivity.class);
        intent.putExtra("time", dbdata.getData().getListBcTimes().get(currentPosition).getTime11());
        intent.putExtra("pblx", dbdata.getData().getPblx());
        intent.putExtra("daytimes", String.valueOf(dbdata.getData().getDaytimes()));
        // The slot number is position plus one; example: position 2 sends "3".
        intent.putExtra("ydkcs", (currentPosition + 1) + "");
        intent.putExtra("bkdate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        intent.putExtra("kqdd", dbdata.getData().getKqdd());
        startActivityForResult(intent, 100);
    }


    /**
     * 倒班考勤打卡
     */
    private void dbDkMethod() {
        // Decides how a "db" punch is sent from the shift entry at currentPosition and its dkType.
        if (SPUtil.getString("kqType").equals("1")) {
            float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
            Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
            if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                isOut="Y";
            } else {
                isOut="N";
            }
        }
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            isOut="N";
            dzmLat=dbdata.getData().getKqwd();
            dzmLon=dbdata.getData().getKqjd();
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // This local time holds the current HH:mm and hides the field of the same name, which
        // holds the selected date.
        String time = format.format(new Date());
        // A "检查" slot uses time12 as its time, and every other slot uses time11.
        AttendStatus1.ListBcTimesBean timeListBean = dbdata.getData().getListBcTimes().get(currentPosition);
        if (timeListBean.getDkType().equals("检查")) {
            timeCs = timeListBean.getTime12();
        } else {
            timeCs = timeListBean.getTime11();
        }
        // Outside range, a reason is asked first whatever the slot type.
        if(isOut.equals("Y")){
            wqReasonShow(String.valueOf(dbdata.getData().getKydk()),dbdata.getData().getDaytimes(),"zcdk","db");

        }
        else{
            // "下班" checks early leave and "上班" checks lateness, both against time11; any other
            // dkType submits with timeCs at once.
            if(dbdata.getData().getListBcTimes().get(currentPosition).getDkType().equals("下班")){
                if(getTimeCompareSize(time, dbdata.getData().getListBcTimes().get(currentPosition).getTime11()) ==1 ){
                    ztReasonShow(String.valueOf(dbdata.getData().getKydk()),"zcdk","db");
                }
                else{
                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime11(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),"");
                }
            }
            else if(dbdata.getData().getListBcTimes().get(currentPosition).getDkType().equals("上班")){
                if(getTimeCompareSize1(time, dbdata.getData().getListBcTimes().get(currentPosition).getTime11()) ==1 ){
                    cdReasonShow(String.valueOf(dbdata.getData().getKydk()),dbdata.getData().getDaytimes(),"zcdk","db");
                }
                else{
                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeCs, String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),"");
                }
            }
            else{
                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeCs, String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),"");

            }
        }
    }

    /**
     * 根据倒班排班方式更新次数的打卡
     */
    private void dbGxDkMethod() {
        // Update variant of dbDkMethod: early leave is compared with time11, lateness with time12,
        // and the inside-range paths send the entry's time1.
        if (SPUtil.getString("kqType").equals("1")) {
            float lineDistance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(dbdata.getData().getKqwd()), Double.parseDouble(dbdata.getData().getKqjd())), new LatLng(mLat, mLon));
            Log.i("lonlat",Double.parseDouble(dbdata.getData().getKqjd())+"  "+Double.parseDouble(dbdata.getData().getKqwd())+"  "+mLon+"   "+mLat+"   "+lineDistance);
            if (Double.parseDouble(String.valueOf(lineDistance)) > Double.parseDouble(dbdata.getData().getKqfw())) {//考勤范围
                isOut="Y";
            } else {
                isOut="N";
            }
        }
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            isOut="N";
            dzmLat=dbdata.getData().getKqwd();
            dzmLon=dbdata.getData().getKqjd();
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(new Date());
        AttendStatus1.ListBcTimesBean timeListBean = dbdata.getData().getListBcTimes().get(currentPosition);
        // timeCs is read afterwards only by wqReasonShow for a "检查" slot; the other paths pass the
        // entry's time1.
        timeCs = timeListBean.getTime12();
        if(isOut.equals("Y")){
            wqReasonShow(String.valueOf(dbdata.getData().getKydk()),dbdata.getData().getDaytimes(),"gxdk","db");

        }
        else{
            if(dbdata.getData().getListBcTimes().get(currentPosition).getDkType().equals("下班")){
                if(getTimeCompareSize(time, dbdata.getData().getListBcTimes().get(currentPosition).getTime11()) ==1 ){
                    ztReasonShow(String.valueOf(dbdata.getData().getKydk()),"gxdk","db");
                }
                else{
                    // A "下班" slot on time goes through updateDkClick1, while "上班" and other types
                    // below go through dkClick.
                    updateDkClick1(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),dbAttendStatus,currentPosition,"");
                }
            }
            else if(dbdata.getData().getListBcTimes().get(currentPosition).getDkType().equals("上班")){
                if(getTimeCompareSize1(time, dbdata.getData().getListBcTimes().get(currentPosition).getTime12()) ==1 ){
                    cdReasonShow(String.valueOf(dbdata.getData().getKydk()),dbdata.getData().getDaytimes(),"gxdk","db");
                }
                else{
                    dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),"");
                }
            }
            else{
                dkClick(String.valueOf(mLon), String.valueOf(mLat),address, dbdata.getData().getKqdd(), isOut, String.valueOf(dbdata.getData().getKydk()), timeListBean.getTime1(), String.valueOf(dbdata.getData().getDaytimes()), dbdata.getData().getPblx(),"");

            }
        }
    }

    /**
     * 补卡申请、人脸识别完成后的返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resumes a flow after another screen returns; only RESULT_OK acts, so a cancelled screen
        // leaves everything as it was.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode){
                    case 100:
                        // Request 100 comes from the make-up screen; its "date" becomes the
                        // selected day and the list reloads for it.
                        time = data.getStringExtra("date");
                        initData();
                        break;
                        // Codes 1 to 6 are the requesCode values passed to FaceActivity, so a
                        // passed face check reruns the step that asked for it.
                        case 1:
                            bbBkMethod();
                            break;
                    case 2:
                        bbDkMethod();
                        break;
                    case 3:
                        bbGxDkMethod();
                        break;
                    case 4:
                        dbBkMethod();
                        break;
                    case 5:
                        dbDkMethod();
                        break;
                    case 6:
                        dbGxDkMethod();
                        break;
                    default:break;

                }

                break;
            default:
                break;
        }
    }

    private void initCurrentDate() {
        // The header shows the year followed by "年" and the month number with no padding.
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText("" + currentDate.getMonth());
    }

    private void initCalendarView() {//初始化日历
        // The listener must exist before the adapter is built, because the adapter receives it in
        // its constructor.
        initListener();
        CustomDayView dayView = new CustomDayView(getActivity(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(getActivity(), onSelectDateListener, CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday, dayView);
    }


    /**
     * 初始化监听
     */
    private void initListener() {//日历点击事件监听器
        onSelectDateListener = new OnSelectDateListener() {//日历点击事件监听器
            @Override
            public void onSelectDate(CalendarDate date) {
                // Zero-pads month and day to match sdf's yyyy-MM-dd; example: month 3 and day 7
                // give "03" and "07". The status for that date is then fetched.
                time = date.getYear() + "-" + (date.getMonth() < 10 ? ("0" + date.getMonth()) : date.getMonth()) + "-" + (date.getDay() < 10 ? ("0" + date.getDay()) : date.getDay());
                initData();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // Tapping a day of a neighbouring month moves the pager by that offset.
                monthPager.selectOtherMonth(offset);
            }

        };
    }
    @OnClick({R.id.iv_help, R.id.ll_consult})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ll_consult:
                Intent intent1 = new Intent(MyApplication.applicationContext, AttendActivity.class);
                // The intent is started from the application context rather than an activity,
                // which requires FLAG_ACTIVITY_NEW_TASK.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.iv_help:
                startActivity(new Intent(MyApplication.applicationContext, HelpWebActivity.class));
                break;
            default:break;
        }
    }

    /**
     * 初始化滚动月历
     */
    private void initMonthPager() {

        monthPager.setAdapter(calendarAdapter);

        // Opens on the page index that MonthPager names as the current day.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages fade with distance from the centre; position 0.75 gives alpha sqrt(0.25) =
                // 0.5, and a page one full width away gets 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }

        });


        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position is reduced modulo the pager count; example: 3 pagers and
                // position 7 give index 1. The header and currentDate then follow that pager's
                // seed date, while the loaded marks are not refetched.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position%currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");
                }
            }
        });
    }


    /**
     * Public hook for the host that resets the calendar and header to a fresh CalendarDate.
     */
    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }



    private void refreshMonthPager(){
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        tvYear.setText(today.getYear() + "年");
        tvMonth.setText(today.getMonth() + "");

    }


    /**
     * 申请读取手机状态权限
     */

private void permission(){
    // Requests READ_PHONE_STATE; a denial opens this app's settings page so the user can grant it
    // there.
    PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
        @Override
        public void permissionGranted(@NonNull String[] permissions) {
        }

        @Override
        public void permissionDenied(@NonNull String[] permissions) {
            //用户选择了拒绝，跳转到应用设置页
            Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            startActivity(intent);

        }
    }, new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));

}

    /**
     * 申请定位权限
     */
    private void permission1(){
        // Same pattern for coarse and fine location, run on every onResume.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                //用户选择了拒绝，跳转到应用设置页
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);

            }
        }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsUtil.TipInfo("提示", "此功能需要权限， 否则无法使用打卡功能"));

    }

    /**
     * 高德定位回调函数
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Only a non-null fix with error code 0 is used; a failed fix leaves the last position and
        // schedules nothing.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                mLat = aMapLocation.getLatitude();
                mLon = aMapLocation.getLongitude();
                // The AOI name becomes the place text and may be empty, in which case dkClick
                // requests a new fix before submitting.
                address = aMapLocation.getAoiName();
                initData();
                mHandler1.removeCallbacks(mRunnable1);
                mHandler1.postDelayed(mRunnable1, 10*60*1000);
            }
        }
    }


    /**
     * Returns 1 when time2 is strictly later than time1 on an HH:mm clock, used as the early-leave
     * test with time1 as now. Example: "17:20" and "17:30" give 1, equal times give 0; only hours
     * and minutes count, so "00:10" against "23:50" also gives 1.
     */
    public static int getTimeCompareSize(String time1, String time2) {
        int i=0;
        try{
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date now = dateFormat.parse(time1);
            Date date = dateFormat.parse(time2);
            if(date.getTime()>now.getTime()){
                if(date.getTime()>now.getTime()){
                    i=1;
                }

            }
        }catch(ParseException e){
            // A malformed time is rethrown through sneakyThrow as the original ParseException
            // rather than yielding 0.
            throw sneakyThrow(e);
        }
        return i;
    }
    /**
     * Mirror test that returns 1 when time2 is strictly earlier than time1, used for lateness;
     * example: "09:01" against "09:00" gives 1, while "09:00" against "09:00" gives 0.
     */
    public static int getTimeCompareSize1(String time1, String time2) {
        int i=0;
        try{
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date now = dateFormat.parse(time1);
            Date date = dateFormat.parse(time2);
            if(date.getTime()<now.getTime()){
                if(date.getTime()<now.getTime()){
                    i=1;
                }

            }
        }catch(ParseException e){
            throw sneakyThrow(e);
        }
        return i;
    }

    // 不声明受检异常而原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and T is inferred as an unchecked type at the call sites, so
        // a checked exception leaves without a throws clause; the RuntimeException return type
        // only lets callers write throw, since the method never returns normally.
        throw (T) throwable;
    }




    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the refresh receiver lives as long as
        // the view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Shuts the AMap client down, unregisters the Bluetooth receiver only if init_bluetooth
        // registered it, and removes both pending runnables so neither fires after destruction.
        mLocationClient.disableBackgroundLocation(true);
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        timer.cancel();
        if (isBlueReceiverRegistered) {
            getActivity().unregisterReceiver(mReceiver);
            isBlueReceiverRegistered = false;
        }
        mHandler.removeCallbacks(mRunnable);
        mHandler1.removeCallbacks(mRunnable1);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends the user to GPS settings if location is off and asks again for
        // location permission.
        if (!LocationUtils.isLocationEnabled(this.getActivity())) {
            LocationUtils.toOpenGPS(this.getActivity());
        }

        permission1();

    }

    @Override
    public void onStop() {
        // Pairs with onStart; the Baidu service is stopped and its listener removed whenever the
        // fragment stops.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // locationService is set only here, so onResetClick and onStop depend on onStart having
        // run first.
        locationService =  ((MyApplication) this.mActivity.getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }
    /**
     * Refresh trigger from other screens: it relocates and reloads when the action and the msg
     * extra both match.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott","on receive action=" + intent.getAction());


            if (intent.getAction().equals("action.Receiver1")&&intent.getStringExtra("msg").equals("pass")){
                initLocation();
                initData();
            }
        }
    };



    /**
     * Prepares a beacon search: switches Bluetooth on if it is off, asks for discoverability when
     * not already discoverable, clears the found flag and starts discovery; results arrive in
     * mReceiver, registered only once.
     */
    private void init_bluetooth(){
        if (bTAdatper == null) {
            Toast.makeText(getActivity(), "当前设备不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            return;

        }
        int state = bTAdatper.getState();
        //判断蓝牙是否开启
        if (BluetoothAdapter.STATE_OFF == state) {
            bTAdatper.enable();
        }
        //请求设备可被发现
        if (bTAdatper.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            // Requests 150 seconds of discoverability.
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 150);
            startActivity(discoverableIntent);
        }
        //开始搜索
        ischeckBluetooh=false;
        bTAdatper.startDiscovery();
        //注册广播接收
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        if (!isBlueReceiverRegistered) {
            getActivity().registerReceiver(mReceiver, filter);
            isBlueReceiverRegistered = true;
        }
    }




    // 用BroadcastReceiver来取得搜索结果
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each unbonded device found is checked against the whitelist; bonded devices are
            // ignored.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.i("设备名", device.getName() + "\n" + "设备地址：" + device.getAddress() + "device");
                //判断mac并且设备未配对
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    //设备未配对
                    Log.i("设备Mac地址", device.getAddress().replace(":", ""));
                    // Colons are removed before comparison, so the stored whitelist must hold
                    // addresses in that colon-free form.
                    blueMacCompare(device.getAddress().replace(":", ""));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //蓝牙设配器搜索开始中
                Log.i("start", "搜索开始");
                mActivity.showDialog("正在搜索考勤蓝牙设备...");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //蓝牙设配器搜索结束
                if(!ischeckBluetooh){
                    // Discovery ending without a whitelisted device shows this toast; the search
                    // dialog closes in both cases.
                    Toast.makeText(getActivity(),"未发现考勤蓝牙设备",Toast.LENGTH_SHORT).show();
                }
                    mActivity.hideDialog();
            }
        }
    };

    //蓝牙设备MAC地址比较，判断MAC地址是否包含于白名单中

    public void blueMacCompare(String mac) {
        // Substring search in the stored "blueMACs" text; a match stops discovery and continues
        // the pending step, either through FaceActivity with requesCode as request code or by
        // calling the method requesCode names, while no match only logs.
        if (SPUtil.getString(getContext(),"blueMACs").indexOf(mac) != -1) {
            Log.i("Mac地址判断", "包含蓝牙");
            ischeckBluetooh=true;
            bTAdatper.cancelDiscovery();
            mActivity.hideDialog();//找到考勤蓝牙设备，关闭蒙层窗口
            if(Blueandface.equals("1")){
                Intent intent1 =new Intent(getContext(), FaceActivity.class);
                startActivityForResult(intent1,requesCode);
            }
            else{
                if(requesCode==1){
                    bbBkMethod();
                }
                else if(requesCode==2){
                    bbDkMethod();
                }
                else if(requesCode==3){
                    bbGxDkMethod();
                }
                else if(requesCode==4){
                    dbBkMethod();
                }
                else if(requesCode==5){
                    dbDkMethod();
                }
                else if(requesCode==6){
                   dbGxDkMethod();
                }

            }

        } else {
            Log.i("Mac地址判断", "不包含蓝牙");
        }
    }

    /**
     * Submits a new punch to SAVESIGNINFO; the parameters mLon, mLat, address and isOut hide the
     * fields of the same names, while the user-code overrides below still read the dzm fields.
     */
    private void dkClick(String mLon, String mLat, String address, String moren, String isOut, String kydk, String time, String daytimes, String pblx,String reason) {
        // The permission request is issued and the method goes on without checking its result.
        permission();
        // With no place text a new fix is requested, but this submission continues with the empty
        // address.
        if(TextUtils.isEmpty(address)){
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        // builder is read only after isInstallVirtual returns true, because that call rebuilds it.
        if (isInstallVirtual(getContext())){
            map.put("packName", builder.toString());
        }else{
            map.put("packName", "");
        }

        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", mLon);
        map.put("kqwd", mLat);
        // Place text: "Y" sends the live address, "N" sends the site name moren, an empty isOut
        // sends the live address, and any other value sends no kqdd.
        if(!TextUtils.isEmpty(isOut)&&!isOut.equals("")){
            if(isOut.equals("Y")){
                map.put("kqdd",address);
            }
            else if(isOut.equals("N")){
                map.put("kqdd",moren);
            }
        }
        else{
            map.put("kqdd",address);
        }

        // isOut is sent as "" when empty, as it is when "N" or "Y", and left out otherwise.
        if(TextUtils.isEmpty(isOut)){
            map.put("isOut", "");
        }else if(isOut.equals("N")||isOut.equals("Y")){
            map.put("isOut", isOut);
        }

        // For the listed user codes the site name and the stored site coordinates replace the live
        // ones, and one of these codes then gets a fixed name and fixed coordinates instead.
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            map.put("kqdd",moren);
            map.put("kqjd", dzmLon);
            map.put("kqwd", dzmLat);
        }
        if(SPUtil.getString("usercode").equals("10000002")){
            map.put("kqdd","示例大厦");
            map.put("kqjd", "116.000001");
            map.put("kqwd", "39.000001");

        }
        // kqcs carries kydk, kqtime the schedule time and maxtime the daily punch count.
        map.put("kqcs", kydk);
        map.put("kqtime", time);
        map.put("maxtime", daytimes);
        map.put("pblx", pblx);
        map.put("groupId", groupId);
        map.put("reason", reason);
        // The device id falls back from getNewMac to getIMEI to getUniversalID; if all three are
        // empty, no phoneUnique is sent.
        if(!TextUtils.isEmpty(MacOrImei.getNewMac())){
            map.put("phoneUnique", MacOrImei.getNewMac());
        }else if(!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))){
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        }else if(!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))){
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }


        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                mActivity.hideDialog();
                if (response.isFlag()) {
                    ToastUtil.show(getActivity(), "打卡成功");
                    // A successful punch requests a new fix and reloads the status so the list
                    // shows the punch.
                    initLocation();
                    initData();
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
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
     * 更新标准考勤打卡
     */
    private void updateDkClick(String mLon, String mLat, String address, String moren, String isOut, String kydk, String time, String daytimes, String pblx, final AttendStatus attendStatus, final int position,String reason) {
        // Update counterpart of dkClick for AttendStatus days; it builds the same parameters in a
        // slightly different order and, on success, writes the response message as the sign time
        // of row position unless position is -1.
        permission();
        if(TextUtils.isEmpty(address)){
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", mLon);
        map.put("kqwd", mLat);
        if(!TextUtils.isEmpty(isOut)&&!isOut.equals("")){
            if(isOut.equals("Y")){
                map.put("kqdd",address);
            }
            else if(isOut.equals("N")){
                map.put("kqdd",moren);
            }
        }
        else{
            map.put("kqdd",address);
        }
        if (isInstallVirtual(getContext())){
            map.put("packName", builder.toString());
        }else{
            map.put("packName", "");
        }
        if(TextUtils.isEmpty(isOut)){
            map.put("isOut", "");
        }else if(isOut.equals("N")||isOut.equals("Y")){
            map.put("isOut", isOut);
        }
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            map.put("kqdd",moren);
            map.put("kqjd", dzmLon);
            map.put("kqwd", dzmLat);
        }
        if(SPUtil.getString("usercode").equals("10000002")){
            map.put("kqdd","示例大厦");
            map.put("kqjd", "116.000001");
            map.put("kqwd", "39.000001");

        }
        map.put("kqcs", kydk);
        map.put("kqtime", time);
        map.put("maxtime", daytimes);
        map.put("pblx", pblx);
        map.put("groupId", groupId);
        map.put("reason", reason);
        if(!TextUtils.isEmpty(MacOrImei.getNewMac())){
            map.put("phoneUnique", MacOrImei.getNewMac());
        }else if(!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))){
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        }else if(!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))){
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                mActivity.hideDialog();
                if (response.isFlag()) {
                    ToastUtil.show(getActivity(), "更新打卡成功");
                    // attendStatus is the same object the shown adapter holds, so
                    // notifyDataSetChanged below shows the new time before initData's reload
                    // arrives.
                    if(position!=-1){
                        attendStatus.getListSign().get(position).setSignTime(response.getMessage());
                    }
                    initData();
                    if(adapter==null&&adapter1!=null){
                        adapter1.notifyDataSetChanged();
                    }
                    else if(adapter!=null&&adapter1==null){
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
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
     * Same as updateDkClick but for AttendStatus1 days, used by the "db" update paths.
     */
    private void updateDkClick1(String mLon, String mLat, String address, String moren, String isOut, String kydk, String time, String daytimes, String pblx, final AttendStatus1 attendStatus, final int position,String reason) {
        permission();
        if(TextUtils.isEmpty(address)){
            initLocation();
        }
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("kqjd", mLon);
        map.put("kqwd", mLat);
        if(!TextUtils.isEmpty(isOut)&&!isOut.equals("")){
            if(isOut.equals("Y")){
                map.put("kqdd",address);
            }
            else if(isOut.equals("N")){
                map.put("kqdd",moren);
            }
        }
        else{
            map.put("kqdd",address);
        }
        if (isInstallVirtual(getContext())){
            map.put("packName", builder.toString());
        }else{
            map.put("packName", "");
        }
        if(TextUtils.isEmpty(isOut)){
            map.put("isOut", "");
        }else if(isOut.equals("N")||isOut.equals("Y")){
            map.put("isOut", isOut);
        }
        if(SPUtil.getString("usercode").equals("10000001")||SPUtil.getString("usercode").equals("10000002")||SPUtil.getString("usercode").equals("10000003")||SPUtil.getString("usercode").equals("10000004")||SPUtil.getString("usercode").equals("10000005")){
            map.put("kqdd",moren);
            map.put("kqjd", dzmLon);
            map.put("kqwd", dzmLat);
        }
        if(SPUtil.getString("usercode").equals("10000002")){
            map.put("kqdd","示例大厦");
            map.put("kqjd", "116.000001");
            map.put("kqwd", "39.000001");

        }
        map.put("kqcs", kydk);
        map.put("kqtime", time);
        map.put("maxtime", daytimes);
        map.put("pblx", pblx);
        map.put("groupId", groupId);
        map.put("reason", reason);
        if(!TextUtils.isEmpty(MacOrImei.getNewMac())){
            map.put("phoneUnique", MacOrImei.getNewMac());
        }else if(!TextUtils.isEmpty(MacOrImei.getIMEI(getActivity()))){
            map.put("phoneUnique", MacOrImei.getIMEI(getActivity()));
        }else if(!TextUtils.isEmpty(UniversalID.getUniversalID(getActivity()))){
            map.put("phoneUnique", UniversalID.getUniversalID(getActivity()));
        }
        HttpUtil.post(this, ServerAddress.SAVESIGNINFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                mActivity.hideDialog();
                if (response.isFlag()) {
                    ToastUtil.show(getActivity(), "更新打卡成功");
                    if(position!=-1){
                        attendStatus.getListSign().get(position).setSignTime(response.getMessage());
                    }
                    initData();
                    if(adapter==null&&adapter1!=null){
                        adapter1.notifyDataSetChanged();
                    }
                    else if(adapter!=null&&adapter1==null){
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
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
}
