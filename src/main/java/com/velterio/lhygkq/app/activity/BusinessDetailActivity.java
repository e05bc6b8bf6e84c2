/*
 * Shows the full record of one business trip request and lets the user approve it or reject it
 * with a reason. On create it binds its views, shows or hides the approve and reject row from the
 * intent's "type" extra, then posts the user id and the intent's "id" to the detail endpoint and
 * fills the text rows and two lists from the reply. Tapping approve posts status "1" to the check
 * endpoint; reject first opens a dialog that must receive a non-empty reason, then posts status
 * "2" with it. After a successful check, initView runs again to reload the record, so it clears
 * and rebuilds its lists and adapters on every call.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.MyBusinessInfo1Adapter;
import com.velterio.lhygkq.app.adapter.MyBusinessInfo2Adapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Myself;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDetailActivity extends BaseActivity {
    /**
     * Each annotated view is filled by ButterKnife.bind in onCreate and is null until then.
     */
    @Bind(R.id.tv_ccts)
    TextView mTvCcts;
    @Bind(R.id.tv_reject)
    TextView mTvReject;
    @Bind(R.id.ll_button)
    LinearLayout mLlButton;
    @Bind(R.id.rv2)
    RecyclerView mRv2;
    @Bind(R.id.rv1)
    RecyclerView mRv1;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_sqrq)
    TextView mTvSqrq;
    @Bind(R.id.tv_sqry)
    TextView mTvSqry;
    @Bind(R.id.tv_jtgj)
    TextView mTvJtgj;
    @Bind(R.id.tv_jtgjxq)
    TextView mTvJtgjxq;
    @Bind(R.id.tv_dcwf)
    TextView mTvDcwf;
    @Bind(R.id.tv_cfsf)
    TextView mTvCfsf;
    @Bind(R.id.tv_cfcs)
    TextView mTvCfcs;
    @Bind(R.id.tv_mdsf)
    TextView mTvMdsf;
    @Bind(R.id.tv_mdcs)
    TextView mTvMdcs;
    @Bind(R.id.tv_ksrq)
    TextView mTvKsrq;
    @Bind(R.id.tv_jsrq)
    TextView mTvjsrq;
    @Bind(R.id.tv_ccbz)
    TextView mTvCcbz;
    @Bind(R.id.tv_cctx)
    TextView mTvCctx;
    @Bind(R.id.tv_spxm)
    TextView mTvSpxm;
    @Bind(R.id.tv_spsj)
    TextView mTvSpsj;
    @Bind(R.id.tv_jjly)
    TextView mTvJjly;
    @Bind(R.id.tv_audit)
    TextView mTvAudit;
    /**
     * Adapters are replaced on every call to initView rather than reused, so these always point at
     * the ones the lists currently show.
     */
    MyBusinessInfo1Adapter adapter1;
    MyBusinessInfo2Adapter adapter2;
    /**
     * Trip entries and person entries from the latest reply; initView empties both before a reload
     * refills them.
     */
    private List<Myself> list1 = new ArrayList<>();
    private List<Myself> list2 = new ArrayList<>();
    /**
     * Request id taken from the intent in initView and sent again with every audit call.
     */
    private String mId;
    /**
     * Reason typed into the reject dialog; set just before audit("2") reads it, and not sent for
     * approvals.
     */
    private String mReason;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_busi_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initData and initView both use the bound views straight
        // away.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // A "type" of "1" hides the approve and reject row; any other value shows it.
        if (getIntent().getStringExtra("type").equals("1")) {
            mLlButton.setVisibility(View.GONE);
        } else {
            mLlButton.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Emptying both lists here keeps a reload after a successful audit from appending the same
        // trip and person entries a second time.
        list1.clear();
        list2.clear();
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        adapter1 = new MyBusinessInfo1Adapter(this);
        mRv1.setLayoutManager(manager1);
        mRv1.setAdapter(adapter1);
        // The lists are still empty at this point, so these calls only draw the initial blank
        // state; the rows arrive through setData in the reply handler.
        adapter1.notifyDataSetChanged();

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        adapter2 = new MyBusinessInfo2Adapter(this);
        mRv2.setLayoutManager(manager2);
        mRv2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();

        //RecyclerView嵌套ScrollView
        manager1.setSmoothScrollbarEnabled(true);
        // With nested scrolling off and a fixed size, each list scrolls as part of its enclosing
        // scroll view instead of handling scrolling on its own.
        mRv1.setHasFixedSize(true);
        mRv1.setNestedScrollingEnabled(false);

        manager2.setSmoothScrollbarEnabled(true);
        mRv2.setHasFixedSize(true);
        mRv2.setNestedScrollingEnabled(false);

        // The id is read on every run, so a reload after an audit queries the same request again.
        mId = getIntent().getStringExtra("id");
        // The loading dialog stays up until one of the two callbacks calls hideDialog.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", mId);
        HttpUtil.post(this, ServerAddress.BUSI_DETAIL, map, new ResultCallback<MySelfResponse>() {
            @Override
            public void onDataReceived(MySelfResponse mySelfResponse) {
                hideDialog();
                // A reply flagged as failed leaves all rows as they were and only shows the
                // server's message.
                if (mySelfResponse.isFlag()) {
                    mTvName.setText("出差人员：" + mySelfResponse.getData().getPerName());
                    mTvCode.setText("人员编码：" + mySelfResponse.getData().getPerCode());
                    mTvCompany.setText("公司名称：" + mySelfResponse.getData().getPerDepName());
                    mTvSqrq.setText("申请日期：" + mySelfResponse.getData().getSignApplyDate());
                    mTvSqry.setText("出差事由：" + mySelfResponse.getData().getSignApplyReason());
                    mTvJtgj.setText("交通工具：" + mySelfResponse.getData().getSignTransport());
                    mTvJtgjxq.setText("交通详情：" + mySelfResponse.getData().getSignTransportDetail());
                    mTvDcwf.setText("单程往返：" + mySelfResponse.getData().getSignIsTwo());
                    mTvCfsf.setText("出发省份：" + mySelfResponse.getData().getSignBeginProvince());
                    mTvCfcs.setText("出发城市：" + mySelfResponse.getData().getSignBeginCity());
                    mTvMdsf.setText("目的省份：" + mySelfResponse.getData().getSignFinishProvince());
                    mTvMdcs.setText("目的城市：" + mySelfResponse.getData().getSignFinishCity());
                    mTvKsrq.setText("开始日期：" + mySelfResponse.getData().getSignBeginDatetime());
                    mTvjsrq.setText("结束日期：" + mySelfResponse.getData().getSignFinishDatetime());
                    mTvCcbz.setText("出差备注：" + mySelfResponse.getData().getSignRemarks());
                    mTvCcts.setText("出差天数：" + mySelfResponse.getData().getSignTotal());
                    mTvCctx.setText("出差同行：" + mySelfResponse.getData().getSignEntourage());

                    // The adapters receive the same list objects this activity clears on the next
                    // reload.
                    list1.addAll(mySelfResponse.getData().getListTrip());
                    list2.addAll(mySelfResponse.getData().getListPerson());
                    adapter1.setData(list1);
                    adapter2.setData(list2);

                    //时间和理由 状态亮   未审批状态暗
                    if (TextUtils.isEmpty(mySelfResponse.getData().getSprName())) {
                        mTvSpxm.setVisibility(View.GONE);
                    } else {
                        mTvSpxm.setVisibility(View.VISIBLE);
                        mTvSpxm.setText("审批姓名：" + mySelfResponse.getData().getSprName());
                    }
                    if (TextUtils.isEmpty(mySelfResponse.getData().getSpTime())) {
                        mTvSpsj.setVisibility(View.GONE);
                    } else {
                        mTvSpsj.setVisibility(View.VISIBLE);
                        mTvSpsj.setText("审批时间：" + mySelfResponse.getData().getSpTime());
                    }
                    // The rejection reason row appears only when the reply carries a non-empty
                    // reason; otherwise it is hidden.
                    if (!TextUtils.isEmpty(mySelfResponse.getData().getReason()) && mySelfResponse.getData().getReason() != null && !"".equals(mySelfResponse.getData().getReason())) {
                        mTvJjly.setVisibility(View.VISIBLE);
                        mTvJjly.setText("驳回理由：" + mySelfResponse.getData().getReason());
                    } else {
                        mTvJjly.setVisibility(View.GONE);
                    }

                } else {
                    SnackBarUtils.showSnackBar(mTvAudit, mySelfResponse.getMessage(), BusinessDetailActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                // Network or parse failures show the exception message in a snackbar anchored to
                // the approve button.
                SnackBarUtils.showSnackBar(mTvAudit, e.getMessage(), BusinessDetailActivity.this);
            }
        });
    }

    /**
     * Sends the decision for the current request: status "1" approves and status "2" rejects, and
     * only status "2" adds the stored reason. On success it reloads the detail so the approver
     * rows and button state show the new result.
     */
    private void audit(String status) {
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", mId + "");
        map.put("status", status);
        if (status.equals("2")) {
            map.put("reason", mReason);
        }
        HttpUtil.post(this, ServerAddress.CHECK_BUSI_INFO, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse baseResponse) {
                hideDialog();
                if (baseResponse.isFlag()) {
                    SnackBarUtils.showSnackBar(mTvAudit, "操作成功", BusinessDetailActivity.this);
                    // Rerunning initView fetches the record again, so the approver name, time and
                    // reason rows refresh after the decision.
                    initView();
                } else {
                    SnackBarUtils.showSnackBar(mTvAudit, baseResponse.getMessage(), BusinessDetailActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvAudit, e.getMessage(), BusinessDetailActivity.this);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_audit, R.id.tv_reject})
    void onClick(View view){
        // Picks the action from the id of the tapped view, since back, approve and reject all
        // share this one handler.
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_audit://审批同意
                audit("1");
                break;
            case R.id.tv_reject://审批驳回
                // Reject does not call the server directly; it opens a dialog to collect a reason,
                // and only that dialog's confirm button goes on to audit.
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setContentView(R.layout.dialog_reject_leave);//弹出理由
                dialog.show();
                final EditText etReason = (EditText) dialog.findViewById(R.id.et_reason);
                LinearLayout llOk = (LinearLayout) dialog.findViewById(R.id.ll_ok);
                LinearLayout llCancel = (LinearLayout) dialog.findViewById(R.id.ll_cancel);
                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mReason = etReason.getText().toString();
                        // An empty reason keeps the dialog open and shows a prompt, so audit("2")
                        // is never sent without one.
                        if (TextUtils.isEmpty(mReason)) {
                            SnackBarUtils.showSnackBar(etReason, "请输入驳回理由", BusinessDetailActivity.this);
                            return;
                        }
                        // The dialog is closed before the request so the loading dialog from audit
                        // is not covered by it.
                        dialog.dismiss();
                        audit("2");
                    }
                });
                break;
        }
    }
}
