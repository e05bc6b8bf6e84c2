/*
 * Plans a public-transit route between a start and an end point in one city. On creation it binds
 * views, reads the city from the launching intent and starts a one-shot AMap location fix that
 * fills the start with the device's coordinates when no "type" extra was passed. Start and end can
 * also be chosen in SelectLocationActivity, with results arriving in onActivityResult, or swapped
 * in place; the four coordinate strings are the state all of these share. A strategy tab checks
 * both labels, highlights itself and calls loadData, whose asynchronous answer reaches
 * onBusRouteSearched and fills PathsAdapter; tapping a row opens BusRouteActivity with the whole
 * result, the row index and the mode.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.OnItemClickViewHolder;
import com.velterio.lhygkq.app.entity.Travel;
import com.velterio.lhygkq.app.utils.AMapServicesUtil;
import com.velterio.lhygkq.app.utils.AMapUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择路线
 */
public class SelectLineActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_location)
    TextView mTvLocation;   //所在城市
    @Bind(R.id.tv_title)
    TextView mTvTitle;      //标题
    @Bind(R.id.tv_start)
    TextView mTvStart;      //起点
    @Bind(R.id.tv_end)
    TextView mTvEnd;        //终点
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.tv_walk)
    TextView mTvWalk;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_recy)
    TextView mTvRecy;

    private PathsAdapter mPathAdapter;//所有路线适配器

    private String location;//所在城市

    /**
     * Strategy of the latest search (0, 2 or 3 here); it is read later by the row click listener
     * and passed on to BusRouteActivity.
     */
    private int mode;//当前搜索方式

    /**
     * Default text color of the tabs, used to reset the two tabs that are not selected.
     */
    private int mColor;

    //往返切换
    private String temp1 = "";
    private String temp2 = "";
    private String temp = "";
    //起点位置
    private String lat0 = "";
    /**
     * Coordinates are decimal strings that stay empty until a location fix or picker result sets
     * them; loadData needs all four to hold numbers, since Double.parseDouble throws on an empty
     * string.
     */
    private String lon0 = "";
    //终点位置
    private String lat1 = "";
    private String lon1 = "";

    private List<Travel> mListTj = new ArrayList<>();

    /**
     * Created in initView and released and nulled in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Latest non-empty bus result, kept so a row click can hand the full result to
     * BusRouteActivity.
     */
    private BusRouteResult mRouteResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads mTvWalk, mTvLocation and mRv.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client so it stops working once the screen is gone.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 默认定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        // With single-shot location the listener below receives one fix, so the start is filled at
        // most once per screen.
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // setLocationProtocol is static, so it applies to every location client rather than only
        // to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    private void initView() {
        // Read before any tab is highlighted, so it holds the layout's default color, not the red
        // highlight.
        mColor = mTvWalk.getCurrentTextColor();

        location = getIntent().getStringExtra("location");
        mTvLocation.setText(location);
        // 展示所有公交方案
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setNestedScrollingEnabled(false);

        // The application context is given to the client rather than the activity.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                // Error code 0 marks a successful fix; other codes only log the error text and
                // leave the start unchanged.
                if (null != loc) {
                    //解析定位结果
                    if (loc.getErrorCode() == 0) {
                        //未指定type时以当前位置为起点
                        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                            // Filling this label also lets the strategy tabs pass their
                            // empty-label check without a picked start.
                            mTvStart.setText("我的位置");
                            lat0 = String.valueOf(loc.getLatitude());
                            lon0 = String.valueOf(loc.getLongitude());
                            Log.e("ok", loc.getAddress());
                        }
                    } else {
                        Log.e("errorInfo", loc.getErrorInfo());
                    }
                } else {
                    Log.e("no", "定位失败");
                }
            }
        });


        //启动定位
        locationClient.startLocation();

    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_time, R.id.tv_recy, R.id.iv_change, R.id.tv_walk, R.id.ll_start, R.id.ll_end, R.id.tv_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Swaps start and end: with start A at (1, 2) and end B at (3, 4), temp1 and temp2
            // keep 1 and 2, the start becomes (3, 4) labelled B and the end becomes (1, 2)
            // labelled A.
            case R.id.iv_change:
                temp1 = lat0;//起点
                temp2 = lon0;
                lat0 = lat1;//终点变起点
                lon0 = lon1;
                lat1 = temp1;
                lon1 = temp2;
                temp = mTvStart.getText().toString();

                mTvStart.setText(mTvEnd.getText() + "");//更改文字
                mTvEnd.setText(temp + "");
                Log.i("Latchange", lat0 + "  " + lat1 + "  " + lon0 + "   " + lon1 + "  " + mTvStart.getText() + "   " + mTvEnd.getText());
                break;
            case R.id.ll_start:
                // Start and end pickers share request code 100; onActivityResult tells them apart
                // by the returned "type" extra, not by the code.
                Intent i1 = new Intent(this, SelectLocationActivity.class);
                i1.putExtra("location", "start");
                i1.putExtra("city", location);
                startActivityForResult(i1, 100);

                break;
            case R.id.tv_walk:
                // Only the labels are checked, not the coordinate strings that loadData parses.
                if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                    SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空", this);
                    break;
                }
                mTvWalk.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                mTvTime.setTextColor(mColor);
                mTvRecy.setTextColor(mColor);
                // The field is set after the search starts; the asynchronous result arrives later,
                // so a row click reads the mode of this request.
                loadData(3);
                mode = 3;
                break;
            case R.id.tv_time:
                if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                    SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空", this);
                    break;
                }
                mTvTime.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                mTvWalk.setTextColor(mColor);
                mTvRecy.setTextColor(mColor);
                loadData(0);
                mode = 0;
                break;
            case R.id.tv_recy:
                if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                    SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空", this);
                    break;
                }
                mTvRecy.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                mTvWalk.setTextColor(mColor);
                mTvTime.setTextColor(mColor);
                loadData(2);
                mode = 2;
                break;
            case R.id.tv_search:
                // The search button behaves like the walk tab: it highlights that tab and searches
                // with mode 3.
                if (TextUtils.isEmpty(mTvEnd.getText()) || TextUtils.isEmpty(mTvStart.getText())) {
                    SnackBarUtils.showSnackBar(mRv, "起点或终点字段不能为空", this);
                    break;
                }
                mTvWalk.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                mTvTime.setTextColor(mColor);
                mTvRecy.setTextColor(mColor);
                loadData(3);
                mode = 3;
                break;
            case R.id.ll_end:
                Intent i2 = new Intent(this, SelectLocationActivity.class);
                i2.putExtra("location", "end");
                i2.putExtra("city", location);
                startActivityForResult(i2, 100);
                break;
        }
    }


    /**
     * 开始搜索路径规划方案
     */
    private void loadData(int mode) {
        Log.i("latlon", lat0 + "   " + lon0 + "  " + lat1 + "   " + lon1);
        // The list is hidden while the search runs and shown again only when paths come back.
        mRv.setVisibility(View.GONE);
        LatLng p0 = new LatLng(Double.parseDouble(lat0), Double.parseDouble(lon0));//起点值
        LatLng p1 = new LatLng(Double.parseDouble(lat1), Double.parseDouble(lon1));//终点值

        // A new RouteSearch is built per call, with this activity as listener so the result lands
        // in onBusRouteSearched.
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(
                AMapServicesUtil.convertToLatLonPoint(p0), AMapServicesUtil.convertToLatLonPoint(p1));
        // 位置和策略结合，搜索公交路径

        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(mFromAndTo, mode, "0427", 0);

        mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return a 'type' extra: "0" sets the start, "1"
        // sets the end, and any other value changes nothing. A missing extra throws on equals.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data.getStringExtra("type").equals("0")) {

                mTvStart.setText(data.getStringExtra("name") + "");
                // The picker returns start coordinates under lat0/lon0 and end coordinates under
                // lat1/lon1.
                lat0 = data.getStringExtra("lat0");
                lon0 = data.getStringExtra("lon0");

            } else if (data.getStringExtra("type").equals("1")) {

                mTvEnd.setText(data.getStringExtra("name") + "");
                lat1 = data.getStringExtra("lat1");
                lon1 = data.getStringExtra("lon1");

            }
            Log.i("latcLon", lat0 + "  " + lat1 + "  " + lon0 + "   " + lon1);
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        // rCode is not examined; a null result or a null path list returns with the list still
        // hidden by loadData.
        if (result == null || result.getPaths() == null)
            return;

        if (result.getPaths().size() > 0) {
            mRouteResult = result;

            // Each BusPath becomes one Travel in the same order, so a row's position is also its
            // index in mRouteResult.getPaths() when passed to BusRouteActivity.
            List<Travel> tjList = new ArrayList<>();
            for (BusPath l : mRouteResult.getPaths()) {
                Travel tj = new Travel();
                tj.setStationName(AMapUtil.getBusPathTitle(l));
                tj.setArrive(AMapUtil.getBusPathDestion(l));
                tjList.add(tj);
            }

            // A fresh adapter is built for each result; the click listener is set on it before any
            // row is clicked.
            mPathAdapter = new PathsAdapter();
            mPathAdapter.setData(tjList);
            mRv.setAdapter(mPathAdapter);
            mPathAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    BusRouteActivity.start(SelectLineActivity.this, mRouteResult, position, location, mode);
                }
            });


            mRv.setVisibility(View.VISIBLE);
            mLLNoData.setVisibility(View.GONE);
        } else {
            // An empty path list hides both the list and the no-data view and reports the failure
            // in a snackbar instead.
            mRv.setVisibility(View.GONE);
            mLLNoData.setVisibility(View.GONE);
            SnackBarUtils.showSnackBar(mRv, "找不到这两个站点间线路", this);
        }
    }

    /**
     * Required by the listener interface; only bus searches are started here, so these stay empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 所有路线适配器
     */
    class PathsAdapter extends BaseRecyclerViewAdapter {

        /**
         * Replaced by the list given to setData; starts empty so the item count is 0 before any
         * result.
         */
        private List<Travel> mList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder receives the adapter's item click listener when it is created.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_main_line, parent, false), mOnItemClickListener);
        }

        public void setData(List<Travel> data) {
            // The previous list is cleared before the field points at the new one, then the whole
            // list is redrawn.
            mList.clear();
            mList = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvCar.setText(mList.get(position).getStationName());
            myHolder.tvContent.setText(mList.get(position).getArrive());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends OnItemClickViewHolder {
            @Bind(R.id.bus_path_title)
            TextView tvCar;     //公交车
            @Bind(R.id.path_content)
            TextView tvContent; //站点

            public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
                super(itemView, listener, null);
                // Fills tvCar and tvContent through the generated holder binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
