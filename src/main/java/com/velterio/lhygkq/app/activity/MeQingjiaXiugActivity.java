/*
 * Edits a saved leave request: it loads the record named by the intent's id, lets the user change
 * type, dates, local flag, reason and approvers, and sends it back. onCreate binds views, starts
 * the detail request, sets up the radio group, day-count watcher and date pickers, then requests
 * the option lists whose success builds the four option pickers. The fields type, three, two,
 * leader, isLocal and id hold the form state: the detail response fills them, pickers and the
 * radio listener overwrite them, and submit reads them with the shown texts. Picking either date
 * asks the server for the day count in et_days.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;
import com.velterio.lhygkq.app.entity.WorkQingjiaInit;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingjiaInitResponse;
import com.velterio.lhygkq.app.event.RefreshDataEvent;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeQingjiaXiugActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_zhiji)
    TextView tv_zhiji;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_three)
    TextView tv_three;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.tv_leader)
    TextView tv_leader;
    @Bind(R.id.et_result)
    EditText mEtResult;
    @Bind(R.id.et_days)
    EditText et_days;
    @Bind(R.id.ll_leader3)
    LinearLayout ll_leader3;
    @Bind(R.id.ll_leader2)
    LinearLayout ll_leader2;
    @Bind(R.id.ll_leader1)
    LinearLayout ll_leader1;
    @Bind(R.id.rb_no)
    RadioButton rb_no;//是否当地
    @Bind(R.id.rb_yes)
    RadioButton rb_yes;//是否当地
    /**
     * Its change listener, set in initView, is what updates isLocal and the visibility of
     * ll_leader1.
     */
    @Bind(R.id.rg_local)
    RadioGroup rg_local;

    /**
     * Both date pickers are built synchronously in initView, so onClick shows them without a null
     * check.
     */
    private TimePickerView mPvStartDate, mPvEndDate;
    /**
     * mOpw feeds type and tv_type, mOpw3 feeds three and tv_three, mOpw2 feeds two and tv_two, and
     * mOpw1 feeds leader and tv_leader; all four stay null until the option-list request succeeds.
     */
    private OptionsPickerView mOpw, mOpw1, mOpw2, mOpw3;
    private String type; //请假类型key值
    /**
     * three, two and leader are sent as approve1Id, approve2Id and approve3Id; they hold the
     * record's approver ids after loading and a picked person's perCode after a selection.
     */
    private String three, leader, two;//三级单位审核人员key  院领导审核key  二级单位审核key
    /**
     * Each list is refilled in place by initData and indexed by a picker's selected position, so
     * picker entries must keep the list's order.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();
    /**
     * Holds "N" or "Y" and is sent as leaveLocal.
     */
    private String isLocal = "N";//是否当地
    private String leaveStatusKey;//请假状态
    /**
     * Sent as id with the save request only when non-empty.
     */
    private String id;//请假记录id
    private String approve3Person, approve2Person, approve1Person;//审核人名字

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_qingjia_xiug;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the three calls below, because each of them uses bound views.
        ButterKnife.bind(this);
        // The detail request is sent before initView runs, but its callback sets name, unit, rank
        // and the radio choice again, so whichever of initView and that callback runs later
        // decides what those views show.
        loadData();
        initView();
        // Until this request succeeds, onClick ignores taps on the type and approver rows, because
        // their pickers are still null.
        initData();

    }

    private void loadData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        // The record id comes from the intent extra "id"; the first element of the response data
        // is taken as the record.
        params.put("leaveInfoId", getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIASHDETAIL, params, new ResultCallback<WorkQingJiaShResponse>() {


            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    WorkQingJiaShBean workQingJiaShBean = response.getData().get(0);
                    tv_name.setText(workQingJiaShBean.getPerName());
                    tv_unit.setText(workQingJiaShBean.getDeptName0());
                    tv_zhiji.setText(workQingJiaShBean.getPerPosrank());
                    type = workQingJiaShBean.getLeaveTypeKey();
                    tv_type.setText(workQingJiaShBean.getLeaveType());
                    mTvStartTime.setText(workQingJiaShBean.getLeaveBeginDate());
                    mTvEndTime.setText(workQingJiaShBean.getLeaveFinishDate());
                    et_days.setText(workQingJiaShBean.getLeaveTotal());
                    // Any value other than "否" counts as local. Checking a button that was not
                    // already checked fires the rg_local listener set in initView.
                    if (workQingJiaShBean.getLeaveLocal().equals("否")) {
                        rb_no.setChecked(true);
                        isLocal = "N";
                    } else {
                        isLocal = "Y";
                        rb_yes.setChecked(true);
                    }
                    mEtResult.setText(workQingJiaShBean.getLeaveReason());
                    // Approver 1 fills tv_three and three and governs ll_leader3, approver 2 fills
                    // two and ll_leader2, and approver 3 fills leader and ll_leader1; a row is
                    // hidden when its name is empty, and submit then does not require it.
                    approve1Person = workQingJiaShBean.getApprove1Person();
                    tv_three.setText(workQingJiaShBean.getApprove1Person());
                    three=workQingJiaShBean.getApprove1Id();
                    if (TextUtils.isEmpty(approve1Person)) {
                        ll_leader3.setVisibility(View.GONE);
                    } else {
                        ll_leader3.setVisibility(View.VISIBLE);
                    }
                    approve2Person = workQingJiaShBean.getApprove2Person();
                    two=workQingJiaShBean.getApprove2Id();
                    tv_two.setText(workQingJiaShBean.getApprove2Person());
                    if (TextUtils.isEmpty(approve2Person)) {
                        ll_leader2.setVisibility(View.GONE);
                    } else {
                        ll_leader2.setVisibility(View.VISIBLE);
                    }
                    tv_two.setText(workQingJiaShBean.getApprove2Person());
                    approve3Person = workQingJiaShBean.getApprove3Person();
                    tv_leader.setText(workQingJiaShBean.getApprove3Person());
                    leader=workQingJiaShBean.getApprove3Id();
                    // Because this runs after the radio button is checked, the record's third
                    // approver name, not the rg_local listener, decides whether ll_leader1 is
                    // shown.
                    if (TextUtils.isEmpty(approve3Person)) {
                        ll_leader1.setVisibility(View.GONE);
                    } else {
                        ll_leader1.setVisibility(View.VISIBLE);
                    }
                    // Keeping the record's id makes submit include it in the save request.
                    id = workQingJiaShBean.getId();
                } else {
                    // On a failed flag the form keeps the values initView gave it.
                    hideDialog();
                    ToastUtil.show(MeQingjiaXiugActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(MeQingjiaXiugActivity.this, "网络连接失败");
            }
        });
    }

    private void initData() {
        final Map<String, String> params = new HashMap<>();
        // Both department ids are read from values stored through SPUtil.
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIA, params, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse response) {
                if (response.isFlag()) {
                    // Clearing before adding makes each list match the latest response instead of
                    // accumulating entries.
                    mDictBean.clear();
                    mDictBean.addAll(response.getData().getDict());
                    mThirdBean.clear();
                    mThirdBean.addAll(response.getData().getThird());
                    mSecondBean.clear();
                    mSecondBean.addAll(response.getData().getSecond());
                    mLeaderBean.clear();
                    mLeaderBean.addAll(response.getData().getLeader());
                    // The pickers are built only after the lists are filled, because loadView
                    // reads each picker's item names from these lists.
                    loadView();
                } else {
                    ToastUtil.show(MeQingjiaXiugActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeQingjiaXiugActivity.this, "网络连接失败");
            }
        });
    }


    /**
     * Description:请求数据回来后  加载的界面
     */
    private void loadView() {
        // 请假类型
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mDictBean directly because listpic was built from it in the
                // same order.
                String tx = mDictBean.get(options1).getName();
                type = mDictBean.get(options1).getKey1();
                // ll_leader2 is shown only when the chosen type is not "其他" and perRankKey is
                // non-empty and at most 6. For example, key "5" with another type shows it, while
                // key "8", an empty key or the type "其他" hides it.
                if (!tx.equals("其他") && !TextUtils.isEmpty(SPUtil.getString("perRankKey")) && Integer.parseInt(SPUtil.getString("perRankKey")) <= 6) {
                    ll_leader2.setVisibility(View.VISIBLE);
                } else {
                    ll_leader2.setVisibility(View.GONE);
                }
                // This only warns; submit enforces the same limit and refuses to save.
                if (!TextUtils.isEmpty(et_days.getText().toString()) && tx.equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
                    ToastUtil.show(MeQingjiaXiugActivity.this, "超过两天的假期，请申请其余请假类型");
                }
                tv_type.setText(tx);
            }
        }).setTitleText("请假类型").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        List<String> listpic = new ArrayList<>();
        for (int i = 0; i < mDictBean.size(); i++) {
            listpic.add(mDictBean.get(i).getName());
        }
        mOpw.setPicker(listpic);


        // 三级单位审核人
        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mThirdBean.get(options1).getPerName();
                // Picking replaces the record's approver id with the person's perCode and shows
                // the chosen name.
                three = mThirdBean.get(options1).getPerCode();
                tv_three.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        List<String> listpic3 = new ArrayList<>();
        // 此处添加三级单位审核人的数据
        for (int i = 0; i < mThirdBean.size(); i++) {
            listpic3.add(mThirdBean.get(i).getPerName());
        }
        mOpw3.setPicker(listpic3);

        // 二级单位审核人
        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mSecondBean.get(options1).getPerName();
                two = mSecondBean.get(options1).getPerCode();
                tv_two.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        List<String> listpic2 = new ArrayList<>();
        // 此处添加二级单位审核人的数据
        for (int i = 0; i < mSecondBean.size(); i++) {
            listpic2.add(mSecondBean.get(i).getPerName());
        }
        mOpw2.setPicker(listpic2);


        // 院领导审核人
        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mLeaderBean.get(options1).getPerName();
                leader = mLeaderBean.get(options1).getPerCode();
                tv_leader.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        List<String> listpic1 = new ArrayList<>();
        // 此处添加院领导的的数据
        for (int i = 0; i < mLeaderBean.size(); i++) {
            listpic1.add(mLeaderBean.get(i).getPerName());
        }
        mOpw1.setPicker(listpic1);
    }

    /**
     * Description:加载界面的方法
     */
    private void initView() {
        // These are the signed-in user's values from SPUtil; the detail callback later sets the
        // same views from the record.
        tv_name.setText(SPUtil.getString("perName"));
        tv_unit.setText(SPUtil.getString("per_dep_value0"));
        tv_zhiji.setText(SPUtil.getString("perRank"));
        // 职级key小于7时不显示三级单位审核人，否则显示
        if (!TextUtils.isEmpty(SPUtil.getString("perRankKey"))) {
            // Example: perRankKey "6" hides ll_leader3, "7" shows it, and an empty key also shows
            // it.
            if (Integer.parseInt(SPUtil.getString("perRankKey")) < 7) {
                ll_leader3.setVisibility(View.GONE);
            } else {
                ll_leader3.setVisibility(View.VISIBLE);
            }
        } else {
            ll_leader3.setVisibility(View.VISIBLE);
        }

        //是否当地线下请假
        rb_no.setChecked(true);
        // rb_no is checked just above, before this listener exists, so that initial check leaves
        // ll_leader1 and isLocal untouched.
        rg_local.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rb_no hides ll_leader1, so submit skips the top-approver check; rb_yes shows the
                // row and makes a name required.
                switch (i) {
                    case R.id.rb_no:
                        ll_leader1.setVisibility(View.GONE);
                        isLocal = "N";
                        break;
                    case R.id.rb_yes:
                        ll_leader1.setVisibility(View.VISIBLE);
                        isLocal = "Y";
                        break;
                }
            }
        });
        // The days field cannot be typed into; its text comes from the record or from the server
        // in getTimeExpend, and setText still runs the watcher below.
        et_days.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String editable2 = editable.toString();
                // Keeps at most one digit after the decimal point. For "1.55", index is 1 and
                // length is 4, and 4 - 1 = 3 > 2, so the character before the cursor is removed,
                // giving "1.5" when the cursor is at the end.
                int index = editable2.indexOf(".");
                int length = editable.length();
                int delPos = et_days.getSelectionStart();
                if (index >= 0) {
                    if (length - index > 2) { //小数点后只保留一位，再输入就要删除
                        // A cursor at 0, or -1 when there is no selection, falls back to the end,
                        // so the delete never starts below 0.
                        if (delPos < 1) delPos = editable.length();
                        // The delete runs afterTextChanged again with the shorter text, which then
                        // passes; the return skips the warning for the too-long text.
                        editable.delete(delPos - 1, delPos);
                        return;
                    }
                }
                // This only warns; submit blocks the save in the same case.
                if (!TextUtils.isEmpty(et_days.getText().toString()) && tv_type.getText().equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
                    ToastUtil.show(MeQingjiaXiugActivity.this, "超过两天的假期，请申请其余请假类型");
                }
            }
        };

        et_days.addTextChangedListener(textWatcher);


        // 时间选择器的初始化
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so the 0 below is January and the 11 is December; both
        // pickers only offer dates inside this range.
        Calendar endDate = Calendar.getInstance();// 最大时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        endDate.set(2040, 11, 28);
        // Dates are shown as year-month-day, the same pattern getTimeCompareSize parses.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The request is sent even if the end text is still the record's value or empty.
                mTvStartTime.setText(df.format(date));
                // 计算时间段
                getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(),"hour");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) // 设置外部遮罩颜色
                .setDecorView(null).build();

        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime.setText(df.format(date));
                getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(),"hour");
                // getTimeCompareSize gives 0 when the end day is not strictly later or a text
                // fails to parse, and only then this warning appears; the day-count request has
                // already been sent by then.
                if (getTimeCompareSize(mTvStartTime.getText().toString(), mTvEndTime.getText().toString()) == 0) {
                    ToastUtil.show(MeQingjiaXiugActivity.this, "结束时间不能小于或等于开始日期");
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) // 设置外部遮罩颜色
                .setDecorView(null).build();
    }


    /**
     * 得到请假时间，并请求服务器计算请假天数
     */
    private String getTimeExpend(String date1, String date2, String resultTag) {
        // 得到两个日期相差的小时和分钟
        long getTimeMills1 = getTimeMillis(date1);
        // The hour and minute values are only logged and returned; the caller ignores the return,
        // and et_days is filled from the server response below.
        long getTimeMills2 = getTimeMillis(date2);
        long timeMill = getTimeMills2 - getTimeMills1;    // 得到相差的时间毫秒数
        // Example: a 90-minute gap is 5,400,000 ms, which gives 1 hour, and (5,400,000 -
        // 3,600,000) / 60,000 = 30 minutes.
        long NumHourLong = timeMill / (60 * 60 * 1000);       // 得到相隔的小时
        long NumMinuteLong = (timeMill - NumHourLong * (60 * 60 * 1000)) / (60 * 1000);   // 得到当前小时后 还相差多少分钟
        Log.i("TimeExpend", NumHourLong + ":" + NumMinuteLong);

        // Both callbacks call hideDialog, so the dialog closes whether the request succeeds or
        // fails.
        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("startTime", date1);
        params.put("endTime", date2);
        HttpUtil.post(this, ServerAddress.CAL_LEAVE_TIME1, params, new ResultCallback<BaseDataResponse>() {

            @Override
            public void onDataReceived(BaseDataResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    // Both branches overwrite et_days with the response data, which runs its
                    // TextWatcher checks again; on failure the message is shown as well.
                    et_days.setText(response.getData());
                } else {
                    et_days.setText(response.getData());
                    ToastUtil.show(MeQingjiaXiugActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                ToastUtil.show(MeQingjiaXiugActivity.this, e.getMessage());
            }
        });


        // Hours and minutes are joined with a dot, so 1 hour 30 minutes gives "1.30", not 1.5
        // hours.
        return NumHourLong + "." + NumMinuteLong;
    }

    /**
     * 提交申请
     */
    private void submit() {

        // params is filled only after every check below passes.
        Map<String, String> params = new HashMap<>();

        // Checks stop at the first failure, each with its own toast, in this order: type, days,
        // reason, the "其他" limit of 2 days, then each visible approver row.
        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            ToastUtil.show(this, "请选择请假类型");
            return;
        }


        if (TextUtils.isEmpty(et_days.getText().toString())) {
            ToastUtil.show(this, "请输入请假天数");
            return;
        }

        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(this, "请输入请假原因");
            return;
        }

        if (!TextUtils.isEmpty(et_days.getText().toString()) && tv_type.getText().equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
            ToastUtil.show(this, "超过两天的假期，请申请其余请假类型");
            return;
        }


        // Rows hidden by rank, by the record or by the local choice are not required; their texts
        // are still sent, possibly empty.
        if (ll_leader3.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_three.getText().toString())) {
            ToastUtil.show(this, "请选择三级单位审核人员");
            return;
        }

        if (ll_leader2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_two.getText().toString())) {
            ToastUtil.show(this, "请选择二级单位审核人员");
            return;
        }

        if (ll_leader1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_leader.getText().toString())) {
            ToastUtil.show(this, "请选择厂审核人员");
            return;
        }

        showDialog("正在加载...");
        // The user id comes from SPUtil, not from the loaded record.
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("leaveTypeKey", type);
        params.put("leaveTypeName", tv_type.getText().toString());
        params.put("leaveStartTime", mTvStartTime.getText().toString());
        params.put("leaveEndTime", mTvEndTime.getText().toString());
        params.put("leaveReason", mEtResult.getText().toString());
        params.put("total", et_days.getText().toString());
        params.put("leaveLocal", isLocal); // 是否本地
        // A null or empty id is sent as "", so every approver key is present in the request.
        params.put("approve1Id", TextUtils.isEmpty(three) ? "" : three);
        params.put("approve1Person", tv_three.getText().toString());
        params.put("approve2Id", TextUtils.isEmpty(two) ? "" : two);
        params.put("approve2Person", tv_two.getText().toString());
        params.put("approve3Id", TextUtils.isEmpty(leader) ? "" : leader);
        params.put("approve3Person", tv_leader.getText().toString());
        // id comes from the loaded record; without it the request carries no id key at all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        HttpUtil.post(this, ServerAddress.WORKQINGJIASAVE, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    ToastUtil.show(MeQingjiaXiugActivity.this, "申请成功");
                    // postSticky keeps the event for subscribers that register later, so a screen
                    // that becomes active after this one finishes still gets the refresh.
                    EventBus.getDefault().postSticky(new RefreshDataEvent());//刷新提示
                    // finish runs only on success; a failure leaves the form open for another
                    // attempt.
                    finish();
                } else {
                    hideDialog();
                    ToastUtil.show(MeQingjiaXiugActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(MeQingjiaXiugActivity.this, "网络连接失败");
            }
        });
    }


    /**
     * Description:点击事件
     */
    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_type, R.id.ll_end_time, R.id.ll_two, R.id.ll_leader, R.id.tv_submit, R.id.ll_three})
    void onClick(final View view) {
        // The date pickers always exist by the time a click arrives; the option pickers stay null
        // until the option lists arrive, so until then taps on those rows do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                mPvStartDate.show();
                break;
            case R.id.ll_type:
                if (mOpw != null) {
                    mOpw.show();
                }
                break;
            case R.id.ll_three:
                if (mOpw3 != null) {
                    mOpw3.show();
                }
                break;
            case R.id.ll_two:
                if (mOpw2 != null) {
                    mOpw2.show();
                }
                break;
            case R.id.ll_leader:
                if (mOpw1 != null) {
                    mOpw1.show();
                }
                break;
            case R.id.ll_end_time:
                mPvEndDate.show();
                break;
            // submit validates on its own, so a tap may end with only a toast.
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    // 时间转换为毫秒数
    private long getTimeMillis(String date1) {
        // The pattern needs a date plus hour and minute; text that does not match it, an empty
        // string included, leaves the result at 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long getTime = 0;
        try {
            getTime = sdf.parse(date1).getTime();
        } catch (ParseException e) {
        }
        return getTime;
    }


    /*
     * 判断时间大小：结束时间晚于开始时间返回1，否则返回0
     */

    public static int getTimeCompareSize(String date1, String date2) {
        // Both texts are parsed as whole days, so start and end on the same day give 0; the method
        // is static and reads no activity state.
        int now = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                now = 1;
            }
        } catch (ParseException e) {
            // A date that cannot be parsed, such as an empty start date, leaves the result at 0.
            e.printStackTrace();
        }
        return now;
    }


}
