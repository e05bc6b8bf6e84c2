/*
 * Shows one leave or leave-cancellation request, identified by the intent extras "id" and
 * "applyType", and lets the user either distribute it to up to four approval steps or reject it.
 * onCreate binds the views and wires the four check boxes, then posts two requests. The first
 * fills the detail views and preloads any approvers already on record for the request; the second
 * loads each step's candidate approvers and builds the four pickers. A step's choice lives in
 * shrKeyN (id), tv_shrN (displayed name) and sfzzbN ("Y"/"N"); the detail callback, the pickers
 * and the check boxes all write these, and submit reads them. Submit and reject both pass through
 * a confirmation dialog and, on success, close the screen with result code 222.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.QxjPersonBean;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.QxjDetailResponse;
import com.velterio.lhygkq.app.entity.response.QxjPersonResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请销假分发
 */
public class QxjffAddActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;//标题

    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;//申请日期
    @Bind(R.id.tv_sqms)
    TextView tv_sqms;//申请描述
    @Bind(R.id.tv_name)
    TextView tv_name;//姓名
    @Bind(R.id.tv_unit)
    TextView tv_unit;//所属机构
    @Bind(R.id.tv_sjunit)
    TextView tv_sjunit;//实际所属
    @Bind(R.id.tv_ssunit)
    TextView tv_ssunit;//所属部门
    @Bind(R.id.tv_type)
    TextView tv_type;//申请类型
    @Bind(R.id.tv_qjsj)
    TextView tv_qjsj;//请假时间
    @Bind(R.id.tv_result)
    TextView tv_result;//请假理由
    @Bind(R.id.tv_days)
    TextView tv_days;//请假天数
    @Bind(R.id.tv_xjsj)
    TextView tv_xjsj;//销假时间
    @Bind(R.id.tv_xjdays)
    TextView tv_xjdays;//销假天数
    @Bind(R.id.ll_bj)
    LinearLayout ll_bj;//病假
    @Bind(R.id.tv_bjtype)
    TextView tv_bjtype;//病假类型
    @Bind(R.id.ll_tqj)
    LinearLayout ll_tqj;//探亲假
    @Bind(R.id.ll_xjsj)
    LinearLayout ll_xjsj;//销假时间
    @Bind(R.id.ll_xjdays)
    LinearLayout ll_xjdays;//销假天数
    @Bind(R.id.tv_ssq)
    TextView tv_ssq;//所属省区
    @Bind(R.id.tv_xxdz)
    TextView tv_xxdz;//详细地址
    @Bind(R.id.tv_fqxm)
    TextView tv_fqxm;//父亲姓名
    @Bind(R.id.tv_fqnl)
    TextView tv_fqnl;//父亲年龄
    @Bind(R.id.tv_mqxm)
    TextView tv_mqxm;//母亲姓名
    @Bind(R.id.tv_mqnl)
    TextView tv_mqnl;//母亲年龄
    @Bind(R.id.tv_possq)
    TextView tv_possq;//配偶所属省区
    @Bind(R.id.tv_poxxdz)
    TextView tv_poxxdz;//配偶详细地址
    @Bind(R.id.tv_poxm)
    TextView tv_poxm;//配偶姓名
    @Bind(R.id.tv_ponl)
    TextView tv_ponl;//配偶年龄
    @Bind(R.id.tv_pogzdw)
    TextView tv_pogzdw;//配偶工作单位
    //请假进度
    @Bind(R.id.ll_qjflowbt)
    TextView ll_xjflowbt;//请假进度标题
    @Bind(R.id.ll_qjflow)
    LinearLayout ll_xjflow;//请假进度
    @Bind(R.id.tv_qjjd0)
    TextView tv_qjjd0;
    @Bind(R.id.tv_qjjdzt0)
    TextView tv_qjjdzt0;
    @Bind(R.id.ll_qjjd)
    LinearLayout ll_qjjd;
    @Bind(R.id.tv_qjjdzt)
    TextView tv_qjjdzt;
    @Bind(R.id.tv_qjspr)
    TextView tv_qjspr;

    @Bind(R.id.iv_qjjdzt1)
    ImageView iv_qjjdzt1;
    @Bind(R.id.ll_qjjd1)
    LinearLayout ll_qjjd1;
    @Bind(R.id.tv_qjjdzt1)
    TextView tv_qjjdzt1;
    @Bind(R.id.tv_qjspr1)
    TextView tv_qjspr1;
    @Bind(R.id.tv_qjspyj1)
    TextView tv_qjspyj1;

    @Bind(R.id.iv_qjjdzt2)
    ImageView iv_qjjdzt2;
    @Bind(R.id.ll_qjjd2)
    LinearLayout ll_qjjd2;
    @Bind(R.id.tv_qjjdzt2)
    TextView tv_qjjdzt2;
    @Bind(R.id.tv_qjspr2)
    TextView tv_qjspr2;
    @Bind(R.id.tv_qjspyj2)
    TextView tv_qjspyj2;

    @Bind(R.id.iv_qjjdzt3)
    ImageView iv_qjjdzt3;
    @Bind(R.id.ll_qjjd3)
    LinearLayout ll_qjjd3;
    @Bind(R.id.tv_qjjdzt3)
    TextView tv_qjjdzt3;
    @Bind(R.id.tv_qjspr3)
    TextView tv_qjspr3;
    @Bind(R.id.tv_qjspyj3)
    TextView tv_qjspyj3;

    @Bind(R.id.iv_qjjdzt4)
    ImageView iv_qjjdzt4;
    @Bind(R.id.ll_qjjd4)
    LinearLayout ll_qjjd4;
    @Bind(R.id.tv_qjjdzt4)
    TextView tv_qjjdzt4;
    @Bind(R.id.tv_qjspr4)
    TextView tv_qjspr4;
    @Bind(R.id.tv_qjspyj4)
    TextView tv_qjspyj4;
    //分发
    @Bind(R.id.tv_ffbt)
    TextView tv_ffbt;//分发标题
    @Bind(R.id.tv_lcjd0)
    TextView tv_lcjd0;//第一步发起申请
    @Bind(R.id.tv_lczt0)
    TextView tv_lczt0;//申请状态
    //第一步-审核人
    @Bind(R.id.rb_sfzzb1)
    CheckBox rb_sfzzb1;//是否是组织部
    @Bind(R.id.tv_shr1)
    TextView tv_shr1;//审核人1
    @Bind(R.id.tv_bh1)
    TextView tv_bh1;
    //第二步-审核人
    @Bind(R.id.rb_sfzzb2)
    CheckBox rb_sfzzb2;
    @Bind(R.id.tv_shr2)
    TextView tv_shr2;
    @Bind(R.id.tv_bh2)
    TextView tv_bh2;
    //第三步-审核人
    @Bind(R.id.rb_sfzzb3)
    CheckBox rb_sfzzb3;
    @Bind(R.id.tv_shr3)
    TextView tv_shr3;
    @Bind(R.id.tv_bh3)
    TextView tv_bh3;
    //第四步-审核人
    @Bind(R.id.rb_sfzzb4)
    CheckBox rb_sfzzb4;
    @Bind(R.id.tv_shr4)
    TextView tv_shr4;
    @Bind(R.id.tv_bh4)
    TextView tv_bh4;


    /**
     * Placeholder entries that sit at index 0 of each candidate list. Their user id is empty and
     * their name is "请选择", so picking one in a picker is treated as clearing that step. The same
     * four objects are reused every time the lists are rebuilt.
     */
    private QxjPersonBean.ApproverList1Bean shrBeanInt1 = new QxjPersonBean.ApproverList1Bean();
    private QxjPersonBean.ApproverList2Bean shrBeanInt2 = new QxjPersonBean.ApproverList2Bean();
    private QxjPersonBean.ApproverList3Bean shrBeanInt3 = new QxjPersonBean.ApproverList3Bean();
    private QxjPersonBean.ApproverList4Bean shrBeanInt4 = new QxjPersonBean.ApproverList4Bean();
    /**
     * Per-step candidate lists. An entry's position equals the wheel row index passed back to
     * onOptionsSelect, so the lists must not be reordered once shrView has built the pickers from
     * them.
     */
    private List<QxjPersonBean.ApproverList1Bean> shrBean1 = new ArrayList<>();//审核人
    private List<QxjPersonBean.ApproverList2Bean> shrBean2 = new ArrayList<>();//审核人
    private List<QxjPersonBean.ApproverList3Bean> shrBean3 = new ArrayList<>();//审核人
    private List<QxjPersonBean.ApproverList4Bean> shrBean4 = new ArrayList<>();//审核人
    /**
     * These stay null until the candidate request succeeds and shrView runs. onClick checks for
     * null, so tapping a step row before then does nothing.
     */
    private OptionsPickerView mOpw1;//选项选择器
    private OptionsPickerView mOpw2;//选项选择器
    private OptionsPickerView mOpw3;//选项选择器
    private OptionsPickerView mOpw4;//选项选择器
    /**
     * Id of the approver chosen for each step, sent as ApproverKeyN. It starts empty and is
     * overwritten by the detail response when the request already names an approver. Every picker
     * selection also overwrites it; choosing the placeholder sets it back to "".
     */
    private String shrKey1 = "";//审核人1 ID
    private String shrKey2 = "";
    private String shrKey3 = "";
    private String shrKey4 = "";
    /**
     * Per-step flag sent as ApproverFlagN. It is "Y" while the matching check box is ticked and
     * "N" otherwise, though the detail response can also assign the server's value directly.
     */
    private String sfzzb1 = "N";//是否是组织部
    private String sfzzb2 = "N";
    private String sfzzb3 = "N";
    private String sfzzb4 = "N";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qjff_add;
    }

    /**
     * Order matters. Views must be bound before initView touches the check boxes. initView must
     * attach the check-box listeners before the detail callback calls setChecked(true), so that
     * ticking a box from server data also goes through the listener that writes sfzzbN. The two
     * data requests do not depend on each other's results; each shows the loading dialog and each
     * callback hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();//初始化view
        initDetailData();//初始化详细数据
        initShrData();//初始化审核人员
    }

    /**
     * 初始化详细数据
     */
    private void initDetailData() {
        // The detail request is keyed by the extra "id", with "applyType" sent as flag. The
        // callback also calls equals on the applyType extra, so both extras are expected to be set
        // by the caller.
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("flag", getIntent().getStringExtra("applyType"));
        HttpUtil.post(this, ServerAddress.QXJ_DETAIL, params, new ResultCallback<QxjDetailResponse>() {
            @Override
            public void onDataReceived(QxjDetailResponse response) {
                // When the flag is false, only the server's message is shown, and every view keeps
                // its layout defaults.
                if (response.isFlag()) {
                    hideDialog();
                    // The summary joins the applicant's name and the request-type value; for
                    // example, perName "A" and applyValue "B" give "A提交的B".
                    tv_sqms.setText(response.getData().getPerName() + "提交的" + response.getData().getApplyValue());
                    tv_sqrq.setText(response.getData().getApplyDatetime());
                    tv_name.setText(response.getData().getPerName());
                    tv_unit.setText(response.getData().getDeptName());
                    tv_sjunit.setText(response.getData().getDeptName0());
                    tv_ssunit.setText(response.getData().getDeptName1());
                    tv_type.setText(response.getData().getApplyValue());
                    tv_result.setText(response.getData().getApplyReason());
                    // The date range and day count are plain string joins: a begin date B and end
                    // date E give "B至E", and qjDays 3 gives "3天".
                    tv_qjsj.setText(response.getData().getQjBeginDate() + "至" + response.getData().getQjEndDate());
                    tv_days.setText(response.getData().getQjDays() + "天");
                    // Only applyType "2" reveals the cancellation-time rows and the progress
                    // section here. Any other value leaves them at their layout visibility.
                    if (getIntent().getStringExtra("applyType").equals("2")) {
                        tv_xjsj.setText(response.getData().getXjBeginDate() + "至" + response.getData().getXjEndDate());
                        tv_xjdays.setText(response.getData().getXjDays() + "天");
                        ll_xjsj.setVisibility(View.VISIBLE);
                        ll_xjdays.setVisibility(View.VISIBLE);
                        ll_xjflowbt.setVisibility(View.VISIBLE);
                        ll_xjflow.setVisibility(View.VISIBLE);
                    }
                    // The home-leave section is filled only when tqjFlag equals "Y". Its two
                    // location texts concatenate the province, city and area values with no
                    // separator.
                    if (response.getData().getTqjFlag().equals("Y")) {//探亲假
                        ll_tqj.setVisibility(View.VISIBLE);
                        tv_ssq.setText(response.getData().getHomeLeave().getParentsLocationProvinceValue() + response.getData().getHomeLeave().getParentsLocationCityValue() + response.getData().getHomeLeave().getParentsLocationAreaValue());
                        tv_xxdz.setText(response.getData().getHomeLeave().getParentsLocationDetail());
                        tv_fqxm.setText(response.getData().getHomeLeave().getFatherName());
                        tv_fqnl.setText(response.getData().getHomeLeave().getFatherAge());
                        tv_mqxm.setText(response.getData().getHomeLeave().getMotherName());
                        tv_mqnl.setText(response.getData().getHomeLeave().getMotherAge());
                        tv_possq.setText(response.getData().getHomeLeave().getSpouseLocationProvinceValue() + response.getData().getHomeLeave().getSpouseLocationCityValue() + response.getData().getHomeLeave().getSpouseLocationAreaValue());
                        tv_poxxdz.setText(response.getData().getHomeLeave().getSpouseLocationDetail());
                        tv_poxm.setText(response.getData().getHomeLeave().getSpouseName());
                        tv_ponl.setText(response.getData().getHomeLeave().getSpouseAge());
                        tv_pogzdw.setText(response.getData().getHomeLeave().getSpouseWorkUnit());
                    }
                    // The sick-leave section is shown only when bjFlag equals "Y", and it then
                    // displays the sick-leave type.
                    if (response.getData().getBjFlag().equals("Y")) {//病假
                        ll_bj.setVisibility(View.VISIBLE);
                        tv_bjtype.setText(response.getData().getBjType());
                    }
                    // Status "1" or "14" selects the leave set of approver fields (the Qj
                    // getters); "8" or "15" further down selects the cancellation set (the Xj
                    // getters). Any other status leaves the approver rows empty and the title
                    // unset. Both branches preload all four steps, so submitting without changes
                    // resends the approvers already on record.
                    if (response.getData().getApplyStatus().equals("1") || response.getData().getApplyStatus().equals("14")) {//请假分发
                        tv_title.setText("请假分发");
                        tv_ffbt.setText("请假分发");
                        tv_lcjd0.setText(response.getData().getPerName() + "发起申请");
                        tv_lczt0.setText("已提交");

                        tv_shr1.setText(response.getData().getQjApproverName1());//审核人1
                        shrKey1 = response.getData().getQjApproverId1();
                        // sfzzb1 takes the server flag first. If that flag is "Y", the box is
                        // ticked, which fires the initView listener and writes "Y" again; any
                        // other value is kept exactly as the server sent it, and the box is left
                        // as it was.
                        sfzzb1 = response.getData().getQjOrganizationFlag1();
                        if (response.getData().getQjOrganizationFlag1().equals("Y"))
                            rb_sfzzb1.setChecked(true);
                        // A step whose approver flag is "N" shows the rejection note with the
                        // server's reason in brackets; for example, reason R gives "已拒绝(R)".
                        if (response.getData().getQjApproverFlag1().equals("N")) {//如果已拒绝
                            tv_bh1.setVisibility(View.VISIBLE);
                            tv_bh1.setText("已拒绝(" + response.getData().getQjApproverReason1() + ")");
                        }

                        // Steps 2 to 4 repeat step 1 with their own getters and views. Here the
                        // rejection check runs before the check-box update, which changes nothing
                        // because the two touch different views and fields.
                        tv_shr2.setText(response.getData().getQjApproverName2());//审核人2
                        shrKey2 = response.getData().getQjApproverId2();
                        sfzzb2 = response.getData().getQjOrganizationFlag2();
                        if (response.getData().getQjApproverFlag2().equals("N")) {//如果已拒绝
                            tv_bh2.setVisibility(View.VISIBLE);
                            tv_bh2.setText("已拒绝(" + response.getData().getQjApproverReason2() + ")");
                        }
                        if (response.getData().getQjOrganizationFlag2().equals("Y"))
                            rb_sfzzb2.setChecked(true);

                        tv_shr3.setText(response.getData().getQjApproverName3());//审核人3
                        shrKey3 = response.getData().getQjApproverId3();
                        sfzzb3 = response.getData().getQjOrganizationFlag3();
                        if (response.getData().getQjApproverFlag3().equals("N")) {//如果已拒绝
                            tv_bh3.setVisibility(View.VISIBLE);
                            tv_bh3.setText("已拒绝(" + response.getData().getQjApproverReason3() + ")");
                        }
                        if (response.getData().getQjOrganizationFlag3().equals("Y"))
                            rb_sfzzb3.setChecked(true);

                        tv_shr4.setText(response.getData().getQjApproverName4());//审核人4
                        shrKey4 = response.getData().getQjApproverId4();
                        sfzzb4 = response.getData().getQjOrganizationFlag4();
                        if (response.getData().getQjApproverFlag4().equals("N")) {//如果已拒绝
                            tv_bh4.setVisibility(View.VISIBLE);
                            tv_bh4.setText("已拒绝(" + response.getData().getQjApproverReason4() + ")");
                        }
                        if (response.getData().getQjOrganizationFlag4().equals("Y"))
                            rb_sfzzb4.setChecked(true);
                    }
                    // Mirrors the leave branch but reads the Xj getters, so the selection rows and
                    // check boxes reflect the approvers for the cancellation.
                    if (response.getData().getApplyStatus().equals("8") || response.getData().getApplyStatus().equals("15")) {//销假分发
                        tv_title.setText("销假分发");
                        tv_ffbt.setText("销假分发");
                        tv_lcjd0.setText(response.getData().getPerName() + "发起申请");
                        tv_lczt0.setText("已提交");

                        tv_shr1.setText(response.getData().getXjApproverName1());//审核人1
                        shrKey1 = response.getData().getXjApproverId1();
                        sfzzb1 = response.getData().getXjOrganizationFlag1();
                        if (response.getData().getXjOrganizationFlag1().equals("Y"))
                            rb_sfzzb1.setChecked(true);
                        if (response.getData().getXjApproverFlag1().equals("N")) {//如果已拒绝
                            tv_bh1.setVisibility(View.VISIBLE);
                            tv_bh1.setText("已拒绝(" + response.getData().getXjApproverReason1() + ")");
                        }

                        tv_shr2.setText(response.getData().getXjApproverName2());//审核人2
                        shrKey2 = response.getData().getXjApproverId2();
                        sfzzb2 = response.getData().getXjOrganizationFlag2();
                        if (response.getData().getXjOrganizationFlag2().equals("Y"))
                            rb_sfzzb2.setChecked(true);
                        if (response.getData().getXjApproverFlag2().equals("N")) {//如果已拒绝
                            tv_bh2.setVisibility(View.VISIBLE);
                            tv_bh2.setText("已拒绝(" + response.getData().getXjApproverReason2() + ")");
                        }

                        tv_shr3.setText(response.getData().getXjApproverName3());//审核人3
                        shrKey3 = response.getData().getXjApproverId3();
                        sfzzb3 = response.getData().getXjOrganizationFlag3();
                        if (response.getData().getXjOrganizationFlag3().equals("Y"))
                            rb_sfzzb3.setChecked(true);
                        if (response.getData().getXjApproverFlag3().equals("N")) {//如果已拒绝
                            tv_bh3.setVisibility(View.VISIBLE);
                            tv_bh3.setText("已拒绝(" + response.getData().getXjApproverReason3() + ")");
                        }

                        tv_shr4.setText(response.getData().getXjApproverName4());//审核人4
                        shrKey4 = response.getData().getXjApproverId4();
                        sfzzb4 = response.getData().getXjOrganizationFlag4();
                        if (response.getData().getXjOrganizationFlag4().equals("Y"))
                            rb_sfzzb4.setChecked(true);
                        if (response.getData().getXjApproverFlag4().equals("N")) {//如果已拒绝
                            tv_bh4.setVisibility(View.VISIBLE);
                            tv_bh4.setText("已拒绝(" + response.getData().getXjApproverReason4() + ")");
                        }

                    }
                    // For a cancellation, the leave's own approval history is also shown,
                    // read-only. This block reads only Qj getters and never touches shrKeyN or
                    // sfzzbN, so it does not affect what submit sends.
                    if (response.getData().getApplyStatus().equals("8") || response.getData().getApplyStatus().equals("15")) {//如果是销假分发，显示请假进度
                        ll_xjflowbt.setVisibility(View.VISIBLE);
                        ll_xjflow.setVisibility(View.VISIBLE);
                        tv_qjjd0.setText(response.getData().getPerName() + "发起申请");
                        tv_qjjdzt0.setText("已提交");

                        tv_qjjdzt.setText("已分发");
                        // The distributor row always shows "已分发", with the name taken from
                        // getQjKqy.
                        tv_qjspr.setText("分发人:" + response.getData().getQjKqy());

                        // An empty approver name hides the whole step row. Otherwise the status
                        // text follows the step's flag: empty gives "待审核", "Y" gives "已审核", and
                        // "N" gives "已拒绝" in red with the rejection icon. Any other flag value
                        // leaves the layout's default status text.
                        if (response.getData().getQjApproverName1().isEmpty()) {//如果第一步没有审核人,隐藏布局
                            ll_qjjd1.setVisibility(View.GONE);
                        } else {
                            tv_qjspr1.setText("审核人:" + response.getData().getQjApproverName1());//审核人
                            if (response.getData().getQjApproverFlag1().equals("") || response.getData().getQjApproverFlag1().isEmpty())//进度状态
                                tv_qjjdzt1.setText("待审核");
                            if (response.getData().getQjApproverFlag1().equals("Y"))
                                tv_qjjdzt1.setText("已审核");
                            if (response.getData().getQjApproverFlag1().equals("N")) {
                                tv_qjjdzt1.setText("已拒绝");
                                tv_qjjdzt1.setTextColor(Color.parseColor("#FF0505"));
                                iv_qjjdzt1.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                            }
                            // The remark is set whatever the flag is, so a pending step shows
                            // "审核意见:" followed by whatever reason string the server sent, possibly
                            // empty.
                            tv_qjspyj1.setText("审核意见:" + response.getData().getQjApproverReason1());
                        }

                        // Steps 2, 3 and 4 follow the same rules as step 1, each with its own row,
                        // status, approver, remark and icon views.
                        if (response.getData().getQjApproverName2().isEmpty()) {
                            ll_qjjd2.setVisibility(View.GONE);
                        } else {
                            tv_qjspr2.setText("审核人:" + response.getData().getQjApproverName2());
                            if (response.getData().getQjApproverFlag2().equals("") || response.getData().getQjApproverFlag2().isEmpty())//进度状态
                                tv_qjjdzt2.setText("待审核");
                            if (response.getData().getQjApproverFlag2().equals("Y"))
                                tv_qjjdzt2.setText("已审核");
                            if (response.getData().getQjApproverFlag2().equals("N")) {
                                tv_qjjdzt2.setText("已拒绝");
                                tv_qjjdzt2.setTextColor(Color.parseColor("#FF0505"));
                                iv_qjjdzt2.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                            }
                            tv_qjspyj2.setText("审核意见:" + response.getData().getQjApproverReason2());
                        }

                        if (response.getData().getQjApproverName3().isEmpty()) {
                            ll_qjjd3.setVisibility(View.GONE);
                        } else {
                            tv_qjspr3.setText("审核人:" + response.getData().getQjApproverName3());
                            if (response.getData().getQjApproverFlag3().equals("") || response.getData().getQjApproverFlag3().isEmpty())//进度状态
                                tv_qjjdzt3.setText("待审核");
                            if (response.getData().getQjApproverFlag3().equals("Y"))
                                tv_qjjdzt3.setText("已审核");
                            if (response.getData().getQjApproverFlag3().equals("N")) {
                                tv_qjjdzt3.setText("已拒绝");
                                tv_qjjdzt3.setTextColor(Color.parseColor("#FF0505"));
                                iv_qjjdzt3.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                            }
                            tv_qjspyj3.setText("审核意见:" + response.getData().getQjApproverReason3());
                        }

                        if (response.getData().getQjApproverName4().isEmpty()) {
                            ll_qjjd4.setVisibility(View.GONE);
                        } else {
                            tv_qjspr4.setText("审核人:" + response.getData().getQjApproverName4());
                            if (response.getData().getQjApproverFlag4().equals("") || response.getData().getQjApproverFlag4().isEmpty())//进度状态
                                tv_qjjdzt4.setText("待审核");
                            if (response.getData().getQjApproverFlag4().equals("Y"))
                                tv_qjjdzt4.setText("已审核");
                            if (response.getData().getQjApproverFlag4().equals("N")) {
                                tv_qjjdzt4.setText("已拒绝");
                                tv_qjjdzt4.setTextColor(Color.parseColor("#FF0505"));
                                iv_qjjdzt4.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                            }
                            tv_qjspyj4.setText("审核意见:" + response.getData().getQjApproverReason4());
                        }

                    }
                } else {
                    // The error path also hides the loading dialog so it does not stay on screen;
                    // the network-error callback below does the same before showing its toast.
                    hideDialog();
                    ToastUtil.show(QxjffAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QxjffAddActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 初始化审核人员
     */
    private void initShrData() {
        // Resets the four placeholders to an empty id and the name "请选择" before the request is
        // sent. The success callback then puts them first in each list.
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        shrBeanInt1.setUserId("");
        shrBeanInt1.setUserName("请选择");
        shrBeanInt2.setUserId("");
        shrBeanInt2.setUserName("请选择");
        shrBeanInt3.setUserId("");
        shrBeanInt3.setUserName("请选择");
        shrBeanInt4.setUserId("");
        shrBeanInt4.setUserName("请选择");
        HttpUtil.post(this, ServerAddress.QXJFF_SHR, params, new ResultCallback<QxjPersonResponse>() {
            @Override
            public void onDataReceived(QxjPersonResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    // Clearing before adding keeps the lists from growing if this callback runs
                    // more than once. Afterwards, each list is the placeholder followed by that
                    // step's candidates from the server; for example, two candidates give a
                    // three-entry list with the placeholder at index 0.
                    shrBean1.clear();
                    shrBean2.clear();
                    shrBean3.clear();
                    shrBean4.clear();
                    shrBean1.add(shrBeanInt1);
                    shrBean2.add(shrBeanInt2);
                    shrBean3.add(shrBeanInt3);
                    shrBean4.add(shrBeanInt4);
                    shrBean1.addAll(response.getData().getApproverList1());
                    shrBean2.addAll(response.getData().getApproverList2());
                    shrBean3.addAll(response.getData().getApproverList3());
                    shrBean4.addAll(response.getData().getApproverList4());
                    // Pickers are built only once all four lists are complete, because each picker
                    // copies the names at build time and its listener indexes into the same list.
                    shrView();
                } else {
                    hideDialog();
                    ToastUtil.show(QxjffAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QxjffAddActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 设置审核人
     */
    private void shrView() {
        //审核人1选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Receives the chosen row as options1; the other two indices are unused because each
            // picker has a single column. The row maps straight to shrBean1: candidates [P, Q]
            // give rows ["请选择", P, Q], and choosing row 2 sets shrKey1 to Q's id and tv_shr1 to
            // Q's name.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = shrBean1.get(options1).getUserName();
                shrKey1 = shrBean1.get(options1).getUserId();
                // Choosing the placeholder empties the displayed name, which submit treats as "no
                // approver for this step", and resets the organization flag. shrKey1 has already
                // become "" from the placeholder's id. Unchecking the box also fires its listener,
                // which writes "N" to sfzzb1 again.
                if (tx.equals("请选择")) {
                    tv_shr1.setText("");//审核人1
                    sfzzb1 = "N";
                    rb_sfzzb1.setChecked(false);
                } else
                    tv_shr1.setText(tx);//审核人1
            }
        }).setTitleText("审核人").setContentTextSize(20);
        // setSelectOptions(0) starts the wheel on the placeholder row. The dimmed background and
        // the black buttons are the same for all four pickers.
        mOpw1 = builder.setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();
        // Names are copied in list order so that a wheel index equals the shrBean1 index used by
        // the listener.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shrBean1.size(); i++)
            names.add(shrBean1.get(i).getUserName());
        mOpw1.setPicker(names);//添加数据

        //审核人2选择器
        mOpw2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Pickers 2 to 4 repeat picker 1 with their own list, key, text view, flag and check
            // box, each built in a single chained call.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = shrBean2.get(options1).getUserName();
                shrKey2 = shrBean2.get(options1).getUserId();
                if (tx.equals("请选择")) {
                    tv_shr2.setText("");//审核人2
                    sfzzb2 = "N";
                    rb_sfzzb2.setChecked(false);
                }else
                    tv_shr2.setText(tx);//审核人2
            }
        }).setTitleText("审核人").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();

        List<String> names2 = new ArrayList<>();
        for (int i = 0; i < shrBean2.size(); i++)
            names2.add(shrBean2.get(i).getUserName());
        mOpw2.setPicker(names2);//添加数据

        //审核人3选择器
        mOpw3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = shrBean3.get(options1).getUserName();
                shrKey3 = shrBean3.get(options1).getUserId();
                if (tx.equals("请选择")) {
                    tv_shr3.setText("");//审核人3
                    sfzzb3 = "N";
                    rb_sfzzb3.setChecked(false);
                }else
                    tv_shr3.setText(tx);//审核人3
            }
        }).setTitleText("审核人").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();

        List<String> names3 = new ArrayList<>();
        for (int i = 0; i < shrBean3.size(); i++)
            names3.add(shrBean3.get(i).getUserName());
        mOpw3.setPicker(names3);//添加数据
        //审核人4选择器
        mOpw4 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = shrBean4.get(options1).getUserName();
                shrKey4 = shrBean4.get(options1).getUserId();
                // The name is set before the placeholder check, but both branches overwrite it, so
                // the outcome matches the other three pickers.
                tv_shr4.setText(tx);//审核人4
                if (tx.equals("请选择")) {
                    tv_shr4.setText("");//审核人4
                    sfzzb4 = "N";
                    rb_sfzzb4.setChecked(false);
                }else
                    tv_shr4.setText(tx);//审核人4
            }
        }).setTitleText("审核人").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).setBackgroundId(0x66000000).build();

        List<String> names4 = new ArrayList<>();
        for (int i = 0; i < shrBean4.size(); i++)
            names4.add(shrBean4.get(i).getUserName());
        mOpw4.setPicker(names4);//添加数据
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Each listener keeps its step's sfzzbN matching the box's checked state as "Y" or "N". It
        // also runs when code calls setChecked, both from the detail response and from a
        // placeholder choice in a picker.
        rb_sfzzb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    sfzzb1 = "Y";
                else
                    sfzzb1 = "N";
            }
        });
        rb_sfzzb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    sfzzb2 = "Y";
                else
                    sfzzb2 = "N";
            }
        });
        rb_sfzzb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    sfzzb3 = "Y";
                else
                    sfzzb3 = "N";
            }
        });
        rb_sfzzb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    sfzzb4 = "Y";
                else
                    sfzzb4 = "N";
            }
        });
    }

    /**
     * One handler serves all seven clickable views and switches on the view id. Step rows open
     * their picker. Back finishes without setting a result. Reject and submit both open the
     * confirmation dialog, passing "bh" or "tj".
     */
    @OnClick({R.id.iv_back, R.id.tv_bh, R.id.tv_submit, R.id.ll_sh1, R.id.ll_sh2, R.id.ll_sh3, R.id.ll_sh4})
    void onClick(View view) {
        switch (view.getId()) {
            // The picker is null until the candidate list has loaded, so a tap before then is
            // ignored rather than failing.
            case R.id.ll_sh1://选择审核人1
                if (mOpw1 != null)
                    mOpw1.show();
                break;
            case R.id.ll_sh2://选择审核人2
                if (mOpw2 != null)
                    mOpw2.show();
                break;
            case R.id.ll_sh3://选择审核人3
                if (mOpw3 != null)
                    mOpw3.show();
                break;
            case R.id.ll_sh4://选择审核人4
                if (mOpw4 != null)
                    mOpw4.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bh:
                showDia("bh");
                break;
            case R.id.tv_submit:
                showDia("tj");
                break;
        }
    }

    /**
     * 确认操作弹框
     */
    private void showDia(final String type) {
        // Builds the confirmation dialog from the dialog_chexiao layout. Its views are looked up
        // only after setContentView, because they do not exist before the layout is set.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(R.layout.dialog_chexiao);
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvTitle.setText("温馨提示:");
        tvContent.setText("是否确定操作？");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "tj" leads to submit; any other type, which here means "bh", leads to bh.
                if (type.equals("tj"))
                    submit();
                else
                    bh();
                // The dialog closes as soon as submit or bh returns, whether validation stopped
                // the submission or a request was sent. The request's outcome is reported later by
                // a toast.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // All parameters are assembled before validation, so a failed check simply discards them.
        // Each step sends its id, displayed name and flag, and the flag is forced to "N" when the
        // name is empty; for example, an empty tv_shr2 with sfzzb2 "Y" still sends ApproverFlag2
        // "N".
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("flag", getIntent().getStringExtra("applyType"));
        params.put("ApproverKey1", shrKey1);
        params.put("ApproverValue1", tv_shr1.getText().toString());
        params.put("ApproverFlag1", TextUtils.isEmpty(tv_shr1.getText().toString()) ? "N" : sfzzb1);

        params.put("ApproverKey2", shrKey2);
        params.put("ApproverValue2", tv_shr2.getText().toString());
        params.put("ApproverFlag2", TextUtils.isEmpty(tv_shr2.getText().toString()) ? "N" : sfzzb2);

        params.put("ApproverKey3", shrKey3);
        params.put("ApproverValue3", tv_shr3.getText().toString());
        params.put("ApproverFlag3", TextUtils.isEmpty(tv_shr3.getText().toString()) ? "N" : sfzzb3);

        params.put("ApproverKey4", shrKey4);
        params.put("ApproverValue4", tv_shr4.getText().toString());
        params.put("ApproverFlag4", TextUtils.isEmpty(tv_shr4.getText().toString()) ? "N" : sfzzb4);

        // The acting user's id and name are read from the values stored under "realUserId" and
        // "perName".
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("userName", SPUtil.getString("perName"));
        // At least one step must show an approver name, or nothing is sent.
        if (TextUtils.isEmpty(tv_shr1.getText().toString()) && TextUtils.isEmpty(tv_shr2.getText().toString()) && TextUtils.isEmpty(tv_shr3.getText().toString()) && TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "请选择审核人");
            return;
        }
        // The next five checks reject gaps between chosen steps. Writing 1 for a filled step and 0
        // for an empty one, in step order, the rejected patterns are 1010, 1001, 0101, 1011 and
        // 1101. Every other non-empty pattern, such as 1100 or 0110, is sent.
        if (!TextUtils.isEmpty(tv_shr1.getText().toString()) && TextUtils.isEmpty(tv_shr2.getText().toString()) && !TextUtils.isEmpty(tv_shr3.getText().toString()) && TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "审核人不能越级选择");
            return;
        }
        if (!TextUtils.isEmpty(tv_shr1.getText().toString()) && TextUtils.isEmpty(tv_shr2.getText().toString()) && TextUtils.isEmpty(tv_shr3.getText().toString()) && !TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "审核人不能越级选择");
            return;
        }
        if (TextUtils.isEmpty(tv_shr1.getText().toString()) && !TextUtils.isEmpty(tv_shr2.getText().toString()) && TextUtils.isEmpty(tv_shr3.getText().toString()) && !TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "审核人不能越级选择");
            return;
        }
        if (!TextUtils.isEmpty(tv_shr1.getText().toString()) && TextUtils.isEmpty(tv_shr2.getText().toString()) && !TextUtils.isEmpty(tv_shr3.getText().toString()) && !TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "审核人不能越级选择");
            return;
        }
        if (!TextUtils.isEmpty(tv_shr1.getText().toString()) && !TextUtils.isEmpty(tv_shr2.getText().toString()) && TextUtils.isEmpty(tv_shr3.getText().toString()) && !TextUtils.isEmpty(tv_shr4.getText().toString())) {
            ToastUtil.show(this, "审核人不能越级选择");
            return;
        }

        // This request shows no loading dialog. On a false flag, the server's message is shown and
        // the screen stays open with all choices intact, so the user can adjust them and try
        // again.
        HttpUtil.post(this, ServerAddress.QXJFF_SAVE, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    ToastUtil.show(QxjffAddActivity.this, "操作成功");
                    Intent intent = new Intent();
                    // Result code 222 with an empty intent is what this screen hands back after a
                    // successful submit or reject.
                    setResult(222, intent);
                    finish();
                } else {
                    ToastUtil.show(QxjffAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network error, the confirmation dialog has already closed, so the user has
                // to tap submit again to retry.
                ToastUtil.show(QxjffAddActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 驳回
     */
    private void bh() {
        // Rejects the request by sending only the id, the acting user's id and applyType as flag.
        // The approver choices on screen are not sent. Result handling matches submit: code 222
        // and finish on success, the server's message otherwise.
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("flag", getIntent().getStringExtra("applyType"));
        HttpUtil.post(this, ServerAddress.QXJFF_BH, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    ToastUtil.show(QxjffAddActivity.this, "操作成功");
                    Intent intent = new Intent();
                    setResult(222, intent);
                    finish();
                } else {
                    ToastUtil.show(QxjffAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // As with submit, the screen stays open after a network error, and the reject has
                // to be confirmed again to retry.
                ToastUtil.show(QxjffAddActivity.this, "网络连接失败");
            }
        });
    }
}
