/*
 * Shows the detail of one business-trip application whose id arrives in the launching intent, and
 * lets the user open a cancellation screen for it. onCreate binds the views and then calls
 * loadData, which sets up two lists and posts the current user id and the record id to the server.
 * The response callback fills the text rows and the lists, and shows or hides the approver,
 * approval-time, reason and change rows. It also stores the record id and the earliest trip start
 * and latest trip end. The tv_change click reads those three fields, so they hold their empty
 * defaults until the response has arrived.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.MyBusinessInfo1Adapter;
import com.velterio.lhygkq.app.adapter.MyBusinessInfo2Adapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBusinessInfoDetailyActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView ivBack;




    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_result)
    TextView mTvResult;
    @Bind(R.id.tv_traffic)
    TextView mTvTraffic;
    @Bind(R.id.tv_traffic_detail)
    TextView mTvTrafficDetail;
    @Bind(R.id.tv_dcwf)
    TextView mTvDcwf;
    @Bind(R.id.tv_cfs)
    TextView mTvCfs;
    @Bind(R.id.tv_cfcs)
    TextView mTvCfcs;
    @Bind(R.id.tv_mds)
    TextView mTvMds;
    @Bind(R.id.tv_mdcs)
    TextView mTvMdcs;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_ccts)
    TextView mTvCcts;
    @Bind(R.id.tv_bz)
    TextView mTvBz;
    @Bind(R.id.tv_txry)
    TextView mTvTxry;
    @Bind(R.id.rv1)
    RecyclerView mRv1;
    @Bind(R.id.rv2)
    RecyclerView mRv2;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.tv_person)
    TextView mTvPerson;
    @Bind(R.id.tv_sptime)
    TextView mTvSptime;
    @Bind(R.id.ll_reason)
    LinearLayout mLlReason;
    @Bind(R.id.ll_sptimne)
    LinearLayout mLlSptime;
    @Bind(R.id.ll_spname)
    LinearLayout mLlName;
    @Bind(R.id.tv_change)
    TextView mTvChange;

    /**
     * Row adapters for the two lists, fed with the trip list and the person list from the
     * response.
     */
    MyBusinessInfo1Adapter adapter1;
    MyBusinessInfo2Adapter adapter2;
/**
 * Empty until a response arrives, then replaced by the record id it carries. It is sent on to the
 * cancellation screen.
 */
private String id = "";
    /**
     * Raw begin strings (time1) and finish strings (time2), one per trip, in the order the
     * response lists them.
     */
    private List<String> time1 = new ArrayList<>();
    private List<String> time2 = new ArrayList<>();

    /**
     * Trip range handed to the cancellation screen. Both stay empty if the user taps change before
     * the response has arrived.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_business_info;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadData, which uses mRv1, mRv2 and the text views that this call
        // assigns.
        ButterKnife.bind(this);
        loadData();
    }


    /**
     * Back closes the screen. Change starts the cancellation screen with the record id, a fixed
     * type label and the computed date range. Appending "" turns a null id into the text "null".
     */
    @OnClick({R.id.back, R.id.tv_change})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_change:
                Intent i1 = new Intent(this,CancellationLeaveActivity.class);
                i1.putExtra("id",id+"");
                i1.putExtra("type","出差");
                i1.putExtra("startTime",startDate+"");
                i1.putExtra("endTime",endDate+"");
                startActivity(i1);
                break;
        }
    }
    /**
     * Sets up both lists, then makes the single detail request; everything shown on the screen is
     * filled from its callback.
     */
    private void loadData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        adapter1 = new MyBusinessInfo1Adapter(this);
        mRv1.setLayoutManager(layoutManager1);
        mRv1.setAdapter(adapter1);
        // The adapters are still empty at this point; they receive data only through setData in
        // the callback.
        adapter1.notifyDataSetChanged();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        adapter2 = new MyBusinessInfo2Adapter(this);
        mRv2.setLayoutManager(layoutManager2);
        mRv2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        layoutManager1.setSmoothScrollbarEnabled(true);
        mRv1.setHasFixedSize(true);
        // Nested scrolling is turned off for both lists, so their scroll gestures are not sent to
        // a scrolling parent as nested scrolls.
        mRv1.setNestedScrollingEnabled(false);
        layoutManager2.setSmoothScrollbarEnabled(true);
        mRv2.setHasFixedSize(true);
        mRv2.setNestedScrollingEnabled(false);
        // The loading dialog is hidden first thing in both callback paths, whether the request
        // succeeds or fails.
        showDialog("正在加载");
        Map<String,String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id",getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.BUSIDETAIL, map, new ResultCallback<MySelfResponse>() {
            @Override
            public void onDataReceived(MySelfResponse result) {
                hideDialog();
                // When the flag is false, nothing on the screen is filled in and only the server's
                // message is shown.
                if (result.isFlag()) {
                    // Prefixing "" makes a null value show as the text "null" instead of throwing.
                    mTvName.setText(""+result.getData().getPerName());
                    mTvDepart.setText(""+result.getData().getPerDepName());
                    mTvCode.setText(""+result.getData().getPerCode());
                    mTvTime.setText(""+result.getData().getSignApplyDate());
                    mTvResult.setText(""+result.getData().getSignApplyReason());
                    mTvTraffic.setText(""+result.getData().getSignTransport());
                    mTvTrafficDetail.setText(""+result.getData().getSignTransportDetail());
                    mTvDcwf.setText(""+result.getData().getSignIsTwo());
                    mTvCfs.setText(""+result.getData().getSignBeginProvince());
                    mTvCfcs.setText(""+result.getData().getSignBeginCity());
                    mTvMds.setText(""+result.getData().getSignFinishProvince());
                    mTvMdcs.setText(""+result.getData().getSignFinishCity());
                    mTvStartTime.setText(""+result.getData().getSignBeginDatetime());
                    mTvEndTime.setText(""+result.getData().getSignFinishDatetime());
                    mTvCcts.setText(""+result.getData().getSignTotal());
                    mTvBz.setText(""+ result.getData().getSignRemarks());
                    mTvTxry.setText(""+result.getData().getPerPersons());
                    adapter1.setData(result.getData().getListTrip());
                    adapter2.setData(result.getData().getListPerson());
                    mTvStatus.setText(""+result.getData().getStatusName());
                    // Rows with an empty or null value are hidden rather than shown blank.
                    if(!TextUtils.isEmpty(result.getData().getSprName())){
                        mLlName.setVisibility(View.VISIBLE);
                        mTvPerson.setText(""+ result.getData().getSprName());
                    }else {
                        mLlName.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(result.getData().getSpTime())){
                        mLlSptime.setVisibility(View.VISIBLE);
                        mTvSptime.setText(""+result.getData().getSpTime());
                    }else {
                        mLlSptime.setVisibility(View.GONE);
                    }
                    // The reason row appears only for status "100", and the change button only for
                    // status "1".
                    if(result.getData().getStatus().equals("100")){
                        mLlReason.setVisibility(View.VISIBLE);
                        mTvReason.setText(""+result.getData().getReason());
                    }else {
                        mLlReason.setVisibility(View.GONE);
                    }
                    if(result.getData().getStatus().equals("1")){
                        mTvChange.setVisibility(View.VISIBLE);
                    }else {
                        mTvChange.setVisibility(View.GONE);
                    }
id = result.getData().getId();
                    // Both lists are emptied before refilling so a repeated response cannot add to
                    // entries from an earlier one.
                    time1.clear();
                    time2.clear();
                    for(int i=0;i<result.getData().getListTrip().size();i++){
                        // A null datetime becomes the string "null", which later fails to parse and
                        // is skipped.
                        time1.add(""+result.getData().getListTrip().get(i).getSignBeginDatetime());
                        time2.add(""+result.getData().getListTrip().get(i).getSignFinishDatetime());
                    }

                    // Hold the parsed begin and finish times as epoch milliseconds, used to find
                    // the overall trip range.
                    ArrayList<Long> minnumList = new ArrayList<Long>();
                    ArrayList<Long> maxnumList = new ArrayList<Long>();
                    minnumList.clear();
                    maxnumList.clear();

                    // earliest trip start and latest trip end are handed to the cancellation screen
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date minDate = null;
                    // With exactly one trip, the raw string is passed on unparsed. Otherwise every
                    // entry goes through yyyy-MM-dd, and parse reads only the leading date part,
                    // so a time after it is dropped. With zero trips, or when no entry parses, the
                    // list is empty, ArrayListMin returns 0, and startDate becomes the epoch day.
                    if(time1.size()==1){
                        startDate = time1.get(0).toString();
                    }else{
                        for(int i=0;i<time1.size();i++){
                            try {
                                minDate = sdf.parse(time1.get(i).toString());
                                minnumList.add(minDate.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            } }
                        startDate = sdf.format(new Date(ArrayListMin(minnumList)));
                    }
                    if(time2.size()==1){
                        endDate = time2.get(0).toString();
                    }else{
                        for(int i=0;i<time2.size();i++){
                            try {
                                // minDate is reused here for finish times. Entries that fail to
                                // parse are left out of maxnumList, so one bad entry narrows the
                                // range rather than failing the whole calculation.
                                minDate = sdf.parse(time2.get(i).toString());
                                maxnumList.add(minDate.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The latest finish wins, for example with millis 100, 300 and 200 the
                        // result is 300, which is formatted back to yyyy-MM-dd.
                        endDate = sdf.format(new Date(ArrayListMax(maxnumList)));
                    }




                } else {
                    SnackBarUtils.showSnackBar(ivBack, result.getMessage(), MyBusinessInfoDetailyActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, e.getMessage(), MyBusinessInfoDetailyActivity.this);

            }
        });
    }
    /**
     * Linear scan that starts from the first element. For 100, 300 and 200 it returns 300, and it
     * returns 0 for an empty list. The catch only rethrows the same exception.
     */
    public long ArrayListMax(ArrayList<Long> date){
        try
        {
            long max = 0;
            int len = date.size();
            if(len >= 1)
            {
                max = date.get(0);
                for(int i = 0; i < len; i++){
                    long temp = date.get(i);
                    if(temp > max){
                        max = temp;
                    }
                }
            }
            return max;
        }
        catch(Exception e)
        {
            throw e;
        }
    }


    /**
     * Mirror of ArrayListMax using the smaller value. For 300, 100 and 200 it returns 100, and it
     * returns 0 for an empty list, which callers turn into the epoch day.
     */
    public long ArrayListMin(ArrayList<Long> dateList)
    {
        try
        {
            long min=0;
            int len = dateList.size();
            if(len >= 1)
            {
                min = dateList.get(0);
                for(int i=0;i<len;i++){
                    long temp = dateList.get(i);
                    if(min > temp){
                        min = temp;
                    }
                }
            }
            return min;
        }
        catch(Exception e)
        {
            throw e;
        }
    }
}
