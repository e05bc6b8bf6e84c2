/*
 * Lists the current user's own leave records of one status, page by page, with pull-to-refresh,
 * load-more, a delete action on each row and a tap that opens the detail screen. onCreateView
 * registers with EventBus, reads the "type" status, binds the views, wires the listeners in
 * initView and makes the first load; onDestroyView unregisters. initData posts the user id, page
 * and status, merges the reply into list and gives it to the adapter. A swipe, a confirmed delete
 * or a "refreshMsg" event each reset mPage to 1 and reload. The fragment owns a ProgressDialog
 * that showDialog creates on first use.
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
import com.velterio.lhygkq.app.activity.MyChangeLeaveDetailyActivity;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.ChangeLeaveAdapter;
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

public class ChangeLeaveFragment extends Fragment {
    private ChangeLeaveAdapter adapter;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.rv_gudie)
    RecyclerView mRvGuide;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv)
    TextView mTv;

    /**
     * Created lazily by showDialog and reused for every later load.
     */
    private ProgressDialog mDialog;
    private String mType;
    private int mPage = 1;
    /**
     * A first page with fewer records than this turns load-more off; the value is not sent to the
     * server.
     */
    private int mPageSize=10;
    private int mMinPageSize = 10;
    private boolean mIsRefreshing = false;
    /**
     * Rows loaded so far across all pages; item clicks and deletes index into it by adapter
     * position.
     */
    private List<Leave> list = new ArrayList<>();

    public static ChangeLeaveFragment newInstance(String type) {
        ChangeLeaveFragment fragment = new ChangeLeaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_notice, container, false);
        Bundle bundle = getArguments();
        // Paired with unregister in onDestroyView. EventBus throws if the same object registers
        // twice without unregistering, so the two must stay in step.
        EventBus.getDefault().register(this);
        mType = bundle.getString("type");
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since initView and initData use the bound views.
        initView();
        // The first load happens here at view creation; onResume does not reload.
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

    //收到 refreshMsg 事件时从第一页重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent msgEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN, so initData can touch views
        // directly. Any other message is ignored.
        if (msgEvent.getMessage1().equals("refreshMsg")) {
            mPage = 1;
            initData();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_cf2525);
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        adapter = new ChangeLeaveAdapter(getActivity(), manager);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(manager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        //单个条目的删除
        adapter.setOnItemRemoveClickListener(new ChangeLeaveAdapter.OnItemRemoveClickListener() {
            @Override
            public void onItemRemoveClick(View view, int position) {
                // The row is captured before the dialog opens, so the id sent on confirm is the
                // one for the row that was tapped.
                final Leave notice = list.get(position);
                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("确认删除？");
                dialog.setMessage("是否删除此条记录");
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", SPUtil.getString( "realUserId"));
                        map.put("id", notice.getId());
                        // Here this is the anonymous click listener, not the fragment as in
                        // initData. The callback overrides only onDataReceived, so a request error
                        // goes to ResultCallback's own onError.
                        HttpUtil.post(this, ServerAddress.DELETE_BACK, map, new ResultCallback<BaseResponse>() {
                            @Override
                            public void onDataReceived(BaseResponse data) {
                                // The row is not removed from list here; the list is rebuilt by
                                // the reload after a successful delete.
                                if (data.isFlag()) {
                                    SnackBarUtils.showSnackBar(mRvGuide, "删除成功", getActivity());
                                    // Reloads from the first page.
                                    mPage = 1;
                                    initData();
                                } else {
                                    // On a rejected delete the list stays as it was and the
                                    // server's message is shown.
                                    SnackBarUtils.showSnackBar(mRvGuide, data.getMessage(), getActivity());
                                }
                            }
                        });
                    }
                });
                dialog.create().show();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MyChangeLeaveDetailyActivity.class);
                // Only the record id is passed on; the detail screen receives no status, unlike
                // the approval fragment.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Public and reached from the swipe, load-more, delete and event paths; each caller sets mPage
     * first.
     */
    public void initData() {
        showDialog("正在加载");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString( "realUserId"));
        map.put("pageNum", "" + mPage);
        map.put("status", mType);
        HttpUtil.post(ChangeLeaveFragment.this, ServerAddress.SELF_BACK, map, new ResultCallback<LeaveResponse>() {

            @Override
            public void onDataReceived(LeaveResponse data) {
                // The dialog is hidden before the flag is checked, so it closes on both success
                // and rejection.
                hideDialog();
                if (data.isFlag()) {
                    mSrl.setRefreshing(false);
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        list.clear();
                        // For example, a first page of 7 records turns load-more off at once; a
                        // page of 10 leaves it on until a page comes back empty.
                        if (data.getData().size() < mPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        adapter.setLoadMoreComplete();
                    }
                    if (data.getData().size() > 0) {
                        list.addAll(data.getData());
                    } else {
                        adapter.setHasMore(false);
                    }
                    // Both views toggle here, so the list is hidden whenever the empty view shows,
                    // and the reverse.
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
                    if (mPage > 1) {
                        adapter.setLoadMoreComplete();
                        mPage--;
                    }
                    // Unlike the approval screen, this checks only whether list is empty and
                    // ignores the page. A rejected reload that still has earlier rows keeps
                    // showing them.
                    if (list.size() == 0) {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText("" + data.getMessage());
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
                // Rolls back a failed load-more so the same page is requested next time; a page 1
                // error keeps the current rows.
                if (mPage > 1) {
                    mPage--;
                    adapter.setLoadMoreComplete();
                }
                SnackBarUtils.showSnackBar(mRvGuide, e.getMessage(), getActivity());
            }
        });
    }


    public void showDialog(String msg) {
        // setCancelable(false) stops the back key from dismissing the spinner while a request is
        // running.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        // The message is replaced on each call, so one dialog serves every load.
        mDialog.setMessage(msg);
        mDialog.show();
    }


    public void hideDialog() {
        // Does nothing if showDialog was never called or the dialog is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
