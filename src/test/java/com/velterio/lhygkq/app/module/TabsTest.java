/*
 * Checks what each tab of the main screen shows for a signed-in account, and that every tile or
 * entry starts the expected screen. Each test goes through tab(), which signs in, starts
 * MainActivity, clicks the tab's view if one is given, and returns the view of the first fragment
 * of the requested class. names() reads the tile labels of one list, and opens() clicks a view,
 * checks the intent it started, then starts that screen with the same intent. The home test checks
 * the header and the calendar marks, the work test covers three accounts with different roles, and
 * the me test walks six entries.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.ChangeActivity;
import com.velterio.lhygkq.app.activity.EwmActivity;
import com.velterio.lhygkq.app.activity.IngActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.activity.MeDaibanActivity;
import com.velterio.lhygkq.app.activity.MeFourActivity;
import com.velterio.lhygkq.app.activity.MeShenqingjiluActivity;
import com.velterio.lhygkq.app.activity.QxjffListActivity;
import com.velterio.lhygkq.app.activity.QxjshListActivity;
import com.velterio.lhygkq.app.activity.QxjsqListActivity;
import com.velterio.lhygkq.app.activity.SapActivity;
import com.velterio.lhygkq.app.activity.WorkKqTiaoZhengActivity;
import com.velterio.lhygkq.app.activity.WorkKqzDwActivity;
import com.velterio.lhygkq.app.activity.WorkKqzybqrActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaSpActivity;
import com.velterio.lhygkq.app.activity.WorkSevenActivity;
import com.velterio.lhygkq.app.activity.WorkShenqingActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiActivity;
import com.velterio.lhygkq.app.activity.WorkWaichuActivity;
import com.velterio.lhygkq.app.activity.WorkXiaojiaShActivity;
import com.velterio.lhygkq.app.activity.WorkXinchouActivity;
import com.velterio.lhygkq.app.fragment.HomeFragment;
import com.velterio.lhygkq.app.fragment.MeFragment;
import com.velterio.lhygkq.app.fragment.WorkFragment;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The three tabs of MainActivity, opened as LoginActivity opens it: the home header and calendar,
 * the work tiles of the user's roles and the me entries, each opening its screen.
 */
public class TabsTest extends ModuleBase {

    /** Signs in and opens MainActivity as LoginActivity does, then shows the tab (null: home). */
    private static View tab(String account, Integer tabId, Class<? extends Fragment> page) throws Exception {
        // Signing in comes first because the header texts and the tile lists checked later differ
        // from account to account.
        signIn(account);
        MainActivity main = start(MainActivity.class, new Intent());
        // With a null id no tab is clicked, so the home test reads whatever tab MainActivity opens
        // with.
        if (tabId != null) {
            click(main, tabId);
            // settle() runs between the click and the fragment lookup, so the lookup comes after
            // the tab switch has been processed.
            settle();
        }
        // Only the first matching fragment is used; if none is found, get(0) throws and the test
        // fails without an assertion message.
        return fragments(main, page).get(0).getView();
    }

    /**
     * Labels are collected in row order, and callers compare whole lists with assertEquals, so
     * both order and count of tiles matter.
     */
    private static List<String> names(View page, int list) {
        List<String> names = new ArrayList<>();
        for (View tile : rows((RecyclerView) page.findViewById(list))) {
            names.add(text(tile, R.id.tv_work));
        }
        return names;
    }

    /** Clicks the view; the screen it starts has that class and no extras but the title given, and opens. */
    private static void opens(View view, Class<? extends Activity> screen, String title) {
        // The earlier record is forgotten first, so a screen started by a previous click cannot be
        // taken for the one this click starts.
        forgetStarted();
        click(view);
        Intent intent = started(screen);
        // A null title means the intent must carry no extras at all. Otherwise it must carry
        // exactly one extra, "title", equal to the given text.
        if (title == null) {
            assertNull(screen.getSimpleName(), intent.getExtras());
        } else {
            assertEquals(title, intent.getStringExtra("title"));
            assertEquals(1, intent.getExtras().size());
        }
        // The screen is started with the very intent the click built, so a screen that finishes at
        // once on a missing or unexpected extra fails here.
        assertFalse(screen.getSimpleName() + " stays open", start(screen, intent).isFinishing());
    }

    @Test
    public void homeShowsTheUsersGroupPeopleAndMarksThePastWorkingDaysOfTheMonth() throws Exception {
        View home = tab("liwei", null, HomeFragment.class);
        // The six header texts are compared as one list, so a failure shows all of them at once.
        assertEquals(List.of("李伟", "物业服务部 | 东城服务站", "东城考勤组", "人事员：孙丽", "考勤员：周强", "负责人：王芳"),
                List.of(text(home, R.id.tv_name), text(home, R.id.tv_unit), text(home, R.id.tv_kqtype),
                        text(home, R.id.tv_rsy), text(home, R.id.tv_kqy), text(home, R.id.tv_fzr)));
        MonthPager pager = home.findViewById(R.id.calendar_view);
        LocalDate today = LocalDate.now();
        // Walks every day of the current month, starting at day 1 and stopping when plusDays
        // crosses into the next month.
        for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
            if (day.equals(today)) {
                continue; // today is marked once something of it is counted
            }
            // Only past weekdays are expected to be marked. For example, if today is a Wednesday
            // the 15th, Friday the 10th is marked, Saturday the 11th is not, and the 16th onwards
            // are not.
            boolean counted = day.isBefore(today) && day.getDayOfWeek() != DayOfWeek.SATURDAY
                    && day.getDayOfWeek() != DayOfWeek.SUNDAY;
            // Cells are found by a tag whose month and day are not zero-padded, so the fifth day
            // of the third month gives "<year>-3-5".
            View cell = pager.findViewWithTag(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth());
            // Unmarked days must be GONE, not INVISIBLE.
            assertEquals(day + " marked", counted ? View.VISIBLE : View.GONE, cell.findViewById(R.id.v_mark).getVisibility());
        }
    }

    @Test
    public void workShowsTheTilesOfTheUsersRoleAndEachTileOpensItsScreen() throws Exception {
        // These are the eight personal tiles every account gets, in their shown order. A role's
        // extra tile is appended after them.
        List<String> everyone = List.of("补卡", "请假", "外出", "个人月报", "申请记录", "薪酬查询", "SAP数据", "请销假申请");
        // Maps each tile label in either list to the screen its click must start.
        Map<String, Class<? extends Activity>> screens = Map.ofEntries(Map.entry("补卡", WorkShenqingActivity.class),
                Map.entry("请假", WorkQingjiaActivity.class), Map.entry("外出", WorkWaichuActivity.class),
                Map.entry("个人月报", MeFourActivity.class), Map.entry("申请记录", MeShenqingjiluActivity.class),
                Map.entry("薪酬查询", WorkXinchouActivity.class), Map.entry("SAP数据", SapActivity.class),
                Map.entry("请销假申请", QxjsqListActivity.class), Map.entry("请销假分发", QxjffListActivity.class),
                Map.entry("请销假审核", QxjshListActivity.class), Map.entry("代签", WorkSevenActivity.class),
                Map.entry("统计", WorkTongjiActivity.class), Map.entry("考勤调整", WorkKqTiaoZhengActivity.class),
                Map.entry("月报确认", WorkKqzybqrActivity.class), Map.entry("考勤组定位", WorkKqzDwActivity.class),
                Map.entry("请假审核", WorkQingjiaSpActivity.class), Map.entry("销假审核", WorkXiaojiaShActivity.class));
        // The first account has no extra tile and no business tiles, so its row holds only the
        // account and null.
        String[][] roles = { // account, its extra personal tile, its business tiles
                {"liwei", null},
                {"zhouqiang", "请销假分发", "代签", "考勤调整", "月报确认", "考勤组定位"},
                {"wangfang", "请销假审核", "代签", "统计", "月报确认", "请假审核", "销假审核"}};
        for (String[] role : roles) {
            View work = tab(role[0], R.id.tv_work, WorkFragment.class);
            List<String> personal = new ArrayList<>(everyone);
            if (role[1] != null) {
                personal.add(role[1]);
            }
            // subList(2, length) is empty for a two-element row, which drives the hidden-heading
            // case below.
            List<String> business = Arrays.asList(role).subList(2, role.length);
            assertEquals(role[0], personal, names(work, R.id.rv));
            assertEquals(role[0], business, names(work, R.id.rv1));
            // The business heading tv_yw is GONE exactly when the business list is empty.
            assertEquals(business.isEmpty() ? View.GONE : View.VISIBLE, work.findViewById(R.id.tv_yw).getVisibility());
            for (int list : new int[]{R.id.rv, R.id.rv1}) {
                for (View tile : rows((RecyclerView) work.findViewById(list))) {
                    String name = text(tile, R.id.tv_work);
                    // A title is expected only for business-list tiles ending in 审核. For example,
                    // 请假审核 in rv1 must carry the title 请假审核, while the third account's 请销假审核 sits
                    // in rv and must start with no extras.
                    opens(tile.findViewById(R.id.ll_item), screens.get(name), name.endsWith("审核") && list == R.id.rv1 ? name : null);
                }
            }
        }
    }

    @Test
    public void meShowsTheUserAndTheVersionAndEachEntryOpensItsScreen() throws Exception {
        // The third account is used, so the code and unit lines below belong to it.
        View me = tab("wangfang", R.id.tv_me, MeFragment.class);
        assertEquals(List.of("王芳", "员工编号:20230102", "物业服务部 | 东城服务站", "1.0.0"),
                List.of(text(me, R.id.tv_name), text(me, R.id.tv_code), text(me, R.id.tv_unit), text(me, R.id.tv_ver)));
        // Entries and screens are paired by index, and both arrays hold six items.
        int[] entries = {R.id.ll_daiban, R.id.ll_shenqingjilu, R.id.ll_four, R.id.ll_message, R.id.ll_password, R.id.ll_ewm};
        List<Class<? extends Activity>> screens = List.of(MeDaibanActivity.class, MeShenqingjiluActivity.class,
                MeFourActivity.class, IngActivity.class, ChangeActivity.class, EwmActivity.class);
        for (int i = 0; i < entries.length; i++) {
            // Every me entry must start its screen with no extras.
            opens(me.findViewById(entries[i]), screens.get(i), null);
        }
    }
}
