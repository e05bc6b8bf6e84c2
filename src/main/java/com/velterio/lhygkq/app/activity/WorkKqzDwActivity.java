/*
 * Shows a list of groups fetched for the stored user, and opens the location screen for a tapped
 * row. onCreate binds views, attaches the adapter to the RecyclerView, then posts the request.
 * onResume posts the request again, so the list reloads each time the screen comes back to the
 * foreground, including right after creation. A successful response refills the shared mList and
 * hands it to the adapter. itemClick reads the same list by position to build the Intent extras.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.WorkKqzDwAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkKqzDwBean;
import com.velterio.lhygkq.app.entity.response.WorkKqzDwResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkKqzDwActivity extends BaseActivity implements WorkKqzDwAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private WorkKqzDwAdapter mAdapter;

    /**
     * A single list shared with the adapter through setData and indexed by itemClick. It is
     * cleared and refilled rather than reassigned, so itemClick positions match the rows last
     * loaded.
     */
    private List<WorkKqzDwBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView dereferences mRv.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mAdapter = new WorkKqzDwAdapter(this);
        // The activity itself receives row taps through itemClick.
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_kqzdw;
    }


    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences under realUserId. Whatever SPUtil.getString yields
        // for a missing key is sent unchanged.
        params.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(this, ServerAddress.WORKKQZDW, params, new ResultCallback<WorkKqzDwResponse>() {
            @Override
            public void onDataReceived(WorkKqzDwResponse response) {
                // On a false flag the current list stays as it is and the server's message is
                // shown.
                if (response.isFlag()){
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                }else {
                    ToastUtil.show(WorkKqzDwActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(Exception exception) {
                // A transport failure shows a fixed network-failure toast and keeps the previous
                // list.
                ToastUtil.show(WorkKqzDwActivity.this,"网络连接失败");
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View view){
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }


    @Override
    public void itemClick(int position) {
        Intent intent=new Intent(this,WorkKqzjwdActivity.class);
        // Every extra is read from the row at position. The location screen reads title, gId, and
        // the place name, longitude and latitude strings under kqdd, kqjd and kqwd.
        intent.putExtra("title",mList.get(position).getGroupName());
        intent.putExtra("gId",mList.get(position).getGid());
        intent.putExtra("kqdd",mList.get(position).getKqdd());
        intent.putExtra("kqjd",mList.get(position).getKqjd());
        intent.putExtra("kqwd",mList.get(position).getKqwd());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up a location saved in the detail screen after returning. On first
        // launch the request therefore runs twice, once from onCreate and once here.
        initData();
    }

}
