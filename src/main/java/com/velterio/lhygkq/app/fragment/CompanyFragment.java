/*
 * Shows a department's assets in a list with swipe refresh and load-more, and reloads it whenever
 * a MessageEvent brings new name and code filters. newInstance stores the department id in the
 * arguments. onCreateView reads that id, registers for events and calls init, which wires the
 * views and the adapter and runs the first load. Every load goes through initData: it posts the
 * filters, the id and a row count of mPage times pageSize, then replaces the whole list with the
 * reply. The event registration made in onCreateView is undone in onDestroyView.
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
import com.velterio.lhygkq.app.entity.Assets;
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

public class CompanyFragment extends LazyFragment{
    public View view;
    private RecyclerView mRv;
    private SwipeRefreshLayout mSrl;
    private Handler mHandler = new Handler();
    private LinearLayout mLLNoData;
    public int startRow = 0;
    /**
     * Rows per page. A load asks for mPage * pageSize rows: 10 on the first load and 30 after two
     * load-mores.
     */
    public int pageSize = 10;
    /**
     * Nothing in this class resets it, so refreshes and filter changes keep asking for every page
     * loaded so far.
     */
    public int mPage = 1;//分页的时候使用，当前加载了第几页；
    private AssetsListAdapter adapter;
    /**
     * Handed to the adapter through setData, and cleared and refilled on each successful reply.
     * Item clicks look up the clicked row here by adapter position.
     */
    private List<AssetRecord> list = new ArrayList<>();
    /**
     * Filters from the last MessageEvent. They stay null until an event arrives, so the first load
     * sends neither of them.
     */
    private String assetName;
    private String assetCode;
    private String id;
    private BaseActivity activity;

    private String eventValue3;

    private String eventValue4;

    private String eventValue5;

    private String eventValue6;
    public CompanyFragment(){

    }
    /**
     * Puts the department id under "id" in the arguments, where onCreateView reads it back so that
     * each request can send it as assetDepId.
     */
    public static CompanyFragment newInstance(String s, String s1,String id){
        CompanyFragment contr = new CompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("s", s);
        bundle.putString("s1", s1);
        bundle.putString("id",id);
        contr.setArguments(bundle);
        return contr;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getArguments().getString("s");
        getArguments().getString("s1");
        id = getArguments().getString("id");
        // The layout is inflated only while rootView is still null, so a view that already exists
        // is reused when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        // The cast lets the reply callbacks call hideDialog. The host must be a BaseActivity, or
        // this line throws ClassCastException.
        activity = (BaseActivity) getActivity();
        // Registered here and unregistered in onDestroyView, so filter events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
                // A pull-down reloads with the current filters and the current page count; it does
                // not go back to the first page.
                initData(assetName,assetCode);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new AssetsListAdapter(getActivity(), layoutManager);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnLoadMoreListener(new LoadMoreRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the request asks for one more page of
                // rows than before, and the reply replaces the list instead of being appended to
                // it.
                mPage++;
                initData(assetName, assetCode);

            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //跳转到固定资产详情页

                Intent intent = new Intent(getActivity(), AssetsDetailsActivity.class);
                // Passes the asset code of the clicked row, as text, under the key "id" to the
                // detail screen.
                intent.putExtra("id",  ""+list.get(position).getAsset_code());
                startActivity(intent);
            }
        });
        mRv.setLayoutManager(layoutManager);
        mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
        mRv.setAdapter(adapter);
        initData(assetName,assetCode);
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }
    private void initData(String assetName, String assetCode) {
        Map<String, String> params = new HashMap<>();
        // An empty filter, or one holding the literal text "null", is left out of the request, so
        // an event carrying such a value clears that filter.
        if (!TextUtils.isEmpty(assetName) && !assetName.equals("null")) {
            params.put("assetName", assetName);
        }
        if (!TextUtils.isEmpty(assetCode) && !assetCode.equals("null")) {
            params.put("assetCode", assetCode);
        }
        params.put("assetDepId", id);
        // This is a row count, not a page number: with mPage 3 and pageSize 10 it sends "30".
        params.put("pageSize", "" + mPage * pageSize);
        HttpUtil.post(getActivity(), ServerAddress.DEPART_ASSET
                , params, new ResultCallback<AssetsResponse>() {
            @Override
            public void onDataReceived(AssetsResponse state) {
                activity.hideDialog();
                if (state.isFlag()) {
                    // The list is cleared before the size checks, so a successful reply with no
                    // data or no records leaves it empty and the no-data view is shown.
                    list.clear();
                    if(state.getData().size()>0){
                        // Only the records of the first data element are shown.
                        if(state.getData().get(0).getAssetRecord().size()>0){
                            list.addAll(state.getData().get(0).getAssetRecord());
                            adapter.setData(list);
                        }
                    }
                    // More pages are offered only when the reply filled the whole request. With 30
                    // rows asked for, 30 received sets hasMore and 27 received clears it.
                    adapter.setHasMore(list.size() >= mPage * pageSize);
                    adapter.setLoadMoreComplete();
                    mSrl.setRefreshing(false);
                    mLLNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);

                } else {
                    // getActivity() is null once the fragment is detached, and then the toast is
                    // skipped.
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
                activity.hideDialog();
                mSrl.setRefreshing(false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
                mLLNoData.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread (ThreadMode.MAIN), so it can touch views directly.
     * It takes the first two messages as filters, keeps the other four, and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event){
        assetName = event.getMessage1();
        assetCode = event.getMessage2();

        eventValue3 = event.getMessage3();

        eventValue4 = event.getMessage4();

        eventValue5 = event.getMessage5();

        eventValue6 = event.getMessage6();

        initData(assetName,assetCode);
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
}
