/*
 * Shows a monthly attendance list for one attendance group and lets the user confirm selected rows
 * in bulk. loadData first fetches the groups the user may see, shows the first one and calls
 * initData, which loads rows for the shared gid and the chosen month (time). The month picker, the
 * group picker and the RefreshDataEvent subscriber all change these shared values and then call
 * initData again. search, searchone and searchTwo switch the adapter's edit mode and reset or fill
 * each row's kid. initDataSure sends every row with a non-empty kid to the server. The role stored
 * in preferences decides which endpoint each request uses.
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
import com.velterio.lhygkq.app.adapter.WorkUnKqzybAdapter;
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

//确认部门考勤
public class WorkUnKqzybFragment extends Fragment implements WorkUnKqzybAdapter.onItemClickListener {
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private BaseActivity activity;
    /**
     * Rows of the current group and month; refilled in place on each successful initData, so the
     * adapter and getJsonArray always see the latest result.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    /**
     * Groups returned by loadData; index i here matches index i in mListString.
     */
    private List<WorkYbOne> mListZ = new ArrayList<>();
    private WorkUnKqzybAdapter mAdapter;

    /**
     * Puts the id into the arguments bundle; the gid field below is filled from loadData's
     * response instead.
     */
    public static WorkUnKqzybFragment newInstance(String gid) {
        WorkUnKqzybFragment fragment = new WorkUnKqzybFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_unkqzyb, container,
                false);
        ButterKnife.bind(this, view);
        // initView must run before any request completes, because initData's callback uses
        // mAdapter, mRv and mLlNoData set up there.
        activity = (BaseActivity) getActivity();
        initView();
        loadData();
        loadView();
        // The guard keeps a recreated view from registering the same instance twice; it is
        // unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Group names shown in the options picker, kept in the same order as mListZ.
     */
    private List<String> mListString = new ArrayList<>();
    private OptionsPickerView mOpw;

    /**
     * Loads the group list and automatically selects its first entry. If no groups come back,
     * nothing is selected and no row request is sent.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        if (SPUtil.getString("role").contains("kqy")) {
            url = ServerAddress.WORK_YB_ONE;
        } else {
            url = ServerAddress.WORK_YB_ONE_LD;
        }
        HttpUtil.post(this, url, map, new ResultCallback<WorkYbOneResponse>() {
            @Override
            public void onDataReceived(WorkYbOneResponse response) {
                if (response.isFlag()) {
                    // Both lists are cleared together so their indexes stay aligned for the picker
                    // callback.
                    mListZ.clear();
                    mListString.clear();
                    mListZ.addAll(response.getData());
                    if (mListZ.size() != 0) {
                        mTvTitle.setText(response.getData().get(0).getGroupName());
                        //用gid请求列表
                        gid = response.getData().get(0).getGid();
                        initData();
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

    private String gid;
    /**
     * Shared by every request method; each one sets it just before posting.
     */
    private String url;

    /**
     * Builds the group picker once, before any group data has arrived; mListString is filled later
     * by loadData.
     */
    private void loadView() {
        mOpw = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index past the loaded lists; for example, with two groups
                // loaded, options1 = 2 returns without changing anything.
                if (options1 >= mListString.size() || options1 >= mListZ.size()) {
                    return;
                }
                final String name = mListString.get(options1);
                //返回的分别是三个级别的选中位置
                gid = mListZ.get(options1).getGid();
                mTvTitle.setText(name);
                initData();
            }
        }).setTitleText("考勤组").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        mOpw.setPicker(mListString);
    }

    private TimePickerView mPvTime;
    /**
     * Month-only format, also used for the default month when no month has been picked.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

    private void initView() {
        // The label starts at the current month, matching the default month initData sends while
        // time is still empty.
        mTvTime.setText(sdf.format(new Date()));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Months can be picked from January 2013 up to today; Calendar months are zero-based, so 0
        // is January.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));
        final DateFormat displayFormat = new SimpleDateFormat("yyyy-MM");
        final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM");
        // Only the year and month columns are shown; picking a month stores it in time and reloads
        // the rows.
        mPvTime = new TimePickerView.Builder(getActivity(),
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvTime.setText(displayFormat.format(date));
                        time = timeFormat.format(date);
                        initData();
                    }
                }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444).setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF)
                .setDecorView(null).build();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkUnKqzybAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
    }

    private String time = "";

    //展示列表
    private void initData() {
        // Every path through the callback hides this dialog again: success, a server refusal and a
        // network error.
        activity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // An empty time means no month has been picked yet, so the current month is sent in the
        // same yyyy-MM form.
        map.put("kqYm", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);//时间
        map.put("userId", SPUtil.getString("realUserId"));//人id
        map.put("deptId", SPUtil.getString("perDepId"));//部门一级id
        map.put("deptId2", SPUtil.getString("perDepId1")); //部门二级id
        map.put("type", "1");
        map.put("groupId", gid);
        if (SPUtil.getString("role").contains("kqy")) {
            url = ServerAddress.WORK_TEN_ONE_NEW_QR;
        } else {
            url = ServerAddress.WORK_TEN_ONE_LD_NEW;
        }
        HttpUtil.post(this, url, map, new ResultCallback<WorkTenOneResponse>() {
            @Override
            public void onDataReceived(WorkTenOneResponse response) {
                if (response.isFlag()) {
                    activity.hideDialog();
                    mList.clear();
                    mList.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // An empty result shows the no-data layout and hides the list; otherwise the
                    // list is shown and the placeholder hidden.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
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

    @Override
    public void itemClick(int position) {
        // Passes the tapped row's fields and the displayed month text to the detail screen.
        Intent mIntent = new Intent(getActivity(), WorkTenOneDetailActivity.class);
        mIntent.putExtra("id", mList.get(position).getId());
        mIntent.putExtra("name", mList.get(position).getName());
        mIntent.putExtra("groupId", mList.get(position).getGid());
        mIntent.putExtra("groupName", mList.get(position).getGroupName());
        mIntent.putExtra("sfqq", mList.get(position).getSfqq());
        mIntent.putExtra("time", mTvTime.getText().toString());
        mIntent.putExtra("yf", mList.get(position).getYf());
        mIntent.putExtra("qrzt", mList.get(position).getQrzt());
        startActivity(mIntent);
    }

    private boolean editorStatus = false;

    public void search(int mEditMode) {
        // The mode value is passed through to the adapter unchanged.
        mAdapter.setEditMode(mEditMode);
        // Enters edit mode with every row unselected. Any kid already set on a row is cleared.
        editorStatus = true;
        int i = 0;
        int size = mList.size();
        for (; i < size; i++) {
            mList.get(i).setSelect(false);
            mList.get(i).setKid(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void searchone(int mEditMode) {
        mAdapter.setEditMode(mEditMode);
        // Leaves edit mode and clears every row's select flag and kid.
        editorStatus = false;
        int i = 0;
        int size = mList.size();
        for (; i < size; i++) {
            mList.get(i).setSelect(false);
            mList.get(i).setKid(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode with every row selected and its kid set to its id, so getJsonArray will
     * include all rows.
     */
    public void searchTwo(int mEditMode) {
        mAdapter.setEditMode(mEditMode);
        editorStatus = true;
        int i = 0;
        int size = mList.size();
        for (; i < size; i++) {
            mList.get(i).setSelect(true);
            mList.get(i).setKid(mList.get(i).getId());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_time, R.id.iv_btn1, R.id.rl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                mPvTime.show();
                break;
            case R.id.iv_btn1:
                initDataSure();
                break;
            case R.id.rl:
                mOpw.show();
                break;
        }
    }

    /**
     * Collects each row with a non-empty kid into one object per row; for example, rows with kids
     * "a", null and "c" give two objects with userIds "a" and "c". A JSONException stops the loop
     * and returns the entries built so far.
     */
    private JSONArray getJsonArray() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getKid())) {
                    JSONObject obj1 = new JSONObject();
                    obj1.put("userIds", mList.get(i).getKid());
                    array.put(obj1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Shows a toast and sends nothing when no row has a kid. Otherwise it posts the month, group
     * and selected user ids, naming the current user under a field that depends on the role.
     */
    private void initDataSure() {
        JSONArray array = getJsonArray();
        if (array.length() == 0) {
            ToastUtil.show(getActivity(), "请多选");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("kqYm", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);//时间
        map.put("groupId", gid);
        if (SPUtil.getString("role").contains("kqy")) {
            map.put("kqyName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_PLQR_NEW;
        } else {
            map.put("ldName", SPUtil.getString("perName"));
            url = ServerAddress.WORK_TEN_ONE_DETAIL_PLQR_LD_NEW;
        }
        // The selected ids travel as one JSON string parameter, not as separate map entries.
        map.put("json", array.toString());//人

        HttpUtil.post(this, url, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    // The event is sticky, so subscribers registered later still receive it; this
                    // fragment receives it too through onRefreshDataEvent.
                    EventBus.getDefault().postSticky(new RefreshDataEvent());
                    ToastUtil.show(getActivity(), "确认成功");
                    initData();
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

    /**
     * Sends the same kind of selection as initDataSure to a different endpoint, showing a dialog
     * until the reply arrives.
     */
    private void yijian() {
        JSONArray array = getJsonArray();
        if (array.length() == 0) {
            ToastUtil.show(getActivity(), "请多选");
            return;
        }
        activity.showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("reqDate", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);//时间
        // A non-empty array means mList has at least one row; the group id is taken from the first
        // row, not from gid.
        map.put("groupId", mList.get(0).getGid());
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("adjustorName", SPUtil.getString("perName"));//人
        map.put("json", array.toString());//人
        url = ServerAddress.YJTZ;
        HttpUtil.post(this, url, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    activity.hideDialog();
                    EventBus.getDefault().postSticky(new RefreshDataEvent());
                    ToastUtil.show(getActivity(), "调整成功");
                    initData();
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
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

    /**
     * Runs on the main thread, so initData can touch views directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; events posted after this point no longer
        // reach the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
