/*
 * Lists the AttendApply records of the user id stored under realUserId, titled 我发起的, as a paged
 * pull-to-refresh list. The status filter comes from AttendSelectActivity, and rows whose status
 * is 审批中 can be deleted. Every load goes through initData, which posts userId, pageNum and a
 * status code and merges the reply into the fragment's list before copying it into
 * AttendSQAdapter. Pull-to-refresh, a returned selection, the action.Receiver1 broadcast and a
 * successful delete each reset mPage to 1, while load-more increments it. The shared mPage and
 * type fields decide what each request asks for.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.velterio.lhygkq.app.MyApplication;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendSelectActivity;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.OnItemClickViewHolder;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AttendApply;
import com.velterio.lhygkq.app.entity.response.AttendApplyResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendSQFragment extends Fragment {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_select)
    TextView mTvSelect;
    private boolean mIsRefreshing = false;

    /**
     * Rows gathered across pages: page 1 replaces them and later pages append. The adapter keeps
     * its own copy, refreshed through setData.
     */
    private List<AttendApply> list = new ArrayList<>();

    /**
     * Created in initView, and used by initData's callbacks and the receiver, so those need
     * initView to have run.
     */
    private AttendSQAdapter adapter;

    /**
     * One-based page of the next or in-flight request. Load-more raises it before asking, and a
     * failed request lowers it again, so the next scroll asks for the same page.
     */
    private int mPage = 1;
    /**
     * A first page shorter than this is taken as the whole result. For example, 7 rows on page 1
     * turn hasMore off at once.
     */
    private int mMinPageSize = 10;

    /**
     * Stores the initial filter label under "type". onCreateView reads it back from the arguments,
     * so they must be set.
     */
    public static AttendSQFragment newInstance(String type) {
        AttendSQFragment fragment = new AttendSQFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current filter label. It starts as the argument value, is replaced by the label returned
     * from the select screen, and is passed to initData on each reload.
     */
    String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attend_sq, container, false);
        type = getArguments().getString("type");
        ButterKnife.bind(this, view);
        // The first load runs only after initView, because the reply callback writes to the bound
        // views and the adapter.
        initView();
        // Both branches send the same request, because initData also maps an empty or null label
        // to an empty status.
        if (TextUtils.isEmpty(type)) {
            initData("");
        } else {
            initData(type);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The back icon closes the host activity. The select label opens AttendSelectActivity for a
     * result under request code 1000, which onActivityResult handles.
     */
    @OnClick({R.id.tv_select, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_select:
                startActivityForResult(new Intent(getActivity(), AttendSelectActivity.class), 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the filter and the list as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // The chosen label arrives in the "data" extra and becomes the new filter, loaded
                // from the first page.
                type = data.getStringExtra("data");
                mPage = 1;
                initData(type);
                break;
        }
    }

    private void initView() {
        mTvTitle.setText("我发起的");
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        // Refresh restarts at page 1 with the current filter. The spinner is stopped in initData's
        // callbacks.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                if (TextUtils.isEmpty(type)) {
                    initData("");
                } else {
                    initData(type);
                }
            }
        });
        // 注册广播接收
        IntentFilter intentFilter = new IntentFilter();
        // Any action.Receiver1 broadcast received while registered reloads page 1 through
        // mBroadcastReceiver. onDestroy undoes this registration on the same activity.
        intentFilter.addAction("action.Receiver1");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new AttendSQAdapter(MyApplication.applicationContext, linearLayoutManager);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If this page fails, initData's callbacks give the number back. For example, page
                // 2 failing leaves mPage at 1.
                mPage++;
                if (TextUtils.isEmpty(type)) {
                    initData("");
                } else {
                    initData(type);
                }
            }
        });
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        adapter.notifyDataSetChanged();
        // Touches on the list are consumed only while mIsRefreshing is true. Otherwise they pass
        // through.
        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests one page and merges the reply. The label maps to a status code: 审批中 to 0, 审批完成 to
     * 1, 驳回 to 2, and anything else, including empty or null, to an empty status. For example, 驳回
     * with mPage 3 posts pageNum 3 and status 2. The parameter shadows the type field.
     */
    public void initData(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("pageNum", mPage + "");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("审批中")) {
                params.put("status", "0");
            } else if (type.equals("审批完成")) {
                params.put("status", "1");
            } else if (type.equals("驳回")) {
                params.put("status", "2");
            } else {
                // 全部, or the tab's own label on the first load.
                params.put("status", "");
            }
        } else {
            params.put("status", "");
        }
        HttpUtil.post(this, ServerAddress.SELFBKINFO, params, new ResultCallback<AttendApplyResponse>() {
            @Override
            public void onDataReceived(AttendApplyResponse response) {
                mSrl.setRefreshing(false);
                if (response.isFlag()) {
                    // hasMore is set on each successful reply and then cleared when page 1 is
                    // short or any page returns no rows.
                    adapter.setHasMore(true);
                    // Page 1 discards earlier rows, while later pages end the footer's loading
                    // state. For example, a full page 1 of 10 keeps hasMore on, and an empty page
                    // 2 then turns it off.
                    if (mPage == 1) {
                        list.clear();
                        //小于最小一页条数，就隐藏加载布局
                        if (response.getData().size() < mMinPageSize) {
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
                    if (list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(list);
                } else {
                    // On failure the rows are left untouched. A failed later page ends the loading
                    // state and gives its page number back.
                    if (mPage > 1) {
                        adapter.setLoadMoreComplete();
                        mPage--;
                    }
                    if (list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    SnackBarUtils.showSnackBar(mRv, response.getMessage(), getActivity());
                }
            }
            @Override
            public void onError(Exception e) {
                super.onError(e);
                mSrl.setRefreshing(false);
                if (mPage > 1) {
                    mPage--;
                    adapter.setLoadMoreComplete();
                }
                SnackBarUtils.showSnackBar(mRv, e.getMessage(), getActivity());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    // 广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott", "on receive action=" + intent.getAction());
            // Reloads with the current filter from the first page.
            if (intent.getAction().equals("action.Receiver1")) {
                mPage = 1;
                initData(type);
            }
        }
    };

    /**
     * Adapter for request rows plus a load-more footer, built on LoadMoreRecyclerViewAdapter. It
     * holds its own copy of the rows, filled by setData and read by binding, getActualItemCount
     * and delete.
     */
    class AttendSQAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {
        private Context context;
        private List<AttendApply> list = new ArrayList<>();

        /**
         * Clears before copying, so both lists hold the same rows but stay separate objects.
         * Passing this adapter's own list would leave it empty.
         */
        public void setData(List<AttendApply> list) {
            this.list.clear();
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }

        public AttendSQAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 inflates a request row wired to the base adapter's click listeners.
            // Every other type inflates the footer.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_sq, parent, false);
                return new MyViewHolder(view, mOnItemClickListener, mOnLongItemClickListener);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
                return new LoadMoreViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                final AttendApply attendApply = list.get(position);
                myViewHolder.mTvName.setText(attendApply.getPerName() + "的补卡申请");
                myViewHolder.mTvBkTime.setText(attendApply.getBkdate() + "  " + attendApply.getBktime());
                myViewHolder.mTvSqTime.setText(attendApply.getSqtime() + "");
                myViewHolder.mTvResult.setText(attendApply.getBksm() + "");
                myViewHolder.mTvStatus.setText(attendApply.getStatusName() + "");
                // The delete label shows only for rows whose status name is 审批中. The empty check
                // keeps a null name from reaching equals.
                if (!TextUtils.isEmpty(attendApply.getStatusName()) && attendApply.getStatusName().equals("审批中")) {
                    myViewHolder.mTvDelete.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.mTvDelete.setVisibility(View.GONE);
                }
                // Each bind replaces the holder's listener with one that captures this position
                // and request id.
                myViewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(v, position, attendApply.getId());
                    }
                });

            } else if (getItemViewType(position) == 10000) {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getActualItemCount() {
            return list.size();
        }

        @Override
        public void onItemClick(View view, int position) {
            Toast.makeText(context, position + "", Toast.LENGTH_SHORT).show();
        }

        /**
         * OK posts the user id and request id to the delete endpoint. A success reply removes the
         * row at position from this adapter's list, reloads page 1 with the current filter and
         * closes the dialog. A failure reply shows the server message and leaves the dialog open.
         * Cancel only closes it.
         */
        public void showDialog(final View view, final int position, final String id) {
            final CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setContentView(R.layout.dialog_confirm);
            dialog.show();
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            LinearLayout tvOk = (LinearLayout) dialog.findViewById(R.id.tv_ok);
            TextView tvCall = (TextView) dialog.findViewById(R.id.tv_call);
            LinearLayout tvCancel = (LinearLayout) dialog.findViewById(R.id.tv_cancel);
            tvTitle.setText("确定删除该条申请吗");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> params = new HashMap<>();
                    params.put("userId", SPUtil.getString("realUserId"));
                    params.put("id", id);
                    HttpUtil.post(this, ServerAddress.DELETEBKINFO, params, new ResultCallback<BaseResponse>() {
                        @Override
                        public void onDataReceived(BaseResponse response) {
                            if (response.isFlag()) {
                                list.remove(position);
                                // Reloads from the first page, which replaces the rows.
                                mPage = 1;
                                initData(type);
                                notifyDataSetChanged();
                                dialog.dismiss();
                                SnackBarUtils.showSnackBar(view, "补卡已删除", getActivity());
                            } else {
                                SnackBarUtils.showSnackBar(view, response.getMessage(), getActivity());
                            }
                        }
                    });
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * The base holder receives the adapter's click and long-click listeners. ButterKnife then
         * fills the view fields from itemView.
         */
        class MyViewHolder extends OnItemClickViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_bk_time)
            TextView mTvBkTime;
            @Bind(R.id.tv_start_time)
            TextView mTvStartTime;
            @Bind(R.id.tv_end_time)
            TextView mTvEndTime;
            @Bind(R.id.tv_result)
            TextView mTvResult;
            @Bind(R.id.tv_status)
            TextView mTvStatus;
            @Bind(R.id.tv_sq_time)
            TextView mTvSqTime;
            @Bind(R.id.ll_start_time)
            LinearLayout mLlStartTime;
            @Bind(R.id.ll_end_time)
            LinearLayout mLlEndTime;
            @Bind(R.id.ll_result)
            LinearLayout mLlResult;
            @Bind(R.id.tv_delete)
            TextView mTvDelete;

            public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener,
                    BaseRecyclerViewAdapter.OnLongItemClickListener longListener) {
                super(itemView, listener, longListener);
                ButterKnife.bind(this, itemView);
            }
        }

        class LoadMoreViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_loadmore)
            TextView tvLoadmore;

            public LoadMoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
