/*
 * Shows the current user's pending make-up punch requests as a paged list that supports
 * pull-to-refresh and load-more. initData posts the user id, page number and status "0" to the
 * server. Its callback adds each page to the fragment's list, then copies that list into the
 * adapter. mPage and the adapter's has-more flag are shared by refresh, load-more and the
 * callbacks: refresh resets to page 1, load-more steps forward, and a failed later page steps
 * back. Each row opens a dialog to approve (optional reason) or reject (required reason). On
 * success the row is removed, an "action.Receiver" broadcast is sent, and page 1 is reloaded.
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

public class AttendWaitDetalFragment extends Fragment {

    /**
     * These views are set by ButterKnife.bind in onCreateView, so they stay null until that call.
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
     * One-based page number sent as pageNum. Refresh and a successful approval reset it to 1,
     * load-more adds one, and a failed later page subtracts one again.
     */
    private int mPage = 1;
    /**
     * Not sent to the server. It is only the threshold: a first page shorter than this ends
     * paging.
     */
    private int mPageSize = 10;
    private int mMinPageSize = 10;
    /**
     * Created on the first showDialog call and reused for every later load.
     */
    private ProgressDialog mDialog;


    /**
     * Read only by the list's touch listener. While it is true, touches on the list are swallowed.
     */
    private boolean mIsRefreshing = false;
    private AttendNoticeAdapter adapter;
    /**
     * Rows gathered across all loaded pages. The adapter keeps its own copy, updated through
     * setData.
     */
    private List<WaitCheck> list = new ArrayList<>();


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of AttendWaitDetalFragment.
     */
    public static AttendWaitDetalFragment newInstance(String type) {
        // The type is stored under the "type" argument key so it survives the fragment being
        // recreated.
        AttendWaitDetalFragment fragment = new AttendWaitDetalFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    public AttendWaitDetalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_attend_notice, container, false);
        // The value is read here but not stored.
        getArguments().getString("type");


        // Binding must run before initView, which uses the bound views. initData must run after
        // the adapter exists, because its callback calls the adapter.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    private void initView() {
        /**
         * 设置刷新进度条风格
         */
        mSrl.setColorSchemeResources(
                R.color.color_cf2525);

        // A pull resets to page 1, so the callback clears and refills the list. It also sends the
        // same "pass" broadcast that a successful approval sends.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                initData();

                Intent intent=new Intent();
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

        // The same layout manager is passed to the adapter and set on the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new AttendNoticeAdapter(getActivity(),layoutManager);
        // Moves to the next page before loading. If that page fails, initData's callbacks move
        // mPage back, so the next load asks for the same page again.
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });
        mRvGuide.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRvGuide.setLayoutManager(layoutManager);
        mRvGuide.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /**
         * 拦截非下拉刷新的事件
         */
        mRvGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event so the list does not scroll. Returning false
                // lets normal handling go on.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends userId from SPUtil's "realUserId", the current page and status "0". The result goes to
     * the callback, which decides from mPage whether to replace or append rows.
     */
    public void initData() {
        // Shown before every request and hidden at the start of both the data and the error
        // callbacks.
        showDialog("正在加载");

        Map<String, String> map=new HashMap<String, String>();
        map.put("userId",SPUtil.getString("realUserId"));
        map.put("pageNum",mPage+"");
        map.put("status","0");

        HttpUtil.post(this, ServerAddress.WAIT_CHECK, map, new ResultCallback<WaitCheckResponse>(){

            @Override
            public void onDataReceived(WaitCheckResponse response) {
                hideDialog();
                if(response.isFlag()){
                    mSrl.setRefreshing(false);
                    // Has-more is set to true first, and only the checks below clear it. So it
                    // ends up false only when this response proves there are no more pages.
                    adapter.setHasMore(true);
                    // Page 1 replaces earlier rows. Example: 7 rows (fewer than 10) turn has-more
                    // off; exactly 10 rows leave it on, so one more page is tried.
                    if(mPage==1){
                        list.clear();
                        if(response.getData().size()<mPageSize){
                            adapter.setHasMore(false);
                        }
                    }else {
                        // For later pages, this ends the adapter's load-more state before the new
                        // rows are added.
                        adapter.setLoadMoreComplete();
                    }
                    // An empty page also ends paging. Example: page 3 returns 0 rows, so has-more
                    // turns off and the list keeps the rows from pages 1 and 2.
                    if(response.getData().size()>0){
                        list.addAll(response.getData());
                    }else {
                        adapter.setHasMore(false);
                    }

                    // The empty view appears only when a first-page load leaves no rows. An empty
                    // later page keeps the list visible.
                    if(mPage==1&&list.size()==0){
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText("暂时无数据");
                        mRvGuide.setVisibility(View.GONE);
                    }else{
                        mLlNoData.setVisibility(View.GONE);
                        mRvGuide.setVisibility(View.VISIBLE);
                    }
                    // The adapter copies the accumulated list and redraws.
                    adapter.setData(list);
                }else{
                    mSrl.setRefreshing(false);
                    if(mPage>1){
                        mPage--;
                        adapter.setLoadMoreComplete();
                    }
                    if(list.size()==0){
                        mLlNoData.setVisibility(View.VISIBLE);
                        mTv.setText(response.getMessage()+"");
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
                if(mPage>1){
                    mPage--;
                    adapter.setLoadMoreComplete();
                }
                SnackBarUtils.showSnackBar(mRvGuide, e.getMessage(),
                        getActivity());


            }
        });
    }

    /**
     * The first call builds a spinner dialog that the user cannot cancel. Later calls only change
     * the message and show it again.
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

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Holds its own copy of the rows and adds a footer view type for load-more. View type 0 is a
     * request row, and the row position is used directly as an index into the adapter's list.
     */
    class AttendNoticeAdapter extends LoadMoreRecyclerViewAdapter implements
            BaseRecyclerViewAdapter.OnItemClickListener {
        private List<WaitCheck>list=new ArrayList<>();
        private Context context;
        public AttendNoticeAdapter (Context context, RecyclerView.LayoutManager layoutManager) {
            super(layoutManager);
            this.context=context;
        }

        /**
         * Clears and refills the copy from the given list. Later changes to the fragment's list
         * only show up after the next setData.
         */
        public void setData(List<WaitCheck> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // view type 0 is a normal item, anything else is the load-more footer
            if (viewType == 0) {
                return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_wait_detal, viewGroup, false),
                        mOnItemClickListener, mOnLongItemClickListener);
            } else {
                return new LoadMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.loadmore, viewGroup, false));
            }
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // For a type-0 row, the position is the index into the adapter's list.
            if (getItemViewType(position) == 0) {
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                final WaitCheck waitCheck = list.get(position);
                // The title is the applicant's name plus a fixed suffix. The content line joins
                // the date and time with a space.
                viewHolder.mTvTitle.setText(waitCheck.getPerName()+"的补卡申请");
                viewHolder.mTvResult.setText(waitCheck.getBksm());
                viewHolder.mTvContent.setText(waitCheck.getBkdate()+" "+waitCheck.getBktime());

                // Marks approve as selected and reject as unselected, then opens a new dialog in
                // which the reason is optional.
                viewHolder.mTvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.mTvOk.setBackgroundResource(R.drawable.item_dot_oval1);
                        viewHolder.mTvOk.setTextColor(Color.WHITE);

                        viewHolder.mTvCancel.setBackgroundResource(R.drawable.item_dot_oval);
                        viewHolder.mTvCancel.setTextColor(Color.parseColor("#ff0000"));
                       final CustomDialog dialog=new CustomDialog(getActivity());
                        dialog.setContentView(R.layout.dialog_result_write);
                        dialog.show();
                        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                        tvTitle.setText("*同意原因非必填");
                        final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                        etReason.setHint("请输入同意原因");
                        final TextView llOk = (TextView) dialog.findViewById(R.id.ll_ok);
                        final TextView llCancel= (TextView) dialog.findViewById(R.id.ll_cancel);
                        // Sends status "1" with the request id and user id. A reason is added only
                        // when the field is not empty.
                        llOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                llOk.setBackgroundResource(R.drawable.item_dot_oval1);
                                llOk.setTextColor(Color.WHITE);

                                llCancel.setBackgroundResource(R.drawable.item_dot_oval);
                                llCancel.setTextColor(Color.parseColor("#ff0000"));

                                Map<String, String> map=new HashMap<String, String>();
                                map.put("userId",SPUtil.getString("realUserId"));
                                map.put("id", waitCheck.getId());
                                map.put("status","1");
                                if(!TextUtils.isEmpty(etReason.getText())){
                                    map.put("reason", etReason.getText().toString());
                                }
                                // The first argument passed here is this click listener, not the
                                // fragment.
                                HttpUtil.post(this, ServerAddress.CHECKINFO, map, new ResultCallback<BaseResponse>() {
                                    @Override
                                    public void onDataReceived(BaseResponse response) {
                                        if(response.isFlag()){
                                            SnackBarUtils.showSnackBar(mRvGuide, "审批通过",
                                                    getActivity());
                                            // The row is found again by indexOf rather than by the
                                            // position it was bound at, because rows may have
                                            // moved while the request was running. If it is no
                                            // longer present, nothing is removed.
                                            int index = list.indexOf(waitCheck);
                                            if(index >= 0){
                                                list.remove(index);
                                                notifyItemRemoved(index);
                                            }
                                            notifyDataSetChanged();

                                            Intent intent=new Intent();
                                            intent.setAction("action.Receiver");
                                            intent.putExtra("msg", "pass");
                                            // Sends the same broadcast as pull-to-refresh, through
                                            // the context passed to the adapter.
                                            context.sendBroadcast(intent);
                                            // Reloads from the first page, which replaces the rows.
                                            mPage = 1;
                                            initData();
                                        }else{
                                            SnackBarUtils.showSnackBar(mRvGuide, response.getMessage(),
                                                    getActivity());
                                        }
                                        // The dialog closes after both success and failure, so a
                                        // rejected submit must be reopened from the row.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });

                        // Only restyles the two buttons and closes the dialog. No request is sent.
                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                llCancel.setBackgroundResource(R.drawable.item_dot_oval1);
                                llCancel.setTextColor(Color.WHITE);

                                llOk.setBackgroundResource(R.drawable.item_dot_oval);
                                llOk.setTextColor(Color.parseColor("#ff0000"));
                                dialog.dismiss();
                            }
                        });
                    }
                });

                // Mirrors the approve flow, except that the dialog here requires a reason.
                viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.mTvCancel.setBackgroundResource(R.drawable.item_dot_oval1);
                        viewHolder.mTvCancel.setTextColor(Color.WHITE);

                        viewHolder.mTvOk.setBackgroundResource(R.drawable.item_dot_oval);
                        viewHolder.mTvOk.setTextColor(Color.parseColor("#ff0000"));

                        final CustomDialog dialog=new CustomDialog(getActivity());
                        dialog.setContentView(R.layout.dialog_result_write);
                        dialog.show();
                        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                        tvTitle.setText("*拒绝原因必填");
                        final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                        etReason.setHint("请输入拒绝原因");
                        final TextView llOk = (TextView) dialog.findViewById(R.id.ll_ok);
                        final TextView llCancel= (TextView) dialog.findViewById(R.id.ll_cancel);

                        llOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                llOk.setBackgroundResource(R.drawable.item_dot_oval1);
                                llOk.setTextColor(Color.WHITE);

                                llCancel.setBackgroundResource(R.drawable.item_dot_oval);
                                llCancel.setTextColor(Color.parseColor("#ff0000"));




                                // An empty reason shows a snackbar on the input and keeps the
                                // dialog open. No request is sent.
                                if(TextUtils.isEmpty(etReason.getText())){
                                    SnackBarUtils.showSnackBar(etReason, "拒绝原因必填",getActivity());
                                }else{

                                    Map<String, String> map=new HashMap<String, String>();
                                    map.put("userId", SPUtil.getString("realUserId"));
                                    map.put("id", waitCheck.getId());
                                    // Status "2" marks a rejection, while the approve flow sends
                                    // "1". Success and failure are handled the same way as for
                                    // approval.
                                    map.put("status","2");
                                    if(!TextUtils.isEmpty(etReason.getText())){
                                        map.put("reason", etReason.getText().toString());
                                    }
                                    HttpUtil.post(this, ServerAddress.CHECKINFO, map, new ResultCallback<BaseResponse>() {
                                        @Override
                                        public void onDataReceived(BaseResponse response) {
                                            if(response.isFlag()){
                                                SnackBarUtils.showSnackBar(mRvGuide, "审批驳回",
                                                        getActivity());
                                                int index = list.indexOf(waitCheck);
                                                if(index >= 0){
                                                    list.remove(index);
                                                    notifyItemRemoved(index);
                                                }
                                                notifyDataSetChanged();

                                                Intent intent=new Intent();
                                                intent.setAction("action.Receiver");
                                                intent.putExtra("msg", "pass");
                                                context.sendBroadcast(intent);
                                                mPage = 1;
                                                initData();
                                            }else{
                                                SnackBarUtils.showSnackBar(mRvGuide, response.getMessage(),
                                                        getActivity());
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });

                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                // The footer's text is visible only while the adapter still expects more pages.
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
            }
        }



        /**
         * Counts only request rows. It reads the adapter's copy, so a removed row stops being
         * counted before the reload finishes.
         */
        @Override
        protected int getActualItemCount() {
            return list.size();
        }

        /**
         * Shows the clicked position as a short toast.
         */
        @Override
        public void onItemClick(View view, final int position) {
            Toast.makeText(context, position+ "", Toast.LENGTH_SHORT).show();
        }

        /**
         * The base class receives the click listeners before the five text views are bound from
         * the row layout.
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

            public MyViewHolder(View itemView, OnItemClickListener onItemClickListener,
                                OnLongItemClickListener onLongItemClickListener) {
                super(itemView,onItemClickListener,onLongItemClickListener);
                ButterKnife.bind(this,itemView);
            }
        }


        /**
         * Holds only the load-more text, which onBindViewHolder shows or hides from the has-more
         * flag.
         */
        class LoadMoreViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_loadmore)
            TextView tvLoadmore;

            public LoadMoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
