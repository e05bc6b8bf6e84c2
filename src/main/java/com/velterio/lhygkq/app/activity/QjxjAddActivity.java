/*
 * Loads one leave record, lets the user pick a cancellation start and end date inside the leave
 * period, and then saves or submits the cancellation. onCreate binds the views and calls
 * initDetailData, which fetches the record and fills the read-only fields. Only when that fetch
 * succeeds does it call initView, which works out the allowed date ranges and builds both date
 * pickers. initView and every later date change ask the server to recompute the day count shown in
 * et_days. The id, qjType and leave boundary fields set from the response are shared state that
 * initView, getTimeExpend and submit read afterwards, so the pickers and the day count only work
 * after a successful load.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseDataResponse;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.entity.response.QxjDetailResponse;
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
import java.util.Map;

/**
*销假申请
*/
public class QjxjAddActivity extends BaseActivity {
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
    @Bind(R.id.tv_qjsj)
    TextView tv_qjsj;
    @Bind(R.id.tv_result)
    TextView tv_result;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.et_days)
    EditText et_days;
    @Bind(R.id.ll_bj)
    LinearLayout ll_bj;
    @Bind(R.id.tv_bjtype)
    TextView tv_bjtype;
    @Bind(R.id.ll_tqj)
    LinearLayout ll_tqj;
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
     * Built in initView; each stays null until the detail request succeeds, which is why onClick
     * checks it before showing it.
     */
    private TimePickerView mPvStartDate;
    private TimePickerView mPvEndDate;
    /**
     * Record id from the detail response; submit sends it back so the server acts on that same
     * record.
     */
    private String id = "";
    /**
     * applyKey of the loaded record, sent with each day-count request.
     */
    private String qjType="";
    private String tqjFlag = "";
    /**
     * Leave boundary dates in yyyy-MM-dd HH:mm form, made by appending 00:00 to the date the
     * server returns so getTimeCompareSize can parse them.
     */
    private String qjBeginDate = "";
    private String qjEndDate = "";
    /**
     * Sent as fileIds in submit in the list's toString form, which reads [] while the list is
     * empty.
     */
    private ArrayList<String> delPicPath = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xjsq_add;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come before initDetailData, because its callback writes into the bound
        // views.
        ButterKnife.bind(this);
        initDetailData();

    }

    private void initDetailData() {
        // Every branch of the callback below hides this loading dialog again, whether the request
        // succeeds, the server refuses it or the network fails.
        showDialog("正在加载...");
        Map<String, String> dz = new HashMap<>();
        // Both values come from the launching Intent; a missing extra puts a null value into the
        // request map.
        dz.put("id", getIntent().getStringExtra("id"));
        dz.put("flag", getIntent().getStringExtra("applyType"));
        HttpUtil.post(this, ServerAddress.QXJ_DETAIL, dz, new ResultCallback<QxjDetailResponse>() {
            @Override
            public void onDataReceived(QxjDetailResponse response) {
                // The screen is filled and the pickers are built only when the flag is true;
                // otherwise the server message is shown and the date rows stay inert.
                if (response.isFlag()) {

                    hideDialog();
                    id = response.getData().getId();
                    tv_sqms.setText(response.getData().getPerName() + "提交的" + response.getData().getApplyValue());
                    tv_sqrq.setText(response.getData().getApplyDatetime());
                    tv_name.setText(response.getData().getPerName());
                    tv_unit.setText(response.getData().getDeptName());
                    tv_sjunit.setText(response.getData().getDeptName0());
                    tv_ssunit.setText(response.getData().getDeptName1());
                    tv_type.setText(response.getData().getApplyValue());
                    qjType=response.getData().getApplyKey();
                    tv_result.setText(response.getData().getApplyReason());
                    tv_qjsj.setText(response.getData().getQjBeginDate() + "至" + response.getData().getQjEndDate());
                    // Appending 00:00 gives the yyyy-MM-dd HH:mm form that getTimeCompareSize
                    // parses; a date-only string would not match that pattern.
                    qjBeginDate = response.getData().getQjBeginDate()+" 00:00";
                    qjEndDate = response.getData().getQjEndDate()+" 00:00";
                    tv_days.setText(response.getData().getQjDays() + "天");
                    // These two dates and the day count are shown only briefly, because initView,
                    // called below, overwrites both date texts and requests a fresh day count.
                    mTvStartTime.setText(response.getData().getXjBeginDate());
                    mTvEndTime.setText(response.getData().getXjEndDate());
                    et_days.setText(response.getData().getXjDays());
                    tqjFlag = response.getData().getTqjFlag();
                    // Only the literal Y reveals the home-leave block; its fields are filled only
                    // in that case, and otherwise the block keeps the visibility set in the
                    // layout.
                    if (response.getData().getTqjFlag().equals("Y")) {
                        ll_tqj.setVisibility(View.VISIBLE);
                        // Province, city and area values are joined with no separator into one
                        // line of text.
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

                    if (response.getData().getBjFlag().equals("Y")) {
                        ll_bj.setVisibility(View.VISIBLE);
                        tv_bjtype.setText(response.getData().getBjType());
                    }
                    // Runs last so that qjBeginDate, qjEndDate and qjType are already set when the
                    // ranges and the day-count request use them.
                    initView();

                } else {
                    hideDialog();
                    ToastUtil.show(QjxjAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                hideDialog();
                ToastUtil.show(QjxjAddActivity.this, "网络连接失败");

            }
        });
    }

    private void initView() {

        // Shared by both picker callbacks for formatting. DateFormat.parse reads only the leading
        // date, so the appended 00:00 in the boundary strings is ignored when parsing with this
        // pattern.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The day count comes only from the server, so the user cannot type into it.
        et_days.setEnabled(false);

        // Today at midnight in the same pattern as the boundary strings, so the comparisons below
        // work by calendar day.
        String con = dateFormat.format(new Date()) + " 00:00";
        // calendar1 and c2 bound the start picker, and calendar2 and c5 bound the end picker. c22
        // stays at the current time and is the initial selection of both pickers.
        Calendar calendar1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        Calendar c5 = Calendar.getInstance();
        Calendar c22 = Calendar.getInstance();


        try {
            // getTimeCompareSize(a, b) is 0 when b is not later than a, so this branch runs while
            // today is on or before the last leave day.
            if (getTimeCompareSize(qjEndDate, con) == 0) {
                // Today is on or before the first leave day, so the start may range over the whole
                // leave period.
                if(getTimeCompareSize(qjBeginDate, con)==0){

                    calendar1.setTime(dateFormat.parse(qjBeginDate));
                    c2.setTime(dateFormat.parse(qjEndDate));
                    mTvStartTime.setText(qjBeginDate.substring(0, 10));
                }else {
                    calendar1.setTime(dateFormat.parse(con));
                    c2.setTime(dateFormat.parse(qjEndDate));
                    mTvStartTime.setText(con.substring(0, 10));
                }
                // In every branch the end picker's range is the single last leave day.
                calendar2.setTime(dateFormat.parse(qjEndDate));
                c5.setTime(dateFormat.parse(qjEndDate));
            } else {
                calendar1.setTime(dateFormat.parse(qjEndDate));
                c2.setTime(dateFormat.parse(qjEndDate));
                calendar2.setTime(dateFormat.parse(qjEndDate));
                c5.setTime(dateFormat.parse(qjEndDate));
                mTvStartTime.setText(qjEndDate.substring(0, 10));
            }


            // The end text always starts as the last leave day; both texts must be set before the
            // day-count request reads them.
            mTvEndTime.setText(qjEndDate.substring(0, 10));
            // Requests the day count for the default range at once, so et_days matches the dates
            // shown.
            getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");


            // Shows year, month and day only, starts at c22 and limits choices to calendar1
            // through c2; the builder is also given a transparent background and no decor view.
            mPvStartDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Writes the date as yyyy-MM-dd only, the form that submit later extends with
                    // 00:00.
                    mTvStartTime.setText(dateFormat.format(date));
                    // Recomputes only when the other date is filled in, since the count request
                    // needs both dates.
                    if (!mTvEndTime.getText().toString().isEmpty()) {
                        getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");
                    }


                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(c22)
                    .setRangDate(calendar1, c2)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView(null)
                    .build();

            // Same setup as the start picker, but limited to calendar2 through c5, which covers
            // only the last leave day.
            mPvEndDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvEndTime.setText(dateFormat.format(date));
                    if (!mTvStartTime.getText().toString().isEmpty()) {
                        getTimeExpend(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), "day");
                    }

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(c22)
                    .setRangDate(calendar2, c5)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView(null)
                    .build();
        } catch (ParseException e) {
            // A boundary string that does not begin with a parsable date ends up here, and
            // sneakyThrow rethrows the ParseException unchanged without a throws clause.
            throw QjxjAddActivity.<RuntimeException>sneakyThrow(e);
        }

    }

    /**
     * Sends the two date strings and qjType to the server and writes the returned day count into
     * et_days; the order argument is not read. It also returns an hours.minutes figure derived
     * locally from the two strings through getTimeMillis.
     */
    private String getTimeExpend(String startTime, String endTime, String order) {
        long longStart = getTimeMillis(startTime); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime);  //获取结束时间毫秒数
        long longExpend = longEnd - longStart;  //获取时间差

        long longMinutes = longExpend / (60 * 1000);  //根据时间差来计算分钟数
        long longHours = longMinutes / 60;  //根据时间差来计算小时数

        // longex is the part of the difference below a whole hour. For a 90-minute difference,
        // longHours is 1 and mmminutes is 30, giving 1.30 in the log and in the return value.
        long longex = longExpend - 60 * 60 * 1000 * longHours;

        long mmminutes = longex / (60 * 1000);

        Log.i("TimeExpend", longHours + ":" + mmminutes);
        // Shows the loading dialog with empty text; both callback paths hide it again.
        showDialog("");
        Map<String, String> dz = new HashMap<>();
        dz.put("userId", SPUtil.getString("realUserId"));
        dz.put("startTime", startTime);
        dz.put("endTime", endTime);
        dz.put("applyKey",qjType);
        // Whether the flag is true or not, the returned data replaces et_days, and on failure the
        // server message is shown as well.
        HttpUtil.post(this, ServerAddress.CAL_LEAVE_TIME3, dz, new ResultCallback<BaseDataResponse>() {
            @Override
            public void onDataReceived(BaseDataResponse response) {
                hideDialog();
                if (response.isFlag()) {

                    et_days.setText(response.getData());
                } else {
                    et_days.setText(response.getData());
                    ToastUtil.show(QjxjAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                hideDialog();
                // Shows the exception's own message, unlike the fixed text the other requests show
                // on error.
                ToastUtil.show(QjxjAddActivity.this, e.getMessage());
            }
        });

        // Built from the local difference only; the server result arrives later through the
        // callback and does not change this value.
        return longHours + "." + mmminutes;
    }

    /**
     * Returns 1 when endTime is strictly later than startTime and 0 otherwise, including when the
     * two are equal. Both strings must begin with yyyy-MM-dd HH:mm, or the ParseException is
     * rethrown unchecked.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat myFmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date now = myFmt1.parse(startTime);
            Date date = myFmt1.parse(endTime);

            if (date.getTime() > now.getTime() && date.getTime() > now.getTime()) {
                i = 1;
            } else {
                i = 0;
            }

        } catch (ParseException e) {
            throw QjxjAddActivity.<RuntimeException>sneakyThrow(e);
        }
        return i;
    }

    /**
     * Parses yyyy-MM-dd HH:mm text into epoch milliseconds and returns 0 whenever parsing fails.
     */
    private long getTimeMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long millionSeconds = 0;
        try {
            millionSeconds = format.parse(time).getTime();
        } catch (ParseException e) {
            // unparsable time counts as 0
        }
        return millionSeconds;
    }

    /**
     * flag is 1 from the save button and 2 from the submit button; both send the same fields to
     * QJ_SAVE with applyType fixed at 2. On success it hands result code 222 back to the caller
     * and closes the screen.
     */
    private void submit(String flag) {
        Map<String, String> dz = new HashMap<>();
        // Copies with 00:00 appended, used only for the order check below; the request itself
        // carries the bare dates.
        String beginDate = mTvStartTime.getText().toString() + " 00:00";
        String endDate = mTvEndTime.getText().toString() + " 00:00";
        dz.put("xjBeginDate", mTvStartTime.getText().toString());
        dz.put("xjEndDate", mTvEndTime.getText().toString());
        dz.put("xjDays", et_days.getText().toString());
        dz.put("id", id);
        dz.put("applyType", "2");
        dz.put("flag", flag);

        // groupId and realUserId are read from SPUtil storage at the moment of the call.
        dz.put("groupId", SPUtil.getString("groupId"));
        dz.put("fileIds", delPicPath.toString());
        dz.put("userId", SPUtil.getString("realUserId"));
        // The map is built before these checks, but nothing is sent until all three checks pass.
        if (TextUtils.isEmpty(mTvStartTime.getText().toString())) {
            ToastUtil.show(QjxjAddActivity.this, "请选择销假开始时间");
            return;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString())) {
            ToastUtil.show(QjxjAddActivity.this, "请选择销假结束时间");
            return;
        }

        // getTimeCompareSize1 is 1 when the end is on or after the start, so a one-day
        // cancellation with equal dates passes and only an end before the start is rejected.
        if (getTimeCompareSize1(beginDate, endDate) == 0) {
            ToastUtil.show(QjxjAddActivity.this, "销假假结束时间不能小于销假假开始时间");
            return;
        }


        HttpUtil.post(this, ServerAddress.QJ_SAVE, dz, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                if (response.isFlag()) {
                    ToastUtil.show(QjxjAddActivity.this, "操作成功");
                    Intent intent = new Intent();
                    setResult(222, intent);
                    finish();
                } else {
                    ToastUtil.show(QjxjAddActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                // This request showed no loading dialog, so its error path only reports the
                // failure.
                ToastUtil.show(QjxjAddActivity.this, "网络连接失败");

            }
        });
    }

    /**
     * Works like getTimeCompareSize but is inclusive: equal times return 1 instead of 0.
     */
    public static int getTimeCompareSize1(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat myFmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date now = myFmt1.parse(startTime);
            Date date = myFmt1.parse(endTime);

            if (date.getTime() >= now.getTime() && date.getTime() >= now.getTime()) {
                i = 1;
            } else {
                i = 0;
            }

        } catch (ParseException e) {
            throw QjxjAddActivity.<RuntimeException>sneakyThrow(e);
        }
        return i;
    }

    /**
     * The pickers are null until the detail load succeeds, so before then the two date rows do
     * nothing when tapped.
     */
    @OnClick({R.id.iv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_submit, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_time:
                if (mPvStartDate != null) {
                    mPvStartDate.show();
                }
                break;
            case R.id.ll_end_time:
                if (mPvEndDate != null) {
                    mPvEndDate.show();
                }
                break;
            case R.id.tv_submit:
                // Submit sends flag 2 and save sends flag 1 to the same request.
                submit("2");
                break;
            case R.id.tv_save:
                submit("1");
                break;
        }
    }

    /**
     * Shows a confirm and cancel dialog and runs submit(type) only on confirm. submit runs its own
     * checks before the dialog is dismissed, so an invalid form still shows its toast.
     */
    private void showDia(final String type) {
        final CustomDialog dialog = new CustomDialog(QjxjAddActivity.this);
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

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and never checked, so the original exception
        // propagates as it is. The declared RuntimeException return lets callers write throw
        // sneakyThrow(e) so the compiler sees the path end there.
        throw (T) thrown;
    }
}
