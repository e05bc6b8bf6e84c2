/*
 * Shows a paged list of business approval items, filtered by the status given in the type
 * argument. onAttach keeps the host activity as a BusinessApprovalActivity, which supplies the
 * loading dialog. onCreateView binds the views and sets up pull-to-refresh and load-more, and both
 * of these end in initData. initData posts the user id, status and page number. Its callback
 * either replaces the list (page 1) or appends to it, shows an empty-state message, and rolls the
 * page number back when a later page fails.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusinessApprovalActivity;
import com.velterio.lhygkq.app.activity.BusinessDetailActivity;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.CheckBusiInfoAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Leave;
import com.velterio.lhygkq.app.entity.response.AuditLeaveResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @名称：   BusinessApprovalFragment
 * @描述：    业务审批
 */

public class BusinessApprovalFragment extends Fragment {
    private final String TAG = BusinessApprovalFragment.class.getSimpleName();
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.tv)
    TextView mTv;
    private boolean mLoadonce = false;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean mPrepared = false;

    private BusinessApprovalActivity mActivity;
    /**
     * Owned by this fragment and handed to the adapter after each successful load; item click
     * positions index into it.
     */
    private List<Leave> mLeaveList = new ArrayList<>();
    private CheckBusiInfoAdapter mAdapter;
    private String mType;
    private Intent mIntent;
    /**
     * One-based page sent as pageNum; refresh and resume reset it to 1, and load-more increments
     * it before the request.
     */
    private int mPage = 1;
    /**
     * Expected full page size: a first page with fewer items than this means there is nothing more
     * to load. It is not sent to the server.
     */
    private int mPageSize = 10;

    public static Fragment newInstance(String type) {
        BusinessApprovalFragment fragment = new BusinessApprovalFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BusinessApprovalActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wait_approval, container, false);
        ButterKnife.bind(this, view);
        mPrepared = true;
        initView();
        return view;
    }

    private void initView() {
        // The type argument serves both as the status filter in requests and as an extra passed to
        // the detail screen.
        mType = getArguments().getString("type");
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new CheckBusiInfoAdapter(mActivity, layoutManager);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                // The position indexes mLeaveList, the same list last given to the adapter through
                // setData, so each row maps to its item.
                intent.putExtra("id", mLeaveList.get(position).getId());
                intent.putExtra("type",mType);
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented first so initData requests the next one; a failed
                // response undoes it.
                mPage++;
                initData();
            }
        });
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads the list from page 1.
        mPage = 1;
        initData();
    }

    private void initData() {
        // The dialog is shown before every request and hidden in both onDataReceived and onError,
        // so each path keeps that pairing.
        mActivity.showDialog("正在加载");
        Map<String, String> params = new HashMap<>();
        // Parameters are the stored real user id, the type as status, and the page number as text;
        // for example, page 2 is sent as "2".
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("status", mType);
        params.put("pageNum", mPage + "");
        HttpUtil.post(this, ServerAddress.GET_CHECK_BUSI_INFO, params, new ResultCallback<AuditLeaveResponse>() {
            @Override
            public void onDataReceived(AuditLeaveResponse response) {
                mSrl.setRefreshing(false);
                mActivity.hideDialog();
                if (response.isFlag()) {
                    // hasMore starts as true and is cleared when page 1 comes back short or any
                    // page comes back empty. For example, a page 1 with 7 items (fewer than 10)
                    // clears it, and so does a page 3 with 0 items.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        // Clearing only on page 1 makes refresh replace the list, while later
                        // pages append to it.
                        mLeaveList.clear();
                        if (response.getData().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        // Only later pages end load-more here, since only onLoadMore raises the
                        // page above 1.
                        mAdapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        mLeaveList.addAll(response.getData());
                    } else {
                        mAdapter.setHasMore(false);
                    }
                    // The empty state appears only when the first page leaves the list empty; an
                    // empty later page keeps the existing items visible.
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mAdapter.setData(mLeaveList);
                } else {
                    // A refused later page steps the number back, for example from 3 to 2, so the
                    // next load-more asks for page 3 again.
                    if (mPage > 1) {
                        mAdapter.setLoadMoreComplete();
                        mPage--;
                    }
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        // In this case the empty state shows the server's message instead of the
                        // fixed no-data text.
                        mTv.setText(response.getMessage() + "");
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                mSrl.setRefreshing(false);
                mActivity.hideDialog();
                // This is the same rollback as for a refused page, so a failed load-more can retry
                // the same page; a failed page 1 leaves the current list unchanged.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.setLoadMoreComplete();
                }
                // The error's message appears in a snackbar anchored to the list.
                SnackBarUtils.showSnackBar(mRv,e.getMessage(),getActivity());
            }
        });
    }
}
