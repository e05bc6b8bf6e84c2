/*
 * Shows a leave-request form: it fills in the user's stored profile, loads leave types and three
 * tiers of approvers from the server, and posts the completed request. onCreate binds the views,
 * initView sets up the rank-based rows, the radio group, the day field and the date pickers, and
 * initData fetches lists that loadView turns into option pickers. The pickers write shared state
 * (type, three, two, leader) that submit later sends. The visibility of the three approver rows,
 * changed by rank, leave type and the local/non-local radio, decides which approvers submit
 * requires. Choosing a date asks the server for the day count, which fills the otherwise disabled
 * days field.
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
import com.velterio.lhygkq.app.entity.WorkQingjiaInit;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingjiaInitResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in this instance and is changed only from UI callbacks and the HTTP result
 * callbacks.
 */
public class WorkQingjiaActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and nulled by its unbind.
     */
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
    RadioButton rb_no;
    @Bind(R.id.rb_yes)
    RadioButton rb_yes;
    @Bind(R.id.rg_local)
    RadioGroup rg_local;

    /**
     * mOpw picks the leave type, mOpw3 the third-level approver, mOpw2 the second-level one and
     * mOpw1 the leader. They stay null until loadView runs after a successful initData response.
     */
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw1;
    private OptionsPickerView mOpw2;
    private OptionsPickerView mOpw3;
    /**
     * Built in initView, so they exist as soon as onCreate returns, unlike the option pickers.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * Each list is indexed in the same order as its picker's rows, because loadView builds the
     * picker labels by walking the list from index 0.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();
    /**
     * Codes chosen in the pickers: type is the dict key1, and the other three are personnel codes.
     * Each is null until its picker is used, and submit replaces null approver codes with an empty
     * string.
     */
    private String type;
    private String leader;
    private String two;
    private String three;
    /**
     * Mirrors the radio group ("N" for rb_no, "Y" for rb_yes) and starts as "N" to match rb_no
     * being checked in initView.
     */
    private String isLocal="N";
    private String isDay="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_qingjia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which immediately reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
        // Returns before the server replies, so the option pickers may still be null while the
        // form is already usable.
        initData();
    }


    /**
     * 加载数据
     */
    private void initData() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        // Both department ids come from stored preferences. A missing key sends whatever
        // SPUtil.getString returns for it.
        map.put("deptId", SPUtil.getString("perDepId"));
        map.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIA, map, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    // Each list is cleared before being refilled, so a repeated load replaces the
                    // entries instead of appending duplicates.
                    mDictBean.clear();
                    mDictBean.addAll(response.getData().getDict());
                    mThirdBean.clear();
                    mThirdBean.addAll(response.getData().getThird());
                    mSecondBean.clear();
                    mSecondBean.addAll(response.getData().getSecond());
                    mLeaderBean.clear();
                    mLeaderBean.addAll(response.getData().getLeader());
                    // Called only on a successful response. On failure or a network error the
                    // pickers stay null, and onClick's null checks keep the type, leader and
                    // second-level rows inert.
                    loadView();
                } else {
                    hideDialog();
                    ToastUtil.show(WorkQingjiaActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception ex) {
                hideDialog();
                ToastUtil.show(WorkQingjiaActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 加载选择框视图
     */
    private void loadView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row index, which matches the mDictBean index because the
                // picker labels below are built in list order.
                String tx = mDictBean.get(options1).getName();
                type = mDictBean.get(options1).getKey1();
                // Type 其他 hides the second-level row only when the rank key is above 6; any other
                // choice shows it again. An empty rank key leaves the row shown.
                if (tx.equals("其他") && !TextUtils.isEmpty(SPUtil.getString("perRankKey")) && Integer.parseInt(SPUtil.getString("perRankKey"))>6){
                    ll_leader2.setVisibility(View.GONE);
                }else {
                    ll_leader2.setVisibility(View.VISIBLE);
                }

                // Only warns here. For example, days "3" with type 其他 shows the toast but keeps
                // the choice, and submit is what refuses the request.
                if(!TextUtils.isEmpty(et_days.getText().toString())) {
                    if (tx.equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
                        ToastUtil.show(WorkQingjiaActivity.this,"超过两天的假期，请申请其余请假类型");
                    }
                }
                tv_type.setText(tx);
            }
        }).setTitleText("请假类型")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Labels are the dict names in list order, keeping row i aligned with mDictBean.get(i) in
        // the callback above.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mDictBean.size(); i++) {
            list.add(mDictBean.get(i).getName());
        }
        mOpw.setPicker(list);

        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the personnel code for submission, while the visible name is what submit
                // checks for emptiness when the third-level row is shown.
                String tx = mThirdBean.get(options1).getPerName();
                three = mThirdBean.get(options1).getPerCode();
                tv_three.setText(tx);
            }
        }).setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> list3 = new ArrayList<>();
        for (int i = 0; i < mThirdBean.size(); i++) {
            list3.add(mThirdBean.get(i).getPerName());
        }
        mOpw3.setPicker(list3);


        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = mSecondBean.get(options1).getPerName();
                two = mSecondBean.get(options1).getPerCode();
                tv_two.setText(tx);
            }
        }).setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < mSecondBean.size(); i++) {
            list2.add(mSecondBean.get(i).getPerName());
        }
        mOpw2.setPicker(list2);


        // This picker serves the ll_leader row (tv_leader and the approve3 fields), shown only
        // when the leave is non-local.
        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = mLeaderBean.get(options1).getPerName();
                leader = mLeaderBean.get(options1).getPerCode();
                tv_leader.setText(tx);
            }
        }).setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < mLeaderBean.size(); i++) {
            list1.add(mLeaderBean.get(i).getPerName());
        }
        mOpw1.setPicker(list1);
    }

    private void initView() {
        tv_name.setText(SPUtil.getString("perName"));
        tv_unit.setText(SPUtil.getString("per_dep_value0"));
        tv_zhiji.setText(SPUtil.getString("perRank"));
        // An empty rank key shows the third-level approver row. Otherwise the key must parse as an
        // integer: "5" hides the row and "7" shows it, because the cutoff is below 7.
        if(!TextUtils.isEmpty(SPUtil.getString("perRankKey"))) {
            if (Integer.parseInt(SPUtil.getString("perRankKey")) < 7) {
                ll_leader3.setVisibility(View.GONE);
            } else {
                ll_leader3.setVisibility(View.VISIBLE);
            }
        }else {
            ll_leader3.setVisibility(View.VISIBLE);
        }
        // Checked before the listener is attached, so this initial check does not run the switch
        // below and ll_leader1 keeps its layout visibility.
        rb_no.setChecked(true);
        rg_local.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_no:
                        // rb_no hides the second-level row only for type 其他 with a non-empty day
                        // count below 2. For example, "1.5" hides it, while "2" or an empty field
                        // leaves it unchanged.
                        if(!TextUtils.isEmpty(et_days.getText().toString()) && tv_type.getText().equals("其他") && Double.parseDouble(et_days.getText().toString()) < 2){
                            ll_leader2.setVisibility(View.GONE);
                        }
                        ll_leader1.setVisibility(View.GONE);
                        isLocal="N";
                        break;
                    case R.id.rb_yes:
                        // Choosing rb_yes always shows both the leader and second-level rows,
                        // undoing any hiding done by the type picker or rb_no.
                        ll_leader1.setVisibility(View.VISIBLE);
                        if(ll_leader2.getVisibility() ==View.GONE){
                            ll_leader2.setVisibility(View.VISIBLE);
                        }
                        isLocal="Y";
                        break;
                    default:
                        break;
                }
            }
        });

        // The user cannot type here. The text arrives from the day-count request in getTimeExpend,
        // and the watcher below still runs on those programmatic changes.
        et_days.setEnabled(false);
        et_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String str = s.toString();
                //保存小数点前的长度
                int index = str.indexOf(".");
                //光标位置
                int curorPosition = et_days.getSelectionStart();
                // Allows at most one digit after the point. For "1.25", index is 1 and length
                // minus 2 is 2, which is greater than 1, so the character before the cursor is
                // deleted. Deleting edits the Editable and re-runs this watcher. "1.5" gives 1,
                // which is not greater than 1, so it passes. A cursor at 0 falls back to the end
                // of the text.
                if (index >= 0 && str.length() - 2 > index) {
                    if (curorPosition < 1) curorPosition = s.length();
                    s.delete(curorPosition - 1, curorPosition);
                    return;
                }

                // Reached only when the text already has one decimal digit or fewer, so the
                // warning sees the final value.
                if(!TextUtils.isEmpty(et_days.getText().toString()) && tv_type.getText().equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
                    ToastUtil.show(WorkQingjiaActivity.this,"超过两天的假期，请申请其余请假类型");
                }
            }
        });

        /**
         * 时间选择器
         */

        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // startDate is now, which makes the lower picker bound today, and both pickers open on the
        // current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28, 0, 0);
        //时间选择器
        mTvStartTime.setText(dateFormat.format(new Date()));
        // The start field shows today's date before any selection. Picking a start date
        // re-requests the day count using the current end text.
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                mTvStartTime.setText(dateFormat.format(date));
                getTimeExpend(mTvStartTime.getText().toString(),mTvEndTime.getText().toString(),"day");

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定,控制时间范围
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        //时间选择器
        mTvEndTime.setText(dateFormat.format(new Date()));
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvEndTime.setText(dateFormat.format(date));
                getTimeExpend(mTvStartTime.getText().toString(),mTvEndTime.getText().toString(),"day");
                // Appending " 00:00" makes both dates match the "yyyy-MM-dd HH:mm" pattern. The
                // same day, or an end before the start, returns 0 and shows the toast, but the
                // chosen end date is kept.
                if (getTimeCompareSize(mTvStartTime.getText().toString() + " 00:00", mTvEndTime.getText().toString() + " 00:00") == 0){
                    ToastUtil.show(WorkQingjiaActivity.this, "结束时间不能小于或等于开始日期");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 申请休假
     */
    private void submit() {
        // Validation runs in a fixed order and stops at the first failure with its own toast:
        // type, days, reason, the 其他-over-2-days rule, then each visible approver row.
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            ToastUtil.show(WorkQingjiaActivity.this, "请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(et_days.getText().toString())) {
            ToastUtil.show(WorkQingjiaActivity.this, "请输入请假天数");
            return;
        }
        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(WorkQingjiaActivity.this, "请输入请假原因");
            return;
        }
        // Here days "2" with 其他 passes and "2.5" is refused, because the test is strictly greater
        // than 2.
        if(!TextUtils.isEmpty(et_days.getText().toString()) && tv_type.getText().equals("其他") && Double.parseDouble(et_days.getText().toString()) > 2) {
            ToastUtil.show(WorkQingjiaActivity.this,"超过两天的假期，请申请其余请假类型");
            return;
        }

        // A row hidden by rank, leave type or the radio group is not required. Its name text and
        // code are still sent, possibly empty.
        if(ll_leader3.getVisibility() == View.VISIBLE){
            if (TextUtils.isEmpty(tv_three.getText().toString())) {
                ToastUtil.show(WorkQingjiaActivity.this, "请选择三级单位审核人员");
                return;
            }
        }

        if(ll_leader2.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(tv_two.getText().toString())){
                ToastUtil.show(WorkQingjiaActivity.this,"请选择二级单位审核人员");
                return;
            }
        }

        if(ll_leader1.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(tv_leader.getText().toString())){
                ToastUtil.show(WorkQingjiaActivity.this,"请选择厂审核人员");
                return;
            }
        }

        // The dialog is shown only after every check passes, so early returns never leave it on
        // screen.
        showDialog("正在加载...");
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("leaveTypeKey", type);
        map.put("leaveTypeName", tv_type.getText().toString());
        map.put("leaveStartTime", mTvStartTime.getText().toString());
        map.put("leaveEndTime", mTvEndTime.getText().toString());
        map.put("leaveReason", mEtResult.getText().toString());
        map.put("total", et_days.getText().toString());
        map.put("leaveLocal", isLocal);
        // Approver codes are null until their picker is used, so an unpicked tier is sent as ""
        // rather than null.
        map.put("approve1Id", TextUtils.isEmpty(three) ? "" : three);
        map.put("approve1Person", tv_three.getText().toString());
        map.put("approve2Id", TextUtils.isEmpty(two) ? "" : two);
        map.put("approve2Person", tv_two.getText().toString());
        map.put("approve3Id", TextUtils.isEmpty(leader) ? "" : leader);
        map.put("approve3Person",tv_leader.getText().toString());
        HttpUtil.post(this, ServerAddress.WORKQINGJIASAVE, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // Success closes the screen. A failure keeps the form filled so the user can
                // retry.
                if (response.isFlag()) {
                    hideDialog();
                    ToastUtil.show(WorkQingjiaActivity.this, "申请成功");
                    finish();
                } else {
                    hideDialog();
                    ToastUtil.show(WorkQingjiaActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception ex) {
                hideDialog();
                ToastUtil.show(WorkQingjiaActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 返回两个时间的比较结果，结束时间晚于开始时间返回1，否则返回0；解析失败时抛出ParseException
     *
     * @param s
     * @param e
     * @return
     */
    public static int getTimeCompareSize(String s, String e) {
        // Both strings must match "yyyy-MM-dd HH:mm", for example a date with " 00:00" appended.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date now = null;
            Date date = null;
            now = df.parse(s);
            date = df.parse(e);
            long l = date.getTime();
            long l2 = now.getTime();
            // The two tests compare the same values, so the result is 1 exactly when the end is
            // strictly later than the start.
            if (l > l2 && date.getTime() > now.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } catch (ParseException e1) {
            // sneakyThrow rethrows the ParseException unchanged, without declaring it, so callers
            // see the original checked exception at run time.
            throw sneakyThrow(e1);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as-is, and the
        // compiler does not require a throws clause for it. The RuntimeException return type lets
        // callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }


    /**
     * 返回两个时间的差值（小时.分钟），并向服务器请求请假天数填入天数输入框
     *
     * @param start
     * @param end
     * @param timeUnit 未使用
     * @return
     */
    private String getTimeExpend(String start, String end, String timeUnit) {
        // getTimeMillis returns 0 for text that does not fit its "yyyy-MM-dd HH:mm" pattern,
        // including date-only strings, so both values can be 0 and the difference 0.
        long timeOne = getTimeMillis(start);
        long timeTwo = getTimeMillis(end);
        long hour = 3600 * 1000;
        long min = 60 * 1000;
        // Splits the difference into whole hours and remaining minutes. For example, 5,400,000 ms
        // gives l = 1 and l1 = (5,400,000 − 3,600,000) / 60,000 = 30.
        long expend = timeTwo - timeOne;
        long l = expend / hour;
        long l1 = (expend - (l * hour)) / min;
        Log.i("TimeExpend", l + ":" + l1);


        // The day count comes from the server rather than from the local difference above. The
        // reply's data is written straight into et_days, which triggers its watcher.
        showDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("startTime", start);
        map.put("endTime", end);
        HttpUtil.post(WorkQingjiaActivity.this, ServerAddress.CAL_LEAVE_TIME1, map, new ResultCallback<BaseDataResponse>() {
            @Override
            public void onDataReceived(BaseDataResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    et_days.setText(response.getData());
                } else {
                    // Even a failed reply overwrites et_days with its data before the message is
                    // shown, so a stale day count does not remain.
                    et_days.setText(response.getData());
                    ToastUtil.show(WorkQingjiaActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                hideDialog();
                ToastUtil.show(WorkQingjiaActivity.this, ex.getMessage());
            }
        });
        // Formats as hours, a point, then unpadded minutes, so 1 hour 5 minutes gives "1.5".
        return l + "." + l1;
    }

    /**
     * 将字符串转为时间戳，解析失败返回0
     *
     * @param time
     * @return
     */
    private long getTimeMillis(String time) {
        // A new formatter per call, with parse errors swallowed so the method returns 0 instead of
        // throwing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long mDateTime = 0;
        try {
            Date date = sdf.parse(time);
            mDateTime = date.getTime();
        } catch (ParseException e) {
        }
        return mDateTime;
    }

    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_submit, R.id.ll_type, R.id.ll_three, R.id.ll_two, R.id.ll_leader})

    void onClick(View v) {
        // Every id listed in the annotation reaches this method through the ViewBinder's debounced
        // listeners.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                mPvStartDate.show();
                break;
            case R.id.ll_end_time:
                mPvEndDate.show();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.ll_type:
                // The type, leader and second-level pickers are null until the initial load
                // succeeds, so a tap before that does nothing.
                if (mOpw != null) {
                    mOpw.show();
                }
                break;
            case R.id.ll_leader:
                if (mOpw1 != null) {
                    mOpw1.show();
                }
                break;
            case R.id.ll_two:
                if (mOpw2 != null) {
                    mOpw2.show();
                }
                break;
            case R.id.ll_three:
                // A non-empty mThirdBean means loadView has run and mOpw3 exists. An empty list,
                // whether from loading or an empty server reply, shows a toast instead of opening
                // the picker.
                if (mThirdBean.size() == 0) {
                    ToastUtil.show(WorkQingjiaActivity.this, "暂时没有三级审核人员");
                } else {
                    mOpw3.show();
                }
                break;
            default:
                break;
        }
    }
}
