/*
 * Fetches pages of WaitCheck records from the server and shows them in a pull-to-refresh
 * RecyclerView with a load-more footer. mPage is the shared cursor: a swipe refresh or a matching
 * broadcast resets it to 1, the adapter's load-more callback increments it, and initData posts it
 * and merges the reply into the fragment's list. That list is then copied into the adapter. A
 * failed page beyond the first rolls mPage back so the next load-more asks for it again. A
 * progress dialog covers each request, and an empty-state panel replaces the list when there is
 * nothing to show.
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

public class AttendWaitDetalWithFragment extends Fragment {
    @Bind(R.id.rv_gudie)
    RecyclerView mRvGuide;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;


    @Bind(R.id.tv)
    TextView mTv;
    /**
     * Page number sent as pageNum. It starts at 1, and a reply for page 1 rebuilds the list from
     * scratch.
     */
    private int mPage = 1;

    /**
     * A first page shorter than this turns paging off; for example, 7 items on page 1 sets hasMore
     * to false.
     */
    private int mPageSize = 10;//每页数据条数
    private int mMinPageSize = 10;


    /**
     * While true, the touch listener on the list consumes every touch, so the list cannot be
     * scrolled or tapped.
     */
    private boolean mIsRefreshing = false;

    /**
     * Items from all loaded pages in order; the adapter keeps its own copy through setData.
     */
    private List<WaitCheck> list = new ArrayList<>();
    private AttendNoticeAdapter adapter;
    private ProgressDialog mDialog;

    public AttendWaitDetalWithFragment() {
    }
    /**
     * Stores the given message in the arguments under the key "type".
     */
    public static AttendWaitDetalWithFragment newInstance(String message) {
        AttendWaitDetalWithFragment fragment = new AttendWaitDetalWithFragment();
        Bundle args = new Bundle();
        args.putString("type", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_notice, container, false);
        getArguments().getString("type");
        // Must run before initView and initData, because both read the bound views.
        ButterKnife.bind(this, view);
        //动态注册广播接收器，收到通过消息后重新加载数据
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.Receiver");
        // Registered on the host activity, so onDestroy unregisters it from that same activity.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        initView();
        initData();

        return view;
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
        //解注广播
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the list instead of being appended
                // to it.
                mPage = 1;
                initData();
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new AttendNoticeAdapter(getActivity(),linearLayoutManager);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore()
            {
                // Advances before the request; initData moves it back if the request fails.
                mPage++;
                initData();

            }
        });

        // The adapter was built with the same layout manager that is set on the list below.
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(linearLayoutManager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 刷新时拦截列表的触摸事件
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) return true;
                else return false;
            }
        });
    }

    public void initData() {
        // Every request shows the shared dialog, and each callback path hides it.
        showDialog("正在加载");
        Map map = new HashMap();
        map.put("userId", SPUtil.getString("realUserId"));
        // The page goes out as a string; page 3 is sent as "3".
        map.put("pageNum", ""+mPage);
        map.put("status","1");
        HttpUtil.post(this, ServerAddress.WAIT_CHECK, map , new ResultCallback<WaitCheckResponse>() {
            @Override
            public void onDataReceived(WaitCheckResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    // hasMore is reset to true on each success, and the checks below may switch it
                    // off again.
                    mSrl.setRefreshing(false);
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        // Page 1 replaces the list, so a refresh drops any earlier pages.
                        list.clear();
                        if (response.getData().size() < mPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // Later pages end the footer's loading state before their items are
                        // appended.
                        adapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        list.addAll(response.getData());
                    } else {
                        // An empty page on any request ends paging.
                        adapter.setHasMore(false);
                    }
                    // The empty panel appears only when page 1 yields nothing; an empty page 3
                    // leaves the earlier items visible.
                    if (mPage == 1 && list.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                        mRvGuide.setVisibility(View.GONE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                        mRvGuide.setVisibility(View.VISIBLE);
                    }
                    // Passes the full accumulated list to the adapter, which copies it.
                    adapter.setData(list);
                } else {
                    mSrl.setRefreshing(false);
                    // Undoes the increment from onLoadMore so the same page is requested next
                    // time; page 1 is never decremented.
                    if (mPage > 1) {
                        mPage--;
                        adapter.setLoadMoreComplete();
                    }
                    // With nothing loaded, the server's message is shown in the empty panel in
                    // place of the list.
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
                // Same rollback as the failed-response path, so a load-more that errors can be
                // retried on the same page.
                if (mPage > 1) {
                    mPage--;
                    adapter.setLoadMoreComplete();
                }
                // The exception message appears as a snackbar anchored on the list.
                SnackBarUtils.showSnackBar(mRvGuide, e.getMessage(), getActivity());
            }
        });

    }


    public void showDialog(String message) {
        // The dialog is created once and reused, and later calls only change its message; it
        // cannot be cancelled by the user.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    public void hideDialog() {
        // Dismisses only when the dialog exists and is showing, so repeated or early calls do
        // nothing.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }




    /**
     * Adapter with its own copy of the items. View type 0 maps to a data row, and any other type
     * maps to the footer row. getActualItemCount reports only the data rows.
     */
    class AttendNoticeAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener  {

        Context   context;
        public AttendNoticeAdapter(Context context,
                                   RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
            this.context=context;
        }


        private List<WaitCheck> list = new ArrayList<>();

        /**
         * Clears and then copies, so this list stays separate from the fragment's list passed in.
         */
        public void setData(List<WaitCheck> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            if (viewType == 0) {
                MyViewHolder vh = new MyViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item_wait_detal_with,
                        parent, false), mOnItemClickListener,
                        mOnLongItemClickListener);
                return vh;
            }
            return new LoadMoreViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.loadmore,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final int position) {
            if (getItemViewType(position) == 0) {
                MyViewHolder h = (MyViewHolder) holder;
                // For type-0 rows the position is used directly as the index into this adapter's
                // list.
                WaitCheck waitCheck=list.get(position);
                // The title adds a fixed suffix to the person's name. The other fields concatenate
                // with "", so a null value prints as "null" instead of throwing.
                h.mTvTitle.setText(waitCheck.getPerName()+"的补卡申请");
                h.mTvResult.setText(waitCheck.getBksm()+"");
                h.mTvContent.setText(waitCheck.getBkdate()+" "+waitCheck.getBktime());
                h.mTvTime.setText(waitCheck.getSqtime()+"");
                h.mTvStatus.setText(waitCheck.getStatusName()+"");

            } else {
                LoadMoreViewHolder h = (LoadMoreViewHolder) holder;
                // The footer text is hidden once the adapter reports that there are no more pages.
                h.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE
                        : View.GONE);
            }

        }


        @Override
        protected int getActualItemCount() {
            return list.size();
        }

        class LoadMoreViewHolder extends RecyclerView.ViewHolder{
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

            public MyViewHolder(View view, OnItemClickListener itemClickListener,
                                OnLongItemClickListener longItemClickListener) {
                super(view, itemClickListener, longItemClickListener);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onItemClick(View itemView, int position) {
            // Shows the clicked position as a short toast.
            Toast.makeText(context,""+position, Toast.LENGTH_SHORT).show();
        }
    }
/**
 * Receives broadcasts matching the filter registered in onCreateView and reloads the list from the
 * first page.
 */
private BroadcastReceiver mBroadcastReceiver=new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("scott","on receive action="+intent.getAction());
        // Reloads only for action.Receiver with msg "pass". The reload starts again from page 1,
        // which clears the list first.
        if (intent.getAction().equals("action.Receiver")){
            if (intent.getStringExtra("msg").equals("pass")){
                mPage = 1;
                initData();
            }
        }
    }
};
}
