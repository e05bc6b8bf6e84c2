/*
 * Shows a paged, pull-to-refresh list of waiting-check records for the stored user, fetched from
 * the server with status 1. onCreateView binds the views, registers a broadcast receiver and calls
 * initView, which wires the swipe refresh, the load-more listener and the adapter; initData then
 * requests the page held in mPage. The response callback merges that page into the shared list,
 * sets the adapter's has-more flag and the empty-state views, and hands the adapter a copy.
 * Refresh, load-more and a pass broadcast all go through initData and differ only in how they set
 * mPage first.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.OnItemClickViewHolder;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WaitCheck;
import com.velterio.lhygkq.app.entity.response.WaitCheckResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendWaitDetalWith1Fragment extends Fragment {

    @Bind(R.id.rv_gudie)
    RecyclerView mRvGuide;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;

    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Bind(R.id.tv)
    TextView mTv;
    private AttendNoticeAdapter adapter;
    private ProgressDialog mDialog;
    /**
     * One-based page number sent as pageNum. Refresh and the broadcast reset it to 1, and
     * load-more increments it before requesting. A failed request for a page above 1 decrements
     * it, so the next load-more retries the same page.
     */
    private int mPage = 1;

    public static AttendWaitDetalWith1Fragment newInstance(String type) {
        AttendWaitDetalWith1Fragment fragment = new AttendWaitDetalWith1Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A first page with fewer items than this ends paging; for example, 7 items against 10 sets
     * hasMore to false at once.
     */
    private int mPageSize = 10;
    private int mMinPageSize = 10;
    private boolean mIsRefreshing = false;
    /**
     * Every record loaded so far across pages; the callback clears it on page 1 and appends later
     * pages, and the adapter only ever receives a copy.
     */
    private List<WaitCheck> list = new ArrayList<>();
    /**
     * Reloads from page 1 when an action.Receiver broadcast carries a msg extra equal to pass.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott","on receive action=" + intent.getAction());
            if (intent.getAction().equals("action.Receiver")) {
                if(intent.getStringExtra("msg").equals("pass")) {
                    mPage = 1;
                    initData();
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_attend_notice, container, false);
        String type = getArguments().getString("type");
        ButterKnife.bind(this, v);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.Receiver");
        // Registered on the host activity here and removed in onDestroy; the two calls must stay
        // paired so the activity does not keep a receiver that references this fragment.
        getActivity().registerReceiver(mBroadcastReceiver, filter);
        initView();
        initData();
        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        // Pull-to-refresh restarts at page 1, which makes the callback clear the list instead of
        // appending to it.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();
            }
        });

        mSrl.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new AttendNoticeAdapter(getActivity(), manager);

        // Load-more advances mPage before fetching, so the callback sees a page above 1 and
        // appends.
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });

        // Registers the adapter's own scroll listener on the list so the adapter observes its
        // scrolling.
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(manager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Touches are consumed while mIsRefreshing is true, which blocks scrolling the list;
        // returning false otherwise leaves them to the RecyclerView.
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 获取服务器数据
     */
    public void initData() {
        // Shows the blocking dialog, then posts the stored realUserId, the current mPage and a
        // fixed status of 1; both callback paths hide the dialog.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", "" + mPage);
        map.put("status", "1");

        HttpUtil.post(this, ServerAddress.WAIT_CHECK_YBBK_LIST, map, new ResultCallback<WaitCheckResponse>() {
            @Override
            public void onDataReceived(WaitCheckResponse response) {

                hideDialog();
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    // hasMore starts true on each successful response and is cleared when page 1
                    // returns fewer than mPageSize items or any page returns none. For example,
                    // page 1 with 10 items keeps paging on, and page 2 with 4 items still leaves
                    // it true, so one more request returns 0 and stops paging.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        list.clear();
                        if (response.getData().size() < mPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // Pages above 1 tell the adapter that the pending load-more has finished
                        // so it can request again.
                        adapter.setLoadMoreComplete();
                    }

                    if(response.getData().size() > 0){
                        list.addAll(response.getData());
                    }else {
                        adapter.setHasMore(false);
                    }

                    // The no-data panel appears only for an empty first page; an empty later page
                    // keeps the rows already shown.
                    if (mPage == 1 && list.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                        mRvGuide.setVisibility(View.GONE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                        mRvGuide.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(list);
                } else {
                    mSrl.setRefreshing(false);
                    // On a failure reported by the server, a load-more page is rolled back and the
                    // adapter released; the server's message fills the no-data panel only when
                    // nothing is listed yet.
                    if (mPage > 1) {
                        mPage--;
                        adapter.setLoadMoreComplete();
                    }
                    if (list.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText(""+response.getMessage());
                        mRvGuide.setVisibility(View.GONE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                        mRvGuide.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                mSrl.setRefreshing(false);
                if (mPage > 1) {
                    mPage--;
                    adapter.setLoadMoreComplete();
                }
                SnackBarUtils.showSnackBar(mRvGuide, e.getMessage(), getActivity());
            }
        });
    }
    /**
     * Creates one non-cancelable spinner dialog on first use and reuses it, only updating its
     * message; it stays up until hideDialog runs.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Record rows use view type 0, and any other type is the load-more footer, whose text is
     * visible only while isHasMore is true.
     */
    class AttendNoticeAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
        private Context context;
        private List<WaitCheck> list = new ArrayList<WaitCheck>();

        public AttendNoticeAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
            this.context = context;
        }

        /**
         * Clears and copies rather than keeping the caller's list, so later changes to the
         * fragment's list reach the rows only through another setData call.
         */
        public void setData(List<WaitCheck> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new MyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wait_detal_with, parent, false), mOnItemClickListener, mOnLongItemClickListener);
            } else {
                return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                MyViewHolder item = (MyViewHolder) holder;
                // Record positions index list directly, so every type-0 position must be below
                // list.size().
                WaitCheck data = list.get(position);
                // Content joins bkdate and bktime with one space; the other texts are prefixed
                // with an empty string, so a null value prints as the text null.
                item.mTvTitle.setText(data.getPerName() + "的补卡申请");
                item.mTvResult.setText("" + data.getBksm());
                item.mTvContent.setText(data.getBkdate() + " " + data.getBktime());
                item.mTvTime.setText("" + data.getSqtime());
                item.mTvStatus.setText("" + data.getStatusName());
            } else {
                ((LoadMoreViewHolder) holder).tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getActualItemCount() {
            return list.size();
        }

        @Override
        public void onItemClick(View view, int position) {
            Toast.makeText(context, "" + position, Toast.LENGTH_SHORT).show();
        }

        class LoadMoreViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_loadmore)
            TextView tvLoadmore;

            public LoadMoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class MyViewHolder extends OnItemClickViewHolder {

            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_result)
            TextView mTvResult;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.tv_status)
            TextView mTvStatus;

            public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener, BaseRecyclerViewAdapter.OnLongItemClickListener longListener) {
                super(itemView, listener, longListener);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
