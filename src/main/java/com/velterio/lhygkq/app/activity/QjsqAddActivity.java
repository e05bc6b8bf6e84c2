/*
 * Runs a leave-application form that can create a new application or edit one fetched from the
 * server. onCreate builds a three-level province/city/area list from an asset JSON for a cascading
 * picker and fetches the leave types that feed a type picker. When the intent's "id" is non-empty,
 * it also loads an existing application into the form. Choosing a type shows or hides the
 * sick-leave and home-visit sections and refreshes the quota figures. Choosing both dates asks the
 * server for the day count. Save and submit run the same validation and then post either a plain
 * form or a multipart upload carrying newly picked images. mSelectPath, mUrl and delPicPath
 * together track which grid images are local picks, which are server copies and which server
 * images were removed.
 */
package com.velterio.lhygkq.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.JsonBean;
import com.velterio.lhygkq.app.entity.QjTypeBean;
import com.velterio.lhygkq.app.entity.QxDetailBean;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.QjTypeResponse;
import com.velterio.lhygkq.app.entity.response.QxjDetailResponse;
import com.velterio.lhygkq.app.entity.response.QxjSytsResponse;
import com.velterio.lhygkq.app.utils.GetJsonDataUtil;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ImagePreviewLoader;
import com.velterio.lhygkq.app.utils.ImageViewInfo;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.widget.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.adapter.MainGridAdapter;
import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 请假申请
 */
public class QjsqAddActivity extends CheckPermissionsActivity {
    @Bind(R.id.tv_qjdets)
    TextView tv_qjdets;
    @Bind(R.id.tv_qjsyts)
    TextView tv_qjsyts;
    @Bind(R.id.tv_qjsycs)
    TextView tv_qjsycs;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.et_result)
    EditText mEtResult;
    @Bind(R.id.et_days)
    EditText et_days;
    @Bind(R.id.gv_images)
    NoScrollGridView mGvImages;
    @Bind(R.id.rb_bj1)
    RadioButton rb_bj1;
    @Bind(R.id.rb_bj2)
    RadioButton rb_bj2;
    @Bind(R.id.rb_bj3)
    RadioButton rb_bj3;
    @Bind(R.id.rg_bj)
    RadioGroup rg_bj;
    @Bind(R.id.ll_tqjxx)
    LinearLayout ll_tqjxx;
    @Bind(R.id.tv_ssq)
    TextView tv_ssq;
    @Bind(R.id.et_xxdz)
    EditText et_xxdz;
    @Bind(R.id.et_fqxm)
    EditText et_fqxm;
    @Bind(R.id.et_fqnl)
    EditText et_fqnl;
    @Bind(R.id.et_mqxm)
    EditText et_mqxm;
    @Bind(R.id.et_mqnl)
    EditText et_mqnl;
    @Bind(R.id.tv_possq)
    TextView tv_possq;
    @Bind(R.id.et_poxxdz)
    EditText et_poxxdz;
    @Bind(R.id.et_poxm)
    EditText et_poxm;
    @Bind(R.id.et_ponl)
    EditText et_ponl;
    @Bind(R.id.et_pogzdw)
    EditText et_pogzdw;

    /**
     * Set from the intent in initView, then replaced by the server's id once the detail loads. It
     * is sent as the application id, and submitPic substitutes a random id when it is empty.
     */
    private String id = "";
    /**
     * Sent unchanged as "applyType" with every save or submit.
     */
    private String applyType = "1";
    private String flag = "1";
    private String groupId = "";

    /**
     * One cascading picker serves both the parents' and the spouse's address. addressType, set
     * just before show(), decides which fields receive the pick.
     */
    private OptionsPickerView mOpvssxTest;
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * "Y" only after the home-visit type is chosen or loaded from the server. It is reset to "N"
     * by the other type branches.
     */
    private String tqjFlag = "N";
    private String fileIds = "";
    /**
     * Any value other than "1" or "2" makes a picker selection update nothing.
     */
    private String addressType = "";//  1 父母， 2是配偶
    /**
     * Holds one of the three sick-leave labels, and that label text itself is sent to the server.
     * It is empty when no subtype is chosen.
     */
    private String bjType = "";   //病假类型
    private String qjType = "";   //请假类型
    /**
     * Server id of the home-visit record. It is empty for a new one and is sent both inside
     * homeLeave and as "tqjId".
     */
    private String tqiId = "";  //探亲id
    private String provice = "";
    private String city = "";
    private String area = "";
    private String provice_po = "";
    private String city_po = "";
    private String area_po = "";
    private OptionsPickerView mOpw;

    /**
     * Parallel nested lists. options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c. For example, a province with two
     * cities adds one name here, two city names to options2Items and two area lists to
     * options3Items.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Kept in the same order as the type picker's rows, so the picker's selected index can index
     * this list directly.
     */
    private List<QjTypeBean> qjTypeBean=new ArrayList<>();
    /**
     * One instance, refilled from the form at the start of every save or submit and then
     * serialised to JSON.
     */
    private QxDetailBean.HomeLeaveBean homeLeaveBean=new QxDetailBean.HomeLeaveBean();
    /**
     * Number of server images whose download has not yet finished. The grid is filled when it
     * reaches zero.
     */
    private int mImgCount;
    /**
     * Ids of server images the user removed from the grid, sent as "fileIds" so the server can
     * drop them.
     */
    private ArrayList<QxDetailBean.FileIdBean> delPicPath = new ArrayList<>();
    private QxDetailBean.FileIdBean delPicPathObj=new QxDetailBean.FileIdBean();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qxjsq_add;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView, which sets text and listeners on them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The region lists are filled before showPickerView hands them to the cascading picker.
        initJsonData();
        initView();
        initQjlxData();
        showPickerView();
        // Callers must put an "id" extra. An empty value opens a blank form, and a non-empty one
        // loads that application.
        if(!getIntent().getStringExtra("id").isEmpty()){
            initDetailData();
        }
        // The detail reply can reach initImages, whose download callbacks use mImagesAdapter, so
        // the adapter must exist by the time those replies arrive.
        initImageGrid();
        // Registers the image loader that GPreviewBuilder uses when a grid image is tapped for a
        // full-size view.
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());

    }


    /**
     * If the asset cannot be parsed, parseData returns an empty or partial list, and the picker
     * then shows only what was read.
     */
    private void initJsonData()
    {
        // Reads province.json from the app's assets as one string.
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表
            options1Items.add(jsonBean.get(i).getName());
            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据

            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }


    }

    /**
     * Parses a JSON array by converting each element with Gson. Any exception is printed and
     * swallowed, so the caller gets the entries parsed before the failure.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        //添加可滑动的级联城市数据选择器
        mOpvssxTest = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The three indexes are the selected positions in the province, city and area columns,
            // used against the parallel lists.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                // Each level is read only when its list is non-empty, so an empty province or city
                // yields "" for that part instead of an index error.
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1);
                }
                String city = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(option2);
                }
                String area = "";
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0) {
                    area = options3Items.get(options1).get(option2).get(options3);
                }
                // Parts are joined with no separator, so "A", "B" and "C" display as "ABC". The
                // separate parts are kept for the request.
                String tx = province + city + area;
                if (addressType.equals("1")) {
                    tv_ssq.setText(tx);
                    QjsqAddActivity.this.provice = province;
                    QjsqAddActivity.this.city = city;
                    QjsqAddActivity.this.area = area;
                }
                if (addressType.equals("2")) {
                    tv_possq.setText(tx);
                    provice_po = province;
                    city_po = city;
                    area_po = area;
                }
            }
        })
                .setTitleText("所在地")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // Passing three levels makes the columns linked, so the city column follows the province
        // column and the area column follows the city column.
        mOpvssxTest.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Fetches the quota, remaining days and remaining count for the current user, leave type and
     * sick-leave subtype. It runs after a type is picked, after a sick-leave subtype changes and
     * after a detail load.
     */
    private void initQjts(){
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("applyKey", qjType);
        params.put("bjType",bjType);

        HttpUtil.post(this, ServerAddress.QXJ_SYTSURL, params, new ResultCallback<QxjSytsResponse>() {
            @Override
            public void onDataReceived(QxjSytsResponse response) {
                if(response.isFlag()){
                    hideDialog();
                    // The remaining-days text set here is what submit later parses as a number to
                    // cap annual-leave requests.
                    tv_qjdets.setText(response.getData().getQuotaDays());
                    tv_qjsyts.setText(response.getData().getSurplusDays());
                    tv_qjsycs.setText(response.getData().getSurplusNums());
                }else {
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
            }


        });
    }
    /**
     * The department ids come from SPUtil. On success the type list is replaced and the picker is
     * rebuilt, so calling this again picks up fresh types.
     */
    private void initQjlxData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("deptId", SPUtil.getString("perDepId"));
        params.put("deptId0", SPUtil.getString("perDepId0"));
        HttpUtil.post(this, ServerAddress.QJ_TYPE, params, new ResultCallback<QjTypeResponse>() {
            @Override
            public void onDataReceived(QjTypeResponse response) {
                if(response.isFlag()){
                    hideDialog();
                    qjTypeBean.clear();
                    // clear before addAll keeps the list from doubling when the types are fetched
                    // a second time.
                    qjTypeBean.addAll(response.getData());
                    qjTypeView();
                }else {
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
            }


        });
    }
    /**
     * The server is asked with the intent's "id" and with its "applyType" extra sent as "flag".
     */
    private void initDetailData() {
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("flag", getIntent().getStringExtra("applyType"));

        HttpUtil.post(this, ServerAddress.QXJ_DETAIL, params, new ResultCallback<QxjDetailResponse>() {
            @Override
            public void onDataReceived(QxjDetailResponse response) {
                if (response.isFlag()) {
                    hideDialog();
                    // The server's id replaces the intent value, so a later save updates this
                    // record.
                    id=response.getData().getId();

                    qjType=response.getData().getApplyKey();
                    tv_type.setText(response.getData().getApplyValue());
                    mEtResult.setText(response.getData().getApplyReason());
                    mTvStartTime.setText(response.getData().getQjBeginDate());
                    mTvEndTime.setText(response.getData().getQjEndDate());
                    et_days.setText(response.getData().getQjDays());
                    tqjFlag= response.getData().getTqjFlag();
                    // The home-visit section is filled only when the flag is "Y". Otherwise its
                    // fields keep their defaults.
                    if(response.getData().getTqjFlag().equals("Y")){//是否探亲假
                        ll_tqjxx.setVisibility(View.VISIBLE);
                        tqiId= response.getData().getHomeLeave().getId();
                        provice=response.getData().getHomeLeave().getParentsLocationProvinceValue();
                        city=response.getData().getHomeLeave().getParentsLocationCityValue();
                        area=response.getData().getHomeLeave().getParentsLocationAreaValue();
                        tv_ssq.setText(response.getData().getHomeLeave().getParentsLocationProvinceValue()+response.getData().getHomeLeave().getParentsLocationCityValue()+response.getData().getHomeLeave().getParentsLocationAreaValue());
                        et_xxdz.setText(response.getData().getHomeLeave().getParentsLocationDetail());
                        et_fqxm.setText(response.getData().getHomeLeave().getFatherName());
                        et_fqnl.setText(response.getData().getHomeLeave().getFatherAge());
                        et_mqxm.setText(response.getData().getHomeLeave().getMotherName());
                        et_mqnl.setText(response.getData().getHomeLeave().getMotherAge());

                        tv_possq.setText(response.getData().getHomeLeave().getSpouseLocationProvinceValue()+response.getData().getHomeLeave().getSpouseLocationCityValue()+response.getData().getHomeLeave().getSpouseLocationAreaValue());
                        provice_po = response.getData().getHomeLeave().getSpouseLocationProvinceValue();
                        city_po = response.getData().getHomeLeave().getSpouseLocationCityValue();
                        area_po=response.getData().getHomeLeave().getSpouseLocationAreaValue();
                        et_poxxdz.setText(response.getData().getHomeLeave().getSpouseLocationDetail());
                        et_poxm.setText(response.getData().getHomeLeave().getSpouseName());
                        et_ponl.setText(response.getData().getHomeLeave().getSpouseAge());
                        et_pogzdw.setText(response.getData().getHomeLeave().getSpouseWorkUnit());
                    }
                    // Checking a radio button also fires the group listener set in initView. That
                    // listener sets bjType and requests the quota, in addition to the initQjts
                    // call below.
                    if(response.getData().getBjFlag().equals("Y")){
                        rg_bj.setVisibility(View.VISIBLE);
                        bjType= response.getData().getBjType();
                        switch (response.getData().getBjType()) {
                            case "短期病假":
                                rb_bj1.setChecked(true);
                                break;
                            case "短期病假(2月以上)":
                                rb_bj2.setChecked(true);
                                break;
                            case "短期病假(6月以上)":
                                rb_bj3.setChecked(true);
                                break;
                        }
                    }
                    //加载已有图片
                    mImgCount=response.getData().getFileIds().size();
                    if (mImgCount>0){
                        initImages(response.getData().getFileIds());
                    }
                    initQjts();

                } else {
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
            }


        });
    }

    /**
     * Builds the single-column type picker from the fetched list. A selection stores the type key
     * and switches the form into one of three layouts. "bj" shows the sick-leave choices and
     * clears home-visit data, "tqj" shows the home-visit section and clears the sick-leave choice,
     * and any other type hides and clears both.
     */
    private void qjTypeView() {
        mOpw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = qjTypeBean.get(options1).getNAME_();
                qjType=qjTypeBean.get(options1).getKEY_();
                tv_type.setText(tx);
                // Branches compare the server key, not the displayed name.
                if(qjType.equals("bj")) {
                    rg_bj.setVisibility(View.VISIBLE);
                    ll_tqjxx.setVisibility(View.GONE);

                    bjType="";
                    // clearCheck makes the group listener run with id -1, which matches no case,
                    // so it neither sets bjType nor requests the quota.
                    rg_bj.clearCheck();

                    // Switching away from home-visit leave wipes its record id and address data,
                    // so a later save sends empty home-visit values.
                    tqjFlag="N";
                    tqiId="";
                    provice="";
                    city="";
                    area="";
                    et_xxdz.setText("");
                    et_fqxm.setText("");
                    et_fqnl.setText("");
                    et_mqxm.setText("");
                    et_mqnl.setText("");

                    provice_po="";
                    city_po="";
                    area_po="";
                    et_poxxdz.setText("");;
                    et_poxm.setText("");
                    et_ponl.setText("");
                    et_pogzdw.setText("");


                } else if(qjType.equals("tqj")){
                    ll_tqjxx.setVisibility(View.VISIBLE);
                    rg_bj.setVisibility(View.GONE);

                    tqjFlag="Y";
                    bjType="";
                    rb_bj1.setChecked(false);
                    rb_bj2.setChecked(false);
                    rb_bj3.setChecked(false);
                }else{
                    rg_bj.setVisibility(View.GONE);
                    bjType="";
                    rb_bj1.setChecked(false);
                    rb_bj2.setChecked(false);
                    rb_bj3.setChecked(false);
                    ll_tqjxx.setVisibility(View.GONE);

                    tqjFlag="N";
                    tqiId="";
                    provice="";
                    city="";
                    area="";
                    et_xxdz.setText("");
                    et_fqxm.setText("");
                    et_fqnl.setText("");
                    et_mqxm.setText("");
                    et_mqnl.setText("");

                    provice_po="";
                    city_po="";
                    area_po="";
                    et_poxxdz.setText("");;
                    et_poxm.setText("");
                    et_ponl.setText("");
                    et_pogzdw.setText("");
                }
                // The quota depends on the new type and the reset sick-leave subtype, so it is
                // fetched again after every selection.
                initQjts();
            }
        }).setTitleText("请假类型")
        .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0)//默认选中项
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Rows are added in list order, so row i names qjTypeBean.get(i).
        List<String> qjlxlist=new ArrayList<>();
        for (int i=0;i<qjTypeBean.size();i++){
            qjlxlist.add(qjTypeBean.get(i).getNAME_());
        }
        mOpw.setPicker(qjlxlist);
    }
    private void initView() {
        // Read here and read again in onCreate. An existing application's server id later replaces
        // it.
        id=getIntent().getStringExtra("id");

        tv_name.setText(SPUtil.getString("perName"));
        tv_unit.setText(SPUtil.getString("per_dep_value0"));

        rg_bj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The isChecked test means a call for a button that is not checked leaves bjType
                // as it is, although the quota is still refreshed.
                switch (checkedId){
                    case R.id.rb_bj1:
                        if (rb_bj1.isChecked()){
                            bjType="短期病假";
                        }
                        initQjts();
                    break;
                    case R.id.rb_bj2:
                        if (rb_bj2.isChecked()){
                            bjType="短期病假(2月以上)";
                        }
                        initQjts();
                        break;
                    case R.id.rb_bj3:
                        if (rb_bj3.isChecked()){
                            bjType="短期病假(6月以上)";
                        }
                        initQjts();
                        break;
                }

            }
        });
        // The field cannot be edited. Its text comes only from the server's day count or from a
        // loaded application.
        et_days.setEnabled(false);
        et_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps at most one digit after the decimal point. For "2.50", pos is 1 and length
            // minus 2 is 2, so one character is deleted, giving "2.5". That deletion runs this
            // watcher again, and "2.5" passes because 1 is not greater than 1.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String editable = s.toString();
                int pos = -1;
                pos = editable.indexOf(".");
                int selectionEnd = et_days.getSelectionStart();
                if (pos >= 0 && (editable.length() - 2) > pos) {
                    // With the cursor at 0 or unset, the last character is removed instead.
                    if (selectionEnd < 1) selectionEnd = s.length();
                    s.delete(selectionEnd - 1, selectionEnd);
                }


            }
        });

// 选 时间
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 11 is December. These bounds limit both date pickers.
        startDate.set(2020, 11, 28, 0, 0);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 28, 0, 0);

        // Writes the pick as yyyy-MM-dd and requests a day count only once the end date is also
        // filled.
        mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvStartTime.setText(sdf.format(date));
                if (!mTvEndTime.getText().toString().isEmpty()) {
                    getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");

                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

        // Mirror of the start picker: the day count is requested once both dates are set.
        mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvEndTime.setText(sdf.format(date));
                if (!mTvStartTime.getText().toString().isEmpty()) {
                    getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");

                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_ssq, R.id.ll_possq, R.id.ll_type, R.id.tv_submit, R.id.tv_save, R.id.fm_btn, R.id.po_btn})
    void onClick(View v) {
        // Save sends flag "1" and submit sends flag "2". Either one goes through the multipart
        // path only when there are newly picked images.
        switch (v.getId()) {
            case R.id.tv_submit:
                hideKeyboard();
                if ( newImagePath().size()>0){
                    submitPic("2",newImagePath());
                }else {
                    submit("2");//提交
                }
                break;
            case R.id.tv_save:
                hideKeyboard();
                if ( newImagePath().size()>0){
                    submitPic("1",newImagePath());
                }else {
                    submit("1");//保存
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                hideKeyboard();
                mPvStartDate.show();
                break;
            case R.id.ll_end_time:
                hideKeyboard();
                mPvEndDate.show();
                break;
            case R.id.ll_ssq:
                // addressType must be set before show() so the shared picker writes into the
                // parents' fields.
                addressType = "1";
                mOpvssxTest.show();
                break;
            case R.id.ll_possq:
                addressType = "2";
                mOpvssxTest.show();
                break;
            case R.id.ll_type:
                hideKeyboard();
                // If the type list never loaded, a tap fetches it again, which builds the picker,
                // instead of showing a picker that does not exist.
                if (mOpw == null) {
                    initQjlxData();
                } else {
                    mOpw.show();
                }
                break;
            case R.id.fm_btn:
                // Clears only the parents' address and names. The spouse section is untouched.
                tv_ssq.setText("");
                provice="";
                city="";
                area="";
                et_xxdz.setText("");
                et_fqxm.setText("");
                et_fqnl.setText("");
                et_mqxm.setText("");
                et_mqnl.setText("");
                break;
            case R.id.po_btn:
                tv_possq.setText("");
                provice_po = "";
                city_po = "";
                area_po="";
                et_poxxdz.setText("");;
                et_poxm.setText("");
                et_ponl.setText("");
                et_pogzdw.setText("");
                break;

        }
    }


    //申请提交
    private void submit(String flag) {
        // Sends the form as ordinary parameters, with no files. The home-visit bean is refilled
        // before validation, so it reflects the current fields even when a later check returns
        // early.
        Map<String, String> params = new HashMap<>();

        homeLeaveBean.setId(tqiId);   //探亲家id
        homeLeaveBean.setParentsLocationProvinceKey("");   //所在省份key
        homeLeaveBean.setParentsLocationProvinceValue(provice);   //所在省份value
        homeLeaveBean.setParentsLocationCityKey("");   //所在市key
        homeLeaveBean.setParentsLocationCityValue(city);   //所在市value
        homeLeaveBean.setParentsLocationAreaKey("");   //所在区key
        homeLeaveBean.setParentsLocationAreaValue(area);   //所在区value
        homeLeaveBean.setParentsLocationDetail(et_xxdz.getText().toString());  //详细地址
        homeLeaveBean.setFatherName(et_fqxm.getText().toString());   //父亲姓名
        homeLeaveBean.setFatherAge(et_fqnl.getText().toString());    //父亲年龄
        homeLeaveBean.setMotherName(et_mqxm.getText().toString());    //母亲姓名
        homeLeaveBean.setMotherAge(et_mqnl.getText().toString());    //母亲年龄

        homeLeaveBean.setSpouseLocationProvinceKey("");  //配偶所在省份key
        homeLeaveBean.setSpouseLocationProvinceValue(provice_po);   //配偶所在省份value
        homeLeaveBean.setSpouseLocationCityKey("");  //配偶所在市key
        homeLeaveBean.setSpouseLocationCityValue(city_po);  //配偶所在市value
        homeLeaveBean.setSpouseLocationAreaKey("");  //配偶所在区key
        homeLeaveBean.setSpouseLocationAreaValue(area_po);   //配偶所在区value
        homeLeaveBean.setSpouseLocationDetail(et_poxxdz.getText().toString());  //配偶详细地址
        homeLeaveBean.setSpouseName(et_poxm.getText().toString());    //配偶姓名
        homeLeaveBean.setSpouseAge(et_ponl.getText().toString());     //配偶年龄
        homeLeaveBean.setSpouseWorkUnit(et_pogzdw.getText().toString());    //配偶工作单位


        //  string 时间
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        /*判断输入*/
        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            ToastUtil.show(this, "请选择请假类型");
            return;
        }
        //判断是否选择病假
        if (qjType.equals("bj") && bjType.isEmpty()) {
            ToastUtil.show(this, "请选择病假类型");
            return;
        }
        //判断是否已填写探亲
        if (qjType.equals("tqj")) {
            //探亲入参验证
            if (TextUtils.isEmpty(tv_ssq.getText().toString()) && TextUtils.isEmpty(tv_possq.getText().toString()) ) {
                ToastUtil.show(this, "请选择父母或配偶所在省市区");
                return;
            }
            if (!TextUtils.isEmpty(tv_ssq.getText().toString())){
                if (TextUtils.isEmpty(et_xxdz.getText().toString())) {
                    ToastUtil.show(this, "请输入父母详细地址");
                    return;
                }
                if (TextUtils.isEmpty(et_fqxm.getText().toString()) && TextUtils.isEmpty(et_mqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲或母亲姓名");
                    return;
                }
                if (!TextUtils.isEmpty(et_fqxm.getText().toString()) && TextUtils.isEmpty(et_fqnl.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲年龄");
                    return;
                }
                if (!TextUtils.isEmpty(et_fqnl.getText().toString()) && TextUtils.isEmpty(et_fqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲姓名");
                    return;
                }
                if (!TextUtils.isEmpty(et_mqxm.getText().toString()) && TextUtils.isEmpty(et_mqnl.getText().toString())) {
                    ToastUtil.show(this, "请输入母亲年龄");
                    return;
                }
                if (!TextUtils.isEmpty(et_mqnl.getText().toString()) && TextUtils.isEmpty(et_mqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入母亲姓名");
                    return;
                }
            }

            if (!TextUtils.isEmpty(tv_possq.getText().toString())) {
                if (TextUtils.isEmpty(et_poxxdz.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶详细地址");
                    return;
                }
                if (TextUtils.isEmpty(et_poxm.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_ponl.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_pogzdw.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶工作单位");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(this, "请输入请假事由");
            return;
        }

        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            ToastUtil.show(this, "请选择请假开始时间");
            return;
        }

        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            ToastUtil.show(this, "请选择请假结束时间");
            return;
        }

        // getTimeCompareSize returns 0 only when the end date is before the start date, so a
        // one-day leave with equal dates passes.
        if (getTimeCompareSize(startTime, endTime) == 0) {
            ToastUtil.show(this, "请假结束时间不能小于请假开始时间");
            return;
        }

        // Annual leave needs a quota from the server and a computed day count, and the days may
        // not exceed the remaining balance. For example, 3.5 days against 3 remaining is rejected.
        if (qjType.equals("nxj")) {//验证年休假
            if (TextUtils.isEmpty(tv_qjdets.getText().toString())) {
                ToastUtil.show(this, "请联系人事员维护假期定额信息");
                return;
            }
            if (TextUtils.isEmpty(et_days.getText().toString())) {
                ToastUtil.show(this, "请重新选择请假时间");
                return;
            }
            if (Double.parseDouble(et_days.getText().toString()) > Double.parseDouble(tv_qjsyts.getText().toString())) {
                ToastUtil.show(this, "请假天数不能大于剩余天数");
                return;
            }
        }
        showDialog("正在加载...");

        params.put("userId", SPUtil.getString("realUserId"));
        params.put("applyKey", qjType);   //请假类型key     qjType
        params.put("applyValue", tv_type.getText().toString());   //请假类型Value
        params.put("bjType", bjType);   //病假类型
        params.put("applyReason", mEtResult.getText().toString());  //请假事由
        params.put("qjBeginDate", mTvStartTime.getText().toString());   //请假开始时间
        params.put("qjEndDate", mTvEndTime.getText().toString());  //请假结束时间
        params.put("qjDays", et_days.getText().toString()); //请假天数
        params.put("xjBeginDate", "");  //销假开始时间
        params.put("xjEndDate", "");   //销假结束时间
        params.put("xjDays", "");     //销假天数
        params.put("id", id);    //申请单id
        params.put("applyType", applyType);    //申请类型
        params.put("flag", flag);   //1保存 2提交
        params.put("groupId", SPUtil.getString("groupId"));   //群组id

        // The home-visit object is always sent as JSON, with empty values for other leave types.
        params.put("homeLeave", getJsonStringByEntity(homeLeaveBean));
        params.put("tqjFlag", tqjFlag);   //是否探亲假
        params.put("tqjId", tqiId);  //探亲家id
        params.put("fileIds", getJsonStringByEntity(delPicPath));  //删除的图片

        HttpUtil.post(this, ServerAddress.QJ_SAVE, params, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {//请求成功
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, "保存成功");
                    Intent intent = new Intent();
                    // Result code 222 lets the calling screen tell a saved application apart from
                    // a plain back press.
                    setResult(222, intent);
                    finish();
                } else {
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
            }


        });
    } //申请提交


    /**
     * Runs the same checks and fills the same parameters as submit, then uploads the given local
     * image files with the form to a separate address.
     */
    private void submitPic(String flag,ArrayList<String> selectPath) {
        Map<String, String> params = new HashMap<>();
        homeLeaveBean.setId(tqiId);   //探亲家id
        homeLeaveBean.setParentsLocationProvinceKey("");   //所在省份key
        homeLeaveBean.setParentsLocationProvinceValue(provice);   //所在省份value
        homeLeaveBean.setParentsLocationCityKey("");   //所在市key
        homeLeaveBean.setParentsLocationCityValue(city);   //所在市value
        homeLeaveBean.setParentsLocationAreaKey("");   //所在区key
        homeLeaveBean.setParentsLocationAreaValue(area);   //所在区value
        homeLeaveBean.setParentsLocationDetail(et_xxdz.getText().toString());  //详细地址
        homeLeaveBean.setFatherName(et_fqxm.getText().toString());   //父亲姓名
        homeLeaveBean.setFatherAge(et_fqnl.getText().toString());    //父亲年龄
        homeLeaveBean.setMotherName(et_mqxm.getText().toString());    //母亲姓名
        homeLeaveBean.setMotherAge(et_mqnl.getText().toString());    //母亲年龄

        homeLeaveBean.setSpouseLocationProvinceKey("");  //配偶所在省份key
        homeLeaveBean.setSpouseLocationProvinceValue(provice_po);   //配偶所在省份value
        homeLeaveBean.setSpouseLocationCityKey("");  //配偶所在市key
        homeLeaveBean.setSpouseLocationCityValue(city_po);  //配偶所在市value
        homeLeaveBean.setSpouseLocationAreaKey("");  //配偶所在区key
        homeLeaveBean.setSpouseLocationAreaValue(area_po);   //配偶所在区value
        homeLeaveBean.setSpouseLocationDetail(et_poxxdz.getText().toString());  //配偶详细地址
        homeLeaveBean.setSpouseName(et_poxm.getText().toString());    //配偶姓名
        homeLeaveBean.setSpouseAge(et_ponl.getText().toString());     //配偶年龄
        homeLeaveBean.setSpouseWorkUnit(et_pogzdw.getText().toString());    //配偶工作单位


        //  string 时间
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        /*判断输入*/
        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            ToastUtil.show(this, "请选择请假类型");
            return;
        }
        //判断是否选择病假
        if (qjType.equals("bj") && bjType.isEmpty()) {
            ToastUtil.show(this, "请选择病假类型");
            return;
        }
        //判断是否已填写探亲
        if (qjType.equals("tqj")) {
            //探亲入参验证
            if (TextUtils.isEmpty(tv_ssq.getText().toString()) && TextUtils.isEmpty(tv_possq.getText().toString()) ) {
                ToastUtil.show(this, "请选择父母或配偶所在省市区");
                return;
            }
            if (!TextUtils.isEmpty(tv_ssq.getText().toString())){
                if (TextUtils.isEmpty(et_xxdz.getText().toString())) {
                    ToastUtil.show(this, "请输入父母详细地址");
                    return;
                }
                if (TextUtils.isEmpty(et_fqxm.getText().toString()) && TextUtils.isEmpty(et_mqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲或母亲姓名");
                    return;
                }
                if (!TextUtils.isEmpty(et_fqxm.getText().toString()) && TextUtils.isEmpty(et_fqnl.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲年龄");
                    return;
                }
                if (!TextUtils.isEmpty(et_fqnl.getText().toString()) && TextUtils.isEmpty(et_fqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入父亲姓名");
                    return;
                }
                if (!TextUtils.isEmpty(et_mqxm.getText().toString()) && TextUtils.isEmpty(et_mqnl.getText().toString())) {
                    ToastUtil.show(this, "请输入母亲年龄");
                    return;
                }
                if (!TextUtils.isEmpty(et_mqnl.getText().toString()) && TextUtils.isEmpty(et_mqxm.getText().toString())) {
                    ToastUtil.show(this, "请输入母亲姓名");
                    return;
                }
            }

            if (!TextUtils.isEmpty(tv_possq.getText().toString())) {
                if (TextUtils.isEmpty(et_poxxdz.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶详细地址");
                    return;
                }
                if (TextUtils.isEmpty(et_poxm.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_ponl.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_pogzdw.getText().toString())) {
                    ToastUtil.show(this, "请输入配偶工作单位");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(this, "请输入请假事由");
            return;
        }

        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            ToastUtil.show(this, "请选择请假开始时间");
            return;
        }

        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            ToastUtil.show(this, "请选择请假结束时间");
            return;
        }

        if (getTimeCompareSize(startTime, endTime) == 0) {
            ToastUtil.show(this, "请假结束时间不能小于请假开始时间");
            return;
        }

        if (qjType.equals("nxj")) {//验证年休假
            if (TextUtils.isEmpty(tv_qjdets.getText().toString())) {
                ToastUtil.show(this, "请联系人事员维护假期定额信息");
                return;
            }
            if (TextUtils.isEmpty(et_days.getText().toString())) {
                ToastUtil.show(this, "请重新选择请假时间");
                return;
            }
            if (Double.parseDouble(et_days.getText().toString()) > Double.parseDouble(tv_qjsyts.getText().toString())) {
                ToastUtil.show(this, "请假天数不能大于剩余天数");
                return;
            }
        }
        showDialog("正在加载...");

        params.put("userId", SPUtil.getString("realUserId"));
        params.put("applyKey", qjType);   //请假类型key     qjType
        params.put("applyValue", tv_type.getText().toString());   //请假类型Value
        params.put("bjType", bjType);   //病假类型
        params.put("applyReason", mEtResult.getText().toString());  //请假事由
        params.put("qjBeginDate", mTvStartTime.getText().toString());   //请假开始时间
        params.put("qjEndDate", mTvEndTime.getText().toString());  //请假结束时间
        params.put("qjDays", et_days.getText().toString()); //请假天数
        params.put("xjBeginDate", "");  //销假开始时间
        params.put("xjEndDate", "");   //销假结束时间
        params.put("xjDays", "");     //销假天数
        // A new application with no id gets a random 32-digit id here, whereas submit sends the
        // empty id.
        params.put("id", id.isEmpty()?randoumId():id);    //申请单id
        params.put("applyType", applyType);    //申请类型
        params.put("flag", flag);   //1保存 2提交
        params.put("groupId", SPUtil.getString("groupId"));   //群组id

        params.put("homeLeave", getJsonStringByEntity(homeLeaveBean));
        params.put("tqjFlag", tqjFlag);   //是否探亲假
        params.put("tqjId", tqiId);  //探亲家id
        params.put("fileIds", getJsonStringByEntity(delPicPath));  //删除的图片

        // The paths are copied into an array of exactly their size for postFiles.
        String[] a=new String[selectPath.size()];
        String[]  url=selectPath.toArray(a);
        Log.e("打印图片接口","图片url "+url);

        HttpUtil.postFiles(this, ServerAddress.QJ_SAVEPIC, params, url, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {//请求成功
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, "保存成功");
                    Intent intent = new Intent();
                    setResult(222, intent);
                    finish();
                } else {
                    hideDialog();
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
            }


        });
    } //申请提交

    /**
     * Builds 32 characters, each a decimal digit from 0 to 9 made by truncating Math.random()
     * times 10.
     */
    private String randoumId() {
        int i;
        String str = "";
        for (i = 0; i < 32; i += 1) {
            str += String.valueOf((int) (Math.random() * 10));
        }
        Log.d("debug", "Rand = " + str);
        return str;
    }

    /**
     * Parses both yyyy-MM-dd strings and returns 1 when the end is on or after the start,
     * otherwise 0. A parse failure is rethrown unchecked through sneakyThrow.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        String date1 = startTime;//开始时间
        String date2 = endTime;//结束时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(date1);
            Date dt2 = sdf.parse(date2);
            if (dt2.getTime() >= dt1.getTime() && dt2.getTime() >= dt1.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        return i;
    }


    /**
     * The day count shown to the user comes from the server, not from the local arithmetic. The
     * local value is returned but both callers discard it.
     */
    private String getTimeExpend(String startTime, String endTime, String flag) {//计算请假时间
        long longStart = getTimeMillis(startTime);//获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime);//获取结束时间毫秒数
        long longExpend = longEnd - longStart;//获取时间差

        long longHours = longExpend / (60 * 60 * 1000);//根据时间差计算小时数
        long longMinutes = (longExpend - longHours * (60 * 60 * 1000)) / (60 * 1000);//根据时间差得到分钟数

        // Hours and leftover minutes are joined with a dot, so 90 minutes gives "1.30", not 1.5.
        String timeExpend = longHours + "." + longMinutes;

        Log.i("TimeExpend", longHours + ":" + longMinutes);

        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SPUtil.getString("realUserId"));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("applyKey", qjType);

        HttpUtil.post(this, ServerAddress.CAL_LEAVE_TIME2, params, new ResultCallback<BaseDataResponse>() {
            @Override
            public void onDataReceived(BaseDataResponse response) {
                hideDialog();
                if (response.isFlag()) {
                    // Whatever data the server returns is written into et_days, even on failure,
                    // where the message is also shown.
                    et_days.setText(response.getData());
                } else {
                    et_days.setText(response.getData());
                    ToastUtil.show(QjsqAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                ToastUtil.show(QjsqAddActivity.this, e.getMessage());
            }
        });

        return timeExpend;
    }


    //获得某天的毫秒数 
    private long getTimeMillis(String time) {
        long millionSeconds = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//定义格式，不显示毫秒
        try {
            millionSeconds = sdf.parse(time).getTime();//毫秒
        } catch (ParseException e) {
        }

        return millionSeconds;
    }

    /**
     * 将实体转成json数据
     */
    public static String getJsonStringByEntity(Object o) {
        // Serialises any object with Gson's default field-based mapping. This is used for the
        // home-visit bean and the deleted-image list.
        Gson gson = new Gson();
        return gson.toJson(o);
    }
    /**
     * Ordered local paths shown in the grid, covering both downloaded server images and new picks.
     * onActivityResult replaces the whole list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Request code that tags the image selector, so onActivityResult can recognise its result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Permission request code handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 3;
    private MainGridAdapter mImagesAdapter;
    /**
     * Only "images" is used. It picks the branch in callImageSelector and onActivityResult.
     */
    private String mImgType;
    private List<ImageViewInfo> mimgLists;
//保存可删除的图片
private Map<String,String> mUrl=new HashMap<>();



    /**
     * Downloads each server image into the external cache directory, named by the text after the
     * last '/' of its URL, and records each saved path with its server id.
     */
    private void initImages(List<QxDetailBean.FileIdBean> fileIdBeen) {
        for (final QxDetailBean.FileIdBean fjListInfo : fileIdBeen) {
            String pcPath = ServerAddress.QXJ_PICURL +fjListInfo.getId() ;
            String p = pcPath.substring(pcPath.lastIndexOf("/") + 1);
            OkHttpUtils.get().url(pcPath).build().execute(new FileCallBack(getExternalCacheDir().getAbsolutePath(), p) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed download still counts down, so the grid is filled with the images
                    // that did arrive once every download has finished one way or the other.
                    mImgCount--;
                    ToastUtil.show(QjsqAddActivity.this, "网络连接失败");
                    if (mImgCount == 0) {
                        mImagesAdapter.setData(toImages(mSelectPath));
                    }
                }

                @Override
                public void onResponse(File file, int id) {
                    // Counts down once per downloaded file. The grid is filled only when the count
                    // reaches zero, after every download in the list has finished. The order in
                    // mSelectPath follows the order in which downloads complete, not the server
                    // order.
                    mImgCount--;
                    mSelectPath.add(file.getAbsolutePath());
                    // This mapping marks the file as already on the server. newImagePath skips it,
                    // and deleting it records its id.
                    mUrl.put(file.getAbsolutePath(), fjListInfo.getId());
                    if (mImgCount == 0) {
                        mImagesAdapter.setData(toImages(mSelectPath));
                    }
                }
            });

        }
    }



    private void initImageGrid() {

        // The adapter is given a delete callback and a limit of 6 images.
        mImagesAdapter = new MainGridAdapter(this, new MainGridAdapter.Callback() {
            @Override
            public void callbackDelete(String path) {
                if (path == null) return;

                // Removing a server copy records its id for deletion on the next save. Removing a
                // new pick only drops it from the list.
                if (mSelectPath.contains(path)) {
                    //将删除图片id 放到数组里面
                    if (mUrl.containsKey(path)){
                        if (!mUrl.get(path).isEmpty()){
                            delPicPathObj = new QxDetailBean.FileIdBean();
                            delPicPathObj.setId(mUrl.get(path));
                            delPicPath.add(delPicPathObj);
                        }

                    }
                    mSelectPath.remove(path);
                    mImagesAdapter.setData(toImages(mSelectPath));
                }
            }
        }, 6);

        mGvImages.setAdapter(mImagesAdapter);
        // Column width is worked out once layout gives the grid a width. With a width of 1000, an
        // image_size of 300 and a space_size of 10, there are 3 columns and each item is (1000 -
        // 20) / 3 = 326 pixels.
        mGvImages.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int width = mGvImages.getWidth();
                int cloumnWdith = getResources().getDimensionPixelOffset(R.dimen.image_size);
                final int columns = width / cloumnWdith;
                int itemWidth = (width - getResources().getDimensionPixelOffset(R.dimen.space_size) * (columns - 1)) / columns;

                mImagesAdapter.setItemSize(itemWidth);

                // The listener removes itself so the size is computed only once.
                mGvImages.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mGvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the image count is the cell after the last image, which
                // starts the permission check before opening the selector.
                if (position == mSelectPath.size()) {
                    mImgType = "images";
                    checkPermissions(mPermissions);
                } else {
                    //点击图片显示大图
                    mimgLists=new ArrayList<>();
                    for (int i=0;i<mSelectPath.size();i++){
                        String url=mSelectPath.get(i);
                        mimgLists.add(new ImageViewInfo(url));
                    }
                        GPreviewBuilder.from(QjsqAddActivity.this)
                        .setData(mimgLists)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动

                }
            }
        });
    }

    /**
     * Opens the multi-image selector with the camera shown and at most 6 picks. The current paths
     * are passed as preselected so the result can replace the whole list.
     */
    private void callImageSelector() {
        Intent intent = new Intent(QjsqAddActivity.this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // max select image amount
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 6);
        // select mode (MultiImageSelectorActivity.MODE_SINGLE OR
        // MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // default select images (support array list)
        switch (mImgType) {
            case "images":
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                }
                break;
            default:
                break;
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Opens the selector when this hook runs for a permission request.
     */
    @Override
    protected void permissionsResult(int requestCode) {
        //获取权限
        callImageSelector();
    }

    /**
     * Camera and storage write access are requested before the selector opens.
     */
    protected String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


//需要上传的新图片
    private ArrayList<String> newImagePath() {
        // The order of mSelectPath is kept. For example, [server copy, new pick] yields [new
        // pick].
        ArrayList<String> options1Items_img = new ArrayList<>();
        //已在服务器上的图片不做处理
        for (int i = 0; i < mSelectPath.size(); i++) {
            // Paths in mUrl are local copies of images already on the server and are not
            // uploaded again. Every other path is a new pick.
            if (!mUrl.containsKey(mSelectPath.get(i))) {
                options1Items_img.add(mSelectPath.get(i));
            }
        }
        return options1Items_img;
    }


    /**
     * Wraps each path in an Image. Server copies also get their server id as the name, and new
     * picks leave the name unset.
     */
    private List<Image> toImages(ArrayList<String> list) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Image image = new Image();
            image.path = list.get(i);
            if (mUrl.containsKey(list.get(i))){
                image.name=""+mUrl.get(list.get(i));
            }


            images.add(image);
        }
        return images;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the grid keeps its current images.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_IMAGE: {
                switch (mImgType) {
                    case "images":
                        // The selector's list replaces mSelectPath outright, including any
                        // preselected server copies the user kept.
                        mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                        mImagesAdapter.setData(toImages(mSelectPath));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                // Only the first grant result is checked for this request code. Other codes go to
                // the base class.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    callImageSelector();
                } else {
                    //缺少权限
                    Toast.makeText(this, "相册权限被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
