/*
 * Shows the contacts list with pull-to-refresh and load-more paging. onCreate binds views,
 * initView wires the refresh and load-more listeners to initData, and initData posts one request
 * whose size grows with mPage. Each reply replaces the whole list, switches between the empty
 * panel and the list, and tells the adapter whether more rows may exist. A network error keeps any
 * rows already shown.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.PersonListAdapter;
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

/**
 * 此类用于通讯录列表界面展示
 */

public class CommunityListActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTvTitile;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSl;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    private List<GdxxList> list = new ArrayList<>();
    private PersonListAdapter adapter;
    /**
     * Number of pages loaded, starting at 1; only load-more raises it, so a refresh reloads every
     * page loaded so far.
     */
    private int mPage = 1;
    /**
     * Rows per page; multiplied by mPage to form the request size.
     */
    private int mPageSize = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_department_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The loading dialog is shown only for the first load; both callbacks hide it.
        showDialog("正在加载");
        initData();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        UIHelper.hideInputMethod(mRv);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        mSl.setColorSchemeResources(R.color.color_red);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new PersonListAdapter(this, layoutManager);// 注意此处传入了layoutManager
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
                                          @Override
                                          public void onLoadMore() {
                                              //加载更多
                                              mPage++;
                                              // mPage is raised before the request so it asks for
                                              // one more page of rows.
                                              initData();

                                          }
                                      }
        );
        // The scroll listener comes from the adapter, which also holds the load-more listener set
        // above.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);

    }

    private void initData() {
        mTvTitile.setText("通讯录");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("name", "");
        // Requests every row up to the current page rather than a single page: with mPage 3 it
        // sends pageSize 30, and the reply replaces the list.
        params.put("pageSize", "" + mPage * mPageSize);
        HttpUtil.post(this, ServerAddress.SEARCH_PHONE, params, new ResultCallback<MainResponse>() {
            @Override
            public void onDataReceived(MainResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    // Clearing before addAll is needed because every reply holds all rows from the
                    // first page on; appending would duplicate them.
                    list.clear();
                    list.addAll(response.getData().getTczxList());
                    adapter.setData(list);
                    // A full reply means more rows may exist: 30 rows for 30 requested keeps
                    // load-more on, while 27 turns it off.
                    adapter.setHasMore(list.size() >= mPage * mPageSize);
                    adapter.setLoadMoreComplete();
                    mSl.setRefreshing(false);
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                        }
                    });
                    mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    Toast.makeText(CommunityListActivity.this, "error", Toast.LENGTH_SHORT).show();
                    mSl.setRefreshing(false);
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                Toast.makeText(CommunityListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                mSl.setRefreshing(false);
                adapter.setLoadMoreComplete();
                // Unlike a false flag, a network error leaves previously loaded rows visible and
                // shows the empty panel only when there are none.
                mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
            }
        });

    }
}
