/*
 * Lists the current user's applications page by page, with pull-to-refresh, load-more paging, an
 * optional status filter picked on a separate screen, and deletion of rows still under review.
 * onCreateView binds the views, and initView wires the refresh gesture, a broadcast receiver, the
 * adapter and its load-more hook; every path then calls initData with the page counter mPage and
 * the filter label type. initData posts userId, pageNum and status to the server, and its callback
 * merges the returned page into the fragment's list, hands the whole list to the adapter and
 * lowers mPage again when a later page fails. The adapter's delete dialog posts a delete request
 * and then reloads from page 1.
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
import com.velterio.lhygkq.app.entity.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class AttendSQ1Fragment extends Fragment {

    /**
     * Argument key under which newInstance stores the filter label.
     */
    private static final String TYPE = "type";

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

    /**
     * While this is true, the touch listener set in initView swallows every touch on the list.
     */
    private boolean mIsRefreshing = false;
    private AttendSQAdapter adapter;

    /**
     * Rows gathered across all pages loaded so far under the current filter. A successful page-1
     * response clears it first, and the adapter receives a copy through setData.
     */
    private List<AttendApply> list = new ArrayList<>();

    /**
     * Page number sent as pageNum. Refresh, a new filter, the broadcast and a delete reset it to
     * 1. Load-more raises it before requesting, and the failure paths lower it again, so after a
     * failed later page it points back at the last page that loaded.
     */
    private int mPage = 1;//当前页
    /**
     * A first page shorter than this ends paging. For example, 7 rows on page 1 give
     * setHasMore(false), while 10 rows leave load-more enabled.
     */
    private int mMinPageSize = 10;

    /**
     * Current filter label, set from the selection screen's result. An empty value means no status
     * filter.
     */
    String type="";

    public AttendSQ1Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AttendSQ1Fragment.
     */
    public static AttendSQ1Fragment newInstance(String type) {
        AttendSQ1Fragment fragment = new AttendSQ1Fragment();
        Bundle args = new Bundle();
        args.putString(TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attend_sq, container, false);
        Bundle bundle = getArguments();

        bundle.getString(TYPE);

        // Views must be bound before initView, which sets text, listeners and the adapter on these
        // fields, and before initData, whose callback writes to them.
        ButterKnife.bind(this, view);
        initView();
        // An empty label is sent as an empty string, which initData treats as no filter.
        if (TextUtils.isEmpty(type)){

            initData("");
        }else {

            initData(type);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Both clickable views share this handler. The select label opens the filter screen with
     * request code 1000, and the back icon closes the host activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_select})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_select:
                startActivityForResult(new Intent(getActivity(), AttendSelectActivity.class), 1000);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection keeps the current filter and rows.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // The picked label comes back in the data extra. Resetting to page 1 makes the
                // response clear the rows of the old filter before the new ones are added.
                type = data.getStringExtra("data");
                mPage = 1;
                initData(type);
                break;

        }
    }

    private void initView() {
        mTvTitle.setText("我发起的");

        mSrl.setColorSchemeResources(R.color.color_cf2525);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 under the current filter, so the page-1
                // branch of the callback replaces the rows.
                mPage = 1;
                if (TextUtils.isEmpty(type)) {
                    initData("");
                } else {
                    initData(type);
                }
            }
        });

        // Any broadcast with this action reloads page 1. The receiver is registered on the host
        // activity here and removed from it in onDestroy.
        IntentFilter filter = new IntentFilter();
        //给广播添加action
        filter.addAction("action.Receiver1");
        //注册广播接收者
        getActivity().registerReceiver(mBroadcastReceiver, filter);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The application context passed here is used only for the item-click toast, and the
        // adapter and the list share one layout manager.
        adapter = new AttendSQAdapter(MyApplication.applicationContext, mLayoutManager);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and if that page fails, both callbacks
                // lower it again.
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

        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list neither scrolls nor takes taps
                // while mIsRefreshing is set.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("scott", "on receive action=" + intent.getAction());
            // Only the action registered in initView triggers a reload from page 1.
            if (intent.getAction().equals("action.Receiver1")) {
                mPage = 1;
                initData(type);
            }
        }
    };
    public void initData(String type) {
        // Every request carries the stored user id and the current page as strings, for example
        // pageNum=3 on the third page.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", "" + mPage);
        // Three labels map to status 0, 1 and 2, and the all label or an empty type sends an empty
        // status. Any other non-empty label adds no status key at all.
        if (!TextUtils.isEmpty(type)) {

            if (type.equals("审批中")) {
                map.put("status", "0");
            } else if (type.equals("审批完成")) {
                map.put("status", "1");
            } else if (type.equals("驳回")) {
                map.put("status", "2");
            } else if (type.equals("全部")) {
                map.put("status", "");
            }
        } else {
            map.put("status", "");
        }
        HttpUtil.post(this, ServerAddress.SELE_YBBK_INFO, map, new ResultCallback<AttendApplyResponse>() {
            @Override
            public void onDataReceived(AttendApplyResponse response) {
                // Stops the refresh spinner whether the page succeeded or not.
                mSrl.setRefreshing(false);
                if (response.isFlag()) {
                    // hasMore starts as true for each response. It is cleared when page 1 has
                    // fewer than mMinPageSize rows or when any page comes back empty; for example,
                    // page 1 with 10 rows keeps it, and page 2 with 0 rows clears it.
                    adapter.setHasMore(true);
                    if (mPage == 1) {
                        list.clear();
                        if (response.getData().size() < mMinPageSize) {
                            adapter.setHasMore(false);
                        }
                    } else {
                        // A later page first ends the footer's loading state, and then its rows
                        // are appended.
                        adapter.setLoadMoreComplete();
                    }
                    if (response.getData().size() > 0) {
                        list.addAll(response.getData());
                    } else {
                        adapter.setHasMore(false);
                    }

                    // With no rows at all, the no-data panel takes the place of the list.
                    if (list.size() == 0) {
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        mLLNoData.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the full accumulated list each time, not only the new page,
                    // and redraws from it.
                    adapter.setData(list);

                } else {
                    // On a failed response the rows already loaded stay on screen. A failed later
                    // page ends the loading state and gives its page number back.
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
                    // The server's message is shown over the list.
                    SnackBarUtils.showSnackBar(mRv, response.getMessage(), getActivity());
                }
            }
            @Override
            public void onError(Exception e) {
                super.onError(e);
                mSrl.setRefreshing(false);
                // A network error undoes a load-more the same way a failed response does, but it
                // leaves the rows and the panel's visibility as they were.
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

        // Removes the receiver from the same activity that registered it in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Keeps its own copy of the rows and draws each one with MyViewHolder for view type 0, or with
     * the load-more footer otherwise. It also builds the delete confirmation and its request. As
     * an inner class it reads and resets the fragment's mPage, type and mRv directly.
     */
    class AttendSQAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {

        /**
         * This list is separate from the fragment's list, and setData replaces its contents.
         */
        private List<AttendApply> list = new ArrayList<>();
        private Context context;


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
            @Bind(R.id.ll_start_time)
            LinearLayout mLlStartTime;
            @Bind(R.id.tv_status)
            TextView mTvStatus;
            @Bind(R.id.tv_sq_time)
            TextView mTvSqTime;
            @Bind(R.id.ll_end_time)
            LinearLayout mLlEndTime;
            @Bind(R.id.ll_result)
            LinearLayout mLlResult;
            @Bind(R.id.tv_delete)
            TextView mTvDelete;

            public MyViewHolder(View view, OnItemClickListener listener, OnLongItemClickListener longItemClickListener) {
                super(view, listener, longItemClickListener);
                // Binds the row's eleven view fields once for each created holder;
                // onBindViewHolder only updates their contents.
                ButterKnife.bind(this, view);
            }
        }

        class LoadMoreViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_loadmore)
            TextView tvLoadmore;

            public LoadMoreViewHolder(View view) {
                super(view);
                // Binds the footer's text view once, when the holder is created.
                ButterKnife.bind(this, view);
            }

        }

        public AttendSQAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
            this.context = context;
        }

        public void setData(List<AttendApply> list) {
            // Clearing before copying means that passing the fragment's list replaces the rows
            // instead of appending, and the adapter keeps no reference to the caller's list.
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 0 is a normal item, anything else is the load-more footer
            if (viewType == 0) {
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_sq, parent, false), mOnItemClickListener, mOnLongItemClickListener);
            } else {
                return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Data rows are looked up by adapter position in this adapter's own list.
                final AttendApply attendApply = list.get(position);
                myViewHolder.mTvName.setText(attendApply.getPerName() + "的补卡申请");
                // Date and time are joined with two spaces.
                myViewHolder.mTvBkTime.setText(attendApply.getBkdate() + "  " + attendApply.getBktime());
                myViewHolder.mTvSqTime.setText(attendApply.getSqtime() + "");
                myViewHolder.mTvResult.setText(attendApply.getBksm() + "");
                myViewHolder.mTvStatus.setText(attendApply.getStatusName() + "");

                // only applications still under review can be deleted
                if (!TextUtils.isEmpty(attendApply.getStatusName()) && attendApply.getStatusName().equals("审批中")) {
                    myViewHolder.mTvDelete.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.mTvDelete.setVisibility(View.GONE);
                }
                // The listener is set on every bind, whether the label is hidden or not, and
                // captures this bind's position and the application id for the dialog.
                myViewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(v,position,attendApply.getId());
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
        public void onItemClick(View view, int i) {
            // A tap on a row only shows its position as a toast.
            Toast.makeText(context, i + "", Toast.LENGTH_SHORT).show();
        }

        /**
         * Asks for confirmation before deleting. Confirm posts the user id and the application id.
         * On success it drops the row at position, reloads page 1 under the current filter, closes
         * the dialog and posts a sticky event for other screens. Cancel only closes the dialog.
         */
        public void showDialog(View view,int position,String id) {
            final CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setContentView(R.layout.dialog_confirm);
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.tv_title);
            LinearLayout tv_ok = (LinearLayout) dialog.findViewById(R.id.tv_ok);
            TextView tv_call = (TextView) dialog.findViewById(R.id.tv_call);
            LinearLayout tv_cancel = (LinearLayout) dialog.findViewById(R.id.tv_cancel);

            title.setText("确定删除该条申请吗");
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    map.put("id", id);
                    HttpUtil.post(this, ServerAddress.DELETE_YBBK_INFO, map, new ResultCallback<BaseResponse>() {
                        @Override
                        public void onDataReceived(BaseResponse response) {
                            if (response.isFlag()) {
                                // The row is removed at once, and when the page-1 reload returns,
                                // setData replaces these rows with the server's list.
                                list.remove(position);
                                mPage = 1;
                                initData(type);
                                notifyDataSetChanged();
                                dialog.dismiss();
                                SnackBarUtils.showSnackBar(view, "补卡已删除", getActivity());
                                MessageEvent messageEvent=new MessageEvent();
                                messageEvent.setMessage3("rerefre");
                                // The event is posted as sticky, so EventBus keeps the latest
                                // event of this type and hands it to subscribers that register
                                // later.
                                EventBus.getDefault().postSticky(messageEvent);
                            } else {
                                // When the server refuses the delete, the dialog stays open, so
                                // the user can confirm again or cancel.
                                SnackBarUtils.showSnackBar(view, response.getMessage(), getActivity());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            super.onError(e);
                            // A failed request also leaves the dialog open.
                            SnackBarUtils.showSnackBar(mRv, e.getMessage(), getActivity());
                        }
                    });
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

}
