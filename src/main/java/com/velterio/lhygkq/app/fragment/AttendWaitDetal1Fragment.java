/*
 * Shows a paged, pull-to-refresh list of WaitCheck entries fetched from the server, and lets the
 * user agree to or refuse each one through a reason dialog. initData posts the current page number
 * and merges each reply into the fragment's list, which setData then copies into the adapter.
 * Swipe refresh resets the page to 1, and load-more increments it. Each decision posts to a second
 * endpoint, removes the row from the adapter's copy, sends an action.Receiver broadcast and
 * reloads from page 1. A spinner dialog covers each list request from start to reply.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WaitCheckResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The views are injected by ButterKnife.bind in onCreateView, so they are null until then, and
 * initView and initData must run only after binding.
 */
public class AttendWaitDetal1Fragment extends Fragment {
    @Bind(R.id.rv_gudie)
    RecyclerView mRvGuide;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv)
    TextView mTv;

    // 分页
    private int mPage = 1;
    /**
     * The row count of the first page is compared with this size: a first page shorter than 10
     * rows means there is nothing more to load. mPage starts at 1 and is the value sent as
     * pageNum.
     */
    private int mPageSize = 10;
    private int mMinPageSize = 10;
    /**
     * The adapter is created in initView. The fragment keeps its own list and pushes a copy of it
     * here through setData after each successful load.
     */
    private AttendNoticeAdapter adapter;
    /**
     * While this is true, the touch listener on the list consumes every touch, so the list cannot
     * be scrolled or tapped.
     */
    private boolean mIsRefreshing = false;
    /**
     * The first showDialog call creates this dialog, and every later load reuses it.
     */
    private ProgressDialog mDialog;

    /**
     * Keeps the argument in the arguments bundle under "type", so it is restored with the
     * fragment; onCreateView reads that same key.
     */
    public static AttendWaitDetal1Fragment newInstance(String param1) {
        AttendWaitDetal1Fragment fragment = new AttendWaitDetal1Fragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the rows loaded so far across pages. It is cleared when page 1 arrives, appended to
     * for later pages, and handed to the adapter, which keeps a separate copy.
     */
    private List<WaitCheck> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attend_notice, container, false);
        getArguments().getString("type");
        //注入
        ButterKnife.bind(this, view);
        // Order matters here: initView builds the adapter that initData's callback writes into, so
        // the first request goes out only after the list is wired.
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initView() {
        mSrl.setColorSchemeResources(R.color.color_cf2525);
        //刷新的监听
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //表示本次是刷新请求,那么从第一页开始加载最新的数据
                mPage = 1;
                // Reloads page 1, which clears the list on success. It then sends an
                // action.Receiver broadcast carrying msg "pass" through the hosting activity.
                initData();
                //发广播
                Intent intent = new Intent();
                intent.setAction("action.Receiver");
                intent.putExtra("msg", "pass");
                getActivity().sendBroadcast(intent);
            }
        });
        mSrl.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new AttendNoticeAdapter(getActivity(), manager);
        //加载更多的监听
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //表示是最后一条数据,那么请求加载更多
                mPage++;
                // mPage advances before the request. Both failure paths step it back, so the next
                // load-more retries the same page.
                initData();
            }
        });
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(manager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //刷新中拦截列表的触摸事件
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    //请求网络获取数据
    public void initData() {
        // Each call shows the spinner, and both callbacks hide it again. The body carries userId
        // from SPUtil under realUserId, the current mPage as pageNum, and a fixed status of "0".
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", "" + mPage);
        map.put("status", "0");
        HttpUtil.post(this, ServerAddress.WAIT_CHECK_YBBK_LIST, map,
                new ResultCallback<WaitCheckResponse>() {

                    @Override
                    public void onDataReceived(WaitCheckResponse response) {
                        hideDialog();
                        if (response.isFlag()) {
                            mSrl.setRefreshing(false);
                            // This assumes more pages exist, and the checks below switch that off.
                            // With mPageSize 10, a first page of 7 rows sets hasMore to false. A
                            // later page of 4 rows leaves it true, and only a following empty page
                            // turns it off.
                            adapter.setHasMore(true);

                            if (mPage == 1) {
                                list.clear();
                                if (response.getData().size() < mPageSize) {
                                    //如果请求的数据个数小于mPageSize那么就认为没有加载更多
                                    adapter.setHasMore(false);
                                }
                            } else {
                                // For pages after the first, the footer's loading state is ended
                                // before the new rows are appended.
                                adapter.setLoadMoreComplete();
                            }
                            // An empty page adds nothing and stops further load-more, whatever the
                            // page number.
                            if(response.getData().size()>0){
                                list.addAll(response.getData());
                            }else {
                                adapter.setHasMore(false);
                            }


                            // The no-data panel appears only when the first page itself came back
                            // empty. An empty later page keeps the rows already loaded on screen.
                            if (mPage == 1 && list.size() == 0) {
                                mLlNoData.setVisibility(View.VISIBLE);
                                mTv.setText("暂时无数据");
                                mRvGuide.setVisibility(View.GONE);
                            } else {
                                mLlNoData.setVisibility(View.GONE);
                                mRvGuide.setVisibility(View.VISIBLE);
                            }

                            // setData copies list, so later clear or addAll calls on this list do
                            // not change what the adapter shows until the next setData.
                            adapter.setData(list);

                        } else {
                            // On a server-reported failure the refresh spinner stops. For a later
                            // page, the increment from onLoadMore is undone: a failed page 3 sets
                            // mPage back to 2, so the next scroll asks for page 3 again.
                            mSrl.setRefreshing(false);
                            if (mPage > 1) {
                                mPage--;
                                adapter.setLoadMoreComplete();
                            }
                            // With nothing loaded yet, the server's message fills the no-data
                            // panel. Otherwise the rows already loaded stay visible, and setData
                            // is not called, so the adapter keeps its current rows.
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
                        // A failure reported through onError gets the same page rollback as above.
                        // The message goes to a snackbar, and the visibility of the list and the
                        // no-data panel is left unchanged.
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

    //显示进度条
    public void showDialog(String msg) {
        // The dialog is created once, on first use, and later calls only change the message. It is
        // not cancelable, so back presses and outside taps do not close it; only hideDialog does.
        if (null == mDialog) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    //取消进度条
    public void hideDialog() {
        // Does nothing if no dialog was ever created or it is already closed, so either callback
        // may call it without checking first.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds on LoadMoreRecyclerViewAdapter: view type 0 is a data row and any other type is the
     * load-more footer. The adapter keeps its own list, which setData replaces wholesale, and its
     * row buttons post the decision for that row's entry.
     */
    class AttendNoticeAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener {

        /**
         * The context passed in at construction is used to send the broadcast after a decision and
         * to show toasts.
         */
        private Context context;

        public AttendNoticeAdapter(Context context, RecyclerView.LayoutManager manager) {
            super(manager);
            this.context = context;
        }

        /**
         * Inside the adapter this field shadows the fragment's list, so every unqualified list
         * here refers to this copy, including the removal after a decision.
         */
        private List<WaitCheck> list = new ArrayList<>();

        /**
         * Clearing before copying means the argument, usually the fragment's own list, is copied
         * and not shared. A full redraw follows.
         */
        public void setData(List<WaitCheck> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates a data row, passing in the base adapter's click listeners. Every
            // other type inflates the footer.
            if (viewType == 0) {
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_wait_detal, parent, false), mOnItemClickListener, mOnLongItemClickListener);
            } else { //加载更多
                return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.loadmore, parent, false));
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A data row reads this.list at the same position, so position must be below
            // list.size(). The listeners are set again on each bind and capture this row's
            // waitCheck.
            if (getItemViewType(position) == 0) {
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                final WaitCheck waitCheck = this.list.get(position);
                viewHolder.mTvTitle.setText(waitCheck.getPerName() + "的补卡申请");
                viewHolder.mTvResult.setText(waitCheck.getBksm());
                viewHolder.mTvContent.setText(waitCheck.getBkdate()+" " +waitCheck.getBktime());


                // The agree flow highlights this button with the filled drawable and white text,
                // outlines the other button in red, then opens the reason dialog with an optional
                // reason.
                viewHolder.mTvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.mTvOk.setBackgroundResource(R.drawable.item_dot_oval1);
                        viewHolder.mTvOk.setTextColor(Color.WHITE);
                        viewHolder.mTvCancel.setBackgroundResource(R.drawable.item_dot_oval);
                        viewHolder.mTvCancel.setTextColor(Color.parseColor("#ff0000"));


                        final CustomDialog dialog = new CustomDialog(getActivity());
                        // dialog_result_write must supply tv_title, et_reason, ll_ok and
                        // ll_cancel, which are cast to TextView and EditText here.
                        dialog.setContentView(R.layout.dialog_result_write);
                        dialog.show();
                        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
                        tv.setText("*同意原因非必填");
                        final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                        etReason.setHint("请输入同意原因");

                        final TextView llOk = (TextView) dialog.findViewById(R.id.ll_ok);
                        final TextView llCancel = (TextView) dialog.findViewById(R.id.ll_cancel);

                        llOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                llOk.setBackgroundResource(R.drawable.item_dot_oval1);
                                llOk.setTextColor(Color.WHITE);
                                llCancel.setBackgroundResource(R.drawable.item_dot_oval);
                                llCancel.setTextColor(Color.parseColor("#ff0000"));

                                // The request body holds userId from SPUtil, the entry's id,
                                // status "1", the reason only when one was typed, and bcId and
                                // calId from the entry.
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("userId", SPUtil.getString("realUserId"));
                                map.put("id", waitCheck.getId());
                                map.put("status", "1");
                                if (!TextUtils.isEmpty(etReason.getText())) {
                                    map.put("reason", etReason.getText().toString());
                                }
                                map.put("bcId",waitCheck.getBc());
                                map.put("calId",waitCheck.getCalId());
                                // The dialog stays open until a reply arrives, and it is dismissed
                                // whether the server reports success or refusal.
                                HttpUtil.post(this, ServerAddress.CHECK_YBBK_INFO, map, new ResultCallback<BaseResponse>() {
                                    @Override
                                    public void onDataReceived(BaseResponse response) {
                                        if (response.isFlag()) {
                                            SnackBarUtils.showSnackBar(mRvGuide, "审批通过", getActivity());
                                            // The row is looked up by its entry. initData then
                                            // reloads from the first page.
                                            int index = list.indexOf(waitCheck);
                                            if (index >= 0) {
                                                list.remove(index);
                                                notifyItemRemoved(index);
                                            }
                                            notifyDataSetChanged();
                                            //发广播
                                            Intent intent = new Intent();
                                            intent.setAction("action.Receiver");
                                            intent.putExtra("msg", "pass");
                                            context.sendBroadcast(intent);
                                            // Resetting to page 1 means initData's reply clears
                                            // the fragment list, and setData then replaces this
                                            // copy with fresh rows.
                                            mPage = 1;
                                            initData();
                                        } else {
                                            // On refusal the row stays in place, and only the
                                            // server's message is shown.
                                            SnackBarUtils.showSnackBar(mRvGuide, response.getMessage(), getActivity());
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        // Closing the dialog sends nothing. The row buttons keep the colours set
                        // when the dialog opened.
                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llCancel.setBackgroundResource(R.drawable.item_dot_oval1);
                                llCancel.setTextColor(Color.WHITE);
                                llOk.setBackgroundResource(R.drawable.item_dot_oval);
                                llOk.setTextColor(Color.parseColor("#ff0000"));

                                dialog.dismiss();
                            }
                        });
                    }
                });

                // The refuse flow mirrors the agree flow, but the reason is required and the
                // request carries status "2".
                viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.mTvCancel.setBackgroundResource(R.drawable.item_dot_oval1);
                        viewHolder.mTvCancel.setTextColor(Color.WHITE);
                        viewHolder.mTvOk.setBackgroundResource(R.drawable.item_dot_oval);
                        viewHolder.mTvOk.setTextColor(Color.parseColor("#ff0000"));


                        final CustomDialog dialog = new CustomDialog(getActivity());
                        dialog.setContentView(R.layout.dialog_result_write);
                        dialog.show();
                        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
                        tv.setText("*拒绝原因必填");
                        final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                        etReason.setHint("请输入拒绝原因");

                        final TextView llOk = (TextView) dialog.findViewById(R.id.ll_ok);
                        final TextView llCancel = (TextView) dialog.findViewById(R.id.ll_cancel);
                        llOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                llOk.setBackgroundResource(R.drawable.item_dot_oval1);
                                llOk.setTextColor(Color.WHITE);
                                llCancel.setBackgroundResource(R.drawable.item_dot_oval);
                                llCancel.setTextColor(Color.parseColor("#ff0000"));


                                // An empty reason stops here with a snackbar on the input field
                                // and leaves the dialog open for another try.
                                if (TextUtils.isEmpty(etReason.getText())) {
                                    SnackBarUtils.showSnackBar(etReason, "拒绝原因必填", getActivity());
                                    return;
                                }
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("userId", SPUtil.getString("realUserId"));
                                map.put("id", waitCheck.getId());
                                map.put("status", "2");
                                // The check above guarantees a reason at this point, so one is
                                // always sent on this path.
                                if (!TextUtils.isEmpty(etReason.getText())) {
                                    map.put("reason", etReason.getText().toString());
                                }
                                map.put("bcId",waitCheck.getBc());
                                map.put("calId",waitCheck.getCalId());
                                // The reply is handled as in the agree path: on success the row is
                                // removed, the broadcast is sent, and the list reloads from page
                                // 1. The dialog closes after any reply.
                                HttpUtil.post(this, ServerAddress.CHECK_YBBK_INFO, map, new ResultCallback<BaseResponse>() {
                                    @Override
                                    public void onDataReceived(BaseResponse response) {
                                        if (response.isFlag()) {
                                            SnackBarUtils.showSnackBar(mRvGuide, "审批驳回", getActivity());
                                            int index = list.indexOf(waitCheck);
                                            if (index >= 0) {
                                                list.remove(index);
                                                notifyItemRemoved(index);
                                            }
                                            notifyDataSetChanged();
                                            //发广播
                                            Intent intent = new Intent();
                                            intent.setAction("action.Receiver");

                                            intent.putExtra("msg", "pass");
                                            context.sendBroadcast(intent);
                                            mPage = 1;
                                            initData();
                                        } else {
                                            SnackBarUtils.showSnackBar(mRvGuide, response.getMessage(), getActivity());
                                        }
                                        dialog.dismiss();
                                    }
                                });


                            }
                        });
                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llCancel.setBackgroundResource(R.drawable.item_dot_oval1);
                                llCancel.setTextColor(Color.WHITE);
                                llOk.setBackgroundResource(R.drawable.item_dot_oval);
                                llOk.setTextColor(Color.parseColor("#ff0000"));
                                dialog.dismiss();
                            }
                        });

                    }
                });
            } else {
                // The footer shows its loading text while hasMore is true and hides it once
                // hasMore is false.
                LoadMoreViewHolder lh = (LoadMoreViewHolder) holder;
                lh.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
        }


        @Override
        protected int getActualItemCount() {
            // Counts only this adapter's copy of the rows.
            return list.size();
        }

        @Override
        public void onItemClick(View view, int position) {
            // Shows the tapped position as a toast.
            Toast.makeText(context, position + "", Toast.LENGTH_SHORT).show();
        }

        /**
         * Holds one data row. The base class receives the click listeners, and ButterKnife fills
         * the five text fields by id.
         */
        class MyViewHolder extends OnItemClickViewHolder {

            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_result)
            TextView mTvResult;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_ok)
            TextView mTvOk;
            @Bind(R.id.tv_cancel)
            TextView mTvCancel;

            public MyViewHolder(View view, OnItemClickListener listener, OnLongItemClickListener longListener) {
                super(view, listener, longListener);
                //注入
                ButterKnife.bind(this, view);


            }
        }


        /**
         * Holds the footer; only its text view is bound.
         */
        class LoadMoreViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_loadmore)
            TextView tvLoadmore;

            public LoadMoreViewHolder(View view) {
                super(view);
                //注入
                ButterKnife.bind(this, view);
            }
        }

    }

}
