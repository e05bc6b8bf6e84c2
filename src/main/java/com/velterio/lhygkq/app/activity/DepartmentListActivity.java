/*
 * Lists departments for the stored user, fetched from the server with pull-to-refresh and
 * load-more, and opens AssetActivity for a tapped row. initView builds the adapter and hooks both
 * gestures to initData. initData posts the request and, in its callback, replaces the list,
 * updates the paging state and switches between the list and the empty layout. Paging works by
 * growing the requested size rather than asking for a single page: mPage counts the pages
 * requested so far, and each response replaces the whole list.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.DepartmentListAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Company;
import com.velterio.lhygkq.app.entity.response.CompanyResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartmentListActivity extends BaseActivity {
    @Bind(R.id.rv) RecyclerView mRv;
    @Bind(R.id.ll_no_data) LinearLayout mLLNoData;
    @Bind(R.id.srl) SwipeRefreshLayout mSrl;
    /**
     * Holds the rows of the latest successful response; it is cleared before each fill.
     */
    private List<Company> list = new ArrayList<>();
    private DepartmentListAdapter adapter;
    /**
     * Starts at 1 and only grows on load-more, so a pull-to-refresh reloads the size already
     * reached.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_department_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.back}) void onClick(View view) {
        // Closes the keyboard before the activity finishes.
        UIHelper.hideInputMethod(mRv);
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_red);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                initData();
            }
        });
        LinearLayoutManager mLayoutMgr = new LinearLayoutManager(this);
        adapter = new DepartmentListAdapter(this, mLayoutMgr);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                mPage++;
                initData();
            }
        });
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(mLayoutMgr);
        mRv.setAdapter(adapter);
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        // If getString gives null, the string concatenation sends the text null.
        params.put("username", "" + SPUtil.getString("userId"));
        // pageSize is mPage times mPageSize, so after two load-mores mPage is 3 and the request
        // asks for 30 rows.
        params.put("pageSize", "" + mPage * mPageSize);
        HttpUtil.post(this, ServerAddress.DEPART_LIST, params, new ResultCallback<CompanyResponse>() {
            @Override public void onDataReceived(final CompanyResponse data) {
                hideDialog();
                if(data.isFlag()) {
                    list.clear();
                    list.addAll(data.getData());
                    adapter.setData(list);
                    // More rows are assumed while the response fills the requested size: 30 rows
                    // for a request of 30 keeps load-more on, while 27 turns it off.
                    adapter.setHasMore(list.size() >= mPage * mPageSize);
                    adapter.setLoadMoreComplete();
                    mSrl.setRefreshing(false);
                    // The listener is replaced on each response and reads from this response's
                    // data, which holds the same rows as list.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            adapter.check(position);
                            Intent intent = new Intent(DepartmentListActivity.this, AssetActivity.class);
                            // The department id goes to AssetActivity as a string extra named id.
                            intent.putExtra("id", "" + data.getData().get(position).getDepid());
                            startActivity(intent);
                        }
                    });
                    mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(DepartmentListActivity.this, "error", Toast.LENGTH_SHORT).show();
                    mSrl.setRefreshing(false);
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            // On a network failure the rows already loaded stay on screen, and the empty layout
            // appears only when nothing was loaded. mPage keeps any increase made by the failed
            // load-more.
            @Override public void onError(Exception e) {
                hideDialog();
                Toast.makeText(DepartmentListActivity.this, "网络连接失败", Toast.LENGTH_SHORT)
                    .show();
                mSrl.setRefreshing(false);
                adapter.setLoadMoreComplete();
                mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
