/*
 * Shows one application's details and its approval progress, and lets the user open its attached
 * images in a zoomable preview. onCreate binds the views, starts the detail request keyed by the
 * id and applyType intent extras, builds the image grid and registers the preview loader. The
 * response callback fills the text views and switches optional sections and progress rows by
 * status codes and flags. It also starts one download per attached file id. The download callbacks
 * share mImgCount, mSelectPath and mUrl, and the grid gets its data once the pending count reaches
 * zero.
 */
package com.velterio.lhygkq.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.QxDetailBean;
import com.velterio.lhygkq.app.entity.response.QxjDetailResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ImagePreviewLoader;
import com.velterio.lhygkq.app.utils.ImageViewInfo;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.adapter.ViewGridAdapter;
import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

public class QxjDetailActivity extends BaseActivity {

    /**
     * Grid of downloaded attachment images; its adapter and item size are set in initImageGrid.
     */
    @Bind(R.id.gv_images)
    NoScrollGridView mGvImages;

    /**
     * tv_sqrq through tv_result are filled straight from the response: apply date-time, summary
     * line, person name, three department names, apply value and reason.
     */
    @Bind(R.id.tv_sqrq)
    TextView tv_sqrq;

    @Bind(R.id.tv_sqms)
    TextView tv_sqms;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_unit)
    TextView tv_unit;

    @Bind(R.id.tv_sjunit)
    TextView tv_sjunit;

    @Bind(R.id.tv_ssunit)
    TextView tv_ssunit;

    @Bind(R.id.tv_type)
    TextView tv_type;

    /**
     * tv_qjsj shows begin and end joined by 至 ("to"), and tv_days shows the day count with 天
     * ("day") appended.
     */
    @Bind(R.id.tv_qjsj)
    TextView tv_qjsj;

    @Bind(R.id.tv_result)
    TextView tv_result;

    @Bind(R.id.tv_days)
    TextView tv_days;

    /**
     * tv_xjsj and tv_xjdays, with ll_xjsj and ll_xjdays, are filled and shown only when the
     * applyType extra is "2".
     */
    @Bind(R.id.tv_xjsj)
    TextView tv_xjsj;

    @Bind(R.id.tv_xjdays)
    TextView tv_xjdays;

    /**
     * ll_bj and tv_bjtype are shown and filled only when bjFlag is "Y".
     */
    @Bind(R.id.ll_bj)
    LinearLayout ll_bj;

    @Bind(R.id.tv_bjtype)
    TextView tv_bjtype;

    /**
     * ll_tqj is made visible only when tqjFlag is "Y"; the parent and spouse text views below are
     * filled in that same branch.
     */
    @Bind(R.id.ll_tqj)
    LinearLayout ll_tqj;

    @Bind(R.id.ll_xjsj)
    LinearLayout ll_xjsj;

    @Bind(R.id.ll_xjdays)
    LinearLayout ll_xjdays;

    @Bind(R.id.tv_ssq)
    TextView tv_ssq;

    @Bind(R.id.tv_xxdz)
    TextView tv_xxdz;

    @Bind(R.id.tv_fqxm)
    TextView tv_fqxm;

    @Bind(R.id.tv_fqnl)
    TextView tv_fqnl;

    @Bind(R.id.tv_mqxm)
    TextView tv_mqxm;

    @Bind(R.id.tv_mqnl)
    TextView tv_mqnl;

    @Bind(R.id.tv_possq)
    TextView tv_possq;

    @Bind(R.id.tv_poxxdz)
    TextView tv_poxxdz;

    @Bind(R.id.tv_poxm)
    TextView tv_poxm;

    @Bind(R.id.tv_ponl)
    TextView tv_ponl;

    @Bind(R.id.tv_pogzdw)
    TextView tv_pogzdw;

    /**
     * Row 0 of the first progress section shows who started the application and whether it is
     * still awaiting submission.
     */
    @Bind(R.id.iv_qjjdzt0)
    ImageView iv_qjjdzt0;

    @Bind(R.id.tv_qjjd0)
    TextView tv_qjjd0;

    @Bind(R.id.tv_qjjdzt0)
    TextView tv_qjjdzt0;

    /**
     * The distribution row is hidden at status "0" when the response carries no QjKqy name.
     */
    @Bind(R.id.ll_qjjd)
    LinearLayout ll_qjjd;

    @Bind(R.id.iv_qjjdzt)
    ImageView iv_qjjdzt;

    @Bind(R.id.tv_qjjdzt)
    TextView tv_qjjdzt;

    @Bind(R.id.tv_qjspr)
    TextView tv_qjspr;

    /**
     * Rows 1 to 4 each have icon, container, status, name and opinion views. A row is hidden when
     * its approver name is empty.
     */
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

    /**
     * The second progress section mirrors the first but keys on statuses "7" and "8" and the Xj
     * fields of the response.
     */
    @Bind(R.id.iv_xjjdzt0)
    ImageView iv_xjjdzt0;

    @Bind(R.id.tv_xjjd0)
    TextView tv_xjjd0;

    /**
     * Declared as TextView despite the ll_ prefix. It is made visible together with ll_xjflow when
     * applyType is "2".
     */
    @Bind(R.id.ll_xjflowbt)
    TextView ll_xjflowbt;

    @Bind(R.id.ll_xjflow)
    LinearLayout ll_xjflow;

    @Bind(R.id.tv_xjjdzt0)
    TextView tv_xjjdzt0;

    @Bind(R.id.iv_xjjdzt)
    ImageView iv_xjjdzt;

    @Bind(R.id.ll_xjjd)
    LinearLayout ll_xjjd;

    @Bind(R.id.tv_xjjdzt)
    TextView tv_xjjdzt;

    @Bind(R.id.tv_xjspr)
    TextView tv_xjspr;

    @Bind(R.id.iv_xjjdzt1)
    ImageView iv_xjjdzt1;

    @Bind(R.id.ll_xjjd1)
    LinearLayout ll_xjjd1;

    @Bind(R.id.tv_xjjdzt1)
    TextView tv_xjjdzt1;

    @Bind(R.id.tv_xjspr1)
    TextView tv_xjspr1;

    @Bind(R.id.tv_xjspyj1)
    TextView tv_xjspyj1;

    @Bind(R.id.iv_xjjdzt2)
    ImageView iv_xjjdzt2;

    @Bind(R.id.ll_xjjd2)
    LinearLayout ll_xjjd2;

    @Bind(R.id.tv_xjjdzt2)
    TextView tv_xjjdzt2;

    @Bind(R.id.tv_xjspr2)
    TextView tv_xjspr2;

    @Bind(R.id.tv_xjspyj2)
    TextView tv_xjspyj2;

    @Bind(R.id.iv_xjjdzt3)
    ImageView iv_xjjdzt3;

    @Bind(R.id.ll_xjjd3)
    LinearLayout ll_xjjd3;

    @Bind(R.id.tv_xjjdzt3)
    TextView tv_xjjdzt3;

    @Bind(R.id.tv_xjspr3)
    TextView tv_xjspr3;

    @Bind(R.id.tv_xjspyj3)
    TextView tv_xjspyj3;

    @Bind(R.id.iv_xjjdzt4)
    ImageView iv_xjjdzt4;

    @Bind(R.id.ll_xjjd4)
    LinearLayout ll_xjjd4;

    @Bind(R.id.tv_xjjdzt4)
    TextView tv_xjjdzt4;

    @Bind(R.id.tv_xjspr4)
    TextView tv_xjspr4;

    @Bind(R.id.tv_xjspyj4)
    TextView tv_xjspyj4;

    private ViewGridAdapter mImagesAdapter; // 图片视图适配
    /**
     * Local paths of downloaded images, in the order their downloads finished. The same list feeds
     * the grid through toImages and the preview on tap.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * Rebuilt from mSelectPath on every image tap.
     */
    private List<ImageViewInfo> mimgLists;
    private String mImgType;
    /**
     * Number of attachment downloads not yet finished. It starts at the file-id count, each
     * success or error decrements it, and the grid is filled when it reaches zero.
     */
    private int mImgCount;

    /**
     * toImages reads this map to attach each image's server file id as its name.
     */
    private Map<String, String> mUrl = new HashMap<>();  //负责存储本地全地址开头（例如：/mnt/sdcard/xxx.amr）和其对应的服务器返回的住址关联的ID的关系

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qjxj_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initDetailData();
        initImageGrid();
        // Registers the loader the preview screen uses to load images; it must be set before a tap
        // starts GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
    }

    /**
     * Posts the id and flag to the detail endpoint while a progress dialog is shown. The dialog is
     * hidden on every outcome: true flag, false flag or network error.
     */
    private void initDetailData() {
        showDialog("正在加载...");
        Map<String,String> map=new HashMap<>();
        // applyType is sent as flag and is also read again in the callback to decide whether the
        // second section appears.
        map.put("id",getIntent().getStringExtra("id"));
        map.put("flag",getIntent().getStringExtra("applyType"));
        HttpUtil.post(this, ServerAddress.QXJ_DETAIL, map, new ResultCallback<QxjDetailResponse>() {
            @Override
            public void onDataReceived(QxjDetailResponse response) {
                // Everything below runs only for a true response flag. Each value is read through
                // response.getData() at its point of use.
                if(response.isFlag()){
                    hideDialog();
                    // Summary line: person name, then 提交的 ("submitted"), then the apply value,
                    // joined with no spaces.
                    tv_sqms.setText(response.getData().getPerName()+"提交的"+response.getData().getApplyValue());
                    tv_sqrq.setText(response.getData().getApplyDatetime());
                    tv_name.setText(response.getData().getPerName());
                    tv_unit.setText(response.getData().getDeptName());
                    tv_sjunit.setText(response.getData().getDeptName0());
                    tv_ssunit.setText(response.getData().getDeptName1());
                    tv_type.setText(response.getData().getApplyValue());
                    tv_result.setText(response.getData().getApplyReason());

                    // A begin value A and end value B display as A至B, and a day count of 3
                    // displays as 3天.
                    tv_qjsj.setText(response.getData().getQjBeginDate()+"至"+response.getData().getQjEndDate());
                    tv_days.setText(response.getData().getQjDays()+"天");
                    // Unless applyType is "2", the second-section rows keep their layout
                    // visibility and their texts are not set.
                    if(getIntent().getStringExtra("applyType").equals("2")){
                        tv_xjsj.setText(response.getData().getXjBeginDate()+"至"+response.getData().getXjEndDate());
                        tv_xjdays.setText(response.getData().getXjDays()+"天");
                        ll_xjsj.setVisibility(View.VISIBLE);
                        ll_xjdays.setVisibility(View.VISIBLE);
                        ll_xjflowbt.setVisibility(View.VISIBLE);
                        ll_xjflow.setVisibility(View.VISIBLE);
                    }

                    // The address lines join province, city and area values with no separator. Any
                    // flag value other than "Y" leaves ll_tqj at its layout visibility.
                    if(response.getData().getTqjFlag().equals("Y")){
                        ll_tqj.setVisibility(View.VISIBLE);
                        tv_ssq.setText(response.getData().getHomeLeave().getParentsLocationProvinceValue()+
                                response.getData().getHomeLeave().getParentsLocationCityValue()+
                                response.getData().getHomeLeave().getParentsLocationAreaValue());
                        tv_xxdz.setText(response.getData().getHomeLeave().getParentsLocationDetail());
                        tv_fqxm.setText(response.getData().getHomeLeave().getFatherName());
                        tv_fqnl.setText(response.getData().getHomeLeave().getFatherAge());
                        tv_mqxm.setText(response.getData().getHomeLeave().getMotherName());
                        tv_mqnl.setText(response.getData().getHomeLeave().getMotherAge());
                        tv_possq.setText(response.getData().getHomeLeave().getSpouseLocationProvinceValue()+
                                response.getData().getHomeLeave().getSpouseLocationCityValue()+
                                response.getData().getHomeLeave().getSpouseLocationAreaValue());
                        tv_poxxdz.setText(response.getData().getHomeLeave().getSpouseLocationDetail());
                        tv_poxm.setText(response.getData().getHomeLeave().getSpouseName());
                        tv_ponl.setText(response.getData().getHomeLeave().getSpouseAge());
                        tv_pogzdw.setText(response.getData().getHomeLeave().getSpouseWorkUnit());
                    }
                    // Same rule as the tqj block: only "Y" shows ll_bj and sets the type text.
                    if(response.getData().getBjFlag().equals("Y")){
                        ll_bj.setVisibility(View.VISIBLE);
                        tv_bjtype.setText(response.getData().getBjType());
                    }

                    // With zero file ids no download starts, so setData is never called and the
                    // grid stays as the adapter was created.
                    mImgCount = response.getData().getFileIds().size();
                    if (mImgCount > 0) {
                        initImages(response.getData().getFileIds());
                    }

                    // Both row-0 texts use the applicant's name followed by 发起申请 ("started the
                    // application").
                    tv_qjjd0.setText(response.getData().getPerName()+"发起申请");
                    tv_xjjd0.setText(response.getData().getPerName()+"发起申请");
                    // Status "0" means awaiting submission, and approver rows 1 to 4 are hidden
                    // here. The approver blocks further down only hide rows or set texts and never
                    // make a row visible, so these rows stay hidden.
                    if(response.getData().getApplyStatus().equals("0")){
                        tv_qjjdzt0.setText("待提交");
                        // At status "0", the distribution row stays visible only when a QjKqy name
                        // exists; the next block then marks it rejected.
                        if(response.getData().getQjKqy().isEmpty()) {
                            ll_qjjd.setVisibility(View.GONE);
                        }else{
                            ll_qjjd.setVisibility(View.VISIBLE);
                        }
                        ll_qjjd1.setVisibility(View.GONE);
                        ll_qjjd2.setVisibility(View.GONE);
                        ll_qjjd3.setVisibility(View.GONE);
                        ll_qjjd4.setVisibility(View.GONE);
                    }else{
                        tv_qjjdzt0.setText("已提交");
                        // Green is rgb(0,223,126) and red is rgb(255,0,0) throughout. Colors and
                        // icons are set only for finished states, so pending states keep the
                        // layout defaults.
                        tv_qjjdzt0.setTextColor(Color.rgb(0,223,126));
                        iv_qjjdzt0.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                    }

                    // Three cases decide the distribution status. Status "1" means awaiting
                    // distribution and hides rows 1 to 4. Status "0" with a QjKqy name means
                    // rejected in red. Every other case means distributed in green, including "0"
                    // without a name, whose row is already hidden. For example, status "3" with
                    // QjKqy "X" shows 已分发 and 分发人:X.
                    if(response.getData().getApplyStatus().equals("1")) {
                        tv_qjjdzt.setText("待分发");
                        ll_qjjd1.setVisibility(View.GONE);
                        ll_qjjd2.setVisibility(View.GONE);
                        ll_qjjd3.setVisibility(View.GONE);
                        ll_qjjd4.setVisibility(View.GONE);
                    }else if(!response.getData().getQjKqy().isEmpty()&&response.getData().getApplyStatus().equals("0")){
                        tv_qjjdzt.setText("已拒绝");
                        tv_qjjdzt.setTextColor(Color.rgb(255,0,0));
                        iv_qjjdzt.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        // 分发人 ("distributor") prefixes the QjKqy name.
                        tv_qjspr.setText("分发人:"+response.getData().getQjKqy());
                    }else {
                        tv_qjjdzt.setText("已分发");
                        tv_qjjdzt.setTextColor(Color.rgb(0,223,126));
                        iv_qjjdzt.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        tv_qjspr.setText("分发人:"+response.getData().getQjKqy());
                    }
                    // An empty approver name hides the row. Otherwise the name and opinion are
                    // filled, and the flag picks the status: empty means pending (待审核), "Y" means
                    // reviewed in green, "N" means rejected in red. Any other flag value leaves
                    // the layout's default status text and icon.
                    if(response.getData().getQjApproverName1().isEmpty()){
                        ll_qjjd1.setVisibility(View.GONE);
                    }else {
                        tv_qjspr1.setText("审核人:"+response.getData().getQjApproverName1());
                        if(response.getData().getQjApproverFlag1().equals("")||response.getData().getQjApproverFlag1().isEmpty()){
                            tv_qjjdzt1.setText("待审核");
                        }
                        if(response.getData().getQjApproverFlag1().equals("Y")){
                            tv_qjjdzt1.setText("已审核");
                            tv_qjjdzt1.setTextColor(Color.rgb(0,223,126));
                            iv_qjjdzt1.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getQjApproverFlag1().equals("N")){
                            tv_qjjdzt1.setText("已拒绝");
                            tv_qjjdzt1.setTextColor(Color.rgb(255,0,0));
                            iv_qjjdzt1.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        // The opinion is filled for every named approver, even while the flag is
                        // still empty.
                        tv_qjspyj1.setText("审核意见:"+response.getData().getQjApproverReason1());
                    }
                    if(response.getData().getQjApproverName2().isEmpty()){
                        ll_qjjd2.setVisibility(View.GONE);
                    }else {
                        tv_qjspr2.setText("审核人:"+response.getData().getQjApproverName2());
                        if(response.getData().getQjApproverFlag2().equals("")||response.getData().getQjApproverFlag2().isEmpty()){
                            tv_qjjdzt2.setText("待审核");
                        }
                        if(response.getData().getQjApproverFlag2().equals("Y")){
                            tv_qjjdzt2.setText("已审核");
                            tv_qjjdzt2.setTextColor(Color.rgb(0,223,126));
                            iv_qjjdzt2.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getQjApproverFlag2().equals("N")){
                            tv_qjjdzt2.setText("已拒绝");
                            tv_qjjdzt2.setTextColor(Color.rgb(255,0,0));
                            iv_qjjdzt2.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_qjspyj2.setText("审核意见:"+response.getData().getQjApproverReason2());
                    }
                    if(response.getData().getQjApproverName3().isEmpty()){
                        ll_qjjd3.setVisibility(View.GONE);
                    }else {
                        tv_qjspr3.setText("审核人:"+response.getData().getQjApproverName3());
                        if(response.getData().getQjApproverFlag3().equals("")||response.getData().getQjApproverFlag3().isEmpty()){
                            tv_qjjdzt3.setText("待审核");
                        }
                        if(response.getData().getQjApproverFlag3().equals("Y")){
                            tv_qjjdzt3.setText("已审核");
                            tv_qjjdzt3.setTextColor(Color.rgb(0,223,126));
                            iv_qjjdzt3.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getQjApproverFlag3().equals("N")){
                            tv_qjjdzt3.setText("已拒绝");
                            tv_qjjdzt3.setTextColor(Color.rgb(255,0,0));
                            iv_qjjdzt3.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_qjspyj3.setText("审核意见:"+response.getData().getQjApproverReason3());
                    }
                    if(response.getData().getQjApproverName4().isEmpty()){
                        ll_qjjd4.setVisibility(View.GONE);
                    }else {
                        tv_qjspr4.setText("审核人:"+response.getData().getQjApproverName4());
                        if(response.getData().getQjApproverFlag4().equals("")||response.getData().getQjApproverFlag4().isEmpty()){
                            tv_qjjdzt4.setText("待审核");
                        }
                        if(response.getData().getQjApproverFlag4().equals("Y")){
                            tv_qjjdzt4.setText("已审核");
                            tv_qjjdzt4.setTextColor(Color.rgb(0,223,126));
                            iv_qjjdzt4.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getQjApproverFlag4().equals("N")){
                            tv_qjjdzt4.setText("已拒绝");
                            tv_qjjdzt4.setTextColor(Color.rgb(255,0,0));
                            iv_qjjdzt4.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_qjspyj4.setText("审核意见:"+response.getData().getQjApproverReason4());
                    }
                    // The second section repeats the first, with status "7" in place of "0", "8"
                    // in place of "1", and the Xj fields. Rows 1 to 4 hidden here stay hidden, as
                    // in the first section.
                    if(response.getData().getApplyStatus().equals("7")){
                        tv_xjjdzt0.setText("待提交");
                        if(response.getData().getXjKqy().isEmpty()) {
                            ll_xjjd.setVisibility(View.GONE);
                        }else{
                            ll_xjjd.setVisibility(View.VISIBLE);
                        }
                        ll_xjjd1.setVisibility(View.GONE);
                        ll_xjjd2.setVisibility(View.GONE);
                        ll_xjjd3.setVisibility(View.GONE);
                        ll_xjjd4.setVisibility(View.GONE);
                    }else {
                        tv_xjjdzt0.setText("已提交");
                        tv_xjjdzt0.setTextColor(Color.rgb(0,223,126));
                        iv_xjjdzt0.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                    }
                    // Same three-way choice as the first section: "8" means awaiting distribution,
                    // "7" with an XjKqy name means rejected, and everything else means
                    // distributed.
                    if(response.getData().getApplyStatus().equals("8")){
                        tv_xjjdzt.setText("待分发");
                        ll_xjjd1.setVisibility(View.GONE);
                        ll_xjjd2.setVisibility(View.GONE);
                        ll_xjjd3.setVisibility(View.GONE);
                        ll_xjjd4.setVisibility(View.GONE);
                    }else if(!response.getData().getXjKqy().isEmpty()&&response.getData().getApplyStatus().equals("7")){
                        tv_xjjdzt.setText("已拒绝");
                        tv_xjjdzt.setTextColor(Color.rgb(255,0,0));
                        iv_xjjdzt.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        tv_xjspr.setText("分发人:"+response.getData().getXjKqy());
                    }else {
                        tv_xjjdzt.setText("已分发");
                        tv_xjjdzt.setTextColor(Color.rgb(0,223,126));
                        iv_xjjdzt.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        tv_xjspr.setText("分发人:"+response.getData().getXjKqy());
                    }
                    // Approver rows of the second section follow the same name and flag rules as
                    // rows 1 to 4 of the first.
                    if(response.getData().getXjApproverName1().isEmpty()){
                        ll_xjjd1.setVisibility(View.GONE);
                    }else {
                        tv_xjspr1.setText("审核人:"+response.getData().getXjApproverName1());
                        if(response.getData().getXjApproverFlag1().equals("")||response.getData().getXjApproverFlag1().isEmpty()){
                            tv_xjjdzt1.setText("待审核");
                        }
                        if(response.getData().getXjApproverFlag1().equals("Y")){
                            tv_xjjdzt1.setText("已审核");
                            tv_xjjdzt1.setTextColor(Color.rgb(0,223,126));
                            iv_xjjdzt1.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getXjApproverFlag1().equals("N")){
                            tv_xjjdzt1.setText("已拒绝");
                            tv_xjjdzt1.setTextColor(Color.rgb(255,0,0));
                            iv_xjjdzt1.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_xjspyj1.setText("审核意见:"+response.getData().getXjApproverReason1());
                    }
                    if(response.getData().getXjApproverName2().isEmpty()){
                        ll_xjjd2.setVisibility(View.GONE);
                    }else {
                        tv_xjspr2.setText("审核人:"+response.getData().getXjApproverName2());
                        if(response.getData().getXjApproverFlag2().equals("")||response.getData().getXjApproverFlag2().isEmpty()){
                            tv_xjjdzt2.setText("待审核");
                        }
                        if(response.getData().getXjApproverFlag2().equals("Y")){
                            tv_xjjdzt2.setText("已审核");
                            tv_xjjdzt2.setTextColor(Color.rgb(0,223,126));
                            iv_xjjdzt2.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getXjApproverFlag2().equals("N")){
                            tv_xjjdzt2.setText("已拒绝");
                            tv_xjjdzt2.setTextColor(Color.rgb(255,0,0));
                            iv_xjjdzt2.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_xjspyj2.setText("审核意见:"+response.getData().getXjApproverReason2());
                    }
                    if(response.getData().getXjApproverName3().isEmpty()){
                        ll_xjjd3.setVisibility(View.GONE);
                    }else {
                        tv_xjspr3.setText("审核人:"+response.getData().getXjApproverName3());
                        if(response.getData().getXjApproverFlag3().equals("")||response.getData().getXjApproverFlag3().isEmpty()) {
                            tv_xjjdzt3.setText("待审核");
                        }
                        if(response.getData().getXjApproverFlag3().equals("Y")){
                            tv_xjjdzt3.setText("已审核");
                            tv_xjjdzt3.setTextColor(Color.rgb(0,223,126));
                            iv_xjjdzt3.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getXjApproverFlag3().equals("N")){
                            tv_xjjdzt3.setText("已拒绝");
                            tv_xjjdzt3.setTextColor(Color.rgb(255,0,0));
                            iv_xjjdzt3.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_xjspyj3.setText("审核意见:"+response.getData().getXjApproverReason3());
                    }
                    if(response.getData().getXjApproverName4().isEmpty()){
                        ll_xjjd4.setVisibility(View.GONE);
                    }else {
                        tv_xjspr4.setText("审核人:"+response.getData().getXjApproverName4());
                        if(response.getData().getXjApproverFlag4().equals("")||response.getData().getXjApproverFlag4().isEmpty()) {
                            tv_xjjdzt4.setText("待审核");
                        }
                        if(response.getData().getXjApproverFlag4().equals("Y")){
                            tv_xjjdzt4.setText("已审核");
                            tv_xjjdzt4.setTextColor(Color.rgb(0,223,126));
                            iv_xjjdzt4.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_tj));
                        }
                        if(response.getData().getXjApproverFlag4().equals("N")){
                            tv_xjjdzt4.setText("已拒绝");
                            tv_xjjdzt4.setTextColor(Color.rgb(255,0,0));
                            iv_xjjdzt4.setImageDrawable(getResources().getDrawable(R.drawable.ic_qxj_bh));
                        }
                        tv_xjspyj4.setText("审核意见:"+response.getData().getXjApproverReason4());
                    }


                }else{
                    // A false flag hides the dialog and shows the server message as a toast; none
                    // of the views are filled.
                    hideDialog();
                    ToastUtil.show(QxjDetailActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network failure the toast reads 网络连接失败 ("network connection failed"), and
                // the views keep their layout defaults.
                hideDialog();
                ToastUtil.show(QxjDetailActivity.this,"网络连接失败");
            }
        });
    }

    /**
     * Starts one asynchronous GET per file id and saves each into the external cache directory
     * under the last path segment of its URL. For example, a URL ending in /files/42 is saved as
     * 42. Callbacks run as each download ends, so mSelectPath grows in completion order, not in
     * fileIds order.
     */
    private void initImages(List<QxDetailBean.FileIdBean> fileIds) {
        for (final QxDetailBean.FileIdBean fjListInfo : fileIds) {
            String url = ServerAddress.QXJ_PICURL + fjListInfo.getId();
            final String fileName = url.substring(url.lastIndexOf("/")+1);
            OkHttpUtils//
                    .get()//
                    .url(url)//
                    .build()//
                    .execute(new FileCallBack(getExternalCacheDir().getAbsolutePath(), fileName)//
                    {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed download still decrements the counter, so the grid is
                            // filled once every download has ended, even if some failed. The
                            // failed file is simply missing from the list.
                            mImgCount--;
                            ToastUtil.show(QxjDetailActivity.this,"图片加载失败");
                            if (mImgCount == 0) {
                                mImagesAdapter.setData(toImages(mSelectPath));
                            }
                        }

                        @Override
                        public void onResponse(File file, int id) {
                            // Only the download that brings the count to zero pushes the list to
                            // the adapter, so the grid is filled once, after the last download ends.
                            mImgCount--;
                            mSelectPath.add(file.getAbsolutePath());
                            // Keyed by the local path so toImages can map each grid image back to
                            // its server file id.
                            mUrl.put(file.getAbsolutePath(),fjListInfo.getId());
                            if (mImgCount == 0) {
                                mImagesAdapter.setData(toImages(mSelectPath));
                            }
                        }
                    });
        }
    }

    private void initView() {

    }

    /**
     * Only iv_back is wired to this handler, through the binder, and a click on it closes the
     * activity.
     */
    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {// 返回
            finish();
        }
    }
    /**
     * 初始化九宫格视图
     */
    private void initImageGrid() {
        // Created before any image data exists; the download callbacks later push data through
        // setData.
        mImagesAdapter = new ViewGridAdapter(this,6);
        mGvImages.setAdapter(mImagesAdapter);

        // Item width can only be computed once the grid has a measured width, so it is set in a
        // one-shot global layout listener.
        mGvImages.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = mGvImages.getWidth();
                                // The column count is how many whole image_size cells fit in the
                                // width. The item width then divides the width, minus the gaps
                                // between columns, by that count. For example, width 1000 px,
                                // image_size 300 px and space_size 10 px give 3 columns and (1000
                                // - 10*2)/3 = 326 px per item.
                                int colCount = width
                                        / getResources()
                                        .getDimensionPixelOffset(
                                                R.dimen.image_size);
                                int itemWidth = (width - getResources()
                                        .getDimensionPixelOffset(
                                                R.dimen.space_size)
                                        * (colCount - 1))
                                        / colCount;
                                mImagesAdapter.setItemSize(itemWidth);
                                // Removed after the first pass so later layouts do not recompute
                                // the size.
                                mGvImages
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });

        // 点击图片时触发
        mGvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap at index mSelectPath.size(), one past the last image, does not open the
                // preview; it only records "images" in mImgType.
                if (position == mSelectPath.size()) {
                    mImgType = "images";
                } else {// 图片预览
                    // Rebuilt from the current paths on each tap, so images downloaded since the
                    // last tap are included, and position indexes this list the same way it
                    // indexes the grid.
                    mimgLists = new ArrayList<>();
                    for(int i = 0;i<mSelectPath.size();i++) {
                        String p = mSelectPath.get(i);
                        mimgLists.add(new ImageViewInfo(p));
                    }
                    // Opens the preview at the tapped image with a number indicator, with single
                    // fling and drag enabled.
                    GPreviewBuilder.from(QxjDetailActivity.this)
                            .setData(mimgLists)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            }

        });
    }
    /**
     * Wraps each local path in an Image, in list order. The name is the file id from mUrl
     * converted to a string, and stays unset for a path with no entry. The parameter shadows the
     * field of the same name, and the callers pass that field.
     */
    private List<Image> toImages(ArrayList<String> mSelectPath) {
        List<Image> imgLists = new ArrayList<>();
        for(int i = 0; i < mSelectPath.size(); i++) {

            Image image = new Image();
            image.path = mSelectPath.get(i);
            if (mUrl.containsKey(mSelectPath.get(i))) {
                image.name = mUrl.get(mSelectPath.get(i))+"";
            }
            imgLists.add(image);
        }
        return imgLists;
    }

}
