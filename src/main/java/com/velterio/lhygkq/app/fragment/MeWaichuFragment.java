/*
 * Lists the current user's MeWaichu records from ServerAddress.MEWAICHU in a RecyclerView and
 * opens MeWaichuDetailActivity for a tapped row. initData runs once per onCreateView, after
 * initView has built the adapter. A successful flag replaces mList and switches between the list
 * and the no-data layout; a failed flag or network error shows a toast. itemClick reads the tapped
 * row from the same mList, so positions refer to the last loaded result.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeWaichuDetailActivity;
import com.velterio.lhygkq.app.adapter.MeWaichuAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.MeWaichu;
import com.velterio.lhygkq.app.entity.response.MeWaichuResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeWaichuFragment extends Fragment implements MeWaichuAdapter.onItemClickListener {

    private List<MeWaichu> mList = new ArrayList<>();
    private MeWaichuAdapter mAdapter;
    private String url;

    /**
     * The id is stored in the arguments Bundle under the key "jgksId".
     */
    public static MeWaichuFragment newInstance(String jgksId) {
        MeWaichuFragment fragment = new MeWaichuFragment();
        Bundle args = new Bundle();
        args.putString("jgksId", jgksId);
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_waichu, container, false);
        ButterKnife.bind(this, view);
        // initView has to come first so mAdapter is set before any response reaches the callback.
        initView();
        initData();
        return view;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new MeWaichuAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        // This list is requested with the "realUserId" preference as userId, unlike
        // MeQingJiaFragment, which sends "usercode".
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("pageNum", "");
        url = ServerAddress.MEWAICHU;
        HttpUtil.post(this, url, map, new ResultCallback<MeWaichuResponse>() {
            @Override
            public void onDataReceived(MeWaichuResponse response) {
                if (response.isFlag()) {
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    //当数据为空时显示无数据的页面
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    // For example, an empty data array hides the RecyclerView and shows
                    // ll_no_data, while any rows do the reverse.
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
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

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void itemClick(int position) {
        // The detail screen gets the row's start and end dates, reason, id and status as extras,
        // each read from mList at position.
        Intent intent = new Intent(getContext(), MeWaichuDetailActivity.class);
        intent.putExtra("startDate", mList.get(position).getOutStartDate());
        intent.putExtra("endDate", mList.get(position).getOutEndDate());
        intent.putExtra("reason", mList.get(position).getOutReason());
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("status", mList.get(position).getStatus());
        startActivity(intent);
    }
}
