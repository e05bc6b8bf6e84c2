/*
 * Shows a paged list of leave requests, fetched from the audit-leave endpoint with a status value,
 * in a RecyclerView with pull-to-refresh and scroll-triggered loading. newInstance stores the
 * status in the arguments, initView reads it and wires the refresh, load-more and item-click
 * listeners, and every load goes through initData, which posts the current page and merges the
 * reply into mLeaveList. mPage is the shared cursor: refresh and onResume reset it to 1, load-more
 * advances it, and a failed later page steps it back. Tapping a row opens LeaveDetailActivity with
 * the status and the chosen Leave.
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
import com.velterio.lhygkq.app.activity.LeaveApprovalActivity;
import com.velterio.lhygkq.app.activity.LeaveDetailActivity;
import com.velterio.lhygkq.app.adapter.AuditLeaveAdapter;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Leave;
import com.velterio.lhygkq.app.entity.response.AuditLeaveResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitApprovalFragment extends Fragment {

    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.tv)
    TextView mTv;

    /**
     * Status value read from the arguments; it is sent as the status parameter of each request and
     * forwarded to the detail screen.
     */
    private String mType;
    private LeaveApprovalActivity mActivity;
    private final String TAG = WaitApprovalFragment.class.getSimpleName();
    private AuditLeaveAdapter mAdapter;
    private Intent mIntent;
    /**
     * Rows gathered across all loaded pages: page 1 replaces the contents, later pages append, and
     * both the adapter and the click handler read this list.
     */
    private List<Leave> mLeaveList = new ArrayList<>();
    private boolean mLoadonce = false;
    private boolean mPrepared = false;
    /**
     * Page of the latest request; starts at 1 and is compared with the page each reply captured.
     */
    private int mPage = 1;
    /**
     * Used only to judge a short first page: fewer than 10 rows on page 1 means no further pages
     * are requested.
     */
    private int mPageSize = 10;

    /**
     * Stores type under the key "type", which initView reads back through getArguments(), so the
     * fragment has to be created here or be given that argument.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new WaitApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a LeaveApprovalActivity, whose
        // showDialog and hideDialog every load calls.
        mActivity = (LeaveApprovalActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_approval, container, false);
        // Binding has to come before initView, which configures mSrl and mRv through the bound
        // fields.
        ButterKnife.bind(this, view);
        mPrepared = true;
        initView();
        return view;
    }

    private void initView() {
        mType = getArguments().getString("type");
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, so the reply replaces the list instead of
                // appending to it.
                mPage = 1;
                initData();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new AuditLeaveAdapter(mActivity, mLayoutManager);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mLeaveList, the same list last passed to the adapter's
                // setData.
                Leave leave = mLeaveList.get(position);
                mIntent = new Intent(getActivity(), LeaveDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", mType);
                bundle.putSerializable("leave", leave);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if that request fails, the callback
                // steps it back so the next scroll asks for the same page again.
                mPage++;
                initData();
            }
        });
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the request callback treats a null mSrl as a destroyed view and
        // stops after hiding the dialog.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from LeaveDetailActivity, refetches the list from page
        // 1.
        mPage = 1;
        initData();
    }

    private void initData() {
        mActivity.showDialog("正在加载");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("status", mType);
        params.put("pageNum", mPage + "");
        // Snapshot of the page this request asks for. Example: a load-more sends page 3, then a
        // pull sets mPage to 1; when the page-3 reply arrives, 3 differs from 1 and the reply is
        // discarded.
        final int page = mPage;
        HttpUtil.post(this, ServerAddress.AUDIT_LEAVE_LIST, params, new ResultCallback<AuditLeaveResponse>() {
            @Override
            public void onDataReceived(AuditLeaveResponse response) {
                if (mSrl == null) {
                    mActivity.hideDialog();
                    return;
                }
                mSrl.setRefreshing(false);
                mActivity.hideDialog();
                if (page != mPage) {
                    // A reply for a page that is no longer the current one is dropped.
                    mAdapter.setLoadMoreComplete();
                    return;
                }
                if (response.isFlag()) {
                    // More pages are assumed until the checks below say otherwise.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        mLeaveList.clear();
                        // Example: 7 rows on page 1 is under the 10-row size, so load-more is
                        // switched off; exactly 10 rows leaves it on.
                        if (response.getData().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        mAdapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        mLeaveList.addAll(response.getData());
                    } else {
                        // An empty later page also ends paging, even when the earlier pages were
                        // full.
                        mAdapter.setHasMore(false);
                    }
                    // The empty-state view appears only when the first page brought no rows at
                    // all.
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mAdapter.setData(mLeaveList);
                } else {
                    // Example: page 3 fails, mPage drops to 2, and the next load-more requests
                    // page 3 again; a failed page 1 keeps mPage at 1.
                    if (mPage > 1) {
                        mPage--;
                        mAdapter.setLoadMoreComplete();
                    }
                    // With nothing loaded, the server's message goes into the empty-state view in
                    // place of the fixed no-data text; otherwise the rows already shown stay
                    // visible.
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mTv.setText(response.getMessage() + "");
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
