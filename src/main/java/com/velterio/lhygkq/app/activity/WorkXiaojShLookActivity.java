/*
 * Shows a single leave-cancellation record for review, read-only. onCreate binds views, then
 * loadData posts the record id from the intent and fills name, unit, requested and actual dates,
 * days, reason and up to three reviewers with their comments and status icons, hiding each
 * reviewer row that has no name. initData separately fetches dictionary and reviewer lists into
 * the shared list fields and then calls loadView, which builds option pickers indexed into those
 * lists. initView toggles the details section, disables the text fields and builds the two time
 * pickers; the back button finishes the activity.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingjiaInitResponse;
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

/**
 * @Description: 消假审核
 */

public class WorkXiaojShLookActivity extends BaseActivity {

    /**
     * Views filled in by the generated binder when ButterKnife.bind runs in onCreate; each is null
     * before that call and after unbinding.
     */
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_sj_start_time)
    TextView tv_sj_start_time;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_sj_end_time)
    TextView tv_sj_end_time;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_out)
    TextView tv_out;
    @Bind(R.id.tv_days)
    TextView tv_days;
    /**
     * The three-suffixed views hold the first reviewer, the two-suffixed views the second, and the
     * leader views the third, as loadData assigns them.
     */
    @Bind(R.id.tv_xj_three)
    TextView tv_xj_three;
    @Bind(R.id.tv_xj_two)
    TextView tv_xj_two;
    @Bind(R.id.tv_xj_leader)
    TextView tv_xj_leader;
    @Bind(R.id.et_xiaoj_result)
    EditText et_xiaoj_result;
    @Bind(R.id.et_three_result)
    EditText et_three_result;
    @Bind(R.id.et_two_result)
    EditText et_two_result;
    @Bind(R.id.et_leader_result)
    EditText et_leader_result;
    @Bind(R.id.et_sj_days)
    EditText et_sj_days;

    /**
     * ll_about is the collapsible details section that a click on rl_about shows or hides.
     */
    @Bind(R.id.ll_xj_leader3)
    LinearLayout ll_xj_leader3;
    @Bind(R.id.ll_xj_leader2)
    LinearLayout ll_xj_leader2;
    @Bind(R.id.ll_xj_leader1)
    LinearLayout ll_xj_leader1;
    @Bind(R.id.ll_xj_three_result)
    LinearLayout ll_xj_three_result;
    @Bind(R.id.ll_xj_two_result)
    LinearLayout ll_xj_two_result;
    @Bind(R.id.ll_xj_result1)
    LinearLayout ll_xj_result1;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;



    /**
     * Status icons for the first, second and third reviewer respectively; each is hidden when its
     * reviewer has no status.
     */
    @Bind(R.id.iv_ytg3)
    ImageView iv_ytg3;
    @Bind(R.id.iv_ytg2)
    ImageView iv_ytg2;
    @Bind(R.id.iv_ytg1)
    ImageView iv_ytg1;

    /**
     * One row per reviewer, shown only when that reviewer's name is non-empty.
     */
    @Bind(R.id.rl_leader3)
    RelativeLayout rl_leader3;
    @Bind(R.id.rl_leader2)
    RelativeLayout rl_leader2;
    @Bind(R.id.rl_leader1)
    RelativeLayout rl_leader1;

    /**
     * The time pickers are built in initView, the option pickers in loadView after the lists
     * arrive.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;  //结束日期
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw3;
    private OptionsPickerView mOpw2;
    private OptionsPickerView mOpw1;

    /**
     * type is first set from the loaded record's leave-type key and can then be replaced by the
     * type picker; three, two and leader hold the person codes picked for each reviewer; id is the
     * record id from the response.
     */
    private String type, three, two, leader, id;
    private String isLocal = "N";

    /**
     * Cached reviewer names from the record; loadData uses their emptiness to decide row
     * visibility.
     */
    private String desApprove1Person;//第一审核人
    private String desApprove2Person;//第二审核人
    private String desApprove3Person;//第三审核人

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_xiaoj_sh_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before the other calls, because loadData's callback and
        // initView both write to the bound fields.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        loadData();

        // The watcher on et_sj_days is attached in initView, so it only acts on text set after
        // this call.
        initView();
        initData();
    }

    private void loadData() {
        // The loading dialog is hidden on every path of the callback: success, a false flag and a
        // network error.
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // The record id comes from the intent's id extra; if the extra is absent the map carries a
        // null value.
        map.put("leaveInfoId", getIntent().getStringExtra("id"));

        HttpUtil.post(this, ServerAddress.WORKQINGJIASHDETAIL, map, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse bean) {

                // A false flag means the server refused the request; its message is shown instead
                // of any data.
                if (bean.isFlag()) {
                    hideDialog();

                    // Only the first record of the response is displayed, so the data list must
                    // hold at least one entry or this line throws.
                    WorkQingJiaShBean item = bean.getData().get(0);

                    tv_name.setText(item.getPerName());//姓名
                    tv_unit.setText(item.getDeptName0());//单位
                    type = item.getLeaveTypeKey();
                    tv_type.setText(item.getLeaveType());//请假类型
                    mTvStartTime.setText(item.getLeaveBeginDate());//开始时间
                    mTvEndTime.setText(item.getLeaveFinishDate());//结束时间
                    // String concatenation appends the unit to the total, so a null total shows
                    // the text null followed by that unit.
                    tv_days.setText(item.getLeaveTotal() + "天");//天数
                    tv_out.setText(item.getLeaveLocal());//位置

                    tv_sj_start_time.setText(item.getLeaveOffBeginDate());//销假实际开始时间
                    tv_sj_end_time.setText(item.getLeaveOffFinishDate());//销假实际结束时间
                    // Setting this text runs the one-decimal watcher once initView has attached
                    // it, so a value such as 2.35 would be shown as 2.3.
                    et_sj_days.setText(item.getLeaveTotal1());//销假实际天数
                    et_xiaoj_result.setText(item.getLeaveOffReason());//销假事由


                    desApprove1Person = item.getDesApprove1Person();//第一审核人
                    tv_xj_three.setText(item.getDesApprove1Person());
                    et_three_result.setText(item.getDesApprove1Content());
                    // TextUtils.isEmpty treats both null and an empty string as empty, so either
                    // hides the first reviewer's row.
                    if (TextUtils.isEmpty(desApprove1Person)) {
                        rl_leader3.setVisibility(View.GONE);
                    } else {
                        rl_leader3.setVisibility(View.VISIBLE);
                    }


                    desApprove2Person = item.getDesApprove2Person();//第二审核人
                    tv_xj_two.setText(item.getDesApprove2Person());
                    et_two_result.setText(item.getDesApprove2Content());
                    if (TextUtils.isEmpty(desApprove2Person)) {
                        rl_leader2.setVisibility(View.GONE);
                    } else {
                        rl_leader2.setVisibility(View.VISIBLE);
                    }

                    desApprove3Person = item.getDesApprove3Person();//第三审核人
                    tv_xj_leader.setText(item.getDesApprove3Person());
                    et_leader_result.setText(item.getDesApprove3Content());
                    if (TextUtils.isEmpty(desApprove3Person)) {
                        rl_leader1.setVisibility(View.GONE);
                    } else {
                        rl_leader1.setVisibility(View.VISIBLE);
                    }




                    id = item.getId();
                    // Each status is matched against two fixed strings that pick the two matching
                    // icons; any other non-empty value gets the third icon, and an empty one hides
                    // the image.
                    if (!TextUtils.isEmpty(item.getDesApprove1Status())) {
                        if (item.getDesApprove1Status().equals("拒绝")) {
                            iv_ytg3.setImageResource(R.drawable.ic_jj_one);
                        } else if (item.getDesApprove1Status().equals("驳回")){
                            iv_ytg3.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg3.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        // The icon is only ever hidden here and never shown again, which holds
                        // because the record is loaded once per activity.
                        iv_ytg3.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(item.getDesApprove2Status())) {
                        if (item.getDesApprove2Status().equals("拒绝")) {
                            iv_ytg2.setImageResource(R.drawable.ic_jj_one);
                        } else if (item.getDesApprove2Status().equals("驳回")){
                            iv_ytg2.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg2.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        iv_ytg2.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.getDesApprove3Status())) {
                        if (item.getDesApprove3Status().equals("拒绝")) {
                            iv_ytg1.setImageResource(R.drawable.ic_jj_one);
                        } else if (item.getDesApprove3Status().equals("驳回")){
                            iv_ytg1.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg1.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        iv_ytg1.setVisibility(View.GONE);
                    }


                } else {

                    // On a false flag the fields keep their layout defaults and only the server
                    // message is shown.
                    hideDialog();
                    ToastUtil.show(WorkXiaojShLookActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {


                // A transport failure shows a fixed message; the fields stay empty.
                hideDialog();

                ToastUtil.show(WorkXiaojShLookActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 禁用RadioGroup
     *
     * @param radioGroup
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        // Only direct children are disabled; the group itself stays enabled, and nested views
        // inside a child are not touched.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Shared between initData, which refills them, and the picker callbacks in loadView, which
     * read them by the selected position.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Both ids are read from stored preferences, so they reflect whatever was saved before
        // this screen opened.
        map.put("deptId", SPUtil.getString("perDepId"));//部门id
        map.put("deptId0", SPUtil.getString("perDepId0"));//单位id

        HttpUtil.post(this, ServerAddress.WORKQINGJIA, map, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse bean) {

                // The lists are cleared before adding so that a repeated response replaces their
                // contents rather than appending duplicates.
                if (bean.isFlag()) {

                    mDictBean.clear();
                    mDictBean.addAll(bean.getData().getDict());

                    mThirdBean.clear();
                    mThirdBean.addAll(bean.getData().getThird());

                    mSecondBean.clear();
                    mSecondBean.addAll(bean.getData().getSecond());

                    mLeaderBean.clear();
                    mLeaderBean.addAll(bean.getData().getLeader());

                    // loadView must run only after all four lists are filled, because each picker
                    // copies its display names when it is built.
                    loadView();

                } else {
                    ToastUtil.show(WorkXiaojShLookActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkXiaojShLookActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * Each picker shows names built from one list in list order, so the position a callback
     * receives is also the index into that same list.
     */
    private void loadView() {
        //请假类型
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = mDictBean.get(options1).getName();
                // The display name goes to the text view while the key is kept in type; for
                // example, choosing the third entry reads index 2 from mDictBean.
                type = mDictBean.get(options1).getKey1();
                tv_type.setText(tx);
            }
        }).setTitleText("请假类型").setContentTextSize(20)
                //设置选择的默认值
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // If a list is empty the picker gets no items, and no position can index into it.
        List<String> options1Items1 = new ArrayList<>();
        for (int j = 0; j < mDictBean.size(); j++) {
            options1Items1.add(mDictBean.get(j).getName());
        }
        mOpw.setPicker(options1Items1);


        //审核人
        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mThirdBean.get(options1).getPerName();
                // The person code, not the name, is what gets stored for the chosen first
                // reviewer.
                three = mThirdBean.get(options1).getPerCode();
                tv_xj_three.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20)
                //设置选择的默认值
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> options1Items3 = new ArrayList<>();
        for (int j = 0; j < mThirdBean.size(); j++) {
            options1Items3.add(mThirdBean.get(j).getPerName());
        }
        mOpw3.setPicker(options1Items3);

        //审核人
        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mSecondBean.get(options1).getPerName();
                // Same pattern as the first reviewer picker, storing the second reviewer's code in
                // two.
                two = mSecondBean.get(options1).getPerCode();
                tv_xj_two.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20)
                //设置选择的默认值
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> options1Items2 = new ArrayList<>();
        for (int j = 0; j < mSecondBean.size(); j++) {
            options1Items2.add(mSecondBean.get(j).getPerName());
        }
        mOpw2.setPicker(options1Items2);

        //领导
        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = mLeaderBean.get(options1).getPerName();
                // Stores the third reviewer's code in leader and shows the name in the leader text
                // view.
                leader = mLeaderBean.get(options1).getPerCode();
                tv_xj_leader.setText(tx);
            }
        }).setTitleText("审核人员").setContentTextSize(20)
                //设置选择的默认值
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> options1Items = new ArrayList<>();
        for (int j = 0; j < mLeaderBean.size(); j++) {
            options1Items.add(mLeaderBean.get(j).getPerName());
        }
        mOpw1.setPicker(options1Items);

    }

    private void initView() {

        // Clicking the header flips the details section between visible and gone; any other
        // visibility state is treated as visible and becomes gone.
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_about.getVisibility() == View.GONE) {
                    ll_about.setVisibility(View.VISIBLE);
                } else {
                    ll_about.setVisibility(View.GONE);
                }
            }
        });

        //禁止输入
        et_sj_days.setEnabled(false);//实际天数
        // All result and day fields are read-only, so their text comes only from the loaded
        // record.
        et_xiaoj_result.setEnabled(false);//销假事由
        et_three_result.setEnabled(false);//审核结果
        et_two_result.setEnabled(false);
        et_leader_result.setEnabled(false);

        // Keeps at most one digit after the first decimal point in the actual-days field.
        et_sj_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                String str = s.toString();
                int startDelete = -1;
                // 删除"."后面超过1位后的数据
                if (str.indexOf(".") >= 0) {
                    // mlength is the allowed length up to one decimal digit: for 1.25 the point is
                    // at 1, so mlength is 3, the length 4 exceeds it, and one character is
                    // removed.
                    int mlength = str.indexOf(".") + 2;
                    if (str.length() > mlength) {
                        // The character removed is the one just before the cursor, not necessarily
                        // the last one. With the cursor at the start or unset, the last one goes.
                        startDelete = et_sj_days.getSelectionStart();
                        if (startDelete < 1) startDelete = s.length();
                        // Deleting from the Editable fires this watcher again, so each further
                        // call removes one more character until at most one decimal digit remains;
                        // return stops the current pass.
                        s.delete(startDelete - 1, startDelete);
                        return;
                    }
                }
            }
        });

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 set the first and last month of the picker
        // range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);

        // The same pattern is used by getTimeCompareSize, so text written by the pickers can be
        // parsed back by it.
        final DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Selecting a time formats it to minute precision and writes it into the actual start time
        // view.
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {            //选中事件回调
                String time = format1.format(date);
                tv_sj_start_time.setText(time);
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { //选中事件回调
                // The end time is written first and then compared with the start text; an invalid
                // order only shows a message and keeps the chosen end time.
                String time = format1.format(date);
                tv_sj_end_time.setText(time);
                //判断结束时间是否大于开始时间
                if (getTimeCompareSize(tv_sj_start_time.getText().toString(), tv_sj_end_time.getText().toString()) == 0) {
                    ToastUtil.show(WorkXiaojShLookActivity.this, "结束时间不能小于或等于开始日期");
                }
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 比较时间大小  开始时间小于结束日期 返回1  否则0
     * 时间无法解析时抛出 ParseException
     *
     * @param DATE1 开始时间
     * @param DATE2 结束事件
     * @return 1 或 0
     */
    public static int getTimeCompareSize(String DATE1, String DATE2) {
        // The result is 1 only when the second time is strictly later, so equal times give 0: on
        // one day, 09:00 to 10:30 gives 1, while 09:00 to 09:00 gives 0.
        int result = 0;
        // A new formatter is created per call, so nothing is shared between threads through it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = sdf.parse(DATE1);
            Date dt2 = sdf.parse(DATE2);
            // getTime compares the two moments in milliseconds since the epoch, so the result
            // depends on minutes and dates together, not on the text.
            if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                result = 1;
            } else {
                result = 0;
            }
        } catch (ParseException e) {
            // Rethrows the parse failure without declaring it, so callers such as the end-time
            // picker callback get it unwrapped when a text is empty or not in the pattern.
            throw WorkXiaojShLookActivity.<RuntimeException>sneakyThrow(e);
        }
        return result;
    }

    // 不声明受检异常，直接抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object is
        // thrown unchanged; the method never returns, and its return type only lets callers write
        // throw in front of it.
        throw (T) thrown;
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        // Only the back button is routed here by the binder; it closes the screen, and any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }
}
