/*
 * Lists WorkQingJiaShBean records from ServerAddress.WORKXIAOJIASH, with each request carrying the
 * fixed flag "1", and opens WorkXiaojShLookActivity with the id of the tapped record. onCreateView
 * binds the views, reads the type argument, and runs initView then initData. onResume runs
 * initData again, so the list reloads whenever the fragment returns to the foreground. The name,
 * start and end fields carry the search filters: SearchActivity's result sets them, the return
 * button clears them, and every request sends their current values.
 */
package com.velterio.lhygkq.app.fragment;

import android.app.Activity;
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
import com.velterio.lhygkq.app.activity.WorkXiaojShLookActivity;
import com.velterio.lhygkq.app.adapter.WorkXiaojiaShAdapter;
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

/**
 * 小假的审核页面
 */
public class WorkXiaojiashFragment extends Fragment implements WorkXiaojiaShAdapter.onItemClickListener{
	@Bind(R.id.rv) RecyclerView mRv;
	@Bind(R.id.ll_no_data) LinearLayout mLlNoData;
	private String flag;
	private WorkXiaojiaShAdapter mAdapter;
	@Bind(R.id.tv_search) TextView tv_search;
	@Bind(R.id.tv_return) TextView tv_return;
	private String url;
	/**
	 * Rows from the latest successful response; itemClick looks up the tapped record here by
	 * position.
	 */
	private List<WorkQingJiaShBean> mList1 = new ArrayList<WorkQingJiaShBean>();
	private String name;
	private String start;
	private String end;
	
	/**
	 * Stores the type under the "type" key that onCreateView reads back.
	 */
	public static WorkXiaojiashFragment newInstance(String type) {
		WorkXiaojiashFragment fragment =new WorkXiaojiashFragment();
	    Bundle bundle = new Bundle();
	    bundle.putString("type", type);
	    fragment.setArguments(bundle);
	    
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_work_qingjiaunsh, container,false);
            ButterKnife.bind(this, view);
            flag = getArguments().getString("type");
            initView();
            initData();
		return view;
	}
	
	private void initView() {
		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),SearchActivity.class);
				// Request code 3 ties this launch to the branch in onActivityResult that reads the
				// filters.
				startActivityForResult(intent, 3);
			}
		});
		
		tv_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting all three filters and reloading returns the list to its unfiltered
				// state.
				name = "";
				start = "";
				end ="";
				initData();
			}
		});
		
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		mAdapter = new WorkXiaojiaShAdapter(getActivity());
		mAdapter.setListener(this);
		mRv.setLayoutManager(manager);
		mRv.setAdapter(mAdapter);
	}
	
	private void initData() {
		Map<String, String> map = new HashMap<>();
		map.put("userCode", SPUtil.getString("usercode"));
		// Unlike the sibling fragment, the flag comes from no argument: it is always "1" here, and
		// only page 1 is fetched.
		map.put("flag", "1");
		map.put("pageNum", "1");
		// Null filters become empty strings; e.g. before any search start is null, so strDate is
		// sent as "".
		map.put("perName", TextUtils.isEmpty(name)?"":name);
		map.put("strDate", TextUtils.isEmpty(start)?"":start);
		map.put("endDate", TextUtils.isEmpty(end)?"":end);
		url = ServerAddress.WORKXIAOJIASH;
		
		HttpUtil.post(this, url, map, new ResultCallback<WorkQingJiaShResponse>() {
			@Override
			public void onDataReceived(WorkQingJiaShResponse response) {
				// After onDestroyView, ButterKnife.unbind has nulled mRv, so a response arriving
				// late is ignored here.
				if (mRv == null) {
					return;
				}
				if(response.isFlag()){
					mList1.clear();
					mList1.addAll(response.getData());
					mAdapter.notifyDataSetChanged();
					mAdapter.setData(mList1);
					// Zero rows shows the no-data layout and hides the list; any rows reverse
					// that.
					mLlNoData.setVisibility(mList1.size()==0?View.VISIBLE:View.GONE);
					mRv.setVisibility(mList1.size() != 0 ?View.VISIBLE:View.GONE);
				}else{
					// On a false response flag the old rows remain and only the server message is
					// shown.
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
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			// Missing extras read as null and are sent as empty strings by initData.
			name = data.getStringExtra("name");
			start = data.getStringExtra("start");
			end = data.getStringExtra("end");
			initData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void itemClick(int position) {
		Intent intent = new Intent(getContext(), WorkXiaojShLookActivity.class);
		// The id passed on comes from mList1 at the adapter position, so both must hold the same
		// rows.
		intent.putExtra("id", mList1.get(position).getId());
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Together with the call in onCreateView, this keeps the list current after returning from
		// the look activity or any other screen.
		initData();
	}

}
