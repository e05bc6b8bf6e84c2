/*
 * Shows a monthly attendance list for one attendance group, with a month picker and a group picker
 * that both reload the list. On creation it binds views, registers for refresh events, builds the
 * month picker and the RecyclerView, and requests the groups the user can see. A successful group
 * request takes the first group as the default and triggers the list request. gid and time are
 * shared state: the group picker writes gid, the month picker writes time, and every reload
 * through initData, a picker or a RefreshDataEvent reads both. Whether the user's role contains
 * "kqy" decides which of two endpoints each request uses.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTenOneDetailActivity;
import com.velterio.lhygkq.app.adapter.WorkKqzybAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTenOne;
import com.velterio.lhygkq.app.entity.WorkYbOne;
import com.velterio.lhygkq.app.entity.response.WorkTenOneResponse;
import com.velterio.lhygkq.app.entity.response.WorkYbOneResponse;
import com.velterio.lhygkq.app.event.RefreshDataEvent;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkKqzybFragment extends Fragment implements WorkKqzybAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Backs the adapter. itemClick indexes it by adapter position, so it must hold the same rows
     * the adapter shows.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    /**
     * mListZ and mListString run in parallel: the same index means the same group, and the
     * picker's selected index is used to read both.
     */
    private List<WorkYbOne> mListZ = new ArrayList<>();
    private List<String> mListString = new ArrayList<>();
    private OptionsPickerView mOpw;
    private TimePickerView mPvTime;
    private WorkKqzybAdapter mAdapter;
    /**
     * Month format shared by the default label and the kqYm value when no month has been picked.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Stays null until the group request returns at least one group.
     */
    private String gid;
    /**
     * Empty means "current month" to initData.
     */
    private String time = "";
    private String mTitle;
    private boolean editorStatus=false;
    /**
     * Overwritten by loadData and initData just before each post, so it only holds the last
     * endpoint chosen.
     */
    private String url;

    public static WorkKqzybFragment newInstance(String gid) {
        WorkKqzybFragment fragment = new WorkKqzybFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_kqzyb, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same instance when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // initView must come first, because it creates mAdapter and mPvTime, which the group
        // callback's initData call and onClick depend on.
        initView();
        loadData();
        loadView();
        return view;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // Role "kqy" uses WORK_YB_ONE. Any other role uses the _LD endpoint.
        if (SPUtil.getString("role").contains("kqy")){
            url=ServerAddress.WORK_YB_ONE;
        }else {
            url=ServerAddress.WORK_YB_ONE_LD;
        }
        HttpUtil.post(this, url, map, new ResultCallback<WorkYbOneResponse>() {
            @Override
            public void onDataReceived(WorkYbOneResponse response) {
                if (response.isFlag()) {
                    // An empty group list leaves the title, gid and picker data unchanged and
                    // sends no list request.
                    if (response.getData().size() != 0) {
                        mListZ.clear();
                        mListZ.addAll(response.getData());
                        mTvTitle.setText(response.getData().get(0).getGroupName());
                        // Picks the first group as the default, so the list loads without the user
                        // choosing a group.
                        gid = response.getData().get(0).getGid();
                        initData();
                        mListString.clear();
                        for (int i = 0; i < response.getData().size(); i++) {
                            mListString.add(response.getData().get(i).getGroupName());
                        }
                    }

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


    private void loadView() {
        mOpw = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= mListString.size() || options1 >= mListZ.size()) {
                    return;
                }
                String title = mListString.get(options1);
                gid = mListZ.get(options1).getGid();
                mTvTitle.setText(title);
                initData();
            }
        })

                .setTitleText("考勤组")
                .setContentTextSize(20)///设置滚轮文字大小
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        mOpw.setPicker(mListString);//添加数据源
    }


    private void initView() {
        // Shows the current month before any selection. initData sends the same value while time
        // is empty.
        mTvTime.setText(sdf.format(new Date()));
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar instance = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Months are 0-based, so the selectable range starts in January.
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        // Only year, month and day are set here. The clock fields keep the current time.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        //时间选择器
        final DateFormat df = new SimpleDateFormat("yyyy-MM");
        final DateFormat df1 = new SimpleDateFormat("yyyy-MM");
        mPvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                mTvTime.setText(df.format(date));
                // The picker shows only year and month, so the value sent is yyyy-MM, the same
                // form as the label.
                time=df1.format(date);
                initData();

            }

        })
                .setTitleText("选择时间")
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(instance)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkKqzybAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Uses the picked month when there is one, otherwise the current month formatted by sdf.
        map.put("kqYm", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("type", "2");
        // gid can still be null here if a refresh event arrives before the group request has
        // succeeded.
        map.put("groupId", gid);
        // Same role split as loadData, but with the confirmation-list endpoints.
        if (SPUtil.getString("role").contains("kqy")){
            url=ServerAddress.WORK_TEN_ONE_NEW_QR;
        }else {
            url=ServerAddress.WORK_TEN_ONE_LD_NEW;
        }
        HttpUtil.post(this, url, map, new ResultCallback<WorkTenOneResponse>() {
            @Override
            public void onDataReceived(WorkTenOneResponse response) {
                if (response.isFlag()) {
                    // Replaces the whole list instead of appending, and hands the adapter this
                    // same list instance.
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // Shows exactly one of the empty-state panel and the list, depending on
                    // whether any rows came back.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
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
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), WorkTenOneDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("groupId", mList.get(position).getGid());
        intent.putExtra("groupName", mList.get(position).getGroupName());
        intent.putExtra("sfqq", mList.get(position).getSfqq());
        intent.putExtra("time", mTvTime.getText().toString());
        intent.putExtra("yf", mList.get(position).getYf());
        intent.putExtra("qrzt", mList.get(position).getQrzt());
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * Switches the adapter to edit mode i and clears every row's selection. editorStatus records
     * that editing is on.
     */
    public void search(int i) {
        mAdapter.setEditMode(i);
        editorStatus=true;
        int size = mList.size();
        for (int j=0;j<size;j++){
            mList.get(j).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same as search, but marks editing as off.
     */
    public void searchone(int i) {
        mAdapter.setEditMode(i);
        editorStatus=false;
        int size = mList.size();
        for (int j=0;j<size;j++){
            mList.get(j).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode r with every row selected, for a select-all action.
     */
    public void searchTwo(int r) {

        mAdapter.setEditMode(r);
        editorStatus=true;
        int size = mList.size();
        for (int j=0;j<size;j++){
            mList.get(j).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.ll_time, R.id.rl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                mPvTime.show();
                break;
            case R.id.rl:
                mOpw.show();
                break;
        }
    }

    /**
     * Runs on the main thread because initData's callback updates views. Each event reloads the
     * current month and group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, matching the isRegistered check
        // that allows repeated onCreateView calls on one instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
