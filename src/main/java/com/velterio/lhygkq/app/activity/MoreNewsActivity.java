/*
 * Shows one of three server-fed lists, picked by the "news" intent extra: "xwj", "yztj" or "tzgg".
 * initView reads that extra, sets the title and attaches only the matching adapter. initData runs
 * on create and on each pull-to-refresh: it clears the backing lists, posts the stored user id and
 * a type code to the matching address, then fills the list, hands it to the adapter and stops the
 * spinner. Tapping a row opens Web1Activity with a detail URL built from that row's id and the
 * user id. initView has to run before initData, because initData reads type and the adapters that
 * initView sets.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.HomeNewAdapter;
import com.velterio.lhygkq.app.adapter.HomeRecommendAdapter;
import com.velterio.lhygkq.app.adapter.TczxAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.GdxxList;
import com.velterio.lhygkq.app.entity.response.MainResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreNewsActivity extends BaseActivity implements TczxAdapter.onItemClickListener{
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.et)
    EditText mEt;
    /**
     * Adapter used only for the "tzgg" list, and the only adapter that also reports taps back
     * through itemClick.
     */
    private TczxAdapter adapter;
    private HomeNewAdapter mHomeNewAdapter;//服务局新闻
    private HomeRecommendAdapter mHomeRecommendAdapter;//优质推荐
    private List<GdxxList> mList = new ArrayList<>();//服务局新闻
    private List<GdxxList> mReList = new ArrayList<>();//优质推荐
    private String type;//来自Intent的"news"参数,决定列表种类
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Backing list for the "tzgg" rows, which its click handler indexes by row position.
     */
    private List<GdxxList> mList1 = new ArrayList<>();
    /**
     * Set by initData for each type, and left empty if type matches none of the three.
     */
    private String url = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_department_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before initView, which calls setters on mEt, mSrl, mRv and mTvTitle; without
        // binding those fields would still be null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.back})
    void onClick(View v) {

        // Closes the soft keyboard through the list's window before leaving the screen.
        UIHelper.hideInputMethod(mRv);
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        // The layout's text field has no use on this screen, so it is hidden.
        mEt.setVisibility(View.GONE);
        // Read once here, and every branch in initData, its callback and itemClick keys off this
        // value.
        type = getIntent().getStringExtra("news");

        mSrl.setColorSchemeResources(R.color.color_red);
        // Each swipe reruns the whole of initData, which empties the list and fetches it again
        // from scratch.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();

            }
        });



        // Only the adapter for the chosen type is created, and the other two stay null, which is
        // why initData checks each one for null before calling setData.
        if (type.equals("xwj")){
            mTvTitle.setText("服务局新闻");

            LinearLayoutManager llm = new LinearLayoutManager(this);
            mHomeNewAdapter = new HomeNewAdapter(this);

            mRv.setLayoutManager(llm);
            mRv.setAdapter(mHomeNewAdapter);

            // Stops the list from passing nested scroll events on to a scrolling parent.
            mRv.setNestedScrollingEnabled(false);
            mRv.setFocusableInTouchMode(false);
            mRv.requestFocus();

        }else if (type.equals("yztj")){
            mTvTitle.setText("优质推荐");
            mHomeRecommendAdapter = new HomeRecommendAdapter(this);
            mRv.setLayoutManager(new LinearLayoutManager(this));
            mRv.setAdapter(mHomeRecommendAdapter);

            mRv.setNestedScrollingEnabled(false);
            mRv.setFocusableInTouchMode(false);
            mRv.requestFocus();

        }else if(type.equals("tzgg")){
            mTvTitle.setText("通知公告");
            adapter = new TczxAdapter(this);
            // Routes TczxAdapter's own tap callback to itemClick.
            adapter.setListener(this);

            mRv.setLayoutManager(new LinearLayoutManager(this));
            mRv.setAdapter(adapter);

            mRv.setNestedScrollingEnabled(false);
            mRv.setFocusableInTouchMode(false);
            mRv.requestFocus();
        }

    }

    private void initData() {
        // All three lists are emptied, even though only one is in use, so a refresh replaces rows
        // instead of appending a second copy.
        mList.clear();
        mReList.clear();
        mList1.clear();
        // setData copies the emptied list and redraws, so no row of the old list can be tapped.
        if (mHomeNewAdapter != null) {
            mHomeNewAdapter.setData(mList);
        }
        if (mHomeRecommendAdapter != null) {
            mHomeRecommendAdapter.setData(mReList);
        }
        if (adapter != null) {
            adapter.setData(mList1);
        }

        // Request parameters: the stored user id plus a type code chosen below.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        //1、服务局新闻     11
        //2、优质推荐     12
        //3、通知公告   10
        if (type.equals("xwj")){
            url = ServerAddress.FWJXW;
            map.put("type","11");
        }else if(type.equals("yztj")){
            url = ServerAddress.YZTJ;
            map.put("type","12");
        }else if (type.equals("tzgg")){
            url = ServerAddress.YJ_NOTICE;
            map.put("type","10");
        }
        // When type matches none of the cases, this posts to an empty url with only userId in the
        // map.
        HttpUtil.post(this, url, map, new ResultCallback<MainResponse>() {
            @Override
            public void onDataReceived(MainResponse response) {
                if (type.equals("xwj")) {
                    // Appended to the list emptied at the start, so after the call it holds only
                    // this response's items.
                    mList.addAll(response.getData().getGdxxList());
                    mHomeNewAdapter.notifyDataSetChanged();
                    mHomeNewAdapter.setData(mList);
                    mSrl.setRefreshing(false);
                    // The listener is registered again on every response and reads mList at tap
                    // time, so a position always indexes the current contents.
                    mHomeNewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(MoreNewsActivity.this, Web1Activity.class);
                            // For example, tapping row 2 opens NOTIFICATION_DETAIL + "?id=" + the
                            // id of mList.get(2) + "&userId=" + the stored user id.
                            intent.putExtra("url", ServerAddress.NOTIFICATION_DETAIL + "?id=" + mList.get(position).getId()+"&userId="+SPUtil.getString("realUserId"));
                            startActivity(intent);
                        }
                    });
                }else if(type.equals("yztj")){
                    // Same flow as the news branch, using mReList and the recommendation adapter.
                    mReList.addAll(response.getData().getGdxxList());
                    mHomeRecommendAdapter.notifyDataSetChanged();
                    mHomeRecommendAdapter.setData(mReList);
                    mSrl.setRefreshing(false);
                    mHomeRecommendAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(MoreNewsActivity.this, Web1Activity.class);
                            intent.putExtra("url", ServerAddress.NOTIFICATION_DETAIL + "?id=" + mReList.get(position).getId()+"&userId="+SPUtil.getString("realUserId"));
                            startActivity(intent);
                        }
                    });
                }else if(type.equals("tzgg")){
                    // Same flow again for the notice list, using mList1 and the TczxAdapter.
                    mList1.addAll(response.getData().getGdxxList());
                    adapter.notifyDataSetChanged();
                    adapter.setData(mList1);
                    mSrl.setRefreshing(false);
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(MoreNewsActivity.this, Web1Activity.class);
                            intent.putExtra("url", ServerAddress.NOTIFICATION_DETAIL + "?id=" + mList1.get(position).getId()+"&userId="+SPUtil.getString("realUserId"));
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void onError(Exception e) {
                // On failure only the spinner stops, and the lists stay as they were cleared at
                // the start, so the screen shows no rows.
                mSrl.setRefreshing(false);
            }
        });
    }

    /**
     * Called by TczxAdapter for row taps; it handles only the "xwj" and "yztj" types, and any
     * other type does nothing.
     */
    @Override
    public void itemClick(int position) {
        //1、服务局新闻
        //2、优质推荐
        if (type.equals("xwj")) {
            Intent intent = new Intent(this, Web1Activity.class);
            // Builds the same detail URL as the news row listener in initData, from the tapped
            // row's id and the stored user id.
            intent.putExtra("url", ServerAddress.NOTIFICATION_DETAIL + "?id=" + mList.get(position).getId()+"&userId="+SPUtil.getString("realUserId"));
            startActivity(intent);
        }else if(type.equals("yztj")){
            Intent intent = new Intent(this, Web1Activity.class);
            intent.putExtra("url", ServerAddress.NOTIFICATION_DETAIL + "?id=" + mReList.get(position).getId()+"&userId="+SPUtil.getString("realUserId"));
            startActivity(intent);
        }
    }
}
