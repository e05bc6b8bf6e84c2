/*
 * Shows a signed-in user's records for one month and lets them pick another month or open a
 * record. onCreate binds the views and calls initView, which sets up the list and a year-and-month
 * picker, then loads the current month. loadData posts the user id and a yyyy-MM month to the
 * month-data endpoint, refills mList and switches between the list and the empty view. Tapping a
 * row stores its id, bc and start date in preferences, posts a sticky MessageEvent and opens
 * Attend1Activity. The MonthPager methods keep currentDate and the year and month labels in step
 * with the visible calendar page, and load that month in a similar way.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.BaseRecyclerViewAdapter;
import com.velterio.lhygkq.app.adapter.CalendarListAdapter;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.MessageEvent;
import com.velterio.lhygkq.app.entity.response.CalendarResponse;
import com.velterio.lhygkq.app.fragment.CalendarList;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.SnackBarUtils;
import com.velterio.lhygkq.app.utils.UIHelper;
import com.velterio.lhygkq.app.widget.CustomDayView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CalendarActivity extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so no code may read them
     * before that.
     */
    @Bind(R.id.calendar_view)
    MonthPager monthPager;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_name)
    LoaderTextView mTvName;
    @Bind(R.id.tv_time)
    LoaderTextView mTvTime;
    @Bind(R.id.iv_down)
    ImageView mIvDown;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    private CalendarListAdapter adapter;
    /**
     * This is the list handed to the adapter and read by the row-click handlers. Each successful
     * load clears and refills it in place rather than replacing it.
     */
    private List<CalendarList> mList = new ArrayList<>();
    /**
     * Built once in initView and shown when the month row is tapped. Its callback updates mTvTime
     * and reloads the data.
     */
    private TimePickerView mPvTime;

    /**
     * Refilled from calendarAdapter.getPagers() on every page change. The pager position is taken
     * modulo this list's size to find the reused calendar view now on screen.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    /**
     * The month shown by the calendar path. initCurrentDate sets it, the seed date of each
     * selected page replaces it, and it is read to build the month parameter.
     */
    private CalendarDate currentDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zb_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // Sets the calendar pager's height to 360dp, converted to pixels for the screen density.
        monthPager.setViewHeight(UIHelper.dp2px(360));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter is given the same layout manager that the RecyclerView uses.
        adapter = new CalendarListAdapter(this, manager);
        mRv.setLayoutManager(manager);
        // Turns off nested scrolling, so the list does not pass nested scroll events to an
        // enclosing scrolling parent.
        mRv.setNestedScrollingEnabled(false);
        mRv.setAdapter(adapter);
        mTvName.setText(SPUtil.getString("perName"));
        //时间选择器
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        // Months in java.util.Calendar start at zero, so 0 here means January of the earliest
        // selectable year.
        startDate.set(2013, 0, 23);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // The latest selectable date is today's day and month ten years ahead: a run on day d of
        // month m in year y allows dates up to d/m/(y+10).
        endDate.set(endDate.get(java.util.Calendar.YEAR) + 10, endDate.get(java.util.Calendar.MONTH), endDate.get(java.util.Calendar.DATE));
        // Gives a four-digit year and a two-digit, zero-padded month, the same form the month
        // parameter takes in the hand-built strings below.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        mTvTime.setText(dateFormat.format(new Date()));//今天
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label is written first and the reload reads it back, so the label and the
                // loaded month always match.
                mTvTime.setText(dateFormat.format(date));
                loadData(mTvTime.getText().toString());
            }
        }).setTitleText("选择时间").setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", ""
                ).isCenterLabel(false).setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF).setDecorView(null)
                .build();

        // The first load uses the text just written to mTvTime, which is the current month.
        loadData(mTvTime.getText().toString());
    }

    @OnClick({R.id.iv_back, R.id.ll_time})
    void onClick(View view) {
        // Only the two ids registered in the binder reach this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                mPvTime.show(view);
                break;
        }

    }


    /**
     * @param month 时间
     */
    private void loadData(String month) {
        // hideDialog runs at the start of onDataReceived, whichever way the flag turns out.
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        // The request body holds realUserId from preferences and the month in yyyy-MM form.
        map.put("userId", SPUtil.getString("realUserId"));
        map.put("month", month);
        HttpUtil.post(this, ServerAddress.MONTH_DATA, map, new ResultCallback<CalendarResponse>() {
            @Override
            public void onDataReceived(final CalendarResponse data) {
                hideDialog();
                // When the flag is false, the list is hidden, the empty view is shown and the
                // server's message appears in a snackbar on tvYear. mList and the adapter keep
                // their earlier rows in that case.
                if (data.isFlag()) {
                    // The list is refilled in place so the adapter, which holds mList, sees the
                    // new rows. An empty result leaves mList empty and shows the no-data view.
                    mList.clear();
                    mList.addAll(data.getData());
                    adapter.setData(mList);
                    if (data.getData().size() == 0) {
                        mRv.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mRv.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                    }
                    // Holders keep the listener they were made with, so the row is read from mList,
                    // the list the adapter shows now.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // A sticky event stays stored in EventBus, so a subscriber that
                            // registers after this post still receives this row's id and bc.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMessage1(mList.get(position).getId());
                            messageEvent.setMessage2(mList.get(position).getBc());
                            EventBus.getDefault().postSticky(messageEvent);
                            Log.i("tosstts11", messageEvent.getMessage1() + "  " + messageEvent.getMessage2());
                            // The same row values go into preferences as zbtime, zbId and bcId and
                            // into the intent as extras. sqTime carries the row's description.
                            SPUtil.setString("zbtime", mList.get(position).getStartDate());
                            SPUtil.setString("zbId", mList.get(position).getId());
                            SPUtil.setString("bcId", mList.get(position).getBc());
                            Intent intent = new Intent(CalendarActivity.this, Attend1Activity.class);
                            intent.putExtra("zbId", mList.get(position).getId());
                            intent.putExtra("bcId", mList.get(position).getBc());
                            intent.putExtra("sqTime", mList.get(position).getDescription());
                            startActivity(intent);
                        }
                    });
                } else {
                    mRv.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    SnackBarUtils.showSnackBar(tvYear, data.getMessage(), CalendarActivity.this);
                }
            }
        });
    }


    /**
     * Seeds currentDate from a no-argument CalendarDate and writes its year, with the 年 suffix,
     * and its unpadded month to the header.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }


    /**
     * initListener runs first because the adapter is built with onSelectDateListener; before that
     * call the field is still null.
     */
    private void initCalendarView() {
        initListener();
        // Each day cell uses the custom_day layout. The adapter shows whole months, with weeks
        // starting on Monday.
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
    }


    private void initListener() {
        // Selecting a date does nothing; only a tap on a day from a neighbouring month moves the
        // pager.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 初始化monthPager，MonthPager继承自ViewPager
     */
    private void initMonthPager() {
        // Needs calendarAdapter from initCalendarView and currentDate from initCurrentDate.
        // Without them the pager gets a null adapter, and building the month string throws a
        // NullPointerException.
        monthPager.setAdapter(calendarAdapter);
        // Starts on CURRENT_DAY_INDEX, the same index that mCurrentPage starts from.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance using alpha = sqrt(1 - |position|). A page at the centre
                // (0) is opaque, a page half off screen (0.5) has alpha of about 0.71, and a page
                // fully off (1) is invisible.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        showDialog("正在加载");
        Map map = new HashMap();
        map.put("userId", SPUtil.getString("realUserId"));
        // The month is zero-padded by hand to match yyyy-MM: year Y with month 3 gives "Y-03",
        // while month 11 stays "11".
        map.put("month", currentDate.getYear() + "-" + (currentDate.getMonth() < 10 ? "0" + currentDate.getMonth() : currentDate.getMonth()));
        HttpUtil.post(this, ServerAddress.MONTH_DATA, map, new ResultCallback<CalendarResponse>() {
            @Override
            public void onDataReceived(final CalendarResponse data) {
                hideDialog();
                if (data.isFlag()) {
                    mList.clear();
                    mList.addAll(data.getData());
                    adapter.setData(mList);
                    if (data.getData().size() == 0) {
                        mRv.setVisibility(View.GONE);
                    } else {
                        mRv.setVisibility(View.VISIBLE);
                    }
                    // This handler reads rows from the response's own list rather than mList. It
                    // posts no MessageEvent and adds no sqTime extra.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            SPUtil.setString("zbId", data.getData().get(position).getId());
                            SPUtil.setString("bcId", data.getData().get(position).getBc());
                            SPUtil.setString("zbtime", data.getData().get(position).getStartDate());
                            Intent intent = new Intent(CalendarActivity.this, Attend1Activity.class);
                            intent.putExtra("zbId", data.getData().get(position).getId());
                            intent.putExtra("bcId", data.getData().get(position).getBc());
                            startActivity(intent);
                        }
                    });
                } else {
                    // On failure only the list is hidden here; the no-data view is not touched on
                    // this path.
                    mRv.setVisibility(View.GONE);
                    SnackBarUtils.showSnackBar(tvYear, data.getMessage(), CalendarActivity.this);
                }
            }
        });


        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position counts across all pages, but the calendar views are a small reused
                // set. Taking the position modulo their count picks the one on screen: position
                // 1001 with 3 views gives view 2.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // Only when this check passes do currentDate and the labels move to the page's
                // month; otherwise the request below uses the previous currentDate.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText("" + date.getMonth());
                }

                // Every page change starts a new request, and each response replaces the list when
                // it arrives. After quick swipes, the list shows whichever response came back
                // last.
                showDialog("正在加载");
                Map map = new HashMap();
                map.put("userId", SPUtil.getString("realUserId"));
                map.put("month", currentDate.getYear() + "-" + (currentDate.getMonth() < 10 ? "0" + currentDate.getMonth() : currentDate.getMonth()));
                HttpUtil.post(this, ServerAddress.MONTH_DATA, map, new ResultCallback<CalendarResponse>() {
                    @Override
                    public void onDataReceived(final CalendarResponse data) {
                        hideDialog();
                        if (data.isFlag()) {
                            mList.clear();
                            mList.addAll(data.getData());
                            adapter.setData(mList);
                            if (data.getData().size() == 0) {
                                mRv.setVisibility(View.GONE);
                            } else {
                                mRv.setVisibility(View.VISIBLE);
                            }
                            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    MessageEvent messageEvent = new MessageEvent();
                                    messageEvent.setMessage1(mList.get(position).getId());
                                    messageEvent.setMessage2(mList.get(position).getBc());
                                    EventBus.getDefault().postSticky(messageEvent);
                                    Log.i("tosstts11", messageEvent.getMessage1() + "  " + messageEvent.getMessage2());
                                    SPUtil.setString("zbtime", mList.get(position).getStartDate());
                                    SPUtil.setString("zbId", mList.get(position).getId());
                                    SPUtil.setString("bcId", mList.get(position).getBc());
                                    Intent intent = new Intent(CalendarActivity.this, Attend1Activity.class);
                                    intent.putExtra("zbId", mList.get(position).getId());
                                    intent.putExtra("bcId", mList.get(position).getBc());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            mRv.setVisibility(View.GONE);
                            SnackBarUtils.showSnackBar(tvYear, data.getMessage(), CalendarActivity.this);
                        }
                    }
                });
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * Returns the calendar to the current day. It depends on calendarAdapter, which
     * initCalendarView creates.
     */
    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }

    /**
     * 刷新MonthPager
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        // The adapter is re-seeded with the same CalendarDate object used for the header, so the
        // pages and the labels show the same month.
        calendarAdapter.notifyDataChanged(today);
        tvYear.setText(today.getYear() + "年");
        tvMonth.setText(today.getMonth() + "");
    }

}
