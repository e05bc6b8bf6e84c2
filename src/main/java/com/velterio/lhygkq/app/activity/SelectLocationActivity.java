/*
 * Lets the user pick a start or end point by keyword. Each non-empty edit of the text field starts
 * an asynchronous POI search, and the results fill a RecyclerView whose rows return the chosen
 * place to the caller. The caller's "location" extra, "start" or "end", sets the field's hint and
 * decides which extra keys carry the coordinates. A map button opens SelectMapPointActivity with
 * request code 100. The place name that screen returns is written into the field, which starts a
 * fresh search through the same text-change path.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnTextChanged;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.OnItemClickViewHolder;
import com.velterio.lhygkq.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private final String TAG = SelectLocationActivity.class.getSimpleName();

    @Bind(R.id.cet)
    ClearEditText mCet;
    @Bind(R.id.tv_search)
    TextView mTvSearch;

    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private PoiResult mPoiResult;
    /**
     * Holds the latest accepted page of POIs. onPoiSearched replaces it, and the adapter's rows
     * read their items from this field.
     */
    List<PoiItem> list = new ArrayList<PoiItem>();
    private ResultRecyclerViewAdapter adapter;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_location)
    TextView mTvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_location;
    }

    /**
     * Set from the intent in initView. It is compared with "start" and "end" both for the hint and
     * when a row is clicked.
     */
    private String mLocation = "";

    private void initView() {
        mLocation = getIntent().getStringExtra("location");
        // Concatenating with an empty string shows the text null when the "city" extra is absent,
        // instead of passing null to setText.
        mTvLocation.setText("" + getIntent().getStringExtra("city"));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mLayoutManager);
        // Any value other than "start" gets the second hint.
        mCet.setHint(mLocation.equals("start") ? "请输入起点" : "请输入终点");
    }

    @OnTextChanged(R.id.cet)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means a field holding only spaces counts as empty and hides the list.
        String keyWord = s.toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            mRv.setVisibility(View.VISIBLE);
            // A new Query is made for each edit and kept in mQuery, so onPoiSearched can recognise
            // the reply to the latest text. The region argument is the fixed string given here,
            // not the city extra.
            mQuery = new PoiSearch.Query(keyWord, "", "盘锦");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            mQuery.setPageNum(0);// 设置查询页码
            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            // The reply arrives later in onPoiSearched. Several searches can be in flight while
            // the user types.
            mPoiSearch.searchPOIAsyn();// 异步搜索
        } else {
            mRv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_map})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_map:
                Intent intent = new Intent(SelectLocationActivity.this, SelectMapPointActivity.class);
                intent.putExtra("city", getIntent().getStringExtra("city"));
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // Replies with any other code, or without a query, are dropped and leave the current list
        // as it is.
        if (errorCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Comparing against mQuery discards replies to earlier edits. For example, a slow
                // reply for "ab" cannot overwrite the results of a search already started for
                // "abc".
                if(result.getQuery().equals(mQuery)){// 是否是同一条
                    showDialog("正在加载");
                    list.clear();
                    mPoiResult = result;// 获取poi列表
                    list = mPoiResult.getPois();

                    // The adapter is created on the first accepted result. Later results go
                    // through setData, which copies them into the adapter's own list and notifies
                    // it.
                    if (adapter == null) {
                        adapter = new SelectLocationActivity.ResultRecyclerViewAdapter(list);
                        mRv.setAdapter(adapter);
                    } else {
                        adapter.setData(list);
                    }
                    hideDialog();
                    Log.i("xxxxxxxxxx",list.toString());

                }
                }
            }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 100 is handled. A cancelled map screen leaves
        // the field unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // Setting the text fires onTextChanged, so the returned place name
                        // immediately starts a keyword search.
                        mCet.setText(data.getStringExtra("point"));
                        break;
                }

                break;

        }
    }

    /**
     * Plain holder for a title, a description, and latitude and longitude kept as strings, each
     * with a getter and a setter.
     */
    class ResultInfo {
        private String title;
        private String desc;
        private String lat;
        private String lon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

    private List<ResultInfo> mList = new ArrayList<ResultInfo>();

    /**
     * Lists the search results, one PoiItem per row. Tapping a row finishes the activity with that
     * place as the result.
     */
    class ResultRecyclerViewAdapter extends BaseRecyclerViewAdapter {
        private List<PoiItem> mResultInfoList = new ArrayList<PoiItem>();


        public ResultRecyclerViewAdapter(List<PoiItem> mResultInfoList) {
            // Keeps the reference it is given. In onPoiSearched that reference is the activity's
            // list itself.
            this.mResultInfoList = mResultInfoList;
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so they change whenever the data is replaced.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mOnItemClickListener comes from BaseRecyclerViewAdapter and is handed to every
            // holder.
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_arrow_here_list, parent, false), mOnItemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyHolder myHolder = (MyHolder) holder;
            // The item is read by position from the activity's list field.
            final PoiItem po = list.get(position);
            myHolder.mIvCarIcon.setImageResource(R.drawable.ic_location_selected);
            myHolder.mTvCarName.setText(po.toString());
            // Province, city and snippet are joined with no separator. For example, P, C and S
            // show as "PCS".
            myHolder.mTvLocation.setText(po.getProvinceName()+po.getCityName()+po.getSnippet());
            myHolder.mIvXs.setVisibility(View.VISIBLE);
            // The result always carries the name. A start point adds type "0" with lat0 and lon0,
            // and an end point adds type "1" with lat1 and lon1. Any other mLocation value sends
            // only the name. Coordinates are turned into strings with String.valueOf.
            myHolder.mLLItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent only carries result data back. SelectLineActivity is named as its
                    // component but is not started here.
                    Intent intent = new Intent(SelectLocationActivity.this,SelectLineActivity.class);
                    intent.putExtra("name",po.toString());
                    if(mLocation.equals("start")){
                        intent.putExtra("type","0");
                        intent.putExtra("lat0",String.valueOf(po.getLatLonPoint().getLatitude()));
                        intent.putExtra("lon0",String.valueOf(po.getLatLonPoint().getLongitude()));
                    }else if(mLocation.equals("end")){
                        intent.putExtra("type","1");
                        intent.putExtra("lat1",String.valueOf(po.getLatLonPoint().getLatitude()));
                        intent.putExtra("lon1",String.valueOf(po.getLatLonPoint().getLongitude()));
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mResultInfoList.size();
        }

        /**
         * Copies the new items into the adapter's own list before notifying, so the adapter does
         * not keep the caller's list object.
         */
        public void setData(List<PoiItem> list) {
            mResultInfoList.clear();
            mResultInfoList.addAll(list);
            notifyDataSetChanged();
        }


        class MyHolder extends OnItemClickViewHolder {
            @Bind(R.id.car_icon)
            ImageView mIvCarIcon;
            @Bind(R.id.car_name)
            TextView mTvCarName;
            @Bind(R.id.tv_location)
            TextView mTvLocation;
            @Bind(R.id.iv_xs)
            ImageView mIvXs;
            @Bind(R.id.ll_item)
            LinearLayout mLLItem;

            public MyHolder(View view, OnItemClickListener listener) {
                // Passes the adapter's listener on and null as the third argument, then binds the
                // row views through the generated MyHolder binder.
                super(view, listener, null);
                ButterKnife.bind(this, view);
            }
        }

    }
}
