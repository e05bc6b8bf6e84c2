/*
 * Shows the current user's Leave records as a paged list, filtered by the status given at
 * creation, with pull-to-refresh, load-more, delete and edit actions. Every load goes through
 * initData, which posts userId, pageNum (from mPage) and status, then merges the reply into list,
 * the list handed to the adapter. The swipe refresher, the adapter's load-more callback, a
 * successful delete and an EventBus "refreshMsg" event each set mPage first, either back to 1 or
 * one higher, and then call initData. A non-cancelable spinner dialog covers the screen during
 * every request.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusinessTravelActivity;
import com.velterio.lhygkq.app.activity.MyBusinessInfoDetailyActivity;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.BusinessInfoAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Leave;
import com.velterio.lhygkq.app.entity.MessageEvent;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.LeaveResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBusinessInfoFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; initView and initData dereference these, so both
     * must run after binding.
     */
    @Bind(R.id.rv_gudie)
    RecyclerView mRvGuide;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv)
    TextView mTv;
    /**
     * 1-based page number sent as pageNum; reset to 1 for refresh, the refresh event and after a
     * delete, raised by one on load-more, and lowered again when a later page fails.
     */
    private int mPage = 1;
    /**
     * A first page with fewer rows than this is taken as the whole list, e.g. 7 rows < 10 turns
     * load-more off.
     */
    private int mPageSize = 10;
    private int mMinPageSize = 10;
    /**
     * Read only by the RecyclerView touch listener; while true, touches on the list are consumed.
     */
    private boolean mIsRefreshing = false;
    private BusinessInfoAdapter adapter;
    private ProgressDialog mDialog;
    /**
     * Taken from the "type" argument and sent unchanged as the status field of each list request.
     */
    private String status;
    /**
     * Rows of all pages loaded so far, in order; cleared only when a page-1 reply succeeds, and
     * indexed by position in the item callbacks.
     */
    private List<Leave> list = new ArrayList<>();

    /**
     * Stores text under "type", the key onCreateView reads back into status.
     */
    public static MyBusinessInfoFragment newInstance(String text) {
        MyBusinessInfoFragment fragment = new MyBusinessInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_notice, container, false);
        Bundle bundle = getArguments();
        // Registration is tied to the view: it happens here and is undone in onDestroyView, so
        // handleEvent can touch views that exist.
        EventBus.getDefault().register(this);
        status = bundle.getString("type");
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this, view);
        initView();
        // Starts the first load with mPage still at its initial 1.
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the reload touches views; any message other than
     * "refreshMsg" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        //更新页面
        if (messageEvent.getMessage1().equals("refreshMsg")) {
            mPage = 1;
            initData();
        }
    }

    /**
     * 初始化上拉下拉
     */
    private void initView() {
        //下拉刷新
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        // Pull-to-refresh restarts from page 1; the page-1 branch in initData then replaces list
        // instead of appending.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new BusinessInfoAdapter(getActivity(), layoutManager);
        // Load-more advances mPage before loading; a failed reply lowers it again in initData so
        // the next load-more asks for the same page, e.g. page 3 fails, mPage returns to 2, and
        // the next load-more requests 3 again.
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });
        // The adapter was given the same LinearLayoutManager, so adapter and RecyclerView share
        // one layout manager and the scroll listener sees the list's real scroll state.
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(layoutManager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //当RecyclerView刷新的时候禁止触动
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores scrolls and taps while
                // mIsRefreshing is set.
                return mIsRefreshing ? true : false;
            }
        });

        adapter.setOnItemRemoveClickListener(new BusinessInfoAdapter.OnItemRemoveClickListener() {//删除我的出差信息
            @Override
            public void onItemRemoveClick(View view, int position) {
                // The row is captured when the dialog opens, so the delete uses this record's id
                // even if list is rebuilt before the user confirms.
                final Leave leave=list.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("确认删除？");
                builder.setMessage("是否删除此条记录");
                // A null listener on the negative button just closes the dialog without a request.
                builder.setNegativeButton("取消",null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        // The delete request carries the stored realUserId and the id of the
                        // captured record.
                        map.put("userId", SPUtil.getString("realUserId"));
                        map.put("id",leave.getId());
                        HttpUtil.post(this,ServerAddress.DELETE_BUSINESS_INFO, map, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse response) {
                                // On failure the server's message is shown and list is left as it
                                // is.
                                if (response.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRvGuide,"删除成功",getActivity());
                                    // Reloads from page 1 so the list is rebuilt without the deleted row.
                                    mPage = 1;
                                    initData();
                                } else {
                                    SnackBarUtils.showSnackBar(mRvGuide,response.getMessage(),getActivity());
                                }
                            }
                        });
                    }
                });
                builder.create().show();
            }
        });
        // Opens the detail screen for the row at position; this relies on list and the adapter's
        // data having the same order, which holds because list is what setData receives.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MyBusinessInfoDetailyActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChangeClickListener(new BusinessInfoAdapter.OnItemChangeClickListener() {//修改我的出差信息
            @Override
            public void onItemChangeClick(View view, int position) {
                // Edit passes the row's id plus type 2 to BusinessTravelActivity; what type 2
                // selects is decided there.
                Intent intent = new Intent(getActivity(), BusinessTravelActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }
    /**
     * 加载当前页数据
     */
    public void initData() {
        // Every request shows the blocking dialog first; both onDataReceived and onError hide it,
        // so each call is paired with one hide.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", mPage + "");
        map.put("status", status);
        HttpUtil.post(this,ServerAddress.SELF_BUSINFO, map, new ResultCallback<LeaveResponse>() {

            @Override
            public void onDataReceived(LeaveResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    mSrl.setRefreshing(false);
                    // Load-more is switched on by default, then off for a short first page or any
                    // empty page, e.g. page 1 with 10 rows keeps it on, page 2 with 0 rows turns
                    // it off.
                    adapter.setHasMore(true);
                    if (mPage == 1) {//第一次加载
                        // Clearing only after a successful reply keeps the old rows on screen when
                        // a refresh fails.
                        list.clear();
                        if (response.getData().size() < mPageSize) {
                            adapter.setHasMore(false);//不足一页，不显示加载更多布局
                        }
                    } else {
                        // Ends the load-more state of a later page; page 1 never started one.
                        adapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {//有数据就显示，否则直接隐藏加载更多布局
                        list.addAll(response.getData());
                    } else {
                        adapter.setHasMore(false);
                    }
                    // The empty view appears only when page 1 returns nothing; an empty later page
                    // keeps the rows already shown.
                    if (mPage == 1 && list.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                        mRvGuide.setVisibility(View.GONE);
                    } else {
                        mLlNoData.setVisibility(View.GONE);
                        mRvGuide.setVisibility(View.VISIBLE);
                    }
                    // The whole accumulated list is passed each time, not only the new page.
                    adapter.setData(list);
                } else {
                    // Failure path: list is not changed, only the indicators and visibility are.
                    mSrl.setRefreshing(false);
                    // Undoes the advance made by onLoadMore so the same page is requested next
                    // time; page 1 is never lowered.
                    if (mPage > 1) {
                        adapter.setLoadMoreComplete();
                        mPage--;
                    }
                    if(list.size()==0){
                        mLlNoData.setVisibility(View.VISIBLE);
                        // With nothing loaded, the server's message replaces the list;
                        // concatenating with "" turns a null message into the text "null".
                        mTv.setText("" + response.getMessage());
                        mRvGuide.setVisibility(View.GONE);
                    }else{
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
                SnackBarUtils.showSnackBar(mRvGuide,e.getMessage(),getActivity());
            }
        });
    }

    /**
     * 显示加载
     * @param msg
     */
    public void showDialog(String msg) {
        // The dialog is built once on first use and reused; it cannot be cancelled, so it stays up
        // until hideDialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    /**
     * 消失加载
     */
    public void hideDialog() {
        // Does nothing when no dialog was made or it is already closed, so repeated calls have no
        // effect.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
