/*
 * Shows one leave record for review and sends the reviewer's decision. onCreate binds the views,
 * then loadData fetches the record and decides from leaveStatusKey which of the three approver
 * sections show and which opinion boxes lock. initView sets up the collapsible section, the days
 * watcher and the date pickers. initData loads the selectable types and approvers that loadView
 * turns into option pickers. The record's id, status key and approver ids land in shared fields
 * that the pickers overwrite and that submit reads when the user approves (tv_ty) or, after
 * confirming, sends back (tv_bh).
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
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.entity.response.WorkQingjiaInitResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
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

public class WorkXiaojShActivity extends BaseActivity {

    /**
     * These are filled by loadData from the fetched record. tv_name and tv_unit are first set from
     * saved preferences in initView.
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
     * These hold the approver names for stages one, two and three. loadData fills them from the
     * record, and the pickers built in loadView overwrite them on selection.
     */
    @Bind(R.id.tv_xj_three)
    TextView tv_xj_three;
    @Bind(R.id.tv_xj_two)
    TextView tv_xj_two;
    @Bind(R.id.tv_xj_leader)
    TextView tv_xj_leader;
    /**
     * et_three_result, et_two_result and et_leader_result hold the opinions of approvers one, two
     * and three. submit sends only the one matching leaveStatusKey as content.
     */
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
    @Bind(R.id.ll_xj_result1)
    LinearLayout ll_xj_result1;
    @Bind(R.id.ll_xj_result2)
    LinearLayout ll_xj_result2;
    @Bind(R.id.ll_xj_result3)
    LinearLayout ll_xj_result3;

    /**
     * These are the date pickers for the actual start and end, both built in initView.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * These option pickers are built in loadView once initData's lists arrive. mOpw lists the dict
     * entries; mOpw3, mOpw2 and mOpw1 list the candidates for approvers one, two and three.
     */
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw1;
    private OptionsPickerView mOpw2;
    private OptionsPickerView mOpw3;

    /**
     * initData fills these lists in place. Each picker listener indexes them with the selected
     * position, so their order must match the item lists built from them.
     */
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<>();
    /**
     * These values are shared across callbacks. loadData sets two, leader, type, id and
     * leaveStatusKey, and only mOpw3 sets three. The pickers overwrite three, two, leader and
     * type, and submit reads id, leaveStatusKey and leader.
     */
    private String three, two,leader,type,id,leaveStatusKey,leaveTypeKey;
    private String isLocal = "N";
    @Bind(R.id.ll_xj_leader3)
    LinearLayout ll_xj_leader3;
    @Bind(R.id.ll_xj_leader1)
    LinearLayout ll_xj_leader1;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;
    @Bind(R.id.ll_xj_leader2)
    LinearLayout ll_xj_leader2;
    /**
     * iv_ytg3, iv_ytg2 and iv_ytg1 show the status of approvers one, two and three, in that order.
     */
    @Bind(R.id.iv_ytg3)
    ImageView iv_ytg3;
    @Bind(R.id.iv_ytg2)
    ImageView iv_ytg2;
    @Bind(R.id.iv_ytg1)
    ImageView iv_ytg1;
    /**
     * rl_leader3, rl_leader2 and rl_leader1 are the sections loadData shows or hides for approvers
     * one, two and three.
     */
    @Bind(R.id.rl_leader3)
    RelativeLayout rl_leader3;
    @Bind(R.id.rl_leader2)
    RelativeLayout rl_leader2;
    @Bind(R.id.rl_leader1)
    RelativeLayout rl_leader1;
    /**
     * loadData keeps these names so its visibility checks can test each approver for an empty
     * name.
     */
    private String desApprove1Person, desApprove2Person, desApprove3Person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because loadData, initView and initData all touch the bound
        // views.
        ButterKnife.bind(this);
        // loadData and initData each post a request, and initView runs between them. If the detail
        // response arrives after initView, its name and unit replace the ones read from
        // preferences.
        loadData();
        initView();
        initData();
    }

    /**
     * Fetches the record named by the intent's id extra and fills the screen. The loading dialog
     * is hidden on every path: success, false flag or network error.
     */
    private void loadData() {
        showDialog("正在加载...");
        Map<String,String> map = new HashMap<>();
        map.put("leaveInfoId",getIntent().getStringExtra("id"));

        HttpUtil.post(this, ServerAddress.WORKQINGJIASHDETAIL, map, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse response) {
                // On success only the first element of data is used. An empty list makes get(0)
                // throw inside the callback.
                if(response.isFlag()){
                    hideDialog();
                    WorkQingJiaShBean bean = response.getData().get(0);
                    tv_name.setText(bean.getPerName());
                    tv_unit.setText(bean.getDeptName0());
                    tv_type.setText(bean.getLeaveType());
                    mTvStartTime.setText(bean.getLeaveBeginDate());
                    mTvEndTime.setText(bean.getLeaveFinishDate());
                    tv_days.setText(bean.getLeaveTotal()+"天");
                    tv_out.setText(bean.getLeaveLocal());
                    tv_sj_start_time.setText(bean.getLeaveOffBeginDate());
                    tv_sj_end_time.setText(bean.getLeaveOffFinishDate());
                    et_sj_days.setText(bean.getLeaveTotal1());
                    // These keys feed the pickers and submit later. leaveStatusKey picks, below,
                    // which approver sections remain.
                    type = bean.getLeaveTypeKey();
                    two = bean.getApprove2Id();
                    leaveStatusKey = bean.getLeaveStatusKey();
                    desApprove1Person = bean.getDesApprove1Person();
                    tv_xj_three.setText(bean.getDesApprove1Person());
                    et_three_result.setText(bean.getDesApprove1Content());
                    desApprove2Person = bean.getDesApprove2Person();
                    tv_xj_two.setText(bean.getDesApprove2Person());
                    et_two_result.setText(bean.getDesApprove2Content());
                    desApprove3Person = bean.getDesApprove3Person();
                    tv_xj_leader.setText(bean.getDesApprove3Person());
                    et_leader_result.setText(bean.getDesApprove3Content());
                    // For status 6, approvers two and three are hidden. Approver one's section
                    // stays with its opinion box editable, and submit sends that box.
                    if(leaveStatusKey.equals("6")){
                        rl_leader1.setVisibility(View.GONE);
                        rl_leader2.setVisibility(View.GONE);
                    }
                    // For status 7, approver three's section goes. Approver one's section shows,
                    // locked, only when that approver has a name. rl_leader2 keeps its layout
                    // visibility, and et_two_result stays editable for submit.
                    if(leaveStatusKey.equals("7")){
                        rl_leader1.setVisibility(View.GONE);
                        if(TextUtils.isEmpty(desApprove1Person)){
                            rl_leader3.setVisibility(View.GONE);
                        }else{
                            rl_leader3.setVisibility(View.VISIBLE);
                            et_three_result.setEnabled(false);
                        }
                    }
                    // For status 8, each section shows only if its approver has a name. Opinions
                    // one and two are locked, and et_leader_result stays editable. Example: names
                    // for approvers one and three but none for two leave rl_leader3 and rl_leader1
                    // shown and rl_leader2 gone.
                    if(leaveStatusKey.equals("8")){
                        if(TextUtils.isEmpty(desApprove1Person)){
                            rl_leader3.setVisibility(View.GONE);
                        }else{
                            rl_leader3.setVisibility(View.VISIBLE);
                            et_three_result.setEnabled(false);
                        }
                        if(TextUtils.isEmpty(desApprove2Person)){
                            rl_leader2.setVisibility(View.GONE);
                        }else{
                            rl_leader2.setVisibility(View.VISIBLE);
                            et_two_result.setEnabled(false);
                        }
                        if(TextUtils.isEmpty(desApprove3Person)){
                            rl_leader1.setVisibility(View.GONE);
                        }else{
                            rl_leader1.setVisibility(View.VISIBLE);
                        }
                    }
                    id = bean.getId();
                    leader = bean.getApprove3Id();
                    et_xiaoj_result.setText(bean.getLeaveOffReason());
                    // All three icons follow one rule. An empty status hides the icon. The first
                    // compared string gives ic_jj_one and the second gives ic_bh_one. Any other
                    // non-empty value gives ic_tg_one.
                    if(!TextUtils.isEmpty(bean.getDesApprove1Status())){
                        if(bean.getDesApprove1Status().equals("拒绝")){
                            iv_ytg3.setImageResource(R.drawable.ic_jj_one);
                        }else if(bean.getDesApprove1Status().equals("驳回")){
                            iv_ytg3.setImageResource(R.drawable.ic_bh_one);
                        }else{
                            iv_ytg3.setImageResource(R.drawable.ic_tg_one);
                        }
                    }else{
                        iv_ytg3.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(bean.getDesApprove2Status())){
                        if(bean.getDesApprove2Status().equals("拒绝")){
                            iv_ytg2.setImageResource(R.drawable.ic_jj_one);
                        }else if(bean.getDesApprove2Status().equals("驳回")){
                            iv_ytg2.setImageResource(R.drawable.ic_bh_one);
                        }else{
                            iv_ytg2.setImageResource(R.drawable.ic_tg_one);
                        }
                    }else{
                        iv_ytg2.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(bean.getDesApprove3Status())){
                        if(bean.getDesApprove3Status().equals("拒绝")){
                            iv_ytg1.setImageResource(R.drawable.ic_jj_one);
                        }else if(bean.getDesApprove3Status().equals("驳回")){
                            iv_ytg1.setImageResource(R.drawable.ic_bh_one);
                        }else{
                            iv_ytg1.setImageResource(R.drawable.ic_tg_one);
                        }
                    }else{
                        iv_ytg1.setVisibility(View.GONE);
                    }
                }else{
                    // With a false flag the server's message is shown and the views keep what
                    // initView put in them.
                    hideDialog();
                    ToastUtil.show(WorkXiaojShActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request leaves the record fields null. submit then returns at once,
                // because leaveStatusKey stays null.
                hideDialog();
                ToastUtil.show(WorkXiaojShActivity.this,"网络连接失败");
            }
        });
    }

    /**
     * Disables only the group's direct children, so a control nested inside another layout within
     * the group stays enabled.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Loads the dict entries and the three approver lists for the department ids saved in
     * preferences, then builds the pickers.
     */
    private void initData() {
        Map<String,String> map = new HashMap<>();
        map.put("deptId",SPUtil.getString("perDepId"));
        map.put("deptId0",SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIA, map, new ResultCallback<WorkQingjiaInitResponse>() {
            @Override
            public void onDataReceived(WorkQingjiaInitResponse response) {
                if(response.isFlag()){
                    // Clearing before addAll keeps the same list objects that the picker listeners
                    // read, replacing their contents rather than the references.
                    mDictBean.clear();
                    mDictBean.addAll(response.getData().getDict());
                    mThirdBean.clear();
                    mThirdBean.addAll(response.getData().getThird());
                    mSecondBean.clear();
                    mSecondBean.addAll(response.getData().getSecond());
                    mLeaderBean.clear();
                    mLeaderBean.addAll(response.getData().getLeader());
                    // loadView runs only on success, so the four option pickers stay null if this
                    // request fails or errors.
                    loadView();
                }else{
                    ToastUtil.show(WorkXiaojShActivity.this,response.getMessage());
                }

            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkXiaojShActivity.this,"网络连接失败");
            }
        });
    }

    /**
     * Builds four single-column pickers. Each item list is built from its bean list in order, so
     * the selected index options1 picks the bean at the same position. Example: choosing the third
     * name reads element 2 of that bean list.
     */
    private void loadView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = mDictBean.get(options1).getName();
                // type takes the chosen entry's key while tv_type shows its name. This replaces
                // the key loadData stored.
                type = mDictBean.get(options1).getKey1();
                tv_type.setText(content);
            }
        }).setTitleText("请假类型").setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < mDictBean.size(); i++) {
            mlist.add(mDictBean.get(i).getName());
        }
        mOpw.setPicker(mlist);
        mOpw3= new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = mThirdBean.get(options1).getPerName();
                // three is set nowhere but here, so it stays null until this picker is used.
                three = mThirdBean.get(options1).getPerCode();
                tv_xj_three.setText(content);
            }
        }).setTitleText("审核人员").setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> mlist3 = new ArrayList<>();
        for (int i = 0; i < mThirdBean.size(); i++) {
            mlist3.add(mThirdBean.get(i).getPerName());
        }
        mOpw3.setPicker(mlist3);
        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = mSecondBean.get(options1).getPerName();
                // two replaces the approve2Id that loadData stored.
                two = mSecondBean.get(options1).getPerCode();
                tv_xj_two.setText(content);
            }
        }).setTitleText("审核人员").setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> mlist2 = new ArrayList<>();
        for (int i = 0; i < mSecondBean.size(); i++) {
            mlist2.add(mSecondBean.get(i).getPerName());
        }
        mOpw2.setPicker(mlist2);
        mOpw1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = mLeaderBean.get(options1).getPerName();
                // Picking here sets leader. A non-empty leader makes submit add approveId,
                // approvePerson (from tv_xj_leader) and cldFlag Y.
                leader = mLeaderBean.get(options1).getPerCode();
                tv_xj_leader.setText(content);
            }
        }).setTitleText("审核人员").setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        List<String> mlist1 = new ArrayList<>();
        for (int i = 0; i < mLeaderBean.size(); i++) {
            mlist1.add(mLeaderBean.get(i).getPerName());
        }
        mOpw1.setPicker(mlist1);
    }

    /**
     * Wires the collapsible section, locks the actual days and summary fields, and builds the two
     * date pickers.
     */
    private void initView() {
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on rl_about flips ll_about between shown and gone.
                if(ll_about.getVisibility() == View.GONE){
                    ll_about.setVisibility(View.VISIBLE);
                }else{
                    ll_about.setVisibility(View.GONE);
                }
            }
        });
        tv_name.setText(SPUtil.getString("perName"));
        tv_unit.setText(SPUtil.getString("per_dep_value0"));
        // Both fields are display-only, so the watcher below reacts to text set from code, such as
        // loadData's setText of the actual days.
        et_sj_days.setEnabled(false);
        et_xiaoj_result.setEnabled(false);
        et_sj_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String str = editable.toString();
                final int dotIndex = str.indexOf(".");//返回指定字符在此字符串中第一次出现处的索引
                int selectionStart = et_sj_days.getSelectionStart();//获取光标的起始位置
                // Keeps at most one digit after the first dot. For "1.25", dotIndex is 1 and 4 - 2
                // = 2 > 1, so one character is removed. For "1.5", 3 - 2 = 1 is not greater than
                // 1, so it stays.
                if (dotIndex >= 0) {
                    if (str.length() - 2 > dotIndex) {//小数点后超过一位时
                        // Removes the character just before the cursor, on the assumption that it
                        // is the digit just typed. The return ends the handler after this single
                        // edit. With the cursor at the start or unset, the last one goes.
                        if (selectionStart < 1) selectionStart = editable.length();
                        // The delete calls afterTextChanged again with the shorter text, and that
                        // pass stops once one decimal digit remains.
                        editable.delete(selectionStart - 1, selectionStart);
                        return;
                    }
                }
            }
        });
        // Calendar months count from zero, so the 0 and 11 below are the first and last months of
        // their years.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040,11,28);

        // Both pickers format only the date part, so the hour and minute chosen on the wheels do
        // not reach the text views.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The six setType flags line up with the six labels, with seconds switched off. The range
        // below bounds what the wheels allow.
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tv_sj_start_time.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // The end picker always writes its date first and then warns when getTimeCompareSize
        // returns 0. The text is kept either way.
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_sj_end_time.setText(dateFormat.format(date));
                int com = getTimeCompareSize(tv_sj_start_time.getText().toString(),tv_sj_end_time.getText().toString());
                if(com == 0){
                    ToastUtil.show(WorkXiaojShActivity.this,"结束时间不能小于或等于开始日期");
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }
    /**
     * Sends the decision: "Y" comes from tv_ty, and "B" comes through showDia. It returns without
     * a message while leaveStatusKey is null, which holds until loadData succeeds.
     */
    private void submit(String status) {
        Map<String,String> map = new HashMap<>();
        map.put("leaveInfoId",id);
        map.put("spStatus",status);
        if(leaveStatusKey==null){
            return;
        }
        // Only the current stage's opinion goes out as content, and with "B" it must not be empty.
        // Any status other than 6, 7 or 8 sends no content key and skips that check.
        if(leaveStatusKey.equals("6")){
            map.put("content",et_three_result.getText().toString());
            if(status.equals("B")){
                if(TextUtils.isEmpty(et_three_result.getText().toString())){
                    ToastUtil.show(WorkXiaojShActivity.this,"请输入审核意见");
                    return;
                }
            }
        }
        if(leaveStatusKey.equals("7")){
            map.put("content",et_two_result.getText().toString());
            if(status.equals("B")) {
                if (TextUtils.isEmpty(et_two_result.getText().toString())) {
                    ToastUtil.show(WorkXiaojShActivity.this, "请输入审核意见");
                    return;
                }
            }
        }
        if(leaveStatusKey.equals("8")){
            map.put("content",et_leader_result.getText().toString());
            if(status.equals("B")) {
                if (TextUtils.isEmpty(et_leader_result.getText().toString())) {
                    ToastUtil.show(WorkXiaojShActivity.this, "请输入审核意见");
                    return;
                }
            }
        }
        // leader starts as approve3Id from loadData, so a record with that id set sends these keys
        // even if mOpw1 was never used.
        if(!TextUtils.isEmpty(leader)){
            map.put("approveId",leader);
            map.put("approvePerson",tv_xj_leader.getText().toString());
            map.put("cldFlag","Y");
        }
        HttpUtil.post(this, ServerAddress.WORKQINGJIASHTONGYI, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // On success the screen closes. On a false flag it stays open with the server's
                // message so the user can retry.
                if(response.isFlag()){
                    ToastUtil.show(WorkXiaojShActivity.this,"操作成功");
                    finish();
                }else{
                    ToastUtil.show(WorkXiaojShActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show(WorkXiaojShActivity.this,"网络连接失败");
            }
        });
    }
    /**
     * Returns 1 only when endTime is strictly later than startTime, and 0 otherwise. Example:
     * "2010-05-27 23:33" then "2010-05-28 08:00" gives 1, and equal times give 0. Text that does
     * not match the pattern throws ParseException without a declared checked exception.
     */
    public static int getTimeCompareSize(String startTime,String endTime){
        int i=0;
        //2010-05-27 23:33
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try{
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            if(date2.getTime()>date1.getTime() && date2.getTime()>date1.getTime())  {
                i=1;
            }
            return i;
        }catch(ParseException e){
            // The throw keyword only satisfies the compiler's flow analysis. sneakyThrow never
            // returns, because it throws the original ParseException itself.
            throw WorkXiaojShActivity.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the exception as is without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the checked
        // exception leaves unchanged.
        throw (T) thrown;
    }

    @OnClick({R.id.ll_sj_start_time,R.id.ll_sj_end_time,R.id.ll_xj_three,
            R.id.ll_xj_two,
            R.id.ll_xj_leader,R.id.iv_back,R.id.tv_bh,R.id.tv_ty})
    void onClick(View view) {
        // Eight ids reach this method through the binder, but only three match a case. The others
        // arrive here and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bh:
                showDia("B");
                break;
            case R.id.tv_ty:
                submit("Y");
                break;
        }
    }

    /**
     * Asks for confirmation, then submits the given status. Each call builds and shows a new
     * dialog.
     */
    private void showDia(final String type) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(R.layout.dialog_chexiao);
        dialog.show();
        // The views are looked up in the dialog's own content set just above, not in the
        // activity's layout.
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        tvOk.setText("确定");
        tv_title.setText("温馨提示:");
        tv_title1.setText("是否确定操作？");
        // The dialog closes even when submit returns early on a missing opinion, so the user must
        // tap tv_bh again after typing one.
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submit(type);
                dialog.dismiss();
            }
        });
        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Every id bound by the view binder must exist in this layout, because its required lookups
     * throw when a view is missing.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_xiaoj_sh;
    }
}
