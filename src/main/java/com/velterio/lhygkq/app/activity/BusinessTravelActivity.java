/*
 * Lets the user fill in and submit a business-trip application, either new or, with type 2, for an
 * existing id. Besides a fixed trip block and a fixed traveller block, addContent and addContent1
 * build extra rows in code. Each dropdown posts the user id, plus a parent id for cities and seat
 * types, to a dictionary endpoint and shows the returned names in a picker. A pick stores the name
 * in a view and the id in a keyN field, or in the row's TripJson or PersonJson kept in mListData
 * or mListData1 under the row's delete button. save() merges these with the fixed blocks,
 * validates them and posts them as JSON.
 */
package com.velterio.lhygkq.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.MessageEvent;
import com.velterio.lhygkq.app.entity.Myself;
import com.velterio.lhygkq.app.entity.PersonJson;
import com.velterio.lhygkq.app.entity.TripJson;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.LeaveResponse;
import com.velterio.lhygkq.app.entity.response.MySelfResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.utils.UIHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//公务出差
public class BusinessTravelActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.ll_time)
    RelativeLayout mRlTime;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_depart1)
    TextView mTvDepart1;
    @Bind(R.id.tv_depart_name)
    TextView mTvDepartName;
    /**
     * Free-text note sent as signRemark by save(). It is not checked, unlike the head count and
     * the reason fields.
     */
    @Bind(R.id.et_bz)
    EditText mEtBz;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.ll_dw)
    RelativeLayout mRlDw;
    @Bind(R.id.tv_dw)
    TextView mTvDw;
    @Bind(R.id.ll_xm)
    RelativeLayout mRlXm;
    /**
     * Name field of the fixed traveller block. isEdit switches it between read-only, where the
     * name comes from a person-list broadcast, and typed input, depending on the unit picked in
     * getDw.
     */
    @Bind(R.id.tv_xm)
    EditText mTvXm;
    @Bind(R.id.lll_ssdw1)
    LinearLayout mLlSsdw1;
    /**
     * Typed unit, department and post of the fixed traveller. save() copies them into the fixed
     * PersonJson as perDepValue, perDepValue1 and perPost.
     */
    @Bind(R.id.et_ssdw1)
    EditText mEtSsdw1;
    @Bind(R.id.lll_ssbm)
    LinearLayout mLlSsbm;
    @Bind(R.id.lll_ssgw)
    LinearLayout mLllSsgw;
    @Bind(R.id.et_ssbm)
    EditText mEtSsbm;
    @Bind(R.id.et_ssgw)
    EditText mEtSsgw;
    @Bind(R.id.ll_xzjb)
    RelativeLayout mRlXzjb;
    @Bind(R.id.tv_xzjb)
    TextView mTvXzjb;
    /**
     * Add icons for trip rows and traveller rows. Each is entry 0 of its add-button list, so
     * clicking it makes addContent or addContent1 insert the new row at position 1 of its
     * container.
     */
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.iv_add1)
    ImageView mIvAdd1;
    /**
     * Containers that receive the rows built by addContent and addContent1. Positions in the
     * matching add and delete lists are used directly as child positions here, so the lists and
     * children must stay in step.
     */
    @Bind(R.id.ll_contentview)
    LinearLayout mLlContentView;
    @Bind(R.id.ll_contentview1)
    LinearLayout mLlContentView1;
    /**
     * Outer start and end of the trip, sent as signBeginDatetime and signFinishDatetime. Both
     * default to today in init_view and must satisfy getTimeCompareSize in save().
     */
    @Bind(R.id.ll_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.ll_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.iv_add_person)
    ImageView mIvPerson;

    /**
     * Id given to the hidden add button of each new trip row; addContent increments it after each
     * row so ids stay distinct between rows.
     */
    private int btnIDIndex = 1000;
    /**
     * Counter for traveller rows. addContent1 uses it as the hidden add button id, then increments
     * it and takes the new value as that row's broadcast action name.
     */
    private int btnIDIndex1 = 1000;
    @Bind(R.id.ll_jtgj)
    RelativeLayout mRlJtgj;
    @Bind(R.id.tv_jtgj)
    TextView mTvJtgj;
    @Bind(R.id.ll_xb)
    RelativeLayout mRlXb;
    @Bind(R.id.tv_xb)
    TextView mTvXb;
    @Bind(R.id.ll_cfs)
    RelativeLayout mRlCfs;
    @Bind(R.id.tv_cfs)
    TextView mTvCfs;
    @Bind(R.id.ll_cfcs)
    RelativeLayout mRlCfcs;
    @Bind(R.id.tv_cfcs)
    TextView mTvCfcs;
    @Bind(R.id.ll_mbs)
    RelativeLayout mRlMbs;
    @Bind(R.id.tv_mbs)
    TextView mTvMbs;
    @Bind(R.id.ll_mbcs)
    RelativeLayout mRlMbcs;
    @Bind(R.id.tv_mbcs)
    TextView mTvMbcs;
    @Bind(R.id.tv_dcwf)
    TextView mTvDcwf;
    /**
     * Name lists shown by the matching mOpv pickers, one per dictionary. Each is cleared and
     * refilled from the server reply before its picker is built, and added rows reuse the same
     * lists as the fixed blocks.
     */
    private List<String> mList1 = new ArrayList<String>();
    private List<String> mList2 = new ArrayList<String>();
    private List<String> mList3 = new ArrayList<String>();
    private List<String> mList4 = new ArrayList<String>();
    private List<String> mList5 = new ArrayList<String>();
    private List<String> mList6 = new ArrayList<String>();
    private List<String> mList7 = new ArrayList<String>();
    private List<String> mList8 = new ArrayList<String>();
    private List<String> mList9 = new ArrayList<String>();
    /**
     * Kept the same length as listIBTNDel; the fixed block is entry 0 and each added trip row adds
     * one entry to both lists at the same position.
     */
    private List<ImageView> listIBTNAdd; // 添加按钮的列表
    private List<ImageView> listIBTNDel;// 删除按钮的列表
    /**
     * Pickers matching mList1 to mList9. Each is rebuilt on every fetch, so only the latest
     * reply's names and ids are on screen.
     */
    private OptionsPickerView mOpv1;
    private OptionsPickerView mOpv2;
    private OptionsPickerView mOpv3;
    private OptionsPickerView mOpv4;
    private OptionsPickerView mOpv5;
    private OptionsPickerView mOpv6;
    private OptionsPickerView mOpv7;
    private OptionsPickerView mOpv8;
    private OptionsPickerView mOpv9;
    /**
     * Data of added trip rows, keyed by each row's delete button. A row enters the map on its
     * first pick and leaves it when its delete button is clicked; untouched rows are not sent.
     */
    private Map<Object, TripJson> mListData = new HashMap<Object, TripJson>();
    /**
     * Data of added traveller rows, keyed by each row's delete button, filled by picks, broadcasts
     * and text watchers in addContent1.
     */
    private Map<Object, PersonJson> mListData1 = new HashMap<Object, PersonJson>();
    /**
     * Pickers for the application date and the outer start and end dates, built once in init_view
     * and shown from onClick.
     */
    private TimePickerView mPvDate;
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * Ids picked for the fixed blocks: key1 round-trip type, key2 and key3 start province and
     * city, key4 and key5 target province and city, key6 transport, key7 seat type, key8 unit
     * choice, key9 rank, key10 person. A parent pick clears its child key so a stale city or seat
     * id is not sent.
     */
    private String key1 = "";
    private String key2 = "";
    private String key3 = "";
    private String key4 = "";
    private String key5 = "";
    private String key6 = "";
    private String key7 = "";
    private String key8 = "";
    private String key9 = "";
    private String key10 = "";
    /**
     * Endpoint chosen in save() from the presence of the "id" extra.
     */
    private String url = "";
    @Bind(R.id.et_traffic)
    EditText mEtTraffic;
    @Bind(R.id.et_traffic_detail)
    EditText mEtTrafficDetail;
    @Bind(R.id.ll_day)
    RelativeLayout mRlDay;
    @Bind(R.id.tv_day)
    TextView mTvDay;
    /**
     * Head count, sent as perPersons; save() rejects an empty value.
     */
    @Bind(R.id.et_num)
    EditText mEtNum;
    @Bind(R.id.et_result)
    EditText mEtResult;
    @Bind(R.id.et_person)
    EditText mEtPerson;
    /**
     * Pickers for plan dates; getStartTime1, getEndTime1 and the date cells of added rows each
     * rebuild and reassign them on every click.
     */
    private TimePickerView mPvStartDate1;
    private TimePickerView mPvEndDate1;

    /**
     * Binds views first, since init_view and init_data both read bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init_view();
        // Only type 2 loads an existing application; other values start with a blank form.
        if (getIntent().getIntExtra("type", 0) == 2) {
            init_data();
        }
    }

    /**
     * Fetches an existing application by the "id" extra. With N trips in listTrip it adds N-1
     * empty trip rows through addContent(mIvAdd), and each lands at container position 1, pushing
     * earlier added rows down.
     */
    private void init_data() {
        showDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtil.post(this, ServerAddress.BUSIDETAIL, map, new ResultCallback<MySelfResponse>
                () {
            @Override
            public void onDataReceived(MySelfResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    List<Myself> list = new ArrayList<>();
                    View view = mIvAdd;
                    // For an empty trip list the loop does nothing, so no row is added and no text
                    // is set.
                    for (int ix = 0; ix < data.getData().getListTrip().size(); ix++) {
                        if (ix > 0) {
                            addContent(view, "", "");
                        }
                        // Runs for every trip, so mTvCfs ends up showing the start province of the
                        // last trip in the list.
                        mTvCfs.setText(data.getData().getListTrip().get(ix).getSignBeginProvince());
                    }
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity
                            .this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Fills the header from stored values, requests the current user's unit name, builds the three
     * date pickers, seeds the add/delete button lists and puts the fixed name field into read-only
     * mode.
     */
    private void init_view() {
        mTvSave.setEnabled(true);
        // The empty-string prefix turns a null stored value into the text "null" instead of
        // failing.
        mTvName.setText("" + SPUtil.getString("perName"));
        mTvDepart.setText("" + SPUtil.getString("userdep"));
        mTvNumber.setText("" + SPUtil.getString("usercode"));
        mTvDepart1.setText(SPUtil.getString("userdepmail"));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // Only the unit name display depends on this reply; the rest of the setup below runs
        // without waiting for it.
        HttpUtil.post(this, ServerAddress.USER_INFO, map, new ResultCallback<MySelfResponse>
                () {
            @Override
            public void onDataReceived(MySelfResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    mTvDepartName.setText(data.getData().getCurrentWValue());
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity
                            .this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
        // Bounds for the selectable range. Calendar months count from zero, so the month arguments
        // here are one less than the printed month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        // One pattern shared by all three listeners; getTimeCompareSize parses the same
        // "yyyy-MM-dd" form, so the stored text must keep this format.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Each date text starts at today, so an untouched form sends equal start and end dates,
        // which getTimeCompareSize accepts with 2.
        mTvStartTime.setText(dateFormat.format(new Date()));
        mPvStartDate = new TimePickerView.Builder(BusinessTravelActivity.this, new TimePickerView.OnTimeSelectListener
                () {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvStartTime.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月",
                "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF).setDecorView(null).build();

        mTvEndTime.setText(dateFormat.format(new Date()));
        mPvEndDate = new TimePickerView.Builder(BusinessTravelActivity.this, new TimePickerView.OnTimeSelectListener
                () {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月",
                "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF).setDecorView(null).build();

        mTvTime.setText(dateFormat.format(new Date()));
        mPvDate = new TimePickerView.Builder(BusinessTravelActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvTime.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月",
                "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF).setDecorView(null).build();

        // Entry 0 of each list stands for the fixed block: mIvAdd with a null delete button.
        // deleteContent searches by identity, so the null entry is never matched.
        listIBTNAdd = new LinkedList<>();
        listIBTNDel = new LinkedList<>();
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addContent(view, "", "");
            }
        });
        listIBTNAdd.add(mIvAdd);
        listIBTNDel.add(null);

        listIBTNAdd1 = new LinkedList<>();
        listIBTNDel1 = new LinkedList<>();
        mIvAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addContent1(view, "", "");
            }
        });
        listIBTNAdd1.add(mIvAdd1);
        listIBTNDel1.add(null);
        // Read-only until a unit is picked, so the name comes from the person list or is typed
        // only after choosing 其他单位 (other unit).
        isEdit(false, mTvXm);
        mTvXm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until getDw replaces this listener, a click only reminds the user to pick a unit
                // first.
                if (TextUtils.isEmpty(mTvDw.getText().toString()) || mTvDw.getText().toString()
                        .equals(""))
                    ToastUtil.show(BusinessTravelActivity.this, "请先选择本单位／其他单位");
            }
        });
    }

    //出发省
    private void getCfs() {
        // Start province picker for the fixed trip block. Posts to PROVINCE_DICT; on a pick the
        // index options1 is read from the same reply list used to fill mList2, so the shown name
        // and the stored id match by position.
        hideKeyboard();
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.PROVINCE_DICT, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    // An empty reply shows 暂无数据 (no data) and builds no picker, leaving the
                    // current selection unchanged.
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList2.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList2.add(data.getData().get(ix).getName());
                    mOpv2 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvCfs.setText(data.getData().get(options1).getName());
                            key2 = data.getData().get(options1).getId();
                            // A new province invalidates the old city, so its text and key3 are
                            // cleared and the hint restored; otherwise a city of another province
                            // could be saved.
                            mTvCfcs.setText("");
                            mTvCfcs.setHint("请选择出发城市");
                            key3 = "";
                        }
                    }).setTitleText("出发省").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv2.setPicker(mList2);//条件选择器
                    mOpv2.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    //出发城市
    private void getCfcs() {
        // Start city picker; it depends on the province id in key2, which getCfs sets.
        hideKeyboard();
        // Both the shown name and key2 must be set; a name with no id would send an empty
        // provinceId.
        if (TextUtils.isEmpty(mTvCfs.getText().toString()) || TextUtils.isEmpty(key2)) {
            ToastUtil.show(BusinessTravelActivity.this, "请先选择出发省");
            return;
        }
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        // Example: picking the second province sets key2 to that item's getId(), which filters the
        // city list fetched here.
        map.put("provinceId", key2);
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.CITY_DICT, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList3.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList3.add(data.getData().get(ix).getName());
                    mOpv3 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvCfcs.setText(data.getData().get(options1).getName());
                            key3 = data.getData().get(options1).getId();
                        }
                    }).setTitleText("出发城市").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv3.setPicker(mList3);//条件选择器
                    mOpv3.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Target province picker, same flow as getCfs but writing mTvMbs and key4 and clearing the
     * target city.
     */
    private void getMbs() {
        hideKeyboard();
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.PROVINCE_DICT, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList4.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList4.add(data.getData().get(ix).getName());
                    mOpv4 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvMbs.setText(data.getData().get(options1).getName());
                            // Clears the target city id and text for the same reason as the start
                            // side.
                            key4 = data.getData().get(options1).getId();
                            key5 = "";
                            mTvMbcs.setText("");
                            mTvMbcs.setHint("请选择目标城市");
                        }
                    }).setTitleText("目标省").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv4.setPicker(mList4);//条件选择器
                    mOpv4.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Target city picker; refuses to fetch until both mTvMbs and key4 are set, then sends key4 as
     * provinceId.
     */
    private void getMbcs() {
        hideKeyboard();
        if (TextUtils.isEmpty(mTvMbs.getText().toString()) || TextUtils.isEmpty(key4)) {
            ToastUtil.show(BusinessTravelActivity.this, "请先选择目标省");
            return;
        }
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("provinceId", key4);
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.CITY_DICT, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList5.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList5.add(data.getData().get(ix).getName());
                    mOpv5 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvMbcs.setText(data.getData().get(options1).getName());
                            key5 = data.getData().get(options1).getId();
                        }
                    }).setTitleText("目标城市").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv5.setPicker(mList5);//条件选择器
                    mOpv5.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Transport picker. A pick sets key6 and clears the seat type, because getXb fetches seat
     * types for one transport id.
     */
    private void getTraffic() {
        showDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_TRAFFIC, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList6.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList6.add(data.getData().get(ix).getName());
                    mOpv6 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvJtgj.setText(data.getData().get(options1).getName());
                            key6 = data.getData().get(options1).getId();
                            // Without this reset a seat type of the previous transport would
                            // remain in key7.
                            mTvXb.setText("");
                            mTvXb.setHint("请选择席别");
                            key7 = "";
                        }
                    }).setTitleText("交通工具").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv6.setPicker(mList6);//条件选择器
                    mOpv6.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Seat type picker for the chosen transport; it needs both key6 and the transport name before
     * fetching.
     */
    private void getXb() {
        if (TextUtils.isEmpty(key6) || TextUtils.isEmpty(mTvJtgj.getText().toString())) {
            ToastUtil.show(BusinessTravelActivity.this, "请先选择交通工具");
            return;
        }
        showDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        // The empty-string prefix keeps the map value a String even if key6 were null.
        map.put("trafficId", "" + key6);
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_XB, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList7.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList7.add(data.getData().get(ix).getName());
                    mOpv7 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvXb.setText(data.getData().get(options1).getName());
                            key7 = data.getData().get(options1).getId();
                        }
                    }).setTitleText("席别").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv7.setPicker(mList7);//条件选择器
                    mOpv7.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Unit choice picker for the fixed traveller. Besides storing the name and key8, a pick
     * reconfigures the name field according to the literal names 本单位 (own unit) and 其他单位 (other
     * unit).
     */
    private void getDw() {
        hideKeyboard();
        showDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_DW_DICT, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList8.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList8.add(data.getData().get(ix).getName());
                    mOpv8 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvDw.setText(data.getData().get(options1).getName());
                            key8 = data.getData().get(options1).getId();
                            // The name is cleared on every pick; a name other than the two
                            // literals changes nothing else, so the field keeps its previous mode.
                            mTvXm.setText("");
                            // Own unit: the name is chosen from PersonMsgListActivity and written
                            // back by broadcastReceiver1, so the field stays read-only but
                            // clickable.
                            if (data.getData().get(options1).getName().equals("本单位")) {
                                mTvXm.setHint("请选择姓名");
                                mTvXm.setText("");
                                isEdit(false, mTvXm);
                                mTvXm.setClickable(true);
                                mRlXm.setClickable(false);
                                mTvXm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        // The receiver is registered on each click for the
                                        // "message" action; the picked person arrives through it
                                        // rather than through an activity result.
                                        IntentFilter filter = new IntentFilter();
                                        filter.addAction("message");
                                        registerReceiver(broadcastReceiver1, filter);
                                        Intent intent = new Intent(BusinessTravelActivity.this,
                                                PersonMsgListActivity.class);
                                        intent.putExtra("number", "0");
                                        // Request code 1000 is shared with the traveller rows of
                                        // addContent1, which tell their results apart by broadcast
                                        // action instead.
                                        startActivityForResult(intent, 1000);
                                    }
                                });
                            } else if (data.getData().get(options1).getName().equals("其他单位")) {
                                // Other unit: the name is typed, so the field becomes editable and
                                // its click listener does nothing.
                                mTvXm.setHint("请输入姓名");
                                mTvXm.setText("");
                                isEdit(true, mTvXm);
                                mRlXm.setClickable(false);
                                mTvXm.setClickable(false);
                                // A typed name has no person id, so any id from an earlier
                                // own-unit pick is dropped.
                                key10 = "";
                                mTvXm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        return;
                                    }
                                });
                            }
                        }
                    }).setTitleText("本单位／其他单位").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv8.setPicker(mList8);//条件选择器
                    mOpv8.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Toggles an EditText between typed input and read-only. setFilters replaces every filter
     * already set on the field, so each call fully decides what input is accepted.
     */
    private void isEdit(boolean flag, EditText editText) {
        if (flag) {
            //设置可编辑
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Returning null accepts the edit as typed.
            InputFilter[] filters = {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    return null;
                }
            }};
            editText.setFilters(filters);
        } else {
            //设置不可编辑
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            // Read-only filter. Typing "a" gives a non-empty source, so "" is returned and nothing
            // is inserted. Deleting "b" from "ab" gives an empty source, so dest.subSequence(1,
            // 2), "b", is returned and the deleted text is put back.
            InputFilter[] filters = {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    if (source.length() < 1) return dest.subSequence(dstart, dend);
                    return "";
                }
            }};
            editText.setFilters(filters);
        }
    }

    /**
     * Receives the person picked for the fixed traveller and stores its id in key10 and its name
     * in mTvXm.
     */
    BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (arg1.getAction().equals("message")) {
                key10 = "" + arg1.getStringExtra("id");
                // setText also passes through the field's filters, so the read-only filter is
                // lifted around the write and restored after it; otherwise the name would be
                // dropped.
                isEdit(true, mTvXm);
                mTvXm.setText("" + arg1.getStringExtra("name"));
                isEdit(false, mTvXm);
            }
        }
    };

    /**
     * Rank picker for the fixed traveller, storing the name in mTvXzjb and the id in key9.
     */
    private void getRank() {
        showDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("realUserId"));
        HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_RANK, map, new ResultCallback<LeaveResponse>() {
            @Override
            public void onDataReceived(final LeaveResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    if (data.getData().size() == 0) {
                        SnackBarUtils.showSnackBar(mTvName, "暂无数据", BusinessTravelActivity.this);
                        return;
                    }
                    mList9.clear();
                    for (int ix = 0; ix < data.getData().size(); ix++)
                        mList9.add(data.getData().get(ix).getName());
                    mOpv9 = new OptionsPickerView.Builder(BusinessTravelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mTvXzjb.setText(data.getData().get(options1).getName());
                            key9 = data.getData().get(options1).getId();
                        }
                    }).setTitleText("行政级别").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                    mOpv9.setPicker(mList9);//条件选择器
                    mOpv9.show();
                } else {
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Single click handler for the ids listed in the annotation; a listed id with no matching case
     * does nothing beyond hiding the input method.
     */
    @OnClick({2131297922, 2131297051, 2131297052, 2131296923, 2131297010, 2131296930, 2131297030, 2131296943,
            2131296688, 2131297782, 2131297009, 2131296929, 2131297017, 2131297524, 2131297567, 2131297545, 2131297543,
            2131297662, 2131297661})
    void onClick(View view) {
        UIHelper.hideInputMethod(mTvEndTime);
        Map<String, String> map = new HashMap<String, String>();
        // Only the tv_dcwf branch below uses this map.
        map.put("userId", SPUtil.getString("realUserId"));
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.ll_start_time:
                mPvStartDate.show();
                break;
            // Plan dates of the fixed trip block use helpers that reset the text to today before
            // showing the picker.
            case R.id.ll_start_time1:
                getStartTime1();
                break;
            case R.id.ll_end_time:
                mPvEndDate.show();
                break;
            case R.id.ll_end_time1:
                getEndTime1();
                break;
            case R.id.ll_time:
                mPvDate.show();
                break;
            case R.id.ll_xzjb:
                getRank();
                break;
            case R.id.ll_dw:
                getDw();
                break;
            case R.id.tv_business:
                startActivity(new Intent(BusinessTravelActivity.this, BusinessInfoActivity.class));
                break;
            case R.id.ll_jtgj:
                getTraffic();
                break;
            case R.id.ll_xb:
                getXb();
                break;
            case R.id.tv_cfs:
                getCfs();
                break;
            case R.id.tv_cfcs:
                getCfcs();
                break;
            case R.id.tv_mbs:
                getMbs();
                break;
            case R.id.tv_mbcs:
                getMbcs();
                break;
            // Round-trip type picker, handled inline. Its pick stores the item's getKey1() in key1
            // rather than getId() as the other pickers do.
            case R.id.tv_dcwf:
                hideKeyboard();
                showDialog("");
                HttpUtil.post(BusinessTravelActivity.this, ServerAddress.TRIP_DICT, map, new
                        ResultCallback<LeaveResponse>() {
                            @Override
                            public void onDataReceived(final LeaveResponse data) {
                                hideDialog();
                                if (data.isFlag()) {
                                    if (data.getData().size() == 0) {
                                        SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                BusinessTravelActivity.this);
                                        return;
                                    }
                                    mList1.clear();
                                    for (int ix = 0; ix < data.getData().size(); ix++)
                                        mList1.add(data.getData().get(ix).getName());
                                    mOpv1 = new OptionsPickerView.Builder(BusinessTravelActivity
                                            .this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int
                                                options3, View v) {
                                            mTvDcwf.setText(data.getData().get(options1).getName());
                                            key1 = data.getData().get(options1).getKey1();
                                        }
                                    }).setTitleText("往返类型").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                                    mOpv1.setPicker(mList1);//条件选择器
                                    mOpv1.show();
                                } else {
                                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                hideDialog();
                                SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                        BusinessTravelActivity.this);
                            }
                        });
                break;
        }
    }

    /**
     * Collects all trips and travellers, encodes them, validates them and posts them. Encoding
     * happens before validation, so a failed check discards the built arrays and nothing is sent.
     */
    private void save() {
        List<TripJson> listTrip = new ArrayList<TripJson>();
        listTrip.clear();
        // HashMap iteration order is unspecified, so added rows may be encoded in an order
        // different from the screen order.
        for (Object k : mListData.keySet())
            listTrip.add(mListData.get(k));
        List<PersonJson> listPerson = new ArrayList<PersonJson>();
        listPerson.clear();
        for (Object k : mListData1.keySet())
            listPerson.add(mListData1.get(k));

        //::将页面上固定的TripJson、PersonJson对象加入列表
        {
            // The fixed blocks become one extra TripJson and one extra PersonJson, appended after
            // the added rows so they are encoded last.
            TripJson tripJson = new TripJson();
            PersonJson personJson = new PersonJson();

            tripJson.setSingTransportKey(key6);
            tripJson.setSingTransport(mTvJtgj.getText().toString());
            tripJson.setSignTrafficKey(key7);
            tripJson.setSignTraffic(mTvXb.getText().toString());
            tripJson.setSignBeginProvinceKey(key2);
            tripJson.setSignBeginProvince(mTvCfs.getText().toString());
            tripJson.setSingBeginCityKey(key3);
            tripJson.setSingBeginCity(mTvCfcs.getText().toString());
            tripJson.setSignFinishProvinceKey(key4);
            tripJson.setSignFinishProvince(mTvMbs.getText().toString());
            tripJson.setSingFinishCityKey(key5);
            tripJson.setSingFinishCity(mTvMbcs.getText().toString());
            // Plan dates of the fixed trip; they stay empty until ll_start_time1 or ll_end_time1
            // is used, which fails the checks below.
            tripJson.setSignBeginDatetime(mTvStartTime1.getText().toString());
            tripJson.setSignFinishDatetime(mTvEndTime2.getText().toString());
            // Overwritten during encoding, where singSort comes from the list position instead.
            tripJson.setSingSort("1");
            listTrip.add(tripJson);

            personJson.setPerIsKey(key8);
            personJson.setPerIs(mTvDw.getText().toString());
            personJson.setPerId(key10);
            personJson.setPerName(mTvXm.getText().toString());
            personJson.setPerDepValue(mEtSsdw1.getText().toString());
            personJson.setPerDepValue1(mEtSsbm.getText().toString());
            personJson.setPerPost(mEtSsgw.getText().toString());
            personJson.setPerRankKey(key9);
            personJson.setPerRank(mTvXzjb.getText().toString());
            listPerson.add(personJson);
        }

        //::将列表信息数据，编码为JSON数组
        JSONArray HotelReserveMsg = new JSONArray();
        {
            // Each TripJson becomes one JSON object. Example: two added rows plus the fixed trip
            // give three objects, and the fixed trip gets singSort "3".
            for (int i = 0; i < listTrip.size(); i++) {
                JSONObject o = new JSONObject();
                try {
                    // The empty-string prefix turns a null field into the text "null" in the JSON,
                    // while the validation below still checks the original TripJson fields.
                    o.put("singTransportKey", "" + listTrip.get(i).getSingTransportKey());
                    o.put("singTransport", "" + listTrip.get(i).getSingTransport());
                    o.put("signTrafficKey", "" + listTrip.get(i).getSignTrafficKey());
                    o.put("signTraffic", "" + listTrip.get(i).getSignTraffic());
                    o.put("signBeginProvinceKey", "" + listTrip.get(i).getSignBeginProvinceKey());
                    o.put("signBeginProvince", "" + listTrip.get(i).getSignBeginProvince());
                    o.put("singBeginCityKey", "" + listTrip.get(i).getSingBeginCityKey());
                    o.put("singBeginCity", "" + listTrip.get(i).getSingBeginCity());
                    o.put("signFinishProvinceKey", "" + listTrip.get(i).getSignFinishProvinceKey());
                    o.put("signFinishProvince", "" + listTrip.get(i).getSignFinishProvince());
                    o.put("singFinishCityKey", "" + listTrip.get(i).getSingFinishCityKey());
                    o.put("singFinishCity", "" + listTrip.get(i).getSingFinishCity());
                    o.put("signBeginDatetime", "" + listTrip.get(i).getSignBeginDatetime());
                    o.put("signFinishDatetime", "" + listTrip.get(i).getSignFinishDatetime());
                    o.put("singSort", "" + (i + 1));
                    HotelReserveMsg.put(o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (HotelReserveMsg.length() > 0)
                Log.i("HotelReserveMsg1", HotelReserveMsg.toString());
        }

        //::将给出的列表信息数据，编码为JSON数组
        JSONArray HotelReserveMsg1 = new JSONArray();
        {
            for (int i = 0; i < listPerson.size(); i++) {
                JSONObject o = new JSONObject();
                try {
                    o.put("perIsKey", "" + listPerson.get(i).getPerIsKey());
                    o.put("perIs", "" + listPerson.get(i).getPerIs());
                    o.put("perId", "" + listPerson.get(i).getPerId());
                    o.put("perName", "" + listPerson.get(i).getPerName());
                    o.put("perDepValue", "" + listPerson.get(i).getPerDepValue());
                    o.put("perDepValue1", "" + listPerson.get(i).getPerDepValue1());
                    o.put("perPost", "" + listPerson.get(i).getPerPost());
                    o.put("perRankKey", "" + listPerson.get(i).getPerRankKey());
                    // No empty-string prefix here; a null rank is passed to JSONObject.put, which
                    // removes the key instead of storing "null".
                    o.put("perRank", listPerson.get(i).getPerRank());
                    HotelReserveMsg1.put(o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //::调试输出
            if (HotelReserveMsg1.length() > 0) Log.i("HotelReserveMsg2", HotelReserveMsg1
                    .toString());
        }
        // Checks every trip, the fixed one included, in field order; the first empty field shows
        // its message and stops the save. Traveller entries are not checked.
        for (int ix = 0; ix < listTrip.size(); ix++) {
            //::信息校验
            if (TextUtils.isEmpty(listTrip.get(ix).getSignBeginProvince())) {
                ToastUtil.show(BusinessTravelActivity.this, "出发省不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSingBeginCity())) {
                ToastUtil.show(BusinessTravelActivity.this, "出发城市不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSignFinishProvince())) {
                ToastUtil.show(BusinessTravelActivity.this, "目标省不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSingFinishCity())) {
                ToastUtil.show(BusinessTravelActivity.this, "目标城市不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSingTransport())) {
                ToastUtil.show(BusinessTravelActivity.this, "交通工具不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSignTraffic())) {
                ToastUtil.show(BusinessTravelActivity.this, "席别不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSignBeginDatetime())) {
                ToastUtil.show(BusinessTravelActivity.this, "开始时间不能为空");
                return;
            }
            if (TextUtils.isEmpty(listTrip.get(ix).getSignFinishDatetime())) {
                ToastUtil.show(BusinessTravelActivity.this, "结束时间不能为空");
                return;
            }
            // getTimeCompareSize gives 0 when the end day is before the start day or a date fails
            // to parse, so either case stops the save; the same day gives 2 and passes.
            if (getTimeCompareSize(listTrip.get(ix).getSignBeginDatetime(), listTrip.get(ix)
                    .getSignFinishDatetime()) == 0) {
                ToastUtil.show(BusinessTravelActivity.this, "开始时间不能少于结束时间");
                return;
            }
        }
        // Outer trip dates are checked after all trip rows and before the head count and reason.
        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            ToastUtil.show(BusinessTravelActivity.this, "外出开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            ToastUtil.show(BusinessTravelActivity.this, "外出结束时间不能为空");
            return;
        }

        //1$. 同行人数
        if (TextUtils.isEmpty(mEtNum.getText().toString())) {
            ToastUtil.show(BusinessTravelActivity.this, "同行人数不能为空");
            return;
        }

        //2$. 出差事由
        if (TextUtils.isEmpty(mEtResult.getText().toString())) {
            ToastUtil.show(BusinessTravelActivity.this, "出差事由不能为空");
            return;
        }

        // Example: start one day after end yields 0 and the save stops; end one day after start
        // yields 1 and continues.
        if (getTimeCompareSize(mTvStartTime.getText().toString(), mTvEndTime.getText().toString())
                == 0) {
            ToastUtil.show(BusinessTravelActivity.this, "开始时间不能少于结束时间");
            return;
        }

        // From here the request is built; all checks above have passed.
        showDialog("正在保存");
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("signApplyDate", mTvTime.getText().toString());
        map.put("signApplyReason", mEtResult.getText().toString());
        map.put("signRemark", mEtBz.getText().toString());
        // Trip and traveller arrays travel as JSON strings inside the form map.
        map.put("tripJson", HotelReserveMsg.toString());
        map.put("personJson", HotelReserveMsg1.toString());
        map.put("perPersons", mEtNum.getText().toString());
        map.put("signIsTwoKey", key1);
        map.put("signIsTwo", mTvDcwf.getText().toString());
        //外出开始时间
        map.put("signBeginDatetime", mTvStartTime.getText().toString());
        //外出结束时间
        map.put("signFinishDatetime", mTvEndTime.getText().toString());

        // A non-empty "id" extra marks an edit, so the id is sent back with the form.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            map.put("id", getIntent().getStringExtra("id"));
        }
        // Exactly one branch runs because the two conditions are opposites, so url is always set
        // before posting.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            url = ServerAddress.SAVE_BUSINESS_APPLY_CHANGE;
        } else if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            url = ServerAddress.SAVE_BUSINESS_APPLY;
        }
        HttpUtil.post(BusinessTravelActivity.this, url, map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(final BaseResponse data) {
                hideDialog();
                // On success an EventBus message "refreshMsg" is posted on the default bus for any
                // subscriber to refresh.
                if (data.isFlag()) {
                    MessageEvent message = new MessageEvent();
                    message.setMessage1("refreshMsg");
                    EventBus.getDefault().post(message);
                    // Disabled after success so the form cannot be sent again during the delay
                    // before the screen closes.
                    mTvSave.setEnabled(false);
                    SnackBarUtils.showSnackBar(mTvName, "保存成功", BusinessTravelActivity.this);
                    // Closes the screen 2000 ms later, leaving time for the snackbar to show.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    // Re-enabled on failure so the user can correct the form and retry.
                    mTvSave.setEnabled(true);
                    SnackBarUtils.showSnackBar(mTvName, data.getMessage(), BusinessTravelActivity
                            .this);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                mTvSave.setEnabled(true);
                SnackBarUtils.showSnackBar(mTvName, e.getMessage(), BusinessTravelActivity.this);
            }
        });
    }

    /**
     * Compares two "yyyy-MM-dd" strings by day: 1 if the end is later, 2 if both are the same day,
     * 0 if the end is earlier or a string cannot be parsed. No time of day is parsed, so both
     * dates fall at midnight.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);
            // Only reached after both parses succeed; if the end is earlier, i keeps its initial
            // 0.
            if (date2.getTime() >= date1.getTime()) {
                if (date2.getTime() > date1.getTime()) {
                    i = 1;
                } else if (date2.getTime() == date1.getTime()) {
                    i = 2;
                }
            }
        } catch (ParseException e) {
            // A parse failure leaves i at 0, which callers treat like an end before the start.
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Builds one trip row under the add button passed in and wires its eight cells to the same
     * dictionaries as the fixed block. A view not found in listIBTNAdd adds nothing; the two
     * string arguments are not read.
     */
    private void addContent(View view, String s, String leibie) {
        if (view == null)
            return;
        int index = -1;
        // Matches by identity, so only the exact button object stored in the list is found.
        for (int i = 0; i < listIBTNAdd.size(); i++) {//根据view查找对应位置
            if (listIBTNAdd.get(i) == view) {
                index = i;
                break;
            }
        }
        if (index >= 0) {//找到对应的位置
            // The new row goes just after the clicked entry; with mIvAdd at 0, every row added
            // from it lands at position 1.
            index++;
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            lp.setMargins(0, 10, 0, 0);
            ll.setLayoutParams(lp);
            ll.setOrientation(LinearLayout.VERTICAL);

            LinearLayout ll2 = new LinearLayout(this);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            llp.setMargins(0, 5, 0, 0);
            ll2.setLayoutParams(llp);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            TextView mTv_insert = new TextView(this);
            // Cell widths copy the fixed block's views; getWidth() is 0 before those views have
            // been laid out. Heights are 140 pixels.
            LinearLayout.LayoutParams number = new LinearLayout.LayoutParams(mTvCfs.getWidth(), 140);
            number.setMargins(10, 15, 10, 10);
            mTv_insert.setLayoutParams(number);
            mTv_insert.setBackgroundColor(Color.WHITE);
            mTv_insert.setHint("请选择出发省");
            mTv_insert.setTextSize(15);
            mTv_insert.setGravity(4);
            mTv_insert.setPadding(30, 30, 30, 30);
            mTv_insert.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll2.addView(mTv_insert);

            RelativeLayout rl = new RelativeLayout(this);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl.setLayoutParams(rp);
            // This add button is never put into a layout and its click does nothing; it only fills
            // the list slot so listIBTNAdd stays aligned with listIBTNDel.
            ImageButton mBtn_add = new ImageButton(this);
            mBtn_add.setLayoutParams(new RelativeLayout.LayoutParams(mIvAdd.getWidth(), mIvAdd.getHeight()));
            mBtn_add.setId(btnIDIndex);
            mBtn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Add and delete buttons go into their lists at the same index as the row goes into
            // mLlContentView.
            listIBTNAdd.add(index, mBtn_add);
            //添加删除按钮
            final ImageButton btnDelete = new ImageButton(this);
            // Final so the row's listeners can capture it; it doubles as the row's key in
            // mListData.
            btnDelete.setBackgroundResource(R.drawable.ic_del_person);//设置背景图片
            RelativeLayout.LayoutParams lpImgBtn = new RelativeLayout.LayoutParams(54, 54);//设置删除按钮布局参数
            lpImgBtn.setMargins(5, 0, 5, 0);
            lpImgBtn.addRule(RelativeLayout.CENTER_VERTICAL, btnIDIndex);
            // Removes the row's view and list entries by position, then its data; a row never
            // picked from has no map entry to remove.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteContent(view);
                    if (mListData.containsKey(btnDelete)) mListData.remove(btnDelete);
                }
            });
            rl.addView(btnDelete, lpImgBtn);
            listIBTNDel.add(index, btnDelete);
            ll2.addView(rl);
            ll.addView(ll2);

            TextView mTv_insert1 = new TextView(this);
            LinearLayout.LayoutParams number1 = new LinearLayout.LayoutParams(mTvCfcs.getWidth(), 140);
            number1.setMargins(10, 15, 10, 10);
            mTv_insert1.setLayoutParams(number1);
            mTv_insert1.setBackgroundColor(Color.WHITE);
            mTv_insert1.setHint("请选择出发城市");
            mTv_insert1.setTextSize(15);
            mTv_insert1.setGravity(4);
            mTv_insert1.setPadding(30, 30, 30, 30);
            mTv_insert1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(mTv_insert1);

            TextView mTv_insert2 = new TextView(this);
            LinearLayout.LayoutParams number2 = new LinearLayout.LayoutParams(mTvMbs.getWidth(), 140);
            number2.setMargins(10, 15, 10, 10);
            mTv_insert2.setLayoutParams(number2);
            mTv_insert2.setBackgroundColor(Color.WHITE);
            mTv_insert2.setHint("请选择目标省");
            mTv_insert2.setTextSize(15);
            mTv_insert2.setGravity(4);
            mTv_insert2.setPadding(30, 30, 30, 30);
            mTv_insert2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(mTv_insert2);

            TextView mTv_insert3 = new TextView(this);
            LinearLayout.LayoutParams number3 = new LinearLayout.LayoutParams(mTvMbcs.getWidth(), 140);
            number3.setMargins(10, 15, 10, 10);
            mTv_insert3.setLayoutParams(number3);
            mTv_insert3.setBackgroundColor(Color.WHITE);
            mTv_insert3.setHint("请选择目标城市");
            mTv_insert3.setTextSize(15);
            mTv_insert3.setGravity(4);
            mTv_insert3.setPadding(30, 30, 30, 30);
            mTv_insert3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(mTv_insert3);

            TextView mTv_insert4 = new TextView(this);
            LinearLayout.LayoutParams number4 = new LinearLayout.LayoutParams(mTvJtgj.getWidth(), 140);
            number4.setMargins(10, 15, 10, 10);
            mTv_insert4.setLayoutParams(number4);
            mTv_insert4.setBackgroundColor(Color.WHITE);
            mTv_insert4.setHint("请选择交通工具");
            mTv_insert4.setTextSize(15);
            mTv_insert4.setGravity(4);
            mTv_insert4.setPadding(30, 30, 30, 30);
            mTv_insert4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(mTv_insert4);

            TextView mTv_insert6 = new TextView(this);
            LinearLayout.LayoutParams number6 = new LinearLayout.LayoutParams(mTvXb.getWidth(), 140);
            number6.setMargins(10, 15, 10, 10);
            mTv_insert6.setLayoutParams(number6);
            mTv_insert6.setBackgroundColor(Color.WHITE);
            mTv_insert6.setHint("请选择席别");
            mTv_insert6.setTextSize(15);
            mTv_insert6.setGravity(4);
            mTv_insert6.setPadding(30, 30, 30, 30);
            mTv_insert6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(mTv_insert6);

            TextView mTv_insert7 = new TextView(this);
            LinearLayout.LayoutParams number7 = new LinearLayout.LayoutParams(mTvStartTime1
                    .getWidth(), 140);
            number7.setMargins(10, 15, 10, 10);
            mTv_insert7.setLayoutParams(number7);
            mTv_insert7.setBackgroundColor(Color.WHITE);
            mTv_insert7.setHint("请选择计划开始日期");
            mTv_insert7.setTextSize(15);
            mTv_insert7.setGravity(4);
            mTv_insert7.setPadding(30, 30, 30, 30);
            mTv_insert7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rili, 0);
            ll.addView(mTv_insert7);

            TextView mTv_insert8 = new TextView(this);
            LinearLayout.LayoutParams number8 = new LinearLayout.LayoutParams(mTvEndTime2.getWidth
                    (), 140);
            number8.setMargins(10, 15, 10, 10);
            mTv_insert8.setLayoutParams(number8);
            mTv_insert8.setBackgroundColor(Color.WHITE);
            mTv_insert8.setHint("请选择计划结束日期");
            mTv_insert8.setTextSize(15);
            mTv_insert8.setGravity(4);
            mTv_insert8.setPadding(30, 30, 30, 30);
            mTv_insert8.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rili, 0);
            ll.addView(mTv_insert8);

            // Inserted at the same index used for the button lists, keeping lists and children
            // aligned.
            mLlContentView.addView(ll, index);
            // Advanced after the row is built so the next row's add button gets a new id.
            btnIDIndex++;
            // One TripJson per row, captured by all the row's listeners. The first pick stores
            // this same object in mListData, so later writes through the map and through leave
            // change one object.
            final TripJson leave = new TripJson();
            // Start province cell of this row; it reuses mList2 and mOpv2 with the fixed block.
            mTv_insert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    showDialog("");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.PROVINCE_DICT, map,
                            new ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList2.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList2.add(data.getData().get(ix).getName());
                                        mOpv2 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert.setText(data.getData().get(options1)
                                                        .getName());
                                                // A new start province invalidates the city of
                                                // this row. Its text, id and name are cleared and
                                                // the hint restored.
                                                mTv_insert1.setText("");
                                                mTv_insert1.setHint("请选择出发城市");
                                                leave.setSingBeginCityKey("");
                                                leave.setSingBeginCity("");
                                                leave.setSignBeginProvinceKey("" + data.getData()
                                                        .get(options1).getId());
                                                leave.setSignBeginProvince("" + data.getData()
                                                        .get(options1).getName());

                                                // Either updates the row's entry or, on the row's
                                                // first pick, adds leave itself, which already holds
                                                // the values set above.
                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete)
                                                            .setSignBeginProvinceKey("" + data
                                                                    .getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete)
                                                            .setSignBeginProvince("" + data
                                                                    .getData().get(options1)
                                                                    .getName());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("出发省").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                                        mOpv2.setPicker(mList2);//条件选择器
                                        mOpv2.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
            mTv_insert1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    // Needs a province name first; the id then comes from the row's map entry.
                    if (TextUtils.isEmpty(mTv_insert.getText().toString())) {
                        ToastUtil.show(BusinessTravelActivity.this, "请先选择出发省");
                        return;
                    }
                    showDialog("");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    // An empty provinceId is sent if the row is not yet in mListData.
                    map.put("provinceId", mListData.containsKey(btnDelete) ? mListData.get
                            (btnDelete).getSignBeginProvinceKey() : "");
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.CITY_DICT, map, new
                            ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList3.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList3.add(data.getData().get(ix).getName());
                                        mOpv3 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {

                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert1.setText(data.getData().get(options1)
                                                        .getName());
                                                leave.setSingBeginCityKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setSingBeginCity("" + data.getData().get
                                                        (options1).getName());

                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete).setSingBeginCityKey
                                                            ("" + data.getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete).setSingBeginCity("" +
                                                            data.getData().get(options1).getName
                                                                    ());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("出发城市").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel
                                                (false).build();
                                        mOpv3.setPicker(mList3);//条件选择器
                                        mOpv3.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
            // Target province cell, mirroring the start side with mList4 and mOpv4.
            mTv_insert2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    showDialog("");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.PROVINCE_DICT, map,
                            new ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList4.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList4.add(data.getData().get(ix).getName());
                                        mOpv4 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert2.setText(data.getData().get(options1)
                                                        .getName());
                                                // A new target province clears this row's target
                                                // city text, id and name, as for the start side.
                                                mTv_insert3.setText("");
                                                mTv_insert3.setHint("请选择目标城市");
                                                leave.setSingFinishCityKey("");
                                                leave.setSingFinishCity("");
                                                leave.setSignFinishProvinceKey("" + data.getData()
                                                        .get(options1).getId());
                                                leave.setSignFinishProvince("" + data.getData()
                                                        .get(options1).getName());

                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete)
                                                            .setSignFinishProvinceKey("" + data
                                                                    .getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete)
                                                            .setSignFinishProvince("" + data
                                                                    .getData().get(options1)
                                                                    .getName());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("目标省").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                                        mOpv4.setPicker(mList4);//条件选择器
                                        mOpv4.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
            // Target city cell; needs the target province name and reads the id from the row's map
            // entry.
            mTv_insert3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    if (TextUtils.isEmpty(mTv_insert2.getText().toString())) {
                        ToastUtil.show(BusinessTravelActivity.this, "请先选择目标省");
                        return;
                    }
                    showDialog("");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    map.put("provinceId", mListData.containsKey(btnDelete) ? mListData.get
                            (btnDelete).getSignFinishProvinceKey() : "");
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.CITY_DICT, map, new
                            ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList5.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList5.add(data.getData().get(ix).getName());
                                        mOpv5 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert3.setText(data.getData().get(options1)
                                                        .getName());
                                                leave.setSingFinishCityKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setSingFinishCity("" + data.getData().get
                                                        (options1).getName());

                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete).setSingFinishCityKey
                                                            ("" + data.getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete).setSingFinishCity("" +
                                                            data.getData().get(options1).getName
                                                                    ());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("目标城市").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel
                                                (false).build();
                                        mOpv5.setPicker(mList5);//条件选择器
                                        mOpv5.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
            // Transport cell of this row; a pick clears the row's seat type as shown below.
            mTv_insert4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_TRAFFIC, map, new
                            ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList6.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList6.add(data.getData().get(ix).getName());
                                        mOpv6 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert4.setText(data.getData().get(options1)
                                                        .getName());
                                                // A new transport clears this row's seat text, id
                                                // and name, since seat types are fetched per
                                                // transport.
                                                mTv_insert6.setText("");
                                                mTv_insert6.setHint("请选择席别");
                                                leave.setSignTrafficKey("");
                                                leave.setSignTraffic("");
                                                leave.setSingTransportKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setSingTransport("" + data.getData().get
                                                        (options1).getName());

                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete).setSingTransportKey
                                                            ("" + data.getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete).setSingTransport("" +
                                                            data.getData().get(options1).getName
                                                                    ());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("交通工具").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel
                                                (false).build();
                                        mOpv6.setPicker(mList6);//条件选择器
                                        mOpv6.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
            // Seat type cell; needs a transport name and sends the row's transport id as
            // trafficId.
            mTv_insert6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mTv_insert4.getText().toString())) {
                        ToastUtil.show(BusinessTravelActivity.this, "请先选择交通工具");
                        return;
                    }
                    showDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    map.put("trafficId", "" + (mListData.containsKey(btnDelete) ? mListData.get
                            (btnDelete).getSingTransportKey() : ""));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_XB, map, new
                            ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList7.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList7.add(data.getData().get(ix).getName());
                                        mOpv7 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                mTv_insert6.setText(data.getData().get(options1)
                                                        .getName());
                                                leave.setSignTrafficKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setSignTraffic("" + data.getData().get
                                                        (options1).getName());

                                                if (mListData.containsKey(btnDelete)) {
                                                    mListData.get(btnDelete).setSignTrafficKey
                                                            ("" + data.getData().get(options1)
                                                                    .getId());
                                                    mListData.get(btnDelete).setSignTraffic("" +
                                                            data.getData().get(options1).getName
                                                                    ());
                                                } else mListData.put(btnDelete, leave);
                                            }
                                        }).setTitleText("席别").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel
                                                (false).build();
                                        mOpv7.setPicker(mList7);//条件选择器
                                        mOpv7.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });

            // Start plan date cell. A new picker is built on each click and assigned to the shared
            // mPvStartDate1 field.
            mTv_insert7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(2013, 0, 23);
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2040, 11, 28);
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    mPvStartDate1 = new TimePickerView.Builder(BusinessTravelActivity.this, new
                            TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    mTv_insert7.setText(dateFormat.format(date));
                                    // Stores the formatted text, so the value keeps the
                                    // "yyyy-MM-dd" form that save() compares.
                                    leave.setSignBeginDatetime("" + mTv_insert7.getText()
                                            .toString());
                                    if (mListData.containsKey(btnDelete)) {
                                        mListData.get(btnDelete).setSignBeginDatetime("" +
                                                mTv_insert7.getText().toString());
                                    } else mListData.put(btnDelete, leave);
                                }
                            }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("", "", "", "", "", "").isCenterLabel(false)
                            .setDividerColor(Color.DKGRAY).setContentSize(21).setDate
                                    (selectedDate)
                            .setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF)
                            .setDecorView(null).build();
                    mPvStartDate1.show();
                }
            });
            // End plan date cell, built like the start cell and writing signFinishDatetime.
            mTv_insert8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(2013, 0, 23);
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2040, 11, 28);
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    mPvEndDate1 = new TimePickerView.Builder(BusinessTravelActivity.this, new
                            TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    mTv_insert8.setText(dateFormat.format(date));
                                    leave.setSignFinishDatetime("" + mTv_insert8.getText()
                                            .toString());
                                    if (mListData.containsKey(btnDelete)) {
                                        mListData.get(btnDelete).setSignFinishDatetime("" +
                                                mTv_insert8.getText().toString());
                                    } else mListData.put(btnDelete, leave);
                                }
                            }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("", "", "", "", "", "").isCenterLabel(false)
                            .setDividerColor(Color.DKGRAY).setContentSize(21).setDate
                                    (selectedDate)
                            .setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF)
                            .setDecorView(null).build();
                    mPvEndDate1.show();
                }
            });
        }
    }

    /**
     * Plan start and end dates of the fixed trip block; save() reads mTvStartTime1 and mTvEndTime2
     * into the fixed TripJson.
     */
    @Bind(R.id.tv_start_time1)
    TextView mTvStartTime1;
    @Bind(R.id.ll_start_time1)
    RelativeLayout mRlStartTime1;
    @Bind(R.id.tv_end_time1)
    TextView mTvEndTime2;
    @Bind(R.id.ll_end_time1)
    RelativeLayout mRlEndTime2;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_business_travel;
    }

    /**
     * Resets the fixed plan start date to today, then shows a fresh picker; closing the picker
     * without picking leaves today's date.
     */
    private void getStartTime1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // This reset happens on every click, so an earlier pick is replaced by today before the
        // picker appears.
        mTvStartTime1.setText(dateFormat.format(new Date()));
        mPvStartDate1 = new TimePickerView.Builder(BusinessTravelActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvStartTime1.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月",
                "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF).setDecorView(null).build();
        mPvStartDate1.show();
    }

    /**
     * Same as getStartTime1 for the fixed plan end date in mTvEndTime2.
     */
    private void getEndTime1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        mTvEndTime2.setText(dateFormat.format(new Date()));
        mPvEndDate1 = new TimePickerView.Builder(BusinessTravelActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime2.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月",
                "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF).setDecorView(null).build();
        mPvEndDate1.show();
    }

    /**
     * 删除addContent()动态添加的View
     */
    private void deleteContent(View view) {
        // Finds the clicked delete button in listIBTNDel and removes the same position from both
        // lists and from mLlContentView; an unknown view changes nothing.
        if (view == null)
            return;
        int index = -1;
        for (int i = 0; i < listIBTNDel.size(); i++) {//根据view查找对应位置
            if (listIBTNDel.get(i) == view) {
                index = i;
                break;
            }
        }
        if (index >= 0) {// 找到对应位置
            listIBTNAdd.remove(index);
            listIBTNDel.remove(index);
            // Relies on list index equalling child index in mLlContentView.
            mLlContentView.removeViewAt(index);// 删除对应的View
        }
    }

    /**
     * Add and delete button lists for traveller rows; entry 0 is mIvAdd1 paired with null, like
     * the trip lists.
     */
    private List<ImageView> listIBTNAdd1; // 添加按钮的列表
    private List<ImageView> listIBTNDel1;// 删除按钮的列表

    /**
     * 删除addContent1()动态添加的View
     */
    private void deleteContent1(View view) {
        // Same removal as deleteContent, applied to listIBTNAdd1, listIBTNDel1 and
        // mLlContentView1.
        if (view == null)
            return;
        int index = -1;
        for (int i = 0; i < listIBTNDel1.size(); i++) {//根据view查找对应位置
            if (listIBTNDel1.get(i) == view) {
                index = i;
                break;
            }
        }
        if (index >= 0) {// 找到对应位置
            listIBTNAdd1.remove(index);
            listIBTNDel1.remove(index);
            mLlContentView1.removeViewAt(index);// 删除对应的View
        }
    }

    /**
     * Builds one traveller row under the add button passed in, with cells for unit choice, name,
     * unit, department, post and rank, and keeps its data in a PersonJson. A view not found in
     * listIBTNAdd1 adds nothing; the string arguments are not read.
     */
    private void addContent1(View view, String s, String leibie) {
        if (view == null)
            return;
        int index = -1;
        for (int i = 0; i < listIBTNAdd1.size(); i++) {//根据view查找对应位置
            if (listIBTNAdd1.get(i) == view) {
                index = i;
                break;
            }
        }
        if (index >= 0) {//找到对应的位置
            index++;
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            lp.setMargins(0, 10, 0, 0);
            ll.setLayoutParams(lp);
            ll.setOrientation(LinearLayout.VERTICAL);

            LinearLayout ll2 = new LinearLayout(this);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            llp.setMargins(0, 5, 0, 0);
            ll2.setLayoutParams(llp);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            // Unit choice cell; its pick decides whether the name cell is filled from the person
            // list or typed.
            final TextView temp = new TextView(this);
            LinearLayout.LayoutParams number = new LinearLayout.LayoutParams(mTvDw.getWidth(),
                    140);
            number.setMargins(10, 15, 10, 10);
            temp.setLayoutParams(number);
            temp.setBackgroundColor(Color.WHITE);
            temp.setHint("请选择本单位／其他单位");
            temp.setTextSize(15);
            temp.setGravity(4);
            temp.setPadding(30, 30, 30, 30);
            temp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll2.addView(temp);

            RelativeLayout rl = new RelativeLayout(this);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl.setLayoutParams(rp);
            ImageButton mBtn_add = new ImageButton(this);
            mBtn_add.setLayoutParams(new RelativeLayout.LayoutParams(mIvAdd1.getWidth(), mIvAdd1.getHeight()));
            // The id is taken before btnIDIndex1 is incremented below; the row's broadcast action
            // uses the incremented value.
            mBtn_add.setId(btnIDIndex1);
            mBtn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            listIBTNAdd1.add(index, mBtn_add);
            //添加删除按钮
            final ImageButton btnDelete1 = new ImageButton(this);
            btnDelete1.setBackgroundResource(R.drawable.ic_del_person);//设置背景图片
            RelativeLayout.LayoutParams lpImgBtn = new RelativeLayout.LayoutParams(54, 54);//设置删除按钮布局参数
            lpImgBtn.setMargins(5, 0, 5, 0);
            lpImgBtn.addRule(RelativeLayout.CENTER_VERTICAL, btnIDIndex);
            btnDelete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteContent1(view);
                    if (mListData1.containsKey(btnDelete1)) {
                        mListData1.remove(btnDelete1);
                    }
                }
            });
            rl.addView(btnDelete1, lpImgBtn);
            listIBTNDel1.add(index, btnDelete1);
            ll2.addView(rl);
            ll.addView(ll2);

            // Name cell, read-only until a unit is picked; setFocusable(false) and isEdit(false)
            // both block typing.
            final EditText temp1 = new EditText(this);
            LinearLayout.LayoutParams number1 = new LinearLayout.LayoutParams(mTvXm.getWidth(),
                    140);
            number1.setMargins(10, 15, 10, 10);
            temp1.setLayoutParams(number1);
            temp1.setBackgroundColor(Color.WHITE);
            temp1.setHint("请选择姓名");
            temp1.setTextSize(15);
            temp1.setGravity(4);
            temp1.setPadding(30, 30, 30, 30);
            temp1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.em_add, 0);
            temp1.setFocusable(false);
            temp1.setFocusableInTouchMode(false);
            isEdit(false, temp1);
            ll.addView(temp1);

            // Unit, department and post are plain editable fields; their text watchers below copy
            // each change into the row's PersonJson.
            final EditText temp2 = new EditText(this);
            LinearLayout.LayoutParams number2 = new LinearLayout.LayoutParams(mEtSsdw1.getWidth
                    (), 140);
            number2.setMargins(10, 15, 10, 10);
            temp2.setLayoutParams(number2);
            temp2.setBackgroundColor(Color.WHITE);
            temp2.setHint("请输入所属单位");
            temp2.setTextSize(15);
            temp2.setGravity(4);
            temp2.setPadding(30, 30, 30, 30);
            ll.addView(temp2);

            final EditText temp3 = new EditText(this);
            LinearLayout.LayoutParams number3 = new LinearLayout.LayoutParams(mEtSsbm.getWidth
                    (), 140);
            number3.setMargins(10, 15, 10, 10);
            temp3.setLayoutParams(number3);
            temp3.setBackgroundColor(Color.WHITE);
            temp3.setHint("请输入所属部门");
            temp3.setTextSize(15);
            temp3.setGravity(4);
            temp3.setPadding(30, 30, 30, 30);
            ll.addView(temp3);

            final EditText temp4 = new EditText(this);
            LinearLayout.LayoutParams number4 = new LinearLayout.LayoutParams(mEtSsgw.getWidth
                    (), 140);
            number4.setMargins(10, 15, 10, 10);
            temp4.setLayoutParams(number4);
            temp4.setBackgroundColor(Color.WHITE);
            temp4.setHint("请输入所属岗位");
            temp4.setTextSize(15);
            temp4.setGravity(4);
            temp4.setPadding(30, 30, 30, 30);
            ll.addView(temp4);

            // Rank cell; its picker is wired to GET_RANK further down.
            final TextView temp5 = new TextView(this);
            LinearLayout.LayoutParams number5 = new LinearLayout.LayoutParams(mTvXzjb.getWidth(),
                    140);
            number5.setMargins(10, 15, 10, 10);
            temp5.setLayoutParams(number5);
            temp5.setBackgroundColor(Color.WHITE);
            temp5.setHint("请选择席别");
            temp5.setTextSize(15);
            temp5.setGravity(4);
            temp5.setPadding(30, 30, 30, 30);
            temp5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                    .ic_black_down_arrow, 0);
            ll.addView(temp5);

            // Same index as the button lists, so deleteContent1 can remove the row by position.
            mLlContentView1.addView(ll, index);
            btnIDIndex1++;
            // Unique per row: the first row built gets 1001, the next 1002. It names the broadcast
            // action and the "category" extra so each row's receiver reacts only to its own pick.
            final int btn_index = btnIDIndex1;
            // One PersonJson per row; after the first write it is the same object stored in
            // mListData1.
            final PersonJson leave = new PersonJson();
            // Receives the picked person for this row when the action matches btn_index, writing
            // the name into temp1 and the id and name into the row's data.
            final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    if (arg1.getAction().equals("" + btn_index)) {
                        isEdit(true, temp1);
                        temp1.setText("" + arg1.getStringExtra("name"));
                        // The id is written after setText because setText fires temp1's text
                        // watcher, which clears perId; setting it before would lose it.
                        leave.setPerId("" + arg1.getStringExtra("id"));
                        leave.setPerName("" + arg1.getStringExtra("name"));

                        if (mListData1.containsKey(btnDelete1)) {
                            mListData1.get(btnDelete1).setPerId("" + arg1.getStringExtra("id"));
                            mListData1.get(btnDelete1).setPerName("" + arg1.getStringExtra("name"));
                        } else mListData1.put(btnDelete1, leave);
                        isEdit(false, temp1);
                    }
                }
            };

            // Unit choice picker for this row, sharing mList8 and mOpv8 with the fixed traveller.
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    showDialog("");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_DW_DICT, map,
                            new ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList8.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList8.add(data.getData().get(ix).getName());
                                        mOpv8 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {

                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                temp.setText(data.getData().get(options1).getName());
                                                leave.setPerIsKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setPerIs("" + data.getData().get(options1)
                                                        .getName());

                                                if (mListData1.containsKey(btnDelete1)) {
                                                    mListData1.get(btnDelete1).setPerIsKey("" +
                                                            data.getData().get(options1).getId());
                                                    mListData1.get(btnDelete1).setPerIs("" + data
                                                            .getData().get(options1).getName());
                                                } else mListData1.put(btnDelete1, leave);
                                                // Own unit: the name comes from
                                                // PersonMsgListActivity, so the cell stays read-only
                                                // and a click opens the list.
                                                if (data.getData().get(options1).getName().equals
                                                        ("本单位")) {
                                                    temp1.setHint("请选择姓名");
                                                    temp1.setText("");
                                                    isEdit(false, temp1);
                                                    temp1.setClickable(true);
                                                    temp1.setOnClickListener(new View
                                                            .OnClickListener() {
                                                        @Override
                                                        public void onClick(View arg0) {
                                                            IntentFilter filter = new
                                                                    IntentFilter();
                                                            // The action is this row's btn_index, so a pick for
                                                            // another row does not reach this receiver.
                                                            filter.addAction("" + btn_index);
                                                            registerReceiver(broadcastReceiver,
                                                                    filter);
                                                            Intent intent = new Intent
                                                                    (BusinessTravelActivity.this,
                                                                            PersonMsgListActivity
                                                                                    .class);
                                                            // "1" and the row's category are passed to
                                                            // PersonMsgListActivity; the fixed traveller passes
                                                            // "0" and no category.
                                                            intent.putExtra("number", "1");
                                                            intent.putExtra("category", "" +
                                                                    btn_index);
                                                            startActivityForResult(intent, 1000);
                                                        }
                                                    });
                                                } else if (data.getData().get(options1).getName
                                                        ().equals("其他单位")) {
                                                    // Other unit: the name is typed, so the cell becomes
                                                    // editable and the click listener is replaced by one
                                                    // that does nothing.
                                                    temp1.setHint("请输入姓名");
                                                    temp1.setText("");
                                                    isEdit(true, temp1);
                                                    temp1.setClickable(false);
                                                    temp1.setOnClickListener(new View
                                                            .OnClickListener() {
                                                        @Override
                                                        public void onClick(View arg0) {
                                                            return;
                                                        }
                                                    });
                                                }
                                            }
                                        }).setTitleText("本单位／其他单位").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                                        mOpv8.setPicker(mList8);//条件选择器
                                        mOpv8.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });

            // Until a unit is picked, a click only shows a reminder; the unit pick replaces this
            // listener.
            temp1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(temp.getText().toString()) || temp.getText().equals("")
                            ) {
                        ToastUtil.show(BusinessTravelActivity.this, "请先选择本单位／其他单位");
                        return;
                    }
                }
            });
            // Any change to the name, typed or set, clears perId and copies the text, so a typed
            // name carries no person id; the receiver restores the id afterwards.
            temp1.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    leave.setPerId("");
                    leave.setPerName("" + temp1.getText().toString());
                    if (mListData1.containsKey(btnDelete1)) {
                        mListData1.get(btnDelete1).setPerId("");
                        mListData1.get(btnDelete1).setPerName("" + temp1.getText().toString());
                    } else mListData1.put(btnDelete1, leave);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Copies the typed unit into perDepValue, adding the row to mListData1 on first input.
            temp2.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    leave.setPerDepValue("" + temp2.getText().toString());
                    if (mListData1.containsKey(btnDelete1)) {
                        mListData1.get(btnDelete1).setPerDepValue("" + temp2.getText().toString
                                ());
                    } else mListData1.put(btnDelete1, leave);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            temp3.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    leave.setPerDepValue1("" + temp3.getText().toString());
                    if (mListData1.containsKey(btnDelete1)) {
                        mListData1.get(btnDelete1).setPerDepValue1("" + temp3.getText().toString
                                ());
                    } else mListData1.put(btnDelete1, leave);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            temp4.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    leave.setPerPost("" + temp4.getText().toString());
                    if (mListData1.containsKey(btnDelete1)) {
                        mListData1.get(btnDelete1).setPerPost("" + temp4.getText().toString());
                    } else mListData1.put(btnDelete1, leave);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Rank picker for this row; a pick stores the name and id in the row's PersonJson.
            temp5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("realUserId"));
                    HttpUtil.post(BusinessTravelActivity.this, ServerAddress.GET_RANK, map, new
                            ResultCallback<LeaveResponse>() {
                                @Override
                                public void onDataReceived(final LeaveResponse data) {
                                    hideDialog();
                                    if (data.isFlag()) {
                                        if (data.getData().size() == 0) {
                                            SnackBarUtils.showSnackBar(mTvName, "暂无数据",
                                                    BusinessTravelActivity.this);
                                            return;
                                        }
                                        mList9.clear();
                                        for (int ix = 0; ix < data.getData().size(); ix++)
                                            mList9.add(data.getData().get(ix).getName());
                                        mOpv9 = new OptionsPickerView.Builder(BusinessTravelActivity
                                                .this, new OptionsPickerView
                                                .OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2,
                                                                        int options3, View v) {
                                                temp5.setText(data.getData().get(options1).getName
                                                        ());
                                                leave.setPerRankKey("" + data.getData().get
                                                        (options1).getId());
                                                leave.setPerRank("" + data.getData().get(options1)
                                                        .getName());

                                                if (mListData1.containsKey(btnDelete1)) {
                                                    mListData1.get(btnDelete1).setPerRankKey("" +
                                                            data.getData().get(options1).getId());
                                                    mListData1.get(btnDelete1).setPerRank("" + data
                                                            .getData().get(options1).getName());
                                                } else mListData1.put(btnDelete1, leave);
                                            }
                                        }).setTitleText("行政级别").setContentTextSize(20).setSelectOptions(0).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isCenterLabel(false).build();
                                        mOpv9.setPicker(mList9);//条件选择器
                                        mOpv9.show();
                                    } else {
                                        SnackBarUtils.showSnackBar(mTvName, data.getMessage(),
                                                BusinessTravelActivity.this);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    hideDialog();
                                    SnackBarUtils.showSnackBar(mTvName, e.getMessage(),
                                            BusinessTravelActivity.this);
                                }
                            });
                }
            });
        }
    }

    /**
     * ImageSpan whose draw centres the drawable on the text line instead of resting it on the
     * baseline.
     */
    public class VerticalImageSpan extends ImageSpan {
        public VerticalImageSpan(Drawable d) {
            super(d);
        }

        public VerticalImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            //使图片与文字垂直居中对齐
            Drawable b = getDrawable();
            // Ascent is negative and descent positive relative to the baseline y.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Midpoint of the text box minus half the drawable height. Example: y 100, ascent -30,
            // descent 10 give (110 + 70) / 2 = 90; a drawable 40 high gives 90 - 20 = 70, so it
            // spans 70 to 110, centred on 90.
            int transY = (y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2;
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
