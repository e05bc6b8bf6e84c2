/*
 * Shows one leave-request record, read-only, with its approval progress. onCreate binds the views,
 * then loadData posts the intent's "id" extra to the detail endpoint, and initView disables the
 * text fields and listens to the check box. The response callback fills the text views and shows
 * or hides each approver row depending on whether that approver's name is empty. It also sets the
 * check box from getFlagLeader and picks a status stamp image for each of the three approval
 * levels. The only action on the screen is the back button, which finishes the activity.
 */
package com.velterio.lhygkq.app.activity;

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
import com.velterio.lhygkq.app.entity.response.WorkQingJiaShResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkQingjiaShLookActivity extends BaseActivity {
    /**
     * Bound fields are package-private rather than private so the ViewBinder in the same package
     * can assign them directly.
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
    @Bind(R.id.et_days)
    TextView et_days;
    @Bind(R.id.tv_out)
    TextView tv_out;
    @Bind(R.id.tv_leader_one)
    TextView tv_leader_one;
    @Bind(R.id.ll_leader_three)
    LinearLayout ll_leader_three;
    @Bind(R.id.ll_three_result)
    LinearLayout ll_three_result;
    @Bind(R.id.ll_leader_result)
    LinearLayout ll_leader_result;
    @Bind(R.id.ll_two_result)
    LinearLayout ll_two_result;
    @Bind(R.id.ll_cleader)
    LinearLayout ll_cleader;
    @Bind(R.id.check_box)
    CheckBox check_box;
    @Bind(R.id.ll_cleader2)
    LinearLayout ll_cleader2;
    @Bind(R.id.ll_leader2)
    LinearLayout ll_leader2;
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
    private String type;
    private String two;
    private String three;
    private String leader;
    /**
     * Approver names copied from the response; an empty value hides that approver's row. Level 1
     * feeds tv_three/rl_leader3, level 2 feeds tv_two/rl_leader2, and level 3 feeds
     * tv_leader/rl_leader1.
     */
    private String approve1Person;

    private String approve2Person;
    private String approve3Person;
    /**
     * Record id taken from the response data, which is separate from the intent extra that was
     * sent in the request.
     */
    private String id;
    private List<WorkQingjiaInit.DictBean> mDictBean = new ArrayList<WorkQingjiaInit.DictBean>();
    private List<WorkQingjiaInit.ThirdBean> mThirdBean = new ArrayList<WorkQingjiaInit.ThirdBean>();
    private List<WorkQingjiaInit.SecondBean> mSecondBean = new ArrayList<WorkQingjiaInit.SecondBean>();
    private List<WorkQingjiaInit.LeaderBean> mLeaderBean = new ArrayList<WorkQingjiaInit.LeaderBean>();
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    private OptionsPickerView mOpw;
    private OptionsPickerView mOpw1;
    private OptionsPickerView mOpw2;
    private OptionsPickerView mOpw3;
    private String leaveTypeKey;
    private String leaveStatusKey;
    /**
     * String mirror of check_box, "Y" when checked and "N" otherwise; it starts as "N" before any
     * response or user change.
     */
    private String isCheck="N";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_qingjiash_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout's views to exist, so it comes after super.onCreate and before
        // loadData and initView, which both use bound fields.
        ButterKnife.bind(this);
        loadData();
        initView();
    }

    private void loadData() {
        // The loading dialog is hidden again in each of the three callback paths: success, failure
        // flag and error.
        showDialog("正在加载...");
        Map<String, String> mMap = new HashMap<String, String>();
        // The record key comes from the "id" intent extra; if the extra is absent, the map carries
        // null under "leaveInfoId".
        mMap.put("leaveInfoId", getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.WORKQINGJIASHDETAIL, mMap, new ResultCallback<WorkQingJiaShResponse>() {
            @Override
            public void onDataReceived(WorkQingJiaShResponse mWorkQingJiaShResponse) {
                // A false flag skips all view updates and only toasts the server's message.
                if (mWorkQingJiaShResponse.isFlag()) {
                    hideDialog();
                    // Only the first record is used; an empty data list makes get(0) throw.
                    WorkQingJiaShBean mData = mWorkQingJiaShResponse.getData().get(0);
                    tv_name.setText(mData.getPerName());
                    tv_unit.setText(mData.getDeptName0());
                    tv_zhiji.setText(mData.getPerPosrank());
                    tv_type.setText(mData.getLeaveType());
                    leaveTypeKey = mData.getLeaveTypeKey();
                    mTvStartTime.setText(mData.getLeaveBeginDate());
                    mTvEndTime.setText(mData.getLeaveFinishDate());
                    et_days.setText(mData.getLeaveTotal());
                    tv_out.setText(mData.getLeaveLocal());
                    mEtResult.setText(mData.getLeaveReason());
                    approve1Person = mData.getApprove1Person();
                    tv_three.setText(mData.getApprove1Person());
                    approve2Person = mData.getApprove2Person();
                    tv_two.setText(mData.getApprove2Person());
                    approve3Person = mData.getApprove3Person();
                    tv_leader.setText(mData.getApprove3Person());
                    // TextUtils.isEmpty treats null and "" alike, so either hides the row.
                    if(TextUtils.isEmpty(approve1Person)){
                        rl_leader3.setVisibility(View.GONE);
                    }else {
                        rl_leader3.setVisibility(View.VISIBLE);
                    }
                    if(TextUtils.isEmpty(approve2Person)){
                        rl_leader2.setVisibility(View.GONE);
                    }else {
                        rl_leader2.setVisibility(View.VISIBLE);
                    }
                    // The third approver also controls ll_cleader2, which the first two levels do
                    // not affect.
                    if(TextUtils.isEmpty(approve3Person)){
                        rl_leader1.setVisibility(View.GONE);
                        ll_cleader2.setVisibility(View.GONE);
                    }else {
                        rl_leader1.setVisibility(View.VISIBLE);
                        ll_cleader2.setVisibility(View.VISIBLE);
                    }


                    id = mData.getId();
                    leaveStatusKey = mData.getLeaveStatusKey();
                    // Only the exact string "是" checks the box and copies the third approver's
                    // name into tv_leader_one; any other value unchecks it and leaves
                    // tv_leader_one untouched. If initView's listener is already registered, a
                    // change in checked state here also updates isCheck.
                    if(mData.getFlagLeader().equals("是")){
                        check_box.setChecked(true);
                        tv_leader_one.setText(approve3Person);
                    }else {
                        check_box.setChecked(false);
                    }
                    // Stores the third approver's id, not the name, in leader.
                    leader = mData.getApprove3Id();
                    et_three.setText(mData.getApprove1Content());
                    et_two.setText(mData.getApprove2Content());
                    et_leader.setText(mData.getApprove3Content());
                    // Maps a status to a stamp: "拒绝" gives ic_jj_one, "驳回" gives ic_bh_one, and
                    // any other non-empty text gives ic_tg_one. For example, a status of "驳回"
                    // shows ic_bh_one, while a null or empty status hides the image.
                    if(!TextUtils.isEmpty(mData.getApprove1Status())){
                        if(mData.getApprove1Status().equals("拒绝")){
                            iv_ytg3.setImageResource(R.drawable.ic_jj_one);
                        }else if(mData.getApprove1Status().equals("驳回")){
                            iv_ytg3.setImageResource(R.drawable.ic_bh_one);
                        }else {
                            iv_ytg3.setImageResource(R.drawable.ic_tg_one);
                        }
                    }else {
                        // Only the empty case changes visibility; the image branches keep whatever
                        // visibility the layout gave the view.
                        iv_ytg3.setVisibility(View.GONE);
                    }

                    // Same status-to-stamp rule as level 1, applied to the second approver's
                    // image.
                    if(!TextUtils.isEmpty(mData.getApprove2Status())){
                        if(mData.getApprove2Status().equals("拒绝")){
                            iv_ytg2.setImageResource(R.drawable.ic_jj_one);
                        }else if(mData.getApprove2Status().equals("驳回")){
                            iv_ytg2.setImageResource(R.drawable.ic_bh_one);
                        }else {
                            iv_ytg2.setImageResource(R.drawable.ic_tg_one);
                        }
                    }else {
                        iv_ytg2.setVisibility(View.GONE);
                    }

                    // Same status-to-stamp rule again, applied to the third approver's image,
                    // iv_ytg1.
                    if(!TextUtils.isEmpty(mData.getApprove3Status())){
                        if(mData.getApprove3Status().equals("拒绝")){
                            iv_ytg1.setImageResource(R.drawable.ic_jj_one);

                        }else if(mData.getApprove3Status().equals("驳回")){
                            iv_ytg1.setImageResource(R.drawable.ic_bh_one);

                        }else {
                            iv_ytg1.setImageResource(R.drawable.ic_tg_one);

                        }
                    }else {
                        iv_ytg1.setVisibility(View.GONE);
                    }


                } else {
                    hideDialog();
                    ToastUtil.show(WorkQingjiaShLookActivity.this, mWorkQingJiaShResponse.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // The error path shows a fixed "网络连接失败" toast instead of any server message, and
                // leaves the fields as the layout defines them.
                hideDialog();
                ToastUtil.show(WorkQingjiaShLookActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * Disables each direct child of the group but not the group itself; children nested deeper
     * inside those children are not touched.
     */
    public void disableRadioGroup(RadioGroup radioGroup) { //禁用RadioGrop
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Disabling the reason and the three approval-comment fields keeps the record read-only, so
     * the user cannot edit text that came from the server.
     */
    private void initView() {
        mEtResult.setEnabled(false);
        et_three.setEnabled(false);
        et_two.setEnabled(false);
        et_leader.setEnabled(false);
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Converts the boolean state into the "Y"/"N" form held in isCheck.
                if(isChecked){
                    isCheck="Y";
                }else {
                    isCheck="N";
                }
            }
        });
    }

    @OnClick({
            R.id.iv_back,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen without setting a result.
                finish();
                break;
        }
    }
}
