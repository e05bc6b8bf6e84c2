/*
 * Shows the details of one person. onCreate binds the views, shows a loading dialog and posts the
 * intent's "id" extra to the person-detail endpoint. The callback hides the dialog in both
 * outcomes. On success it fills the eleven text views from the first record of the response.
 * Otherwise it shows a toast. The back arrow simply finishes the activity.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.CompanyResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PersonCommunityDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_rybh)
    TextView mTvRybh;//人员编号
    @Bind(R.id.tv_ryxm)
    TextView mTvRyxm;//人员姓名
    @Bind(R.id.tv_ryxb)
    TextView mTvRyxb;//人员性别
    @Bind(R.id.tv_phone)
    TextView mTvPhone;//手机号
    @Bind(R.id.tv_mz)
    TextView mTvMz;//民族
    @Bind(R.id.tv_zzmm)
    TextView mTvZzmm;//政治面貌
    @Bind(R.id.tv_whcd)
    TextView mTvWhcd;//文化程度
    @Bind(R.id.tv_rzsj)
    TextView mTvRzsj;//入职时间
    @Bind(R.id.tv_ssdw)
    TextView mTvSsdw;//所属单位
    @Bind(R.id.tv_ssbm)
    TextView mTvSsbm;//所属部门
    @Bind(R.id.tv_dqgw)
    TextView mTvDqgw;//当前岗位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadData, because the response callback writes straight into
        // these fields.
        ButterKnife.bind(this);
        showDialog("正在加载");
        loadData();
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        // Only the back arrow is routed here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    //人员详情
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // The person arrives as the extra "id" but is sent under the key "username".
        params.put("username", getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.PERSON_DETAIL, params, new ResultCallback<CompanyResponse>() {
            @Override
            public void onDataReceived(CompanyResponse response) {
                hideDialog();
                // If the flag is false, the views keep whatever text the layout gives them and
                // only an "error" toast appears.
                if (response.isFlag()) {
                    // Only the first record is shown. An empty list, or a null first element,
                    // gives the empty-data toast instead.
                    if (response.getData().size() > 0 && response.getData().get(0) != null) {
                        // TextUtils.isEmpty is true for both null and "", so a missing value shows
                        // as blank rather than the text "null". Each of the following fields uses
                        // the same pattern.
                        if (TextUtils.isEmpty(response.getData().get(0).getPerCode())) {
                            mTvRybh.setText("");
                        } else {
                            mTvRybh.setText("" + response.getData().get(0).getPerCode());
                        }
                        if (TextUtils.isEmpty(response.getData().get(0).getPerName())) {
                            mTvRyxm.setText("");
                        } else {
                            mTvRyxm.setText("" + response.getData().get(0).getPerName());
                        }

                        if (TextUtils.isEmpty(response.getData().get(0).getPerSexValue())) {
                            mTvRyxb.setText("");
                        } else {
                            mTvRyxb.setText("" + response.getData().get(0).getPerSexValue());
                        }

                        if (TextUtils.isEmpty(response.getData().get(0).getPerPhone())) {
                            mTvPhone.setText("");
                        } else {
                            mTvPhone.setText("" + response.getData().get(0).getPerPhone());
                        }

                        if (TextUtils.isEmpty(response.getData().get(0).getPerNationValue())) {
                            mTvMz.setText("");
                        } else {
                            mTvMz.setText("" + response.getData().get(0).getPerNationValue());
                        }

                        // Education goes to mTvWhcd and party status to mTvZzmm, which is the
                        // reverse of the order the fields are declared in.
                        if (TextUtils.isEmpty(response.getData().get(0).getPerEducationValue())) {
                            mTvWhcd.setText("");
                        } else {
                            mTvWhcd.setText("" + response.getData().get(0).getPerEducationValue());
                        }

                        if (TextUtils.isEmpty(response.getData().get(0).getPerPartyTypeValue())) {
                            mTvZzmm.setText("");
                        } else {
                            mTvZzmm.setText("" + response.getData().get(0).getPerPartyTypeValue());
                        }

                        if (TextUtils.isEmpty(response.getData().get(0).getPerEntyWorkDate())) {
                            mTvRzsj.setText("");
                        } else {
                            mTvRzsj.setText("" + response.getData().get(0).getPerEntyWorkDate());
                        }

                        // getPerDepValue fills the unit view and getPerDepValueOne the department
                        // view below.
                        if (TextUtils.isEmpty(response.getData().get(0).getPerDepValue())) {
                            mTvSsdw.setText("");
                        } else {
                            mTvSsdw.setText("" + response.getData().get(0).getPerDepValue());
                        }


                        if (TextUtils.isEmpty(response.getData().get(0).getPerDepValueOne())) {
                            mTvSsbm.setText("");
                        } else {
                            mTvSsbm.setText("" + response.getData().get(0).getPerDepValueOne());
                        }


                        if (TextUtils.isEmpty(response.getData().get(0).getCurrentWValue())) {
                            mTvDqgw.setText("");
                        } else {
                            mTvDqgw.setText("" + response.getData().get(0).getCurrentWValue());
                        }
                    } else {
                        Toast.makeText(PersonCommunityDetailsActivity.this, "人员详情数据为空", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(PersonCommunityDetailsActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network failure the dialog is dismissed too, so it never stays on screen.
                hideDialog();
                Toast.makeText(PersonCommunityDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain all eleven text ids and iv_back, or the binder throws.
        return R.layout.activity_details_person_community;
    }
}
