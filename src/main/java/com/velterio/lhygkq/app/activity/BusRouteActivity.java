/*
 * Shows one bus route result on an AMap map, with a swipeable card per alternative path and a
 * bottom sheet listing the selected path's steps. start packs the result, the selected index, the
 * location text and the mode into the intent. onCreate binds the views; initView then reads the
 * extras and sizes the sheet, initSheet builds the path pages and the step list, and initMap draws
 * the selected path once the map loads. After that, each page change redraws the route and swaps
 * the step list, and a settling sheet re-zooms the map using a padding derived from the sheet's
 * slide offset. The MapView follows the activity's resume, pause and destroy callbacks.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.rd.PageIndicatorView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BusPathAdapter;
import com.velterio.lhygkq.app.utils.AMapUtil;
import com.velterio.lhygkq.app.utils.BusRouteOverlay;
import com.velterio.lhygkq.app.utils.UIHelper;
import com.velterio.lhygkq.app.view.AnchorBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class BusRouteActivity extends BaseActivity {


    @Bind(R.id.bus_paths_bottom_sheet) NestedScrollView mNestScrollView;
    @Bind(R.id.bus_paths_viewpage) ViewPager mViewPager;
    @Bind(R.id.bus_segment_list) RecyclerView mStepsList;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.piv) PageIndicatorView mPageIndicatorView;
    @Bind(R.id.route_plan_map) MapView mMapView;
    @Bind(R.id.tv_location) TextView mTvLocation;
    private AMap mAmap;
    private BusRouteResult mRouteResult;
    private PathsAdapter mPathAdapter;
    /**
     * Overlay of the path drawn last; it is null until the first drawBusRoutes, which is why the
     * sheet callback checks it.
     */
    private BusRouteOverlay mCurrentOverlay;
    private Context mContext;
    private List<BusStep> mListData = new ArrayList<>();
    private AnchorBottomSheetBehavior mBehavior;
    /**
     * These initial sizes are overwritten in initView before anything reads them.
     */
    private int mHeight = 150;
    /**
     * Latest slide offset reported by the sheet. It stays 0 until the sheet slides, so
     * getSheetPadding then returns just mSheetHeight.
     */
    private float mOffset = 0.0F;
    private int mSheetHeight = 120;
    private int mToolbarOffset = 240;
    private String location="";
    private String lat0="";
    private String lat1="";
    private String lon0="";
    private String lon1="";
    private int mode;

    /**
     * 启动公交路线页面
     *
     * @param context
     * @param result  BusRouteResult，存放路线结果
     * @param position 选中的路线序号
     */
    public static void start(Context context,BusRouteResult result,int position,String location,int mode) {
        // position must be a valid index into result.getPaths(), because initSheet calls
        // get(position) with it.
        Intent starter = new Intent(context, BusRouteActivity.class);
        starter.putExtra("result", result);
        starter.putExtra("position", position);
        starter.putExtra("location", location);
        starter.putExtra("mode", mode);

        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before every call below, since each of them reaches bound views; the
        // MapView also needs savedInstanceState before getMap is used.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mContext = this;
        // The order matters: initView sets mRouteResult and the sizes that getSheetPadding uses,
        // initSheet needs mRouteResult, and initMap's load callback reads the pager position that
        // initSheet set.
        initView();
        initSheet();
        initMap();



    }

    private void initView() {
        if (getIntent().hasExtra("result")){
            mRouteResult = getIntent().getParcelableExtra("result");
        }else{
            finish();
        }
        lat0=getIntent().getStringExtra("lat0");
        lat1=getIntent().getStringExtra("lat1");
        lon0=getIntent().getStringExtra("lon0");
        lon1=getIntent().getStringExtra("lon1");
        // mode is 0 when the extra is absent.
        mode=getIntent().getIntExtra("mode",0);
        mTvLocation.setText(getIntent().getStringExtra("location"));

        DisplayMetrics dm = new DisplayMetrics();
        // Example: with a 1920px screen, mSheetHeight 360 and a toolbar bottom of 240, the step
        // list gets 1920 - 240 - 360 = 1320px.
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mSheetHeight = UIHelper.dp2px(120);
        mToolbarOffset = getToolbarBottom();
        mStepsList.getLayoutParams().height = mHeight - mToolbarOffset - mSheetHeight;
        mBehavior = AnchorBottomSheetBehavior.from(mNestScrollView);
        mBehavior.setTopOffset(mToolbarOffset);
        mBehavior.setState(5);
        mBehavior.addBottomSheetCallback(new AnchorBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet reaches state 3 or 5, the current route is re-zoomed with padding
                // from the latest offset; other states change nothing.
                switch (newState) {
                    case 3:
                    case 5:
                        if (mCurrentOverlay != null) {
                            mCurrentOverlay.zoomToBusSpan(getSheetPadding());
                        }
                        break;
                    case 1:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The offset is only recorded here; it takes effect when the sheet next settles or
                // a path is drawn.
                mOffset = slideOffset;
            }
        });
    }

    private void initSheet() {
        int position = getIntent().getIntExtra("position", 0);
        final List<View> viewList = new ArrayList<>();
        // One page per BusPath, in getPaths order, so a page index equals a path index everywhere
        // else in the class.
        for (BusPath busPath : mRouteResult.getPaths()) {

            final View linearlayout =
                    LayoutInflater.from(mContext).inflate(R.layout.layout_page_item, null);
            final TextView titleView = (TextView) linearlayout.findViewById(R.id.bus_path_title);
            final TextView contentView = (TextView) linearlayout.findViewById(R.id.path_content);
            titleView.setText(AMapUtil.getBusPathTitle(busPath));
            contentView.setText(AMapUtil.getBusPathDes(busPath));
            viewList.add(linearlayout);
        }

        mPathAdapter = new PathsAdapter(viewList);
        mViewPager.setAdapter(mPathAdapter);
        // The page is selected before the listener is added, so onPageSelected does not fire for
        // it. Its steps are set at the end of this method and its route is drawn in onMapLoaded.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a swipe the map is redrawn for the new path, and the step list gets a fresh
                // adapter holding that path's steps.
                drawBusRoutes(mRouteResult,
                        mRouteResult.getPaths().get(position));
                mStepsList.setAdapter(new BusPathAdapter(mContext,
                        mRouteResult.getPaths().get(position).getSteps()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
                       }
        });
        mPageIndicatorView.setViewPager(mViewPager);
        mPageIndicatorView.setCount(viewList.size());
        // get throws if the position extra lies outside the path list.
        mListData = mRouteResult.getPaths().get(position).getSteps();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mStepsList.setLayoutManager(manager);
        mStepsList.setAdapter(new BusPathAdapter(mContext, mListData));
    }

    private void initMap() {
        mAmap = mMapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        mAmap.setTrafficEnabled(true);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setMyLocationEnabled(true);
        // Drawing waits for the map to load and uses the pager's current item, which equals the
        // position extra unless the user has already swiped.
        mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                drawBusRoutes(mRouteResult,
                        mRouteResult.getPaths().get(mViewPager.getCurrentItem()));
            }
        });

    }

    private void drawBusRoutes(BusRouteResult busRouteResult, BusPath busPath) {
        // clear removes every marker and line from the map, including the previous overlay, so
        // only one path shows at a time.
        mAmap.clear();
        mCurrentOverlay = new BusRouteOverlay(mContext, mAmap, busPath,
                busRouteResult.getStartPos(),
                busRouteResult.getTargetPos()
        );
        mCurrentOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        mCurrentOverlay.removeFromMap();
        mCurrentOverlay.addToMap();
        mCurrentOverlay.zoomToBusSpan(getSheetPadding());
    }

    private int getToolbarBottom() {
        // measure(0, 0) measures with an unspecified spec of size 0, giving the toolbar's natural
        // height even though layout has not run yet in onCreate. The status bar height is added so
        // the value counts from the top of the screen.
        mToolbar.measure(0, 0);
        return mToolbar.getMeasuredHeight() + getResources().getDimensionPixelSize(R.dimen.status_bar_height);
    }

    private int getSheetPadding() {
        // Interpolates by slide offset between the sheet band and the space under the toolbar.
        // With mHeight 1920, mSheetHeight 360, mToolbarOffset 240 and mOffset 0.5, the result is
        // (1920 - 360 - 240) * 0.5 + 360 = 1020; at offset 0 it is 360, and at 1 it is 1680.
        return (int) ((mHeight - mSheetHeight - mToolbarOffset) * mOffset + mSheetHeight);
    }


    @OnClick(R.id.iv_back)
    void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is passed on to the MapView, which needs it to start, pause and
        // release its map.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_route;
    }

    /**
     * The pages are the views built once in initSheet. instantiateItem adds the stored view and
     * returns it as the page key, isViewFromObject matches by identity, and destroyItem only
     * detaches the view, so a page keeps its texts when it comes back.
     */
    class PathsAdapter extends PagerAdapter {
        private List<View> mViewList;

        public PathsAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
