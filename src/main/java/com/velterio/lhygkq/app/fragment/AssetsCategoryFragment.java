/*
 * Shows a swipe-refreshable list of asset records with load-more, fetched from the STATUS_ASSET
 * endpoint for the department id given at creation. Each request starts again from the first row,
 * asks for mPage times pageSize rows, and replaces the local list with the reply. Name and code
 * filters arrive in a MessageEvent over EventBus. Refresh, load-more, visibility changes and new
 * events all reuse those filters and the current page count. The fragment registers for events in
 * onCreateView and unregisters in onDestroyView.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AssetsDetailsActivity;
import com.velterio.lhygkq.app.activity.BaseActivity;
import com.velterio.lhygkq.app.adapter.AssetsListAdapter;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.LoadMoreRecyclerViewAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.AssetRecord;
import com.velterio.lhygkq.app.entity.MessageEvent;
import com.velterio.lhygkq.app.entity.response.AssetsResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产分类
 */
public class AssetsCategoryFragment extends LazyFragment {
    public View view;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private BaseActivity activity;
    private AssetsListAdapter adapter;
    private Handler mHandler = new Handler();
    public int startRow =0;
    /**
     * Rows per page; a request asks for pageSize times mPage rows, so page 3 asks for 30.
     */
    public int pageSize = 10;
    /**
     * Count of pages loaded so far, starting at 1. Only load-more raises it and nothing here
     * lowers it, so refreshes and filter changes keep the larger request size.
     */
    public int mPage = 1;
    private LinearLayout mLLNoData;
    private List<AssetRecord> list = new ArrayList<>();
    /**
     * message3 and message4 are the name and code filters for every request. They start null, so
     * requests before the first event are unfiltered. id is the department id read from the
     * arguments.
     */
    private String message1,message2,message3,message4,message5,message6,id;
    //实例化
    public static AssetsCategoryFragment newInstance(String s0,String s1,String id){
        AssetsCategoryFragment fragment = new AssetsCategoryFragment();
        Bundle args = new Bundle();
        args.putString("s",s0);
        args.putString("s1",s1);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("s");
        getArguments().getString("s1");
        id = getArguments().getString("id");
        // Inflates only when rootView is not already set, so an existing view tree is returned as
        // it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        // The host must be a BaseActivity, or this cast throws; its hideDialog runs after every
        // response.
        activity = (BaseActivity) getActivity();
        // Must stay paired with the unregister in onDestroyView, because EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        init();
        return rootView;
    }

    public void init() {
        mSrl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
        mRv = (RecyclerView) rootView.findViewById(R.id.rv);
        mLLNoData = (LinearLayout) rootView.findViewById(R.id.ll_no_data);

        mSrl.setColorSchemeResources(R.color.color_red);

        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current page count, so it reloads every page shown so
                // far, not just the first.
                initData(message3,message4);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new AssetsListAdapter(getActivity(), manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page count goes up before the request, so the next call asks for one more
                // page of rows. The whole list is then replaced, not appended to.
                mPage = mPage + 1;
                initData(message3, message4);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), AssetsDetailsActivity.class);
                // position indexes the fragment's own list, the same list given to the adapter.
                // String concatenation turns a null code into the text null.
                intent.putExtra("id",""+list.get(position).getAsset_code());
                startActivity(intent);
            }
        });



        mRv.setLayoutManager(manager);
        // Attaches the adapter's own scroll listener so the adapter sees this list being scrolled.
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setAdapter(adapter);
        //网络请求数据
        initData(message3,message4);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads with the current filters and page count each time the fragment becomes visible.
        if (isVisible) {
            initData(message3,message4);
        }
    }

    /**
     * Builds the POST form and sends it. The callback rebuilds the list and the empty-state
     * visibility from the reply.
     */
    private void initData(String assetName,String assetCode) {
        //网络请求
        Map<String, String> map = new HashMap<String, String>();
        // Empty strings and the literal text null both count as no filter, so the key is left out
        // of the form.
        if (!TextUtils.isEmpty(assetName)&&!assetName.equals("null"))
            map.put("assetName", assetName);
        if (!TextUtils.isEmpty(assetCode)&&!assetCode.equals("null"))
            map.put("assetCode", assetCode);
        // assetDepId is sent on every request, even when id is null.
        map.put("assetDepId", id);
        // Asks for every row up to the current page, starting from the first row. For example,
        // mPage 2 sends pageSize 20.
        map.put("pageSize", "" + mPage * pageSize);
        HttpUtil.post(getActivity(), ServerAddress.STATUS_ASSET, map
                , new ResultCallback<AssetsResponse>() {
                    @Override
                    public void onDataReceived(AssetsResponse weatherResponse) {
                        activity.hideDialog();
                        if (weatherResponse.isFlag()) {
                            // Cleared first so the reply replaces the earlier rows instead of
                            // adding to them.
                            list.clear();
                            if (weatherResponse.getData().size() > 0) {
                                // Reads only the first element of getData(). setData is called
                                // only when that element has at least one record.
                                if (weatherResponse.getData().get(0).getAssetRecord().size() > 0){
                                    list.addAll(weatherResponse.getData().get(0).getAssetRecord());
                                    adapter.setData(list);
                                }
                            }
                            // More pages are assumed while the reply filled the request. With
                            // mPage 2, 20 rows means more may follow and 14 rows means the end.
                            adapter.setHasMore(list.size() >= mPage * pageSize);
                            adapter.setLoadMoreComplete();
                            mSrl.setRefreshing(false);
                            // The empty-state layout and the list are shown alternately, chosen by
                            // whether any row came back.
                            mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            mRv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // When the flag is false, the empty state is shown and the list is
                            // hidden, whatever rows list still holds.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                            }
                            mSrl.setRefreshing(false);
                            mLLNoData.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On network failure the rows already loaded stay on screen.
                        activity.hideDialog();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                        mSrl.setRefreshing(false);
                        adapter.setLoadMoreComplete();
                        mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
    /**
     * Delivered on the main thread, so fields and views are touched directly. Stores all six
     * messages, then reloads with message3 as name and message4 as code, keeping the current page
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent messageEvent) {
        message1 = messageEvent.getMessage1();
        message2 = messageEvent.getMessage2();
        message3 = messageEvent.getMessage3();
        message4 = messageEvent.getMessage4();
        message5 = messageEvent.getMessage5();
        message6 = messageEvent.getMessage6();
        initData(message3,message4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view lets a later onCreateView register again without EventBus
        // rejecting it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
