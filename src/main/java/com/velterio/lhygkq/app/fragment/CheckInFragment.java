/*
 * Shows a month calendar of the user's own check-ins, with per-day status marks and the sign times
 * of a selected day. onCreateView binds the views, shows the current year and month, loads today's
 * sign details and builds the calendar adapter. The first lazyLoad fetches the month's marks, and
 * only that response attaches the adapter to the pager. Tapping a day calls refreshClickDate,
 * which posts the date and fills the four time labels, while swiping to another month fetches that
 * month's marks. currentDate is shared by these paths and holds the most recently selected day or
 * paged month.
 */
package com.velterio.lhygkq.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.CheckInActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.SignData;
import com.velterio.lhygkq.app.entity.response.SignDataResponse;
import com.velterio.lhygkq.app.entity.response.SignMonthDataResponse;
import com.velterio.lhygkq.app.utils.DateUtil;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;
import com.velterio.lhygkq.app.widget.CustomDayView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInFragment extends LazyFragment{
    @Bind(R.id.calendar_view)
    MonthPager monthPager;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @Bind(R.id.tv_sign_time1)
    TextView tvSignTime1;
    @Bind(R.id.tv_sign_time2)
    TextView tvSignTime2;
    @Bind(R.id.tv_sign_time3)
    TextView tvSignTime3;
    @Bind(R.id.tv_sign_time4)
    TextView tvSignTime4;


    /**
     * Set in onAttach; the host must be a CheckInActivity or the cast throws.
     */
    private CheckInActivity mActivity;

    /**
     * Refilled from the adapter's pagers on each page change and indexed with the position modulo
     * its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    private CalendarViewAdapter calendarAdapter;

    private OnSelectDateListener onSelectDateListener;

    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    ///////////////////////////////////////////////////////////////////////////
    // lazy loadView
    ///////////////////////////////////////////////////////////////////////////
    private boolean mLoadonce = false;

    private boolean mPrepared = false;

    /**
     * initMarkData reads it to build the month parameter; refreshClickDate and onPageSelected
     * overwrite it.
     */
    private CalendarDate currentDate;
    private List<SignData> msignDataList = new ArrayList<>();

    public CheckInFragment() {
    }

    public static CheckInFragment newInstance() {
        return new CheckInFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CheckInActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_check_in, container, false);
        ButterKnife.bind(this, view);
        // Order matters: views are bound first, and currentDate is set before the calendar is
        // built. calendarAdapter must also exist before lazyLoad starts initMarkData, whose
        // callback uses it.
        initView();
        initCurrentDate();
        initCalendarView();

        mPrepared = true;
        lazyLoad();
        return view;
    }

    private void initView() {
        // Fixes the pager height at 360 dp converted to pixels for the screen density.
        monthPager.setViewHeight(UIHelper.dp2px(360));
    }

    /**
     * 初始化currentDate
     */
    private void initCurrentDate() {

        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }

    private void initCalendarView() {
        initListener();
        // Loads today's sign details at once, independent of the lazy month load.
        refreshClickDate(new CalendarDate());
        CustomDayView customDayView = new CustomDayView(mActivity, R.layout.custom_day);
        // Shows whole months with Monday first and draws cells with customDayView. Taps are
        // reported through onSelectDateListener, which initListener must create first.
        calendarAdapter = new CalendarViewAdapter(
                mActivity,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
    }

    private void initMarkData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("userId"));
        // The month is zero-padded to two digits and joined to the year with a hyphen, so month 3
        // gives "03" and month 11 stays "11".
        map.put("month",
                currentDate.getYear() + "-" + (currentDate.getMonth() >= 10 ? currentDate.getMonth() : "0" + currentDate.getMonth()));

        HttpUtil.post(this, ServerAddress.SIGN_MONTH_LIST, map, new ResultCallback<SignMonthDataResponse>(){
            @Override
            public void onDataReceived(SignMonthDataResponse response) {
                // Keyed by sign date, so when two records share a date the later one wins. A
                // failed response leaves the map empty, which clears all marks.
                HashMap<String, String> markData = new HashMap<>();
                if(response.isFlag()){

                    msignDataList = response.getData().getList();
                    for(int i=0;i<msignDataList.size();i++){
                        markData.put(msignDataList.get(i).getSignDate(), msignDataList.get(i).getSignStatusCode());
                        Log.i("state", msignDataList.get(i).getSignDate()+"  "+msignDataList.get(i).getSignStatusCode());
                    }
                }else {
                    SnackBarUtils.showSnackBar(tvYear, response.getMessage(), getActivity());
                }
                calendarAdapter.setMarkData(markData);
                // The pager gets its adapter only here, after the first month response, whether or
                // not it succeeded.
                initMonthPager();
            }

        });
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // A tap reported as falling in another month moves the pager by offset months.
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfSend = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = date;
        // CalendarDate months start at 1, as the labels show, while GregorianCalendar months start
        // at 0. So month 3 is passed as 2 to get the right weekday.
        GregorianCalendar calendar = new GregorianCalendar(date.getYear(), date.getMonth() - 1, date.getDay());
        tvSelectedDate.setText(date.getYear() + "年" + date.getMonth() + "月" + date.getDay() + "日 " + DateUtil.getWeekOfDate(calendar.getTime()));
        String currentDateStr = sdfDisplay.format(new Date());
        String selectedDateStr;
        // A parse failure leaves this method unchecked, before any request is sent.
        try {
            selectedDateStr = sdfSend.format(sdfDisplay.parse(date.toString()));
        } catch (ParseException e) {
            // 原样抛出解析异常
            throw CheckInFragment.<RuntimeException>sneakyThrow(e);
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtil.getString("userId"));
        map.put("date", selectedDateStr);

        HttpUtil.post(this, ServerAddress.SIGN_DETAIL, map, new ResultCallback<SignDataResponse>(){
            @Override
            public void onDataReceived(SignDataResponse response) {
                if(response.isFlag()){
                    // Only the first record is read, and its maxtime picks the layout. "4" fills
                    // morning and afternoon check-in and check-out; "2" fills duty check-in and
                    // check-out and blanks the last two labels. Any other value leaves all four
                    // labels unchanged.
                    SignData signData = response.getData().get(0);
                    if (signData.getMaxtime().equals("4")){
                        // A missing time still shows its caption with nothing after it.
                        tvSignTime1.setText(signData.getSignTime1()!=null?"上午签到时间："+signData.getSignTime1():"上午签到时间：");
                        tvSignTime2.setText(signData.getSignTime2()!=null?"上午签退时间："+signData.getSignTime2():"上午签退时间：");
                        tvSignTime3.setText(signData.getSignTime3()!=null?"下午签到时间："+signData.getSignTime3():"下午签到时间：");
                        tvSignTime4.setText(signData.getSignTime4()!=null?"下午签退时间："+signData.getSignTime4():"下午签退时间：");
                    }else if(signData.getMaxtime().equals("2")){
                        tvSignTime1.setText(signData.getSignTime1()!=null?"值班签到时间："+signData.getSignTime1():"值班签到时间：");
                        tvSignTime2.setText(signData.getSignTime2()!=null?"值班签退时间："+signData.getSignTime2():"值班签退时间：");
                        tvSignTime3.setText("");
                        tvSignTime4.setText("");
                    }
                }else {
                    // A failed lookup blanks all four labels so times from the previously selected
                    // day are not left on screen.
                    tvSignTime1.setText("");
                    tvSignTime2.setText("");
                    tvSignTime3.setText("");
                    tvSignTime4.setText("");
                    SnackBarUtils.showSnackBar(tvYear, response.getMessage(), getActivity());
                }
            }
        });
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring months with alpha sqrt(1 - |position|): 1 for the centred
                // page, 0.5 at position ±0.75 and 0 once a page is fully off-screen.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The modulo maps pager positions back onto the adapter's views; with 3 views,
                // position 500 uses view 2.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    // Updating currentDate makes the labels and the month request follow the page
                    // the user swiped to.
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPUtil.getString("userId"));
                    map.put("month",
                            currentDate.getYear() + "-" + (currentDate.getMonth() >= 10 ? currentDate.getMonth() : "0" + currentDate.getMonth()));

                    HttpUtil.post(this, ServerAddress.SIGN_MONTH_LIST, map, new ResultCallback<SignMonthDataResponse>(){
                        @Override
                        public void onDataReceived(SignMonthDataResponse response) {
                            HashMap<String, String> markData = new HashMap<>();
                            if(response.isFlag()){

                                msignDataList = response.getData().getList();
                                for(int i=0;i<msignDataList.size();i++){
                                    markData.put(msignDataList.get(i).getSignDate(), msignDataList.get(i).getSignStatusCode());
                                    Log.i("state", msignDataList.get(i).getSignDate()+"  "+msignDataList.get(i).getSignStatusCode());
                                }
                            }else {
                                SnackBarUtils.showSnackBar(tvYear, response.getMessage(), getActivity());
                            }
                            // Only the marks are replaced here, since the pager is already set up.
                            calendarAdapter.setMarkData(markData);
                        }

                    });
                }
            }
        });
    }

    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }

    /**
     * 回到今天所在的月份
     */
    private void refreshMonthPager() {
        // The fresh local CalendarDate is today; it shadows the field, so currentDate keeps the
        // last selected day or month.
        CalendarDate currentDate = new CalendarDate();
        calendarAdapter.notifyDataChanged(currentDate);
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }


    @Override
    protected void lazyLoad() {
        // Month marks load once, on the first call made when the view exists and the fragment is
        // visible; later calls do nothing.
        if (!mPrepared || !mIsVisible ) {
            return;
        }
        if (!mLoadonce) {

            initMarkData();
            mLoadonce = true;
        }
    }

    /**
     * The RuntimeException return type only lets callers write throw. The cast to T is erased, so
     * any Throwable, checked or not, leaves here as it is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
