/*
 * Lists a month's records for one group from the server, and lets the user change the month or
 * group, mark rows and submit a batch adjustment. onCreateView binds views, builds the month
 * picker and list (initView), requests the user's groups (loadData), builds the group picker
 * (loadView) and registers with EventBus. The group response sets gid and triggers the list
 * request (initData), which reads the shared fields time, gid and type. mList backs the adapter,
 * and the selection methods and getJsonArray also work on it. A successful adjustment posts a
 * sticky RefreshDataEvent, which this fragment also receives and answers by reloading.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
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
import com.velterio.lhygkq.app.activity.BaseActivity;
import com.velterio.lhygkq.app.activity.WorkTenOneDetailActivity;
import com.velterio.lhygkq.app.adapter.WorkUnKqtzAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkTenOne;
import com.velterio.lhygkq.app.entity.WorkYbOne;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未调整考勤
 */

public class WorkUnKqtzFragment extends Fragment implements WorkUnKqtzAdapter.onItemClickListener {


    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private WorkUnKqtzAdapter mAdapter;
    /**
     * Rows currently shown; each successful initData replaces its whole content. The row objects
     * also hold the selection flag and kid that getJsonArray reads.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    private List<WorkYbOne> mListZ = new ArrayList<>();
    private BaseActivity activity;
    private String url;
    private String mTitle;
    private TimePickerView mPvTime;
    private OptionsPickerView mOpw;
    /**
     * Parallel to mListGid: index i in both lists is the same group, so a picker index can be
     * mapped to its gid.
     */
    private List<String> mListString = new ArrayList<>();
    private List<String> mListGid = new ArrayList<>();
    /**
     * Sent as groupId on every list request; stays null until a group response that contains data
     * arrives.
     */
    private String gid;
    /**
     * Formats a month as a four-digit year, a dash and a two-digit month, the form the server gets
     * for kqYm and reqDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Empty means "current month": initData and yijian then format today's date instead.
     */
    private String time = "";
    private String type;

    /**
     * Storing type in the arguments Bundle lets it survive the fragment being recreated;
     * onCreateView reads it back.
     */
    public static WorkUnKqtzFragment newInstance(String type) {
        WorkUnKqtzFragment f = new WorkUnKqtzFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_unkqtz, container, false);
        ButterKnife.bind(this, view);
        // Requires the fragment to have been created through newInstance, otherwise getArguments()
        // returns null here.
        type = getArguments().getString("type");
        // The host must be a BaseActivity, since its showDialog and hideDialog wrap every request.
        activity = (BaseActivity) getActivity();
        // initView must run before loadData, because the group response calls initData, which uses
        // mAdapter created in initView.
        initView();
        loadData();
        loadView();
        // EventBus throws if the same subscriber registers twice, and onCreateView runs again each
        // time the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Fetches the user's groups. On success it stores them, makes the first group the current
     * title and gid, loads the list for it, then rebuilds the picker's name and gid lists.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        String userId = SPUtil.getString("realUserId");
        map.put("userId", userId);

        url = ServerAddress.WORK_YB_ONE;
        HttpUtil.post(this, url, map, new ResultCallback<WorkYbOneResponse>() {
            @Override
            public void onDataReceived(WorkYbOneResponse data) {
                if (data.isFlag()) {
                    mListZ.clear();
                    mListZ.addAll(data.getData());
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        mTvTitle.setText(data.getData().get(0).getGroupName());
                        gid = data.getData().get(0).getGid();
                    }
                    initData();
                    mListString.clear();
                    mListGid.clear();
                    // Rebuilding both lists in the same loop keeps index i of the names and of the
                    // gids on the same group.
                    for (int i = 0; i < data.getData().size(); i++) {
                        mListString.add(data.getData().get(i).getGroupName());
                        mListGid.add(data.getData().get(i).getGid());
                    }
                } else {
                    ToastUtil.show(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    /**
     * Builds the group picker; a selection looks up the name and gid at the chosen index and
     * reloads the list.
     */
    private void loadView() {
        //条件选择器
        mOpw = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Skips an index that is not in the current lists; with an empty list, any
                // selection returns here and nothing changes.
                if (options1 >= mListString.size()) {
                    return;
                }
                String tx = mListString.get(options1);
                gid = mListGid.get(options1);
                mTvTitle.setText(tx);
                initData();
            }
        }).setTitleText("考勤组")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        mOpw.setPicker(mListString);
    }

    /**
     * Shows the current month, builds a month picker whose range runs from a fixed start up to the
     * current day, and attaches the list adapter.
     */
    private void initView() {
        mTvTime.setText(sdf.format(new Date()));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        final DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");

        mPvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and time use the same pattern, so the label always matches the month
                // that is sent.
                mTvTime.setText(dateFormat.format(date));
                time = dateFormat1.format(date);
                initData();
            }
        })
                .setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkUnKqtzAdapter(getActivity());
        // Row taps on the adapter come back to itemClick.
        mAdapter.setListener(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Requests the rows for the chosen month, group and type together with the user's two
     * department ids. On success it replaces mList, hands it to the adapter and switches between
     * the empty view and the list. The loading dialog is hidden on every path.
     */
    private void initData() {
        activity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("kqYm", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        String userId = SPUtil.getString("realUserId");
        map.put("userId", userId);
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("type", type);
        // gid can still be null here, for example when the group response had no data; HashMap
        // accepts the null value.
        map.put("groupId", gid);
        url = ServerAddress.WORK_TEN_ONE_NEW;
        HttpUtil.post(this, url, map, new ResultCallback<WorkTenOneResponse>() {


            @Override
            public void onDataReceived(WorkTenOneResponse data) {
                if (data.isFlag()) {
                    activity.hideDialog();
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // With zero rows the empty view is shown and the list is hidden; with one or
                    // more rows it is the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(getActivity(), data.getMessage());
                    activity.hideDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                activity.hideDialog();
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

    /**
     * position indexes mList, so it must match what the adapter is showing. The detail screen gets
     * the row's fields, the shown month and a fixed type of 1.
     */
    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), WorkTenOneDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("groupId", mList.get(position).getGid());
        intent.putExtra("groupName", mList.get(position).getGroupName());
        intent.putExtra("sfqq", mList.get(position).getSfqq());
        // The label text has the same month format as time, and shows the current month while time
        // is still empty.
        intent.putExtra("time", mTvTime.getText().toString());
        intent.putExtra("yf", mList.get(position).getYf());
        intent.putExtra("qrzt", mList.get(position).getQrzt());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 多选/单选
     */
    private boolean editorStatus = false;

    /**
     * Switches the adapter's mode and clears every row's flag and kid, so nothing is submitted
     * until rows are marked again.
     */
    public void search(int mode) {
        mAdapter.setEditMode(mode);
        editorStatus = true;
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            mList.get(i).setSelect(false);
            mList.get(i).setKid("");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same clearing as search, but sets editorStatus to false.
     */
    public void searchone(int mode) {
        mAdapter.setEditMode(mode);
        editorStatus = false;
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            mList.get(i).setSelect(false);
            mList.get(i).setKid("");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 全选事件
     *
     * @param mode
     */
    public void searchTwo(int mode) {
        // Marks every row and copies its id into kid, so getJsonArray will then include every row.
        mAdapter.setEditMode(mode);
        editorStatus = true;
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            mList.get(i).setSelect(true);
            mList.get(i).setKid(mList.get(i).getId());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_time, R.id.iv_btn, R.id.rl})
    void onClick(View view) {
        // The three ids match the listeners wired in the view binder; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_time://弹出时间选择器
                mPvTime.show();
                break;
            case R.id.iv_btn:// 一键调整
                yijian();
                break;
            case R.id.rl://弹出下拉选择器
                mOpw.show();
                break;
        }
    }

    // 转JSONArray
    private JSONArray getJsonArray() {
        // Adds one {"userIds": kid} object per row whose kid is not empty. Example: rows with kids
        // "a", "" and "c" give two objects.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getKid())) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("userIds", mList.get(i).getKid());
                    jsonArray.put(jsonObj);
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the objects added before it are still returned.
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 一键调整
     */
    private void yijian() {
        // An empty array means no row is marked, so only a prompt is shown and no request is sent.
        JSONArray jsonArray = getJsonArray();
        if (jsonArray.length() == 0) {
            ToastUtil.show(getActivity(), "请多选");
        } else {
            activity.showDialog("正在加载...");
            Map<String, String> map = new HashMap<>();
            map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
            // mList is non-empty here, because a non-empty array needs at least one row; the group
            // id is taken from its first row.
            map.put("groupId", mList.get(0).getGid());
            map.put("userId", SPUtil.getString("realUserId"));
            map.put("adjustorName", SPUtil.getString("perName"));
            // The marked rows are sent as one JSON string parameter.
            map.put("json", jsonArray.toString());

            url = ServerAddress.YJTZNEW;
            HttpUtil.post(this, url, map, new ResultCallback<BaseResponse>() {


                @Override
                public void onDataReceived(BaseResponse data) {
                    if (data.isFlag()) {
                        activity.hideDialog();
                        // A sticky post is kept for subscribers that register later. This fragment
                        // is registered too, so onRefreshDataEvent reloads the list as well as the
                        // initData call below.
                        EventBus.getDefault().postSticky(new RefreshDataEvent());
                        ToastUtil.show(getActivity(), "调整成功");
                        initData();
                    } else {
                        ToastUtil.show(getActivity(), data.getMessage());
                        activity.hideDialog();
                    }
                }

                @Override
                public void onError(Exception e) {
                    activity.hideDialog();
                    ToastUtil.show(getActivity(), "网络连接失败");
                }
            });
        }
    }

    /**
     * MAIN delivers the event on the UI thread, where initData may show the dialog and later
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView; because it happens only here, the guard
        // there prevents a second registration when the view is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
