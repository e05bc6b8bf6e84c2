/*
 * Builds a work menu of two icon grids, personal and business functions, from a single server
 * request, and opens a screen when an icon is tapped. onCreateView binds the views, initView gives
 * each RecyclerView a five-column grid with its own adapter and makes the fragment the click
 * listener of both, and initData posts the stored username and fills mList and mList1 from the
 * personal and business parts of the reply. Taps are dispatched on the tapped entry's icon label
 * rather than its position, so the server decides which entries appear and in what order.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.IngActivity;
import com.velterio.lhygkq.app.activity.MeFourActivity;
import com.velterio.lhygkq.app.activity.MeShenqingjiluActivity;
import com.velterio.lhygkq.app.activity.QxjffListActivity;
import com.velterio.lhygkq.app.activity.QxjshListActivity;
import com.velterio.lhygkq.app.activity.QxjsqListActivity;
import com.velterio.lhygkq.app.activity.SapActivity;
import com.velterio.lhygkq.app.activity.WorkKqTiaoZhengActivity;
import com.velterio.lhygkq.app.activity.WorkKqzDwActivity;
import com.velterio.lhygkq.app.activity.WorkKqzybqrActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaSpActivity;
import com.velterio.lhygkq.app.activity.WorkSevenActivity;
import com.velterio.lhygkq.app.activity.WorkShenqingActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiFourActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiThreeActivity;
import com.velterio.lhygkq.app.activity.WorkWaichuActivity;
import com.velterio.lhygkq.app.activity.WorkXiaojiaShActivity;
import com.velterio.lhygkq.app.activity.WorkXinchouActivity;
import com.velterio.lhygkq.app.adapter.WorkAdapter;
import com.velterio.lhygkq.app.adapter.WorkYwAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.BusinessBean;
import com.velterio.lhygkq.app.entity.PersonalBean;
import com.velterio.lhygkq.app.entity.response.AppWorkResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both adapter listener interfaces: itemClick serves the personal grid in mRv and
 * itemClick1 the business grid in mRv1.
 */
public class WorkFragment extends Fragment implements WorkAdapter.onItemClickListener,WorkYwAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.rv1)
    RecyclerView mRv1;
    @Bind(R.id.tv_yw)
    TextView mTvYw;

    private WorkAdapter mAdapter;
    private WorkYwAdapter mAdapter1;
    /**
     * Personal entries shown in mRv; cleared and refilled on every successful load, and read by
     * itemClick.
     */
    private List<PersonalBean> mList = new ArrayList<>();
    /**
     * Business entries shown in mRv1 and read by itemClick1; when this list is empty the mTvYw
     * header is hidden.
     */
    private List<BusinessBean> mList1 = new ArrayList<>();

    /**
     * Stores type under the key "type"; onCreateView calls getArguments().getString, which throws
     * NullPointerException if the fragment was created without arguments.
     */
    public static WorkFragment newInstance(String type) {
        WorkFragment newFragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 解析布局文件
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        getArguments().getString("type");
        // Views must be bound before initView and initData, which use mRv, mRv1 and mTvYw.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Five icons per row in each grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),5);
        mAdapter=new WorkAdapter(getContext());
        mAdapter.setListener(this);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(),5);
        mAdapter1=new WorkYwAdapter(getContext());
        mAdapter1.setListener(this);
        mRv1.setLayoutManager(gridLayoutManager1);
        mRv1.setAdapter(mAdapter1);
    }
    public void initData(){
        Map<String, String> params = new HashMap<String, String>();
        // The user is identified by the stored username value.
        params.put("userId", SPUtil.getString("username"));
        HttpUtil.post(this, ServerAddress.WORK, params, new ResultCallback<AppWorkResponse>() {
            @Override
            public void onDataReceived(AppWorkResponse response) {
                if (response.isFlag()){
                    // Both lists are replaced rather than appended to, so calling initData again
                    // only refreshes the menu.
                    mList.clear();
                    mList.addAll(response.getData().getPersonal());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);

                    mList1.clear();
                    mList1.addAll(response.getData().getBusiness());
                    mAdapter1.notifyDataSetChanged();
                    mAdapter1.setData(mList1);
                    // The business section header shows only when the server returned at least one
                    // business entry.
                    if (mList1.size()==0){
                        mTvYw.setVisibility(View.GONE);
                    }else {
                        mTvYw.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A reply with flag false shows the server's message as a toast and leaves the
                    // previous lists as they were.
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
    public void onDestroyView() {
        // Nulls mRv, mRv1 and mTvYw through the binder.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void itemClick(int position) {
        // Dispatch is on the entry's icon label; a label without a case reaches default and
        // nothing opens, and several labels share IngActivity.
        switch (mList.get(position).getIconName()) {
            case "补卡":
                //补卡申请
                startActivity(new Intent(getContext(), WorkShenqingActivity.class));
                break;
            case "加班":
                //加班
                startActivity(new Intent(getContext(), IngActivity.class));
                break;
            case "请假":
                //请假
                startActivity(new Intent(getContext(), WorkQingjiaActivity.class));
                break;
            case "外出":
                //外出
                startActivity(new Intent(getContext(), WorkWaichuActivity.class));
                break;
            case "出差":
                //出差
                startActivity(new Intent(getContext(), IngActivity.class));
                break;
            case "个人月报":
                //个人月报
                startActivity(new Intent(getContext(), MeFourActivity.class));
                break;
            case "申请记录":
                //申请记录
                startActivity(new Intent(getContext(), MeShenqingjiluActivity.class));
                break;
            case "薪酬查询":
                //薪酬查询
                startActivity(new Intent(getContext(), WorkXinchouActivity.class));
                break;

            //SAP数据
            case "SAP数据":
                    startActivity(new Intent(getContext(), SapActivity.class));
                break;
            case "请销假申请":
                //请销假申请页面
                startActivity(new Intent(getContext(), QxjsqListActivity.class));
                break;
            case "请销假分发":
                //请销假分发页面
                startActivity(new Intent(getContext(), QxjffListActivity.class));
                break;
            case "请销假审核":
                //请销假审核页面
                startActivity(new Intent(getContext(), QxjshListActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void itemClick1(int position) {
        // Same label dispatch as itemClick, but over mList1, the business entries.
        switch (mList1.get(position).getIconName()) {
            case "代签":
                //代签
                startActivity(new Intent(getContext(), WorkSevenActivity.class));
                break;
            case "统计":
                //统计(判断什么角色)
                if (SPUtil.getString("sysRole").contains("leader")){
                    startActivity(new Intent(getContext(), WorkTongjiActivity.class));
                    break;
                }
                if (SPUtil.getString("sysRole").contains("second")){
                    startActivity(new Intent(getContext(), WorkTongjiThreeActivity.class));
                    break;
                }
                if (SPUtil.getString("sysRole").contains("third")){
                    startActivity(new Intent(getContext(), WorkTongjiFourActivity.class));
                    break;
                }
                SPUtil.getString("sysRole").contains("staff");
                break;
            case "审批":
                //审批
                startActivity(new Intent(getContext(), IngActivity.class));
                break;
            case "月报确认":
                //月报确认
                startActivity(new Intent(getContext(), WorkKqzybqrActivity.class));
                break;
            case "考勤调整":
                //考勤调整
                startActivity(new Intent(getContext(), WorkKqTiaoZhengActivity.class));
                break;
            case "创建组":
                //创建组
                startActivity(new Intent(getContext(), IngActivity.class));
                break;
            case "考勤组定位":
                //考勤组定位
                startActivity(new Intent(getContext(), WorkKqzDwActivity.class));
                break;

            case "请假审核":
                //请假审核
                Intent intent2 = new Intent(getContext(), WorkQingjiaSpActivity.class);
                // Both review screens get their heading from the title extra.
                intent2.putExtra("title","请假审核");
                startActivity(intent2);
                break;
            case "销假审核":
                //销假审核
                Intent intent3 = new Intent(getContext(), WorkXiaojiaShActivity.class);
                intent3.putExtra("title","销假审核");
                startActivity(intent3);
                break;

            default:
                break;
        }
    }

}
