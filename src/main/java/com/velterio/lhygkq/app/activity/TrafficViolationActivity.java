/*
 * Shows a list of CarLegal violation records in a RecyclerView inside a pull-to-refresh layout.
 * onCreate binds the annotated views, builds the adapter in initView and fills it in loadData. A
 * swipe runs loadData again, which replaces the list with the same three fixed records and stops
 * the refresh spinner. The back view closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.TrafficViolationRecyclerViewAdapter;
import com.velterio.lhygkq.app.entity.CarLegal;

import java.util.ArrayList;
import java.util.List;

public class TrafficViolationActivity extends BaseActivity {

    private final String TAG = TrafficViolationActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_car_number)
    TextView mTvCarNumber;
    @Bind(R.id.tv_violation_number)
    TextView mTvViolationNumber;
    @Bind(R.id.tv_fine)
    TextView mTvFine;
    @Bind(R.id.tv_points)
    TextView mTvPoints;
    @Bind(R.id.rl_car_info)
    RelativeLayout mRlCarInfo;
    @Bind(R.id.rl_car_info_none)
    RelativeLayout mRlCarInfoNone;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_traffic_violation;
    }

    private TrafficViolationRecyclerViewAdapter adapter;
    private List<CarLegal> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields stay null until this bind call, so it must come before initView. initView in
        // turn must come before loadData, which uses the adapter that initView creates.
        ButterKnife.bind(this);

        initView();
        loadData();

    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.red);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrafficViolationActivity.this);
        adapter = new TrafficViolationRecyclerViewAdapter(TrafficViolationActivity.this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    void onCLick(View view) {
        // Only the back id is wired to this method, and it closes the activity.
        switch (view.getId()) {
            case R.id.back: //返回
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void loadData(){

        // Clearing first keeps repeated refreshes from stacking copies: after any number of swipes
        // the list holds exactly three records.
        list.clear();
        list.add(new CarLegal("沈阳市安顺街白塔河路二路由南向北","通过路口停止时，不小心闯红灯了","6","2019.08.23 周五 18:10","200"));
        list.add(new CarLegal("沈阳市安顺街白塔河路二路由南向北","通过路口停止时，不小心闯红灯了","6","2019.08.25 周日 16:22","200"));
        list.add(new CarLegal("沈阳市安顺街白塔河路二路由南向北","通过路口停止时，不小心闯红灯了","6","2019.08.28 周三 20:05","200"));

        adapter.setData(list);

        // Stops the spinner that a swipe started; on the first call from onCreate no refresh is
        // running, so this has no visible effect.
        mSrl.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
