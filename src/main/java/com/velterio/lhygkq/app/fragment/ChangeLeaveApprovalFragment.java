/*
 * Shows a pull-to-refresh, page-by-page list of leave records for the logged-in user, filtered by
 * the status passed in as the "type" argument. newInstance stores that status, onCreateView binds
 * the views and wires the swipe, item-click and load-more listeners, and onResume reloads from
 * page 1. initData posts the user id, status and page number, merges the reply into mLeaveList and
 * hands that list to the adapter. mPage is shared by refresh, load-more and the callbacks, which
 * step it back when a later page fails.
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
import com.velterio.lhygkq.app.activity.ChangeLeaveApprovalActivity;
import com.velterio.lhygkq.app.activity.ChangeLeaveDetailActivity;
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

public class ChangeLeaveApprovalFragment extends Fragment {
    private final String TAG = ChangeLeaveApprovalFragment.class.getSimpleName();
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.tv)
    TextView mTv;
    private ChangeLeaveApprovalActivity mActivity;
    private Intent mIntent;
    private List<Leave> mLeaveList = new ArrayList<>();
    private boolean mLoadonce = false;
    private boolean mPrepared = false;
    private CheckBusiInfoAdapter mAdapter;
    private String mType;
    /**
     * Page sent as pageNum; it starts at 1, is reset to 1 by refresh and resume, and is raised by
     * load-more.
     */
    private int mPage = 1;
    /**
     * Never sent to the server; a first page shorter than this tells the adapter there is nothing
     * more to load.
     */
    private int mPageSize=10;

    public static android.support.v4.app.Fragment newInstance(String type) {
        ChangeLeaveApprovalFragment fragment = new ChangeLeaveApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is any other activity; initData needs this reference for
        // showDialog and hideDialog.
        mActivity = (ChangeLeaveApprovalActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_approval, container, false);
        ButterKnife.bind(this, view);
        mPrepared = true;
        // Must run after ButterKnife.bind, because initView uses mSrl and mRv.
        initView();

        return view;
    }

    private void initView() {
        // getArguments() is null unless the fragment was built through newInstance, which sets the
        // "type" key.
        mType = getArguments().getString("type");
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new CheckBusiInfoAdapter(mActivity, manager);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ChangeLeaveDetailActivity.class);
                // The position is taken as an index into mLeaveList, the list last passed to the
                // adapter through setData.
                intent.putExtra("id", mLeaveList.get(position).getId());
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and a failed reply lowers it again.
                mPage++;
                initData();
            }
        });
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after view creation, so this call also
        // performs the initial load.
        mPage = 1;
        initData();

    }

    private void initData() {
        mActivity.showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("status", mType);
        // The page number is sent as a decimal string, for example "2".
        map.put("pageNum", "" + mPage);
        HttpUtil.post(this, ServerAddress.WAIT_CHECK_BACK, map, new ResultCallback<AuditLeaveResponse>() {
            @Override
            public void onDataReceived(AuditLeaveResponse data) {
                mSrl.setRefreshing(false);
                mActivity.hideDialog();
                if (data.isFlag()) {
                    // First assume that more pages exist, then clear the flag below if this reply
                    // shows the end.
                    mAdapter.setHasMore(true);
                    if (mPage == 1) {
                        mLeaveList.clear();
                        // For example, a first page of 7 records (fewer than 10) turns load-more
                        // off. A page of exactly 10 leaves it on until a later empty page turns it
                        // off.
                        if (data.getData().size() < mPageSize) {
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        mAdapter.setLoadMoreComplete();
                    }
                    if (data.getData().size() > 0) {
                        mLeaveList.addAll(data.getData());
                    } else {
                        mAdapter.setHasMore(false);
                    }
                    // The empty view appears only for an empty first page; an empty later page
                    // keeps the rows already shown.
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                    }
                    mAdapter.setData(mLeaveList);
                } else {
                    // On a failed later page the counter steps back, so the next load-more asks
                    // for the same page again.
                    if (mPage > 1) {
                        mAdapter.setLoadMoreComplete();
                        mPage--;
                    }
                    // After the rollback, a failure on page 2 counts as page 1 here, so the server
                    // message shows when no rows are loaded.
                    if (mPage == 1 && mLeaveList.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mTv.setText("" + data.getMessage());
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
                // A page 1 error leaves mPage at 1 and keeps the existing rows, and the exception
                // text is shown in a snackbar.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.setLoadMoreComplete();
                }
                SnackBarUtils.showSnackBar(mRv, e.getMessage(), getActivity());
            }
        });

    }
}
