/*
 * Lets the user choose a place by panning a map under a fixed centre pin. Once the map loads,
 * setUpMap turns on the location layer and a one-shot high-accuracy location fix, and that fix
 * moves the camera to the user at zoom 15. Each time the camera stops, the pin jumps and a POI
 * search starts around the new centre, and the first POI's title replaces the placeholder text in
 * mTvLocation. The confirm button returns that title as the "point" extra, which
 * SelectLocationActivity reads for request code 100.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.utils.UIHelper;

public class SelectMapPointActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    private final String TAG = SelectMapPointActivity.class.getSimpleName();

    @Bind(R.id.map)
    MapView mMapView;
    /**
     * Obtained from mMapView in init, which runs only after mMapView.onCreate.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;

    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    //屏幕中心图标
    private Marker mLocationMarker;
    @Bind(R.id.location)
    TextView mLocation;

    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    @Bind(R.id.tv_location)
    TextView mTvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView must receive the activity's lifecycle calls, as also done in onResume, onPause,
        // onSaveInstanceState and onDestroy. This call follows ButterKnife.bind because mMapView
        // is only filled by binding.
        mMapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    private void init() {
        mAMap = mMapView.getMap();
        mAMap.setOnCameraChangeListener(this);
        // Map setup and the centre pin wait for onMapLoaded, because addMarkerInScreenCenter needs
        // the camera target and projection of a map that is ready.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //设置普通地图模式，aMap是地图控制器对象。
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                setUpMap();
                addMarkerInScreenCenter();
            }
        });
        mLocation.setText(""+getIntent().getStringExtra("city"));
        // One Query is built here and reused by every search in onCameraChangeFinish. Its keyword
        // is empty, so the bound set there drives the search. The region string is fixed as given.
        mQuery = new PoiSearch.Query("","", "0427");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // A page size of 1 asks for a single POI per search, which is the one onPoiSearched shows.
        mQuery.setPageSize(1);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(0);// 设置查询页码

    }

    private void setUpMap() {
        //设置显示定位按钮 并且可以点击
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        // 只定位一次。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        //地图中心定位
        mAMap.setMyLocationEnabled(true);
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);

        // 自定义按钮
        mUiSettings.setMyLocationButtonEnabled(true);
        //缩放按钮
        mUiSettings.setZoomControlsEnabled(false);

        //定位
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // The client takes one fix, which arrives in onLocationChanged. onDestroy stops and
        // releases the client.
        mLocationOption = new AMapLocationClientOption();
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置一次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }
    private void addMarkerInScreenCenter() {
        // The pin is placed at the screen pixel of the current camera target, which is the map
        // centre. setPositionByPixels keeps it on that pixel while the map moves beneath it, so
        // the pin always marks the point the camera looks at.
        LatLng latLng = mAMap.getCameraPosition().target;
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
        mLocationMarker = mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        mLocationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z-index of 1 draws the pin above map overlays with a lower index.
        mLocationMarker.setZIndex(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if the map loaded and setUpMap ran, hence the null check. Setting
        // it to null keeps a later call from touching a destroyed client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Fixes with a nonzero error code are ignored and the camera stays put. A successful
            // move ends in onCameraChangeFinish, so a good fix also triggers the first POI search.
            if (aMapLocation.getErrorCode() == 0) {
                // 将地图的中心移动到定位点
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 15));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The intent only carries result data back. Naming SelectLocationActivity here
                // does not start it.
                Intent intent = new Intent(SelectMapPointActivity.this,SelectLocationActivity.class);
                // While a search is pending, the label still holds the placeholder text set in
                // onCameraChangeFinish. In that case the result carries no "point" extra.
                if(!mTvLocation.getText().toString().equals("定位中...")){
                    intent.putExtra("point",mTvLocation.getText().toString());
                }
                // RESULT_OK is sent even when no point extra was added.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs when the camera settles, whether after the user pans or after the move made in
        // onLocationChanged.
        startJumpAnimation();
        LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // The placeholder stays until onPoiSearched supplies a title. If the search fails or finds
        // nothing, it remains.
        mTvLocation.setText("定位中...");
        // A new PoiSearch is created for each camera stop, and all of them share the one mQuery
        // built in init.
        mPoiSearch = new PoiSearch(this, mQuery);
        mPoiSearch.setOnPoiSearchListener(this);
        // Limits the search to a circle of radius 1000 around the new centre.
        mPoiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 周边可能没有任何poi
        if (rCode == 1000 && !result.getPois().isEmpty()) {
            mTvLocation.setText(result.getPois().get(0).getTitle());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    public void startJumpAnimation() {

        // Before onMapLoaded has added the pin, this is null and the jump is skipped with a log
        // entry.
        if (mLocationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mLocationMarker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting 125 dp (converted to pixels by UIHelper)
            // puts the target above the pin. Converting back gives the map position the animation
            // moves toward.
            point.y -= UIHelper.dp2px(125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The fraction rises from 0 to 0.5 and falls back. Input 0 gives 0, 0.25 gives 0.5 -
            // 2·0.0625 = 0.375, and 0.5 gives 0.5 from both branches. Input 0.75 gives 0.5 -
            // √(0.25·0.75) ≈ 0.067, and 1 gives 0.5 - √0.25 = 0. So the pin rises about half of
            // the 125 dp and lands back where it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if(input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mLocationMarker.setAnimation(animation);
            //开始动画
            mLocationMarker.startAnimation();

        } else {
            Log.e(TAG, "screenMarker is null");
        }
    }

}
