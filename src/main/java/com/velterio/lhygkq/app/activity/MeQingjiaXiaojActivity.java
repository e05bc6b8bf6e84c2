/*
 * Shows one leave record and sends a request with its actual dates, day count, reason and
 * approvers, using the "leaveOff" parameter keys. onCreate binds the views, then fetches the
 * record named by the intent's "id" extra and fills read-only labels and editable defaults from
 * it. It also builds two date pickers and fetches the option lists that loadView turns into four
 * option pickers. Picking a date asks the server to recompute the day total into et_sj_days, and
 * picking an approver replaces the matching id in three, two or leader. submit sends these values
 * with the record id; on success it posts a sticky RefreshDataEvent and closes the screen.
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

public class MeQingjiaXiaojActivity extends BaseActivity {

    @Bind(R.id.tv_xj_three)
    TextView tv_xj_three;
    @Bind(R.id.tv_xj_two)
    TextView tv_xj_two;
    @Bind(R.id.tv_xj_leader)
    TextView tv_xj_leader;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_out)
    TextView tv_out;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.et_xiaoj_result)
    EditText et_xiaoj_result;
    @Bind(R.id.et_sj_days)
    EditText et_sj_days;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.ll_xj_leader3)
    LinearLayout ll_xj_leader3;
    @Bind(R.id.ll_xj_leader1)
    LinearLayout ll_xj_leader1;
    @Bind(R.id.ll_xj_leader2)
    LinearLayout ll_xj_leader2;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_sj_start_time)
    TextView tv_sj_start_time;
    @Bind(R.id.tv_sj_end_time)
    TextView tv_sj_end_time;



    /**
     * These pickers stay null until the init request succeeds and loadView builds them, which is
     * why onClick checks each one before calling show. The approver slots use mixed names.
     * Approver 1 uses mOpw3, mThirdBean, tv_xj_three and ll_xj_leader3. Approver 2 uses mOpw2,
     * mSecondBean, tv_xj_two and ll_xj_leader2. Approver 3 uses mOpw1, mLeaderBean, tv_xj_leader
     * and ll_xj_leader1.
     */
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw1;
    private OptionsPickerView mOpw2;
    private OptionsPickerView mOpw3;



    /**
     * Both are built in initView during onCreate, so onClick shows mPvEndDate without a null
     * check.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * Holds a leave type key: first the record's key, then key1 of whatever the type picker
     * selects.
     */
    private String type;
    /**
     * Approver names taken from the record; each one only decides whether its approver row is
     * visible.
     */
    private String approve1Person;
    private String approve2Person;
    private String approve3Person;
    private String leaveStatusKey;
    private String leaveTypeKey;
    /**
     * The record id from the detail response, sent as "id" by submit; it stays null if that
     * response never succeeded.
     */
    private String id;

    /**
     * Replaced as a whole by each successful init response; each picker maps its selected index
     * back into one of these lists by position.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();
    /**
     * Approver ids sent by submit. They start as the record's approve ids, and a picker choice
     * replaces one with the chosen person's perCode.
     */
    private String three;
    private String two;
    private String leader;
    private String isLocal = "N";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_qingjia_xiaoj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the other steps, because each of them reads or writes
        // bound views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadData();
        initView();
        initData();
    }

    /**
     * Requests the record named by the intent's "id" extra. Only the first element of the response
     * data is read, so a success flag with an empty list would throw IndexOutOfBoundsException
     * inside this callback.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("leaveInfoId", getIntent().getStringExtra("id"));
        HttpUtil.post(MeQingjiaXiaojActivity.this, ServerAddress.WORKQINGJIASHDETAIL, params, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                if (response.isFlag()) {
                    WorkQingJiaShBean wbean = response.getData().get(0);
                    tv_name.setText(wbean.getPerName());
                    tv_unit.setText(wbean.getDeptName0());
                    type = wbean.getLeaveTypeKey();
                    tv_type.setText(wbean.getLeaveType());
                    mTvStartTime.setText(wbean.getLeaveBeginDate());
                    mTvEndTime.setText(wbean.getLeaveFinishDate());
                    // The label gets the day unit appended, while et_sj_days receives the bare
                    // total so it can be recalculated and sent as a number.
                    tv_days.setText(wbean.getLeaveTotal() + "天");
                    tv_out.setText(wbean.getLeaveLocal());
                    // The actual dates start equal to the planned ones, so submitting without
                    // picking a date sends the original range.
                    tv_sj_start_time.setText(wbean.getLeaveBeginDate());
                    tv_sj_end_time.setText(wbean.getLeaveFinishDate());
                    et_sj_days.setText(wbean.getLeaveTotal());
                    approve1Person = wbean.getApprove1Person();
                    tv_xj_three.setText(wbean.getApprove1Person());
                    three = wbean.getApprove1Id();
                    // TextUtils.isEmpty treats null and "" alike, so a missing approver hides its
                    // row in either case.
                    if (TextUtils.isEmpty(approve1Person)) {
                        ll_xj_leader3.setVisibility(View.GONE);
                    } else {
                        ll_xj_leader3.setVisibility(View.VISIBLE);
                    }
                    approve2Person = wbean.getApprove2Person();
                    tv_xj_two.setText(wbean.getApprove2Person());
                    two = wbean.getApprove2Id();
                    if (TextUtils.isEmpty(approve2Person)) {
                        ll_xj_leader2.setVisibility(View.GONE);
                    } else {
                        ll_xj_leader2.setVisibility(View.VISIBLE);
                    }
                    approve3Person = wbean.getApprove3Person();
                    tv_xj_leader.setText(wbean.getApprove3Person());
                    leader = wbean.getApprove3Id();
                    if (TextUtils.isEmpty(approve3Person)) {
                        ll_xj_leader1.setVisibility(View.GONE);
                    } else {
                        ll_xj_leader1.setVisibility(View.VISIBLE);
                    }
                    id = wbean.getId();
                    leaveStatusKey = wbean.getLeaveStatusKey();
                } else {
                    ToastUtil.show(MeQingjiaXiaojActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeQingjiaXiaojActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * Disables every direct child of the group; the group itself stays enabled, and views nested
     * deeper than one level are not reached.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Sends the two department ids stored in SPUtil and loads the leave type dictionary and the
     * three approver lists. loadView runs only when the flag is set, so a failed request leaves
     * all four option pickers null.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIA, params, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse response) {
                if (response.isFlag()) {
                    // Each list is cleared before addAll, so a repeated response replaces the old
                    // entries instead of appending to them.
                    mDictBean.clear();
                    mDictBean.addAll(response.getData().getDict());
                    mThirdBean.clear();
                    mThirdBean.addAll(response.getData().getThird());
                    mSecondBean.clear();
                    mSecondBean.addAll(response.getData().getSecond());
                    mLeaderBean.clear();
                    mLeaderBean.addAll(response.getData().getLeader());
                    loadView();
                } else {
                    ToastUtil.show(MeQingjiaXiaojActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(MeQingjiaXiaojActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * Each picker is fed display names in the same order as its bean list, so the options1 index
     * it reports selects the matching bean.
     */
    private void loadView() {
        //请假类型
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The local name type hides the field, so the key is written through
                // MeQingjiaXiaojActivity.this.type; the label shows the name while the field keeps
                // key1.
                String type = mDictBean.get(options1).getName();
                MeQingjiaXiaojActivity.this.type = mDictBean.get(options1).getKey1();
                tv_type.setText(type);
            }
        })
                .setTitleText("请假类型")
                .setContentTextSize(20)
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> dictList = new ArrayList<>();
        for (int i = 0; i < mDictBean.size(); i++) {
            dictList.add(mDictBean.get(i).getName());
        }
        mOpw.setPicker(dictList);


        //审核人员1
        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = mThirdBean.get(options1).getPerName();
                // The picker stores perCode here, while loadData seeded the same field from
                // getApprove1Id; submit sends whichever value was written last.
                three = mThirdBean.get(options1).getPerCode();
                tv_xj_three.setText(name);
            }
        })
                .setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> thirdList = new ArrayList<>();
        for (int i = 0; i < mThirdBean.size(); i++) {
            thirdList.add(mThirdBean.get(i).getPerName());
        }
        mOpw3.setPicker(thirdList);

        //审核人员2
        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = mSecondBean.get(options1).getPerName();
                two = mSecondBean.get(options1).getPerCode();
                tv_xj_two.setText(name);
            }
        })
                .setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> secondList = new ArrayList<>();
        for (int i = 0; i < mSecondBean.size(); i++) {
            secondList.add(mSecondBean.get(i).getPerName());
        }
        mOpw2.setPicker(secondList);

        //审核人员3
        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = mLeaderBean.get(options1).getPerName();
                leader = mLeaderBean.get(options1).getPerCode();
                tv_xj_leader.setText(name);
            }
        })
                .setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        List<String> leaderList = new ArrayList<>();
        for (int i = 0; i < mLeaderBean.size(); i++) {
            leaderList.add(mLeaderBean.get(i).getPerName());
        }
        mOpw1.setPicker(leaderList);
    }


    @OnClick({
            R.id.iv_back, R.id.ll_sj_start_time, R.id.ll_sj_end_time, R.id.ll_xj_three,
            R.id.ll_xj_two, R.id.ll_xj_leader, R.id.tv_submit})
    void onClick(View view) {
        // Only the option pickers need null checks here, because they appear only after a
        // successful init response.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sj_end_time:
                mPvEndDate.show();
                break;
            case R.id.ll_xj_three:
                if (mOpw3 != null) {
                    mOpw3.show();
                }
                break;
            case R.id.ll_xj_two:
                if (mOpw2 != null) {
                    mOpw2.show();
                }
                break;
            case R.id.ll_xj_leader:
                if (mOpw1 != null) {
                    mOpw1.show();
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }


    /**
     * Sets up the about toggle and the day-count field, then builds both date pickers, which share
     * one formatter and one date range.
     */
    private void initView() {
        rl_about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap on rl_about flips ll_about between VISIBLE and GONE.
                if (ll_about.getVisibility() == View.GONE) {
                    ll_about.setVisibility(View.VISIBLE);
                } else {
                    ll_about.setVisibility(View.GONE);
                }
            }
        });

        // The user cannot type in this field; its text comes only from the record and from the
        // server recalculation in getTimeExpend.
        et_sj_days.setEnabled(false);

        et_sj_days.addTextChangedListener(new TextWatcher() {
            int editStart;//光标开始位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                String text = s.toString();
                // posDot is -1 when the text has no dot, and that skips the trimming below.
                int posDot = text.indexOf(".");


                //小数点后数字的长度
                editStart = et_sj_days.getSelectionStart();
                // Selection start is -1 when there is no cursor and 0 when the cursor is at the
                // front. Both fall back to the text length, so the delete below always has a
                // character before the cursor.
                if (editStart <= 0) {
                    editStart = s.length();
                }
                if (posDot >= 0) {
                    // Trims when more than one digit follows the dot. For "1.25", posDot is 1 and
                    // 4 - 2 = 2 > 1, so the character before the cursor is deleted. For "1.5", the
                    // test 1 > 1 fails and the text stays. The delete fires this watcher again, so
                    // trimming repeats one character at a time until the rule holds.
                    if (s.length() - 2 > posDot) {

                        s.delete(editStart - 1, editStart);
                        return;
                    }
                }


            }
        });


        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 and 11 here are the first and last months of
        // the range bounds.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // The "yyyy-MM-dd" pattern matches the year, month and day columns that setType enables,
        // and both pickers write their labels with it.
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_sj_start_time.setText(format.format(date));
                // The returned string is discarded here; what changes the screen is the server
                // reply that getTimeExpend writes into et_sj_days.
                getTimeExpend(tv_sj_start_time.getText().toString(), tv_sj_end_time.getText().toString(), "hour");
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff) //设置外部遮罩颜色
                .setDecorView(null)
                .build();


        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_sj_end_time.setText(format.format(date));
                getTimeExpend(tv_sj_start_time.getText().toString(), tv_sj_end_time.getText().toString(), "hour");
                // Warns only when getTimeCompareSize returns 0, meaning the end is not after the
                // start. The chosen end date stays in the label and would still be submitted. If
                // either label does not parse as yyyy-MM-dd, the unchecked ParseException escapes
                // from this callback.
                if (!TextUtils.isEmpty(tv_sj_start_time.getText().toString())
                        && getTimeCompareSize(tv_sj_start_time.getText().toString(), tv_sj_end_time.getText().toString()) == 0) {
                    ToastUtil.show(MeQingjiaXiaojActivity.this, "结束时间不能小于或等于开始日期");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Computes whole hours and leftover minutes between two "yyyy-MM-dd HH:mm" strings for the log
     * and the return value. Separately, it posts both strings with realUserId to CAL_LEAVE_TIME1
     * and writes the server's total into et_sj_days.
     */
    private String getTimeExpend(String timeStart, String timeEnd, String type) {
        //传入字串类型 2016-06-28 08:30

        long time = getTimeMillis(timeEnd) - getTimeMillis(timeStart);

        // Worked example: for 5,400,000 ms, hour = 1 and min = (5,400,000 - 3,600,000) / 60,000 =
        // 30, so the result is "1.30". Minutes are not zero-padded, so 65 minutes gives "1.5".
        long hour = time / (1000 * 60 * 60);            //根据毫秒数计算小时
        long min = (time - hour * 3600000) / (1000 * 60);       //将小时转换成毫秒数，并用总毫秒数减去该毫秒数


        Log.i("TimeExpend", hour + ":" + min);

        // The progress dialog shown here is hidden again in both the data and the error callbacks.
        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("startTime", timeStart);
        params.put("endTime", timeEnd);
        HttpUtil.post(MeQingjiaXiaojActivity.this, ServerAddress.CAL_LEAVE_TIME1, params, new ResultCallback<BaseDataResponse>() {
            @Override
            public void onDataReceived(BaseDataResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    et_sj_days.setText(response.getData());
                } else {
                    // The data is written even when the flag is unset, so a failed reply can still
                    // replace the field's value, and the message is shown on top of it.
                    et_sj_days.setText(response.getData());
                    ToastUtil.show(MeQingjiaXiaojActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                ToastUtil.show(MeQingjiaXiaojActivity.this, e.getMessage());
            }
        });


        return hour + "." + min;
    }

    /**
     * 毫秒数
     */
    private long getTimeMillis(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//可以方便地修改日期格式
        long day = 0;
        try {
            day = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
        }

        return day;
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();

        // The day count is the only value checked before sending; the reason and the approver
        // names go as they are, including empty text.
        if (TextUtils.isEmpty(et_sj_days.getText().toString())) {
            ToastUtil.show(MeQingjiaXiaojActivity.this, "请输入请假天数");
            return;
        }
        showDialog("正在加载...");
        params.put("leaveOffBeginDate", tv_sj_start_time.getText().toString());
        params.put("leaveOffFinishDate", tv_sj_end_time.getText().toString());
        params.put("leaveOffReason", et_xiaoj_result.getText().toString());
        params.put("leaveTotal1", et_sj_days.getText().toString());
        // Each empty or null approver id is sent as "", so these three keys never carry null,
        // while "id" below is sent as it stands.
        params.put("desApprove1Id", TextUtils.isEmpty(three) ? "" : three);
        params.put("desApprove1Person", tv_xj_three.getText().toString());
        params.put("desApprove2Id", TextUtils.isEmpty(two) ? "" : two);
        params.put("desApprove2Person", tv_xj_two.getText().toString());
        params.put("desApprove3Id", TextUtils.isEmpty(leader) ? "" : leader);
        params.put("desApprove3Person", tv_xj_leader.getText().toString());
        params.put("id", id);
        HttpUtil.post(this, ServerAddress.MEQINGJIAXIAOJ, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    ToastUtil.show(MeQingjiaXiaojActivity.this, "申请成功");
                    // The event is sticky, so a subscriber that registers after this finish still
                    // receives it.
                    EventBus.getDefault().postSticky(new RefreshDataEvent());
                    finish();
                } else {
                    hideDialog();
                    ToastUtil.show(MeQingjiaXiaojActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(MeQingjiaXiaojActivity.this, "网络连接失败");
            }
        });
    }


    /**
     * 根据传入的时间格式为"yyyy-MM-dd" 切记
     * 判断返回值  0 结束时间小于或等于开始时间
     */
    public static int getTimeCompareSize(String startTime, String endTime) {

        try {
            // Returns 1 only when the end day is strictly after the start day; equal days or a
            // reversed order give 0. b.after(a) repeats the millisecond comparison, so the two
            // conditions always agree.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //将字符串形式的时间转化为Date类型的时间
            Date a = dateFormat.parse(startTime);
            // DateFormat.parse reads only from the start of the string and may ignore trailing
            // text, so a value with a time after the date still parses to that day.
            Date b = dateFormat.parse(endTime);
            //Date类的一个方法，如果a早于b返回true，否则返回false

            return b.getTime() > a.getTime() && b.after(a) ? 1 : 0;
        } catch (ParseException e) {
            // the parse failure propagates unchecked to the caller
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast erases to Throwable, so the checked exception is thrown unchanged. The declared
     * RuntimeException return only lets callers write throw sneakyThrow(e); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
