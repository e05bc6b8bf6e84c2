/*
 * Shows a monthly attendance list for one attendance group and lets the user switch the month and
 * the group. onCreateView binds the views, registers with EventBus, builds the month picker and
 * adapter, requests the user's groups, and then builds the group picker. When the groups arrive,
 * the first group's id goes into gid and initData loads its list. The two pickers each change
 * shared state (time or gid) and call initData again, which replaces mList and switches between
 * the list and the empty view. Tapping a row opens a detail screen, and the search methods change
 * the adapter's edit mode and row selection.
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
import com.velterio.lhygkq.app.adapter.WorkKqtzAdapter;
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

public class WorkKqtzFragment extends Fragment implements WorkKqtzAdapter.onItemClickListener {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private String mTitle;
    private WorkKqtzAdapter mAdapter;
    /**
     * These are the rows the adapter shows; itemClick indexes into this list by adapter position.
     */
    private List<WorkTenOne> mList = new ArrayList<>();
    private OptionsPickerView mOpw;
    /**
     * mListZ and mListString are parallel lists. Index i in the group picker maps to mListZ.get(i)
     * for the id and to mListString.get(i) for the label.
     */
    private List<WorkYbOne> mListZ = new ArrayList<>();
    private List<String> mListString = new ArrayList<>();
    private TimePickerView mPvTime;
    /**
     * This is overwritten before each request, so it only holds the most recent endpoint.
     */
    private String url;
    /**
     * This is sent as groupId by initData. It stays null until loadData receives at least one
     * group.
     */
    private String gid;
    /**
     * Formats dates as year-month; for example, a date in March 2024 becomes "2024-03".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * An empty value means no month has been picked, so initData falls back to the current month.
     */
    private String time = "";
    private boolean editorStatus = false;

    public WorkKqtzFragment() {

    }


    /**
     * Puts the given id into the arguments bundle under "gid" before returning the fragment.
     */
    public static WorkKqtzFragment newInstance(String gid) {
        WorkKqtzFragment fragment = new WorkKqtzFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_kqtz, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance while it is still registered, because
        // unregistering only happens in onDestroy. This check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before loadData, because loadData's callback calls initData, which
        // uses mAdapter created in initView.
        initView();
        loadData();
        loadView();
        return view;
    }

    /**
     * Requests the user's attendance groups. On success it refills both group lists in place, and
     * if any group came back it selects the first one. If the list is empty, no attendance request
     * is made and gid keeps its previous value.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        url = ServerAddress.WORK_YB_ONE;
        HttpUtil.post(this, url, map, new ResultCallback<WorkYbOneResponse>() {
            @Override
            public void onDataReceived(WorkYbOneResponse workYbOneResponse) {
                if (workYbOneResponse.isFlag()) {
                    mListZ.clear();
                    mListString.clear();
                    mListZ.addAll(workYbOneResponse.getData());
                    if (!workYbOneResponse.getData().isEmpty()) {
                        // For example, if the response lists groups A and B, the title shows A,
                        // gid becomes A's id, and A's rows are loaded.
                        mTvTitle.setText(workYbOneResponse.getData().get(0).getGroupName());
                        gid = workYbOneResponse.getData().get(0).getGid();
                        initData();
                    }
                    // Labels are added in the same order as mListZ, so picker positions line up
                    // with group ids.
                    for (int i = 0; i < workYbOneResponse.getData().size(); i++) {
                        mListString.add(workYbOneResponse.getData().get(i).getGroupName());
                    }
                } else {
                    ToastUtil.show(getActivity(), workYbOneResponse.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    /**
     * Picking a group shows its name in the title and loads that group's list.
     */
    private void loadView() {
        //条件选择器
        mOpw = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= mListString.size() || options1 >= mListZ.size()) {
                    return;
                }
                String title = mListString.get(options1);
                mTvTitle.setText(title);
                gid = mListZ.get(options1).getGid();
                initData();
            }
        })
                .setTitleText("考勤组")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The picker receives the mListString reference, which loadData's callback later clears
        // and refills rather than replacing.
        mOpw.setPicker(mListString);//一级选择器
    }


    /**
     * Loads the attendance rows for the current gid and month, then replaces mList and toggles the
     * empty view. Any call, whether from loadData, either picker or the refresh event, reads the
     * shared time and gid at that moment.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // If no month has been picked in March 2024, this sends "2024-03"; after a pick, it sends
        // the picked month.
        map.put("kqYm", TextUtils.isEmpty(time) ? sdf.format(new Date()) : time);
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId2", SPUtil.getString("perDepId1"));
        map.put("type", "2");
        map.put("groupId", gid);
        url = ServerAddress.WORK_TEN_ONE_NEW;
        HttpUtil.post(this, url, map, new ResultCallback<WorkTenOneResponse>() {
            @Override
            public void onDataReceived(WorkTenOneResponse workTenOneResponse) {
                if (workTenOneResponse.isFlag()) {
                    mList.clear();
                    mList.addAll(workTenOneResponse.getData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setData(mList);
                    // With zero rows, ll_no_data is shown and the list is hidden; with one or more
                    // rows, the reverse.
                    mLlNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mRv.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(getActivity(), workTenOneResponse.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(getActivity(), "网络连接失败");
            }
        });
    }

    /**
     * Shows the current month, builds the month picker, and attaches the adapter with this
     * fragment as its click listener.
     */
    private void initView() {
        //获取当前时间
        mTvTime.setText(sdf.format(new Date()));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int year = 2013;
        int month = Calendar.JANUARY;
        int day = 23;
        startDate.set(year, month, day);
        Calendar endDate = Calendar.getInstance();
        int year2 = endDate.get(Calendar.YEAR);
        int month2 = endDate.get(Calendar.MONTH);
        int day2 = endDate.get(Calendar.DAY_OF_MONTH);
        // This sets endDate to its own current day, so the picker's upper bound is today.
        endDate.set(year2, month2, day2);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM");
        mPvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both formats are year-month, so the label and the value sent by initData always
                // match the picked month.
                mTvTime.setText(dateFormat.format(date));
                time = dateFormat2.format(date);
                initData();
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("选择时间")
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                //设置分割线的颜色
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)

                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new WorkKqtzAdapter(getActivity());
        mAdapter.setListener(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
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
     * Sends the tapped row's fields, the displayed month, and a fixed type of 1 to the detail
     * screen. position must be a valid index in mList.
     */
    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), WorkTenOneDetailActivity.class);
        intent.putExtra("id", mList.get(position).getId());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("groupId", mList.get(position).getGid());
        intent.putExtra("groupName", mList.get(position).getGroupName());
        intent.putExtra("sfqq", mList.get(position).getSfqq());
        // This is the label text, which holds the current month until a month is picked from the
        // picker.
        intent.putExtra("time", mTvTime.getText().toString());
        intent.putExtra("yf", mList.get(position).getYf());
        intent.putExtra("qrzt", mList.get(position).getQrzt());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Enters edit mode with every row cleared of selection and editorStatus set to true.
     */
    public void search(int mode) {
        mAdapter.setEditMode(mode);
        editorStatus = true;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            mList.get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the given mode and clears every selection, but sets editorStatus to false.
     */
    public void searchone(int mode) {
        mAdapter.setEditMode(mode);
        editorStatus = false;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            mList.get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the given mode and marks every row as selected.
     */
    public void searchTwo(int mode) {
        mAdapter.setEditMode(mode);
        editorStatus = true;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            mList.get(i).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping ll_time opens the month picker and tapping rl opens the group picker. Ids not listed
     * here do nothing.
     */
    @OnClick({R.id.ll_time, R.id.rl})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                mPvTime.show();
                break;
            case R.id.rl:
                mOpw.show();
                break;
        }
    }

    /**
     * Reloads the list on the main thread for the current group and month whenever a
     * RefreshDataEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreateView. Unregistering here means refresh
        // events keep arriving while the fragment is alive, even after its view has been
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
