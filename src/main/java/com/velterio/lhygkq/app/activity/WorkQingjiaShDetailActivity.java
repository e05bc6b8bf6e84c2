/*
 * Shows one leave request to an approver and posts that approver's decision back. onCreate binds
 * the views, starts loadData and prepares the date pickers in initView. The loadData response
 * fills the form, keeps leaveStatusKey, the request id and the approver names, and decides which
 * approval rows show. It then calls initData, whose response fills four lists that loadView turns
 * into pickers. The decision buttons go to submit, through the confirmation dialog in showDia for
 * "N" and "B" or directly for "Y"; submit chooses the comment box from leaveStatusKey and closes
 * the screen on success.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingjiaInitResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkQingjiaShDetailActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind; each field stays null until then
     * and again after unbind.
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
    @Bind(R.id.et_three)
    EditText et_three;
    @Bind(R.id.et_two)
    EditText et_two;
    @Bind(R.id.et_leader)
    EditText et_leader;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_out)
    TextView tv_out;
    @Bind(R.id.tv_leader_one)
    TextView tv_leader_one;
    @Bind(R.id.ll_leader3)
    LinearLayout ll_leader3;
    @Bind(R.id.ll_result3)
    LinearLayout ll_result3;
    @Bind(R.id.ll_leader_result)
    LinearLayout ll_leader_result;
    @Bind(R.id.ll_two_result)
    LinearLayout ll_two_result;
    @Bind(R.id.ll_cleader)
    LinearLayout ll_cleader;
    @Bind(R.id.ll_cleader2)
    LinearLayout ll_cleader2;
    @Bind(R.id.ll_leader2)
    LinearLayout ll_leader2;
    @Bind(R.id.check_box)
    CheckBox check_box;
    @Bind(R.id.iv_ytg3)
    ImageView iv_ytg3;
    @Bind(R.id.iv_ytg2)
    ImageView iv_ytg2;
    @Bind(R.id.iv_ytg1)
    ImageView iv_ytg1;
    @Bind(R.id.rl_leader3)
    RelativeLayout rl_leader3;
    @Bind(R.id.rl_leader2)
    RelativeLayout rl_leader2;
    @Bind(R.id.rl_leader1)
    RelativeLayout rl_leader1;
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    private String type;
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw3;
    private String three;
    private OptionsPickerView mOpw2;
    private String two;
    /**
     * Approver id for the final step; loadData first copies it from getApprove3Id, a choice in the
     * mOpw1 picker replaces it with a person code, and submit sends it as approveId only while
     * isCheck is "Y".
     */
    private String leader;
    private String leaveTypeKey;
    /**
     * Cleared and refilled by initData; each picker callback reads these lists by the selected
     * position, so their order must match the labels loadView built from them.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private OptionsPickerView mOpw1;
    /**
     * Request id sent back as leaveInfoId by submit; it stays null until a successful loadData
     * response.
     */
    private String id;
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();
    /**
     * "Y" or "N" copy of check_box, kept in step by the listener in initView; submit reads it
     * rather than the checkbox.
     */
    private String isCheck = "N";
    /**
     * This is set from the detail response in loadData. submit does nothing while it is still
     * unset.
     */
    private String leaveStatusKey;
    /**
     * Approver names from the request; an empty value means that step has no approver and its row
     * is hidden, and a non-empty approve3Person also stops the leader picker from opening.
     */
    private String approve1Person;
    private String approve2Person;
    private String approve3Person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because loadData's callback and initView both write to the bound
        // views.
        ButterKnife.bind(this);

        loadData();

        // If loadData's callback runs after this, the request's own dates replace the current date
        // that initView writes into both date fields.
        initView();
    }

    /**
     * Fetches the request named by the intent extra "id", fills the read-only form, configures the
     * approval rows for the current step and then triggers initData to load the picker choices.
     */
    private void loadData() {
        // The loading dialog is hidden on both the success and failure branches and in onError, so
        // no path leaves it showing.
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("leaveInfoId", getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIASHDETAIL, params, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                if (response.isFlag()) {
                    hideDialog();

                    // Only the first element of the returned list is used; the form shows that one
                    // record.
                    WorkQingJiaShBean bean = response.getData().get(0);
                    tv_name.setText(bean.getPerName());
                    tv_unit.setText(bean.getDeptName0());
                    tv_zhiji.setText(bean.getPerPosrank());
                    tv_type.setText(bean.getLeaveType());
                    leaveTypeKey = bean.getLeaveTypeKey();
                    mTvStartTime.setText(bean.getLeaveBeginDate());
                    mTvEndTime.setText(bean.getLeaveFinishDate());
                    // The total gets the unit character appended, so a total of 3 is shown as
                    // "3天".
                    tv_days.setText(bean.getLeaveTotal() + "天");
                    tv_out.setText(bean.getLeaveLocal());
                    mEtResult.setText(bean.getLeaveReason());
                    // This key selects the approval step: "1" edits et_three, "2" edits et_two and
                    // "3" edits et_leader, both here and in submit; any other key hides no rows.
                    leaveStatusKey = bean.getLeaveStatusKey();

                    approve1Person = bean.getApprove1Person();
                    tv_three.setText(bean.getApprove1Person());
                    approve2Person = bean.getApprove2Person();
                    tv_two.setText(bean.getApprove2Person());
                    approve3Person = bean.getApprove3Person();
                    tv_leader.setText(bean.getApprove3Person());

                    // Step 1 leaves only the first approver's row (rl_leader3) in place and hides
                    // the rows for the later two steps.
                    if (leaveStatusKey.equals("1")) {
                        rl_leader1.setVisibility(View.GONE);
                        rl_leader2.setVisibility(View.GONE);
                    } else if (leaveStatusKey.equals("2")) {
                        // Step 2 hides the final row and shows step one's row read-only only when
                        // it had an approver; the editable et_two row keeps its layout state.
                        rl_leader1.setVisibility(View.GONE);

                        if (TextUtils.isEmpty(approve1Person)) {
                            rl_leader3.setVisibility(View.GONE);
                        } else {

                            rl_leader3.setVisibility(View.VISIBLE);
                            et_three.setEnabled(false);
                        }
                    } else if (leaveStatusKey.equals("3")) {

                        // Step 3 shows each earlier row only when that step had an approver, with
                        // the first two comment boxes read-only; et_leader remains editable for
                        // the current approver.
                        if (TextUtils.isEmpty(approve1Person)) {
                            rl_leader3.setVisibility(View.GONE);
                        } else {
                            rl_leader3.setVisibility(View.VISIBLE);
                            et_three.setEnabled(false);
                        }
                        if (TextUtils.isEmpty(approve2Person)) {
                            rl_leader2.setVisibility(View.GONE);
                        } else {
                            rl_leader2.setVisibility(View.VISIBLE);
                            et_two.setEnabled(false);
                        }

                        if (TextUtils.isEmpty(approve3Person)) {
                            rl_leader1.setVisibility(View.GONE);
                        } else {
                            rl_leader1.setVisibility(View.VISIBLE);
                        }
                    }
                    id = bean.getId();
                    // A flag of "是" checks the box and shows the stored final approver's name; if
                    // initView has already registered its listener, this also sets isCheck to "Y".
                    if (bean.getFlagLeader().equals("是")) {
                        check_box.setChecked(true);
                        tv_leader_one.setText(approve3Person);
                    } else {
                        check_box.setChecked(false);
                    }
                    leader = bean.getApprove3Id();
                    // Earlier approvers' comments are filled in even for hidden rows, so a row
                    // that becomes visible shows its stored text.
                    et_three.setText(bean.getApprove1Content());
                    et_two.setText(bean.getApprove2Content());
                    et_leader.setText(bean.getApprove3Content());

                    // Status icons pair crosswise: approve1 goes to iv_ytg3 and approve3 to
                    // iv_ytg1. "拒绝" shows the jj icon, "驳回" the bh icon, any other non-empty text
                    // the tg icon, and an empty status hides the icon.
                    if (!TextUtils.isEmpty(bean.getApprove1Status())) {
                        if (bean.getApprove1Status().equals("拒绝")) {
                            iv_ytg3.setImageResource(R.drawable.ic_jj_one);
                        } else if (bean.getApprove1Status().equals("驳回")) {
                            iv_ytg3.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg3.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        iv_ytg3.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getApprove2Status())) {
                        if (bean.getApprove2Status().equals("拒绝")) {
                            iv_ytg2.setImageResource(R.drawable.ic_jj_one);
                        } else if (bean.getApprove2Status().equals("驳回")) {
                            iv_ytg2.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg2.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        iv_ytg2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getApprove3Status())) {
                        if (bean.getApprove3Status().equals("拒绝")) {
                            iv_ytg1.setImageResource(R.drawable.ic_jj_one);
                        } else if (bean.getApprove3Status().equals("驳回")) {
                            iv_ytg1.setImageResource(R.drawable.ic_bh_one);
                        } else {
                            iv_ytg1.setImageResource(R.drawable.ic_tg_one);
                        }
                    } else {
                        iv_ytg1.setVisibility(View.GONE);
                    }

                    // initData runs only after a successful detail load, so the pickers are built
                    // only for a request that was actually shown.
                    initData(bean.getDeptId(), bean.getDeptId0());
                } else {
                    hideDialog();

                    ToastUtil.show(WorkQingjiaShDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();

                ToastUtil.show(WorkQingjiaShDetailActivity.this, "网络连接失败");
            }
        });


    }

    /**
     * Disables each direct child of the group; nested views below those children and the group
     * itself keep their enabled state.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Loads the leave types and the candidate approvers for the two department ids taken from the
     * request; on success it rebuilds the pickers through loadView.
     */
    private void initData(String deptId, String deptId0) {
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("deptId0", deptId0);

        HttpUtil.post(this, ServerAddress.WORKQINGJIA, params, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse response) {
                if (response.isFlag()) {
                    // Clearing before addAll makes a repeated call replace the lists rather than
                    // append to them.
                    mDictBean.clear();
                    mDictBean.addAll(response.getData().getDict());
                    mThirdBean.clear();
                    mThirdBean.addAll(response.getData().getThird());
                    mSecondBean.clear();
                    mSecondBean.addAll(response.getData().getSecond());
                    mLeaderBean.clear();
                    mLeaderBean.addAll(response.getData().getLeader());
                    // loadView runs only after all four lists are filled, because each picker
                    // captures its labels when it is built.
                    loadView();
                } else {
                    // On failure the pickers are never built, so mOpw1 stays null and the
                    // ll_leader_one click opens nothing.
                    ToastUtil.show(WorkQingjiaShDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkQingjiaShDetailActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * Builds four single-column pickers from the lists; each picker's labels are copied at build
     * time, and its callback maps the chosen index back into the same list.
     */
    private void loadView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mDictBean.get(options1).getName();
                // The displayed name comes from getName, while getKey1 is kept as the type code.
                type = mDictBean.get(options1).getKey1();

                tv_type.setText(tx);
            }
        }).setTitleText("请假类型")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < mDictBean.size(); i++) {
            options1Items.add(mDictBean.get(i).getName());
        }
        mOpw.setPicker(options1Items);

        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mThirdBean.get(options1).getPerName();
                // Shows the person's name and keeps their perCode; mOpw2 below does the same for
                // the second list.
                three = mThirdBean.get(options1).getPerCode();

                tv_three.setText(tx);
            }
        }).setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> options2Items = new ArrayList<>();
        for (int i = 0; i < mThirdBean.size(); i++) {
            options2Items.add(mThirdBean.get(i).getPerName());
        }
        mOpw3.setPicker(options2Items);

        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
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
                .setBackgroundId(0x66000000)
                .build();
        List<String> options3Items = new ArrayList<>();
        for (int i = 0; i < mSecondBean.size(); i++) {
            options3Items.add(mSecondBean.get(i).getPerName());
        }
        mOpw2.setPicker(options3Items);

        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mLeaderBean.get(options1).getPerName();
                // The chosen person's code replaces the id loaded from the request, and this is
                // the value submit sends as approveId.
                leader = mLeaderBean.get(options1).getPerCode();

                tv_leader_one.setText(tx);
            }
        }).setTitleText("审核人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> options4Items = new ArrayList<>();
        for (int i = 0; i < mLeaderBean.size(); i++) {
            options4Items.add(mLeaderBean.get(i).getPerName());
        }
        mOpw1.setPicker(options4Items);



    }

    private void initView() {
        // The reason box only shows the requester's text and cannot be edited here.
        mEtResult.setEnabled(false);
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change of the box is mirrored at once, so isCheck is always current when
                // submit reads it.
                if (isChecked == true) {
                    isCheck = "Y";
                } else {
                    isCheck = "N";
                }
            }
        });
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 in the end date is December; the
        // pickers allow dates only within this range.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // The pattern holds only the date part, and both date fields use it for their text.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTvStartTime.setText(dateFormat.format(new Date()));
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                mTvStartTime.setText(dateFormat.format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        //时间选择器
        mTvEndTime.setText(dateFormat.format(new Date()));
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime.setText(dateFormat.format(date));
                // The comparison takes the texts just written; a result of 0 means the end is not
                // strictly after the start and produces a warning, but the chosen date stays in
                // the field.
                int i = getTimeCompareSize(mTvStartTime.getText().toString(), mTvEndTime.getText().toString());
                if (i == 0) {
                    ToastUtil.show(WorkQingjiaShDetailActivity.this, "结束时间不能小于或等于开始日期");
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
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
     * Posts the decision for the current step: status "Y", "N" or "B" goes out as spStatus, and
     * the comment comes from the box that belongs to leaveStatusKey.
     */
    private void submit(String status) {

        Map<String, String> params = new HashMap<>();
        params.put("leaveInfoId", id);
        params.put("spStatus", status);
        // Until loadData has stored a status key, the request is not sent at all.
        if (leaveStatusKey == null) {
            return;
        }
        // In each step, "N" and "B" need a non-empty comment while "Y" may be sent with an empty
        // one; for example, "B" with an empty et_three only shows a toast.
        if (leaveStatusKey.equals("1")) {
            params.put("content", et_three.getText().toString());
            if (status.equals("N")) {
                if (TextUtils.isEmpty(et_three.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            } else if (status.equals("B")) {
                if (TextUtils.isEmpty(et_three.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            }
        } else if (leaveStatusKey.equals("2")) {
            params.put("content", et_two.getText().toString());

            if (status.equals("N")) {
                if (TextUtils.isEmpty(et_two.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            } else if (status.equals("B")) {
                if (TextUtils.isEmpty(et_two.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            }

            // The final-approver fields are added only while the box is checked; if it is
            // unchecked, approveId, approvePerson and cldFlag are left out.
            if (isCheck.equals("Y")) {
                params.put("approveId", leader);
                params.put("approvePerson", tv_leader_one.getText().toString());
                params.put("cldFlag", isCheck);
            }
        } else if (leaveStatusKey.equals("3")) {
            params.put("content", et_leader.getText().toString());
            if (status.equals("N")) {
                if (TextUtils.isEmpty(et_leader.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            } else if (status.equals("B")) {
                if (TextUtils.isEmpty(et_leader.getText().toString())) {
                    ToastUtil.show(this, "请输入审核意见");
                    return;
                }
            }
        }
        // On success the screen closes; on a failed flag or a network error it stays open with a
        // toast, so the user can send again.
        HttpUtil.post(this, ServerAddress.WORKQINGJIASHTONGYI, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    ToastUtil.show(WorkQingjiaShDetailActivity.this, "操作成功");

                    finish();
                } else {
                    ToastUtil.show(WorkQingjiaShDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkQingjiaShDetailActivity.this, "网络连接失败");
            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_qingjiash_detail;
    }

    /**
     * Returns 1 only when the end time is strictly later than the start, and 0 otherwise,
     * including equal times; a string that does not parse is rethrown unchecked.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            Date date = myFormatter.parse(startTime);
            Date mydate = myFormatter.parse(endTime);
            if (mydate.getTime() > date.getTime()
                    && mydate.getTime() > date.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } catch (ParseException e) {
            // sneakyThrow never returns, and writing throw here tells the compiler this branch
            // ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original ParseException propagates unchanged
        // even though it is not declared.
        throw (T) thrown;
    }

    /**
     * Receives all ten bound ids; iv_back, ll_leader_one, tv_jj, tv_ty and tv_bh have cases here.
     */
    @OnClick({R.id.tv_ty, R.id.iv_back, R.id.tv_bh, R.id.tv_jj, R.id.ll_leader_one, R.id.ll_three,
            R.id.ll_two, R.id.ll_leader, R.id.ll_end_time, R.id.ll_start_time})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_leader_one:
                if (check_box.isChecked()) {
                    // The leader picker opens only if the request had no final approver name and
                    // initData has built the pickers; otherwise the click does nothing.
                    if(TextUtils.isEmpty(approve3Person) && mOpw1 != null){
                        mOpw1.show();
                    }

                } else {
                    ToastUtil.show(this, "请选择是否厂领导审核");
                }
                break;
            case R.id.tv_jj:
                // Refusing ("N") and "B" ask for confirmation first, while tv_ty submits "Y"
                // directly.
                showDia("N");
                break;
            case R.id.tv_ty:
                submit("Y");
                break;
            case R.id.tv_bh:
                showDia("B");
                break;
        }
    }

    /**
     * Shows a confirm dialog whose OK button sends the given status; type is final so the click
     * listener can capture it.
     */
    private void showDia(final String type) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(R.layout.dialog_chexiao);
        dialog.show();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("是否确定操作？");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after submit returns, even when submit stopped early on
                // a missing comment and only showed its toast.
                submit(type);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
