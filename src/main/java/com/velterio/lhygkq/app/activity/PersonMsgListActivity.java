/*
 * Lists the people in the current user's department, page by page, so one can be picked.
 * Pull-to-refresh resets to page 1, and the adapter's load-more callback advances the page. Both
 * go through initData, whose callback merges rows into the shared list and toggles the empty view.
 * Tapping a row broadcasts the chosen person's id and name, with an action taken from the intent's
 * "number" and "category" extras, and then closes the screen.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.PersonMsgListAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Myself;
import com.velterio.lhygkq.app.entity.response.MySelf1Response;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonMsgListActivity extends BaseActivity {
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    private PersonMsgListAdapter adapter;
    /**
     * Holds every page loaded so far. The adapter and the row-click listener both read this same
     * instance.
     */
    private List<Myself> list = new ArrayList<>();
    /**
     * Page numbers start at 1. The number is changed before each request and stepped back when a
     * later page fails.
     */
    private int mPage = 1;
    /**
     * Used only to judge whether the first page is also the last. It is never sent to the server.
     */
    private int mPageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        // The keyboard is hidden before any branch runs.
        UIHelper.hideInputMethod(mRv);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_red);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response handler clear the list before adding rows.
                mPage = 1;
                initData();
            }
        });
        // The search field in this layout is not used on this screen.
        mEt.setVisibility(View.GONE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new PersonMsgListAdapter(this, layoutManager);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and the failure paths step it back.
                mPage++;
                initData();
            }
        });
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
    }

    //我的部门
    private void initData() {
        showDialog("正在加载");
        Map<String, String> params = new HashMap<>();
        // The user id is read from shared preferences on each request, not cached here.
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("pageNum", mPage + "");

        HttpUtil.post(this, ServerAddress.GET_USER_INFO_DEPT, params, new ResultCallback<MySelf1Response>() {
            @Override
            public void onDataReceived(MySelf1Response response) {
                hideDialog();
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    // hasMore is reset on every success and then cleared when needed. For example,
                    // a first page of 7 rows is below 10, so hasMore is false. A first page of 10
                    // rows keeps it true. A later page with 0 rows sets it false.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        // The list is cleared only on page 1, so later pages append.
                        list.clear();
                        if (response.getData().size() < mPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        adapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        list.addAll(response.getData());
                    } else {
                        adapter.setHasMore(false);
                    }
                    // The visibility set here is overwritten at the end of this branch, which also
                    // switches the list view.
                    if (mPage == 1 && list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    adapter.setData(list);

                    // The listener is set again on every response. Because it reads list at tap
                    // time, a position always matches the current rows.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            intent.putExtra("id", list.get(position).getId() + "");
                            intent.putExtra("name", list.get(position).getPerName() + "");
                            // With "number" set to "0", the broadcast action is "message". With
                            // "1", the "category" extra is both the action and an extra. Any other
                            // value sends the intent with no action.
                            if (getIntent().getStringExtra("number").equals("0")) {//消息
                                intent.setAction("message");
                            } else if (getIntent().getStringExtra("number").equals("1")) {
                                intent.setAction(getIntent().getStringExtra("category") + "");
                                intent.putExtra("category", getIntent().getStringExtra("category") + "");
                            }
                            sendBroadcast(intent);
                            finish();
                        }
                    });


                    mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);

                } else {
                    Toast.makeText(PersonMsgListActivity.this, "error", Toast.LENGTH_SHORT).show();
                    mSrl.setRefreshing(false);
                    // On a failed later page, the page count is restored so the next load-more
                    // asks for the same page again.
                    if (mPage > 1) {
                        adapter.setLoadMoreComplete();
                        mPage--;
                    }
                    if (mPage == 1 && list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                // The exception's message is shown as-is in the toast.
                Toast.makeText(PersonMsgListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                mSrl.setRefreshing(false);
                if (mPage > 1) {
                    adapter.setLoadMoreComplete();
                    mPage--;
                }
                // The rows already loaded stay on screen.
                mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                // The list view is hidden only when nothing has ever loaded.
                mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        // This layout supplies the views the binder looks up, including the hidden search field.
        return R.layout.activity_department_list;
    }
}
