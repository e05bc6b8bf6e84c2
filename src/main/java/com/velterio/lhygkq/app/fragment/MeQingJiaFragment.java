/*
 * Shows the current user's MeQingJia records in a RecyclerView and opens a detail screen for a
 * tapped row. initData posts the stored user code to ServerAddress.MEQINGJIA. On a successful flag
 * it replaces mList, hands it to the adapter and switches between the list and the no-data layout;
 * a failed flag or network error shows a toast instead. Loading runs when the view is created, on
 * every onResume and on each RefreshDataEvent posted to EventBus. itemClick reads from the same
 * mList, so click positions refer to the last loaded result.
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
import com.velterio.lhygkq.app.activity.WorkQingjiaShLookActivity;
import com.velterio.lhygkq.app.activity.WorkXiaojShLookActivity;
import com.velterio.lhygkq.app.adapter.MeQingJiaAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.event.RefreshDataEvent;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeQingJiaFragment extends Fragment implements MeQingJiaAdapter.onItemClickListener {

    /**
     * The same list object is handed to the adapter on every load and is cleared and refilled in
     * place.
     */
    private List<WorkQingJiaShBean> mList = new ArrayList<>();
    private MeQingJiaAdapter mAdapter;
    private String url;

    /**
     * The id is stored in the arguments Bundle under the key "jgksId".
     */
    public static MeQingJiaFragment newInstance(String jgksId) {
        MeQingJiaFragment fragment = new MeQingJiaFragment();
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
        View view = inflater.inflate(R.layout.fragment_me_qingjia, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if an already registered subscriber registers again, and onCreateView
        // can run more than once for the same instance while registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return view;
    }

    /**
     * Must run before initData so mAdapter exists when the response callback uses it.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new MeQingJiaAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        // The user id sent to the server is read from the "usercode" preference.
        map.put("userId", SPUtil.getString("usercode"));
        map.put("pageNum", "");
        url = ServerAddress.MEQINGJIA;
        HttpUtil.post(this, url, map, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                // ButterKnife.unbind in onDestroyView nulls mRv, so a response that arrives after
                // the view is torn down is dropped here instead of touching detached views.
                if (mRv == null) {
                    return;
                }
                if (response.isFlag()) {
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    //当数据为空时显示无数据的页面
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    // For example, an empty data array hides the RecyclerView and shows
                    // ll_no_data, while three rows do the reverse.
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
        // Unbinding nulls mRv and mLlNoData, which the null check in initData's callback relies
        // on.
        ButterKnife.unbind(this);

    }

    @Override
    public void itemClick(int position) {
        // position comes from the adapter and indexes mList, so it matches the rows as last
        // loaded.
        String leaveStatusKey = mList.get(position).getLeaveStatusKey();
        // these statuses open the leave-cancellation view, all others the leave view
        if (leaveStatusKey.equals("-3") || leaveStatusKey.equals("5") || leaveStatusKey.equals("6") || leaveStatusKey.equals("7") || leaveStatusKey.equals("8") || leaveStatusKey.equals("9")) {
            // Both branches pass only the record id, under the extra "id".
            Intent intent = new Intent(getContext(), WorkXiaojShLookActivity.class);
            intent.putExtra("id", mList.get(position).getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), WorkQingjiaShLookActivity.class);
            intent.putExtra("id", mList.get(position).getId());
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back from a detail
        // screen opened by itemClick.
        initData();
    }

    /**
     * EventBus delivers this on the main thread, and any RefreshDataEvent post triggers a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView; since this runs in onDestroy, events can still
        // arrive after onDestroyView, which the mRv check in the callback covers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
