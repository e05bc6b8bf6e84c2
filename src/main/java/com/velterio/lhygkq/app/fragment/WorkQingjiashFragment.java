/*
 * Shows a list fetched from the WORKQINGJIASH endpoint, with an optional filter by name and start
 * and end date. The filter comes back from SearchActivity under request code 3, and tv_return
 * clears it. Every load goes through initData, which runs when the view is created and again on
 * each resume, always using the current filter fields. The response replaces mList1 in place. The
 * adapter reports taps back to itemClick, which uses that same list to open
 * WorkQingjiaShLookActivity with the tapped item's id.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.SearchActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaShLookActivity;
import com.velterio.lhygkq.app.adapter.WorkQingjiaShAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkQingjiashFragment extends Fragment implements WorkQingjiaShAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.tv_return)
    TextView tv_return;
    private WorkQingjiaShAdapter mAdapter;
    /**
     * Holds the items the adapter shows. It is cleared and refilled rather than replaced, so a
     * position from the adapter indexes the same rows in itemClick.
     */
    private List<WorkQingJiaShBean> mList1 = new ArrayList<>();
    /**
     * name, start and end form the search filter. They start as null, are set from the search
     * result and are reset to "" by tv_return.
     */
    private String name;
    private String start;
    private String end;
    private String flag;
    private String url;

    /**
     * Puts the type under the "type" argument key, which onCreateView reads back into flag.
     */
    public static WorkQingjiashFragment newInstance(String type) {
        WorkQingjiashFragment fragment = new WorkQingjiashFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_qingjiaunsh, container, false);
        ButterKnife.bind(this, view);
        // Creating the fragment through newInstance is a precondition: without arguments,
        // getArguments() returns null and this line throws.
        flag = getArguments().getString("type");
        // initView needs the fields bound on the previous line, and it must create mAdapter before
        // initData's callback can use it.
        initView();
        // onResume also calls initData, so the first time the fragment is shown two identical
        // requests go out.
        initData();
        return view;
    }

    private void initView() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // The request code 3 is the one onActivityResult checks for.
                startActivityForResult(intent, 3);
            }
        });
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing to "" sends the same request parameters as never having searched,
                // because initData maps both null and "" to "".
                name = "";
                start = "";
                end = "";
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkQingjiaShAdapter(getActivity());
        // Routes adapter item taps to this fragment's itemClick.
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("userCode", SPUtil.getString("usercode"));
        map.put("flag", "1");
        // Only the first page is requested, and no other page number is ever sent.
        map.put("pageNum", "1");
        // TextUtils.isEmpty treats both null and "" as empty, so an unset filter is always sent as
        // an empty string, never as null.
        map.put("perName", TextUtils.isEmpty(name) ? "" : name);
        map.put("strDate", TextUtils.isEmpty(start) ? "" : start);
        map.put("endDate", TextUtils.isEmpty(end) ? "" : end);
        url = ServerAddress.WORKQINGJIASH;
        HttpUtil.post(this, url, map, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                // After onDestroyView, ButterKnife.unbind leaves mRv null, so a response arriving
                // once the view is gone is dropped.
                if (mRv == null) {
                    return;
                }
                if (response.isFlag()) {
                    mList1.clear();
                    mList1.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList1);
                    // An empty result shows the no-data placeholder and hides the list. With 0
                    // items, mLlNoData is VISIBLE and mRv is GONE; with 3 items it is the reverse.
                    mLlNoData.setVisibility(mList1.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList1.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On a server-side failure the previous list stays on screen and only the
                    // server's message is toasted.
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // Only an OK result updates the filter. A cancelled search keeps the previous
                // filter and does not reload. This branch assumes data is non-null.
                if (resultCode == getActivity().RESULT_OK) {
                    name = data.getStringExtra("name");
                    start = data.getStringExtra("start");
                    end = data.getStringExtra("end");
                    initData();
                    return;
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response callback checks before touching the UI.
        ButterKnife.unbind(this);
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getContext(), WorkQingjiaShLookActivity.class);
        // position comes from the adapter, whose data is mList1, so it indexes the row that was
        // tapped.
        intent.putExtra("id", mList1.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current filter every time the fragment resumes, for example on
        // returning from the detail screen.
        initData();
    }
}
