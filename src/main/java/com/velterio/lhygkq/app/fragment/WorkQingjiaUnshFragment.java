/*
 * Lists leave requests awaiting review, filtered by the "type" argument and by an optional name
 * and date range. The filters come from SearchActivity through onActivityResult, and the reset
 * label clears them. Every reload goes through initData, which is called on view creation, on each
 * resume, after a search result and after a reset. Tapping a row opens its detail screen by id.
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
import com.velterio.lhygkq.app.activity.WorkQingjiaShDetailActivity;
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

public class WorkQingjiaUnshFragment extends Fragment implements WorkQingjiaShAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    /**
     * Holds the "type" argument, which is sent as "flag".
     */
    private String flag;
    private WorkQingjiaShAdapter mAdapter;
    private String url;
    /**
     * itemClick indexes this list by adapter position.
     */
    private List<WorkQingJiaShBean> mList1 =new ArrayList<>();
    /**
     * name, start and end stay null until a search returns. initData sends null or empty as "".
     */
    private String name;
    private String start;
    private String end;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.tv_return)
    TextView tv_return;
    // 实例化一般操作
    public static WorkQingjiaUnshFragment newInstance(String type) {
        WorkQingjiaUnshFragment fragment = new WorkQingjiaUnshFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_work_qingjiaunsh, container, false);
        ButterKnife.bind(this,view);
        // getArguments() is non-null only when the fragment was created with arguments, as
        // newInstance does.
        flag = this.getArguments().getString("type");
        initView();
        initData();
        return view;
    }

    private void initView() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                // Request code 3 is the one onActivityResult checks.
                startActivityForResult(intent,3);
            }
        });
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all three filters and reloads the unfiltered list.
                name="";
                start="";
                end="";
                initData();
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        mAdapter=new WorkQingjiaShAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userCode", SPUtil.getString("usercode"));
        map.put("flag", flag);
        // Only the first page is ever requested.
        map.put("pageNum", "1");
        map.put("perName", TextUtils.isEmpty(name)?"":name);
        map.put("strDate", TextUtils.isEmpty(start)?"":start);
        map.put("endDate", TextUtils.isEmpty(end)?"":end);
        url= ServerAddress.WORKQINGJIASH;
        HttpUtil.post(this, url, map, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                // The response can arrive after onDestroyView has unbound the views. Then mRv is
                // null, and the response is dropped.
                if (mRv == null) {
                    return;
                }
                if (response.isFlag()){
                    mList1.clear();
                    mList1.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList1);
                    mLlNoData.setVisibility(mList1.size()==0? View.VISIBLE:View.GONE);
                    mRv.setVisibility(mList1.size() == 0 ? View.GONE : View.VISIBLE);
                }else {
                    ToastUtil.show(getActivity(),response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(),"网络连接失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result applies the filters. Any missing extra comes back null,
        // which initData treats as empty.
        if (requestCode==3&&resultCode==getActivity().RESULT_OK){
            name = data.getStringExtra("name");
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the mRv check in the request callback detects.
        ButterKnife.unbind(this);
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getContext(), WorkQingjiaShDetailActivity.class);
        intent.putExtra("id",mList1.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
