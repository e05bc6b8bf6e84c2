/*
 * Shows a short, fixed list of approval items on the home screen and opens WebActivity when any
 * item is tapped. onCreateView inflates the layout, binds mRv and calls initView. initView sets up
 * the adapter with this fragment as its click listener and fills the list with three hardcoded
 * rows; initData leaves everything as initView set it.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WebActivity;
import com.velterio.lhygkq.app.adapter.HomeBackLogAdapter;
import com.velterio.lhygkq.app.entity.PostOneList;

import java.util.ArrayList;
import java.util.List;

public class HomeBackLogFragment extends Fragment implements HomeBackLogAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;

    private HomeBackLogAdapter mAdapter;
    private List<PostOneList> mList = new ArrayList<>();

    public static HomeBackLogFragment newInstance(String jgksId) {
        HomeBackLogFragment fragment = new HomeBackLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jgksId", jgksId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_papers, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mAdapter = new HomeBackLogAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);

        mRv.setNestedScrollingEnabled(false);
        mRv.setFocusableInTouchMode(false);
        mRv.requestFocus();

        // 固定写入的示例数据

        mList.clear();
        mList.add(new PostOneList("采购合同审批", "2018年7月2日"));
        mList.add(new PostOneList("物资采购审批", "2018年7月2日"));
        mList.add(new PostOneList("工程预算审批", "2018年7月2日"));
        mAdapter.notifyDataSetChanged();
        mAdapter.setData(mList);

    }

    private void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void itemClick(int position) {
        startActivity(new Intent(getActivity(), WebActivity.class));
    }
}
