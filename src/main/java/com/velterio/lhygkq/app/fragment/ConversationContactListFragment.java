/*
 * Shows a searchable contact list with swipe refresh and load-more, filled from the SEARCH_PHONE
 * request. onCreateView binds the views, sets up the adapter in initView, shows the progress
 * dialog and calls initData for the first load. initData posts the user id, the current search
 * text and a row count of mPage times mPageSize, then replaces the list with the reply. It also
 * attaches a watcher, once per EditText, that posts the same request with the typed text on every
 * change. showDialog creates the progress dialog on first use, and every reply path calls
 * hideDialog.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.PersonListAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.GdxxList;
import com.velterio.lhygkq.app.entity.response.MainResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationContactListFragment extends Fragment {
    /**
     * ButterKnife.bind fills these fields in onCreateView from the matching ids. They are
     * package-private because the view binder assigns them directly.
     */
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLLNoData;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSl;
    @Bind(R.id.title)
    TextView mTvTitile;
    @Bind(R.id.back)
    ImageView mImageView;
    @Bind(R.id.et)
    EditText mEt;

    private PersonListAdapter adapter;
    /**
     * Handed to the adapter. Each accepted reply clears it and adds the new rows.
     */
    private List<GdxxList> list = new ArrayList<>();
    private ProgressDialog mDialog;
    /**
     * Only load-more raises it and nothing resets it, so refreshes and searches also ask for every
     * page loaded so far.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * The EditText that already carries the search watcher. initData compares it with mEt so the
     * watcher is added only once for each view instance.
     */
    private EditText mWatchedEt;

    public static ConversationContactListFragment newInstance(String type) {
        ConversationContactListFragment conversationContactListFragment = new ConversationContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        conversationContactListFragment.setArguments(bundle);
        return conversationContactListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_department_list, container, false);
        getArguments().getString("type");
        ButterKnife.bind(this, view);
        initView();
        // Shown before the first request; the reply callbacks close it through hideDialog.
        showDialog("正在加载");
        initData();
        return view;
    }

    private void initView() {
        // The back icon stays hidden on this screen.
        mImageView.setVisibility(View.GONE);

        mSl.setColorSchemeResources(R.color.color_red);
        // A pull-down reloads with the current search text and the current page count.
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new PersonListAdapter(getActivity(), layoutManager);
        // initData clears list and refills it rather than appending, asking for the first mPage
        // pages at once.
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });

        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);

    }

    /**
     * Runs for the first load, on every refresh and on every load-more. The title and the search
     * box are set each time, and setting them again changes nothing.
     */
    private void initData() {
        mTvTitile.setText("通讯录");
        mEt.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        // The load sends the current search text, which is empty when nothing has been typed.
        params.put("name", mEt.getText().toString());
        // After two load-mores mPage is 3, so "30" is sent.
        params.put("pageSize", "" + mPage * mPageSize);
        HttpUtil.post(this, ServerAddress.SEARCH_PHONE, params, new ResultCallback<MainResponse>() {
            @Override
            public void onDataReceived(MainResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    list.clear();
                    list.addAll(data.getData().getTczxList());
                    adapter.setData(list);
                    // hasMore stays on only when the reply filled the request. With 20 rows asked
                    // for, 20 received keeps it and 14 received ends paging.
                    adapter.setHasMore(list.size() >= mPage * mPageSize);
                    adapter.setLoadMoreComplete();
                    mSl.setRefreshing(false);
                    // The item listener is set again on each reply and its body is empty, so
                    // tapping a contact does nothing.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                        }
                    });
                    mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);

                } else {
                    // getActivity() returns null if the fragment has been detached before the
                    // response arrives, and then no toast is shown.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    mSl.setRefreshing(false);
                    mLLNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                mSl.setRefreshing(false);
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        });

        // initData runs on every refresh and load-more. Without this check, each call would add
        // another watcher and one keystroke would post several searches. When the view is bound
        // again, the new EditText gets its own watcher.
        if (mWatchedEt != mEt) {
            mWatchedEt = mEt;
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索功能

                Map<String, String> params = new HashMap<>();
                params.put("userId", SPUtil.getString("realUserId"));
                // A request is posted on every text change. Responses for text that is no longer
                // in the box are ignored, so the list matches the current search.
                final String query = s.toString();
                params.put("name", query);
                params.put("pageSize", "" + mPage * mPageSize);
                // The search request shares the list, adapter and views with initData, so
                // whichever accepted reply arrives last decides what is shown.
                HttpUtil.post(this, ServerAddress.SEARCH_PHONE, params, new ResultCallback<MainResponse>() {
                    @Override
                    public void onDataReceived(MainResponse data) {
                        // hideDialog runs before the stale-text check, so even an ignored reply
                        // can close the dialog shown for the first load.
                        hideDialog();
                        if (!query.equals(mEt.getText().toString())) {
                            return;
                        }
                        if (data.isFlag()) {
                            list.clear();
                            list.addAll(data.getData().getTczxList());
                            adapter.setData(list);
                            adapter.setHasMore(list.size() >= mPage * mPageSize);
                            adapter.setLoadMoreComplete();
                            mSl.setRefreshing(false);
                            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                }
                            });
                            mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);

                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            mSl.setRefreshing(false);
                            mLLNoData.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        if (!query.equals(mEt.getText().toString())) {
                            return;
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        mSl.setRefreshing(false);
                        mLLNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        }
    }

    /**
     * Creates one spinner dialog on first use and reuses it afterwards, changing only the message.
     * Because it is not cancelable, the back key does not dismiss it.
     */
    public void showDialog(String str) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(str);
        mDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so replies to search requests, which
     * never show it, can call this without effect.
     */
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
