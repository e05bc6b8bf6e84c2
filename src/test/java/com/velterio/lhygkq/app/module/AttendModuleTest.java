/*
 * Tests the attendance module that the home screen opens, using the ModuleBase helpers under
 * Robolectric. The flow is the same in each test: signIn and locateAt choose the person and the
 * position, module() or start() opens a screen, and the test then taps views. It checks the
 * intents that were started, the views shown, and what the stub server stored (hits, todaysSign).
 * The clock-tab tests first check the rest-day message on Saturday and Sunday and stop there,
 * because no rows are shown then. openRow and sign find the day's open row and complete the reason
 * dialog when one appears.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.activity.AttendanceStatisticsActivity;
import com.velterio.lhygkq.app.activity.ChangeComPanyActivity;
import com.velterio.lhygkq.app.activity.ChangeMacInPhoneActivity;
import com.velterio.lhygkq.app.activity.CheckInActivity;
import com.velterio.lhygkq.app.activity.LeaveActivity;
import com.velterio.lhygkq.app.activity.LeaveApprovalActivity;
import com.velterio.lhygkq.app.activity.LeaveManagementActivity;
import com.velterio.lhygkq.app.activity.LoginActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.activity.MyLeaveActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Participation;
import com.velterio.lhygkq.app.fragment.AttendClockFragment;
import com.velterio.lhygkq.app.fragment.AttendFragment;
import com.velterio.lhygkq.app.fragment.AttendSQFragment;
import com.velterio.lhygkq.app.fragment.AttendStaticFragment;
import com.velterio.lhygkq.app.fragment.AttendanceHomeFragment;
import com.velterio.lhygkq.app.fragment.CheckInDeptFragment;
import com.velterio.lhygkq.app.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The attendance module (考勤) that the home screen's ll_consult opens: its organisation lookup,
 * the clock tab, the 更多 page and the leave types.
 */
public class AttendModuleTest extends ModuleBase {

    /**
     * The address the clock row shows, and a sign stores, when the device is placed at the GROUP1
     * position used with locateAt.
     */
    private static final String GROUP1_ADDRESS = "北京市东城区东长安街1号";

    /** Opens the module as HomeFragment does: no extras, a new task. */
    private static AttendActivity module() {
        // Clears the started-activity record before opening, so a later started(...) check only
        // sees intents launched from the module onward.
        forgetStarted();
        return start(AttendActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static View clockTab(AttendActivity module) {
        List<AttendClockFragment> clocks = fragments(module, AttendClockFragment.class);
        // Exactly one clock fragment is expected; a second instance would make the choice of which
        // view to read ambiguous.
        assertEquals(1, clocks.size());
        return clocks.get(0).getView();
    }

    /** The day's row whose sign box is open. */
    private static View openRow(View clock) {
        // The rows are the day's slots (上班, 下班); the first row whose ll_dk_box is visible is
        // returned, and a day with no open box fails the test.
        for (View row : rows((RecyclerView) clock.findViewById(R.id.rv))) {
            if (row.findViewById(R.id.ll_dk_box).getVisibility() == View.VISIBLE) {
                return row;
            }
        }
        throw new AssertionError("no row open for signing");
    }

    /**
     * Taps the row's sign button; when the hour asks for a late or early-leave reason, gives it.
     * The reason sent: that one, or "" when none was asked.
     */
    private static String sign(View row, String reason) {
        // tapForReason gives the reason dialog that the tap opened, or null when the sign went
        // through without asking.
        Dialog dialog = tapForReason(row.findViewById(R.id.ll_dk));
        boolean asked = dialog != null;
        if (asked) {
            ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
            click(dialog.findViewById(R.id.tv_ok));
        }
        // Runs for both paths, so the sign request and its snackbar finish before the caller
        // asserts on them.
        settle();
        // The value the server is expected to store: for example, signing the 上班 row before its
        // time opens no dialog, so "" is returned and compared with the stored reason.
        return asked ? reason : "";
    }

    /**
     * On Saturday and Sunday there is nothing to sign: the clock tab says so.
     */
    private static boolean restDay(AttendActivity module) {
        // On a weekday the view is not checked at all; the caller goes on to read the rows.
        if (workday()) {
            return false;
        }
        assertEquals("当天为休息日，无需考勤", text(clockTab(module), R.id.tv_empty));
        return true;
    }

    @Test
    public void homesEntryOpensTheModuleWithTheUsersOrganisationAndTheDayOnTheClockTab() throws Exception {
        signIn("liwei");
        locateAt(GROUP1[0], GROUP1[1]);
        MainActivity main = start(MainActivity.class, new Intent());
        // Forgets MainActivity's own start, so started(AttendActivity.class) below matches the
        // intent fired by the ll_consult tap.
        forgetStarted();
        click(main, R.id.ll_consult);
        Intent intent = started(AttendActivity.class);
        // Tests the NEW_TASK bit with a mask, so extra flags on the intent do not fail the check.
        assertTrue("a new task", (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The entry intent has no extras. The participation read next is therefore added to the
        // activity's intent after it starts, from the signed-in user's organisation.
        assertNull(intent.getExtras());

        AttendActivity module = start(AttendActivity.class, intent);
        Participation participation = (Participation) module.getIntent().getSerializableExtra("participation");
        assertEquals("XH-BJ", participation.getCompanyCode());
        assertEquals("111", participation.getOrgCode());
        assertEquals("东城服务站", participation.getOrgName());

        // Moves the simulated time on so the location fix and the day's data have arrived before
        // the clock tab is read.
        advance(4);
        View clock = clockTab(module);
        assertEquals("李伟", text(clock, R.id.tv_name));
        if (!workday()) {
            assertEquals("当天为休息日，无需考勤", text(clock, R.id.tv_empty));
            return;
        }
        assertEquals("东城考勤组", text(clock, R.id.tv_group));
        List<View> day = rows((RecyclerView) clock.findViewById(R.id.rv));
        // Group 1 has two slots, so the card has two rows: row 0 for the 09:00 start and row 1 for
        // the 18:00 end.
        assertEquals(2, day.size());
        assertEquals("规定上班时间： 09:00", text(day.get(0), R.id.tv_title));
        assertEquals("规定下班时间： 18:00", text(day.get(1), R.id.tv_title));
        assertEquals("上班打卡", text(day.get(0), R.id.tv_dk));
        assertEquals(GROUP1_ADDRESS, text(day.get(0), R.id.tv_location2));
    }

    @Test
    public void clockingInInsideTheRangeIsStoredAsASignThatIsNotOut() throws Exception {
        signIn("zhouqiang");
        locateAt(GROUP1[0], GROUP1[1]);
        AttendActivity module = module();
        advance(4);
        if (restDay(module)) {
            return;
        }
        View row = openRow(clockTab(module));
        // The slot is 1-based to match todaysSign: the 上班 row is slot 1 and the 下班 row is slot 2.
        int slot = rows((RecyclerView) clockTab(module).findViewById(R.id.rv)).indexOf(row) + 1;
        assertEquals(GROUP1_ADDRESS, text(row, R.id.tv_location2));

        // The returned reason is "" when the hour asked for none, and that is what the stored sign
        // must hold.
        String reason = sign(row, "模块打卡-周强");
        assertEquals("打卡成功", snackbar(module));
        Map<String, Object> sign = todaysSign("zhouqiang", slot);
        assertNotNull("the sign of slot " + slot, sign);
        assertEquals(reason, sign.get("reason"));
        // Inside the range the sign is not field work, so isOut is "N".
        assertEquals("N", sign.get("isOut"));
        assertEquals(GROUP1_ADDRESS, sign.get("kqdd"));
        assertEquals("1", sign.get("dktype"));
        // The stored latitude is a string. Only its prefix is compared, which allows for the small
        // offset between the GPS point and the stored value (group 1's point is about 39.910117).
        assertTrue((String) sign.get("kqwd"), ((String) sign.get("kqwd")).startsWith("39.9101"));
    }

    @Test
    public void outsideTheRangeTheSignIsFieldWorkAndWithoutGpsNothingIsSent() throws Exception {
        signIn("wangfang");
        locateAt(39.95, 116.44); // about 5 km north-east of group 1's point
        AttendActivity module = module();
        advance(4);
        if (restDay(module)) {
            return;
        }
        View row = openRow(clockTab(module));
        int slot = rows((RecyclerView) clockTab(module).findViewById(R.id.rv)).indexOf(row) + 1;
        assertEquals("外勤打卡", text(row, R.id.tv_dk));
        assertEquals("未进入考勤范围", text(row, R.id.tv_location2));

        // Request count before the taps; it must not change while GPS is off.
        int sent = hits(ServerAddress.SAVESIGNINFO);
        gps(false);
        click(row.findViewById(R.id.ll_dk));
        assertEquals("未开启定位", snackbar(module));
        // With GPS off, the tap shows the snackbar and no save request reaches the server.
        assertEquals(sent, hits(ServerAddress.SAVESIGNINFO));

        gps(true);
        // The returned reason is not checked here; this test is about the isOut and kqdd fields.
        sign(row, "模块外勤-王芳");
        assertEquals("打卡成功", snackbar(module));
        Map<String, Object> sign = todaysSign("wangfang", slot);
        assertEquals("Y", sign.get("isOut"));
        assertEquals("", sign.get("kqdd")); // a GPS fix has no AOI name, and out of range the device's is sent
    }

    @Test
    public void theTabsShowOnePageAtATimeAndKeepTheClockPage() throws Exception {
        signIn("liwei");
        locateAt(GROUP1[0], GROUP1[1]);
        AttendActivity module = module();
        // Taken before any tab is tapped, so the identity check at the end shows the clock page
        // was hidden and shown again, not rebuilt.
        Fragment clock = fragments(module, AttendFragment.class).get(0);
        // tabs and pages are parallel arrays: tapping tabs[i] must show pages.get(i). The last
        // entry returns to the clock page.
        int[] tabs = {R.id.tv_sq, R.id.tv_tj, R.id.tv_more, R.id.tv_dk};
        List<Class<? extends Fragment>> pages = Arrays.asList(AttendSQFragment.class, AttendStaticFragment.class,
                AttendanceHomeFragment.class, AttendFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            click(module, tabs[i]);
            settle();
            assertEquals(pages.get(i).getSimpleName(), 1, fragments(module, pages.get(i)).size());
            for (Class<? extends Fragment> page : pages) {
                // Every created instance of every page class must be hidden unless its class is
                // the current page, so two pages are never visible together.
                for (Fragment made : fragments(module, page)) {
                    assertEquals(page.getSimpleName(), page == pages.get(i), !made.isHidden());
                }
            }
        }
        assertTrue("the clock page is kept", clock == fragments(module, AttendFragment.class).get(0));
    }

    @Test
    public void eachEntryOfTheMorePageOpensItsScreen() throws Exception {
        signIn("liwei");
        locateAt(GROUP1[0], GROUP1[1]);
        AttendActivity module = module();
        click(module, R.id.tv_more);
        View more = fragments(module, AttendanceHomeFragment.class).get(0).getView();
        // entries, screens and titles are parallel, 11 long. A null title marks an entry that is
        // not a statistics screen.
        int[] entries = {R.id.ll_attend, R.id.ll_daiban, R.id.ll_data, R.id.ll_leave_managment, R.id.ll_leave_approval,
                R.id.ll_early_statistics, R.id.ll_sick_absenteeism_statistics, R.id.ll_late_statistics,
                R.id.ll_early_regression_statistics, R.id.ll_change_mac, R.id.ll_change_company};
        List<Class<? extends Activity>> screens = Arrays.asList(AttendActivity.class, AttendWaitDetalActivity.class,
                CheckInActivity.class, LeaveActivity.class, LeaveApprovalActivity.class, AttendanceStatisticsActivity.class,
                AttendanceStatisticsActivity.class, AttendanceStatisticsActivity.class, AttendanceStatisticsActivity.class,
                ChangeMacInPhoneActivity.class, ChangeComPanyActivity.class);
        String[] titles = {null, null, null, null, null, "早到统计", "旷工统计", "迟到统计", "早退统计", null, null};
        for (int i = 0; i < entries.length; i++) {
            forgetStarted();
            click(more.findViewById(entries[i]));
            Intent intent = started(screens.get(i));
            if (titles[i] != null) {
                // the statistics rank the user's organisation from the participation
                assertEquals(i - 4, intent.getIntExtra("type", 0));
                assertEquals("111", intent.getStringExtra("code"));
                assertEquals(titles[i], intent.getStringExtra("title"));
            }
            // Starts the screen with the intent the tap produced, so it is built exactly as the
            // app would start it.
            Activity screen = start(screens.get(i), intent);
            assertTrue(screens.get(i).getSimpleName() + " stays open", !screen.isFinishing());
            if (titles[i] != null) {
                assertEquals(titles[i], text(screen.getWindow().getDecorView(), R.id.tv_title));
            }
            if (screen instanceof CheckInActivity) {
                // its 部门 page asks for the signs of the participation's organisation
                assertEquals("111", ((Participation) intent.getSerializableExtra("participation")).getOrgCode());
                // Request count before the date is picked; picking must add exactly one
                // department-list request.
                int asked = hits(ServerAddress.SIGN_DEPT_LIST);
                View dept = fragments((CheckInActivity) screen, CheckInDeptFragment.class).get(0).getView();
                click(dept.findViewById(R.id.tv_time));
                LocalDate day = LocalDate.now();
                // Walks back from a weekend to the previous Friday (Sunday to Saturday to Friday),
                // because people only appear on days they sign.
                while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    day = day.minusDays(1); // people are listed on days they sign
                }
                pick(screen, TimePickerView.TAG, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
                settle();
                assertEquals(asked + 1, hits(ServerAddress.SIGN_DEPT_LIST));
                RecyclerView people = dept.findViewById(R.id.rv);
                // The list holds people of organisation 111 only: 李伟 of 东城服务站 is present and 陈静 of
                // 朝阳维修组 is absent.
                assertNotNull("李伟 of 东城服务站", row(people, R.id.tv_name, "李伟"));
                assertNull("陈静 of 朝阳维修组", row(people, R.id.tv_name, "陈静"));
            }
            if (screen instanceof ChangeComPanyActivity) {
                // The company-change entry opens its screen with type 1.
                assertEquals(1, intent.getIntExtra("type", 0));
            }
        }
    }

    @Test
    public void aLeaveTypeOpensTheFormWithItsIdAndName() throws Exception {
        signIn("liwei");
        LeaveActivity leave = start(LeaveActivity.class, new Intent());
        RecyclerView types = leave.findViewById(R.id.rv);
        StringBuilder shown = new StringBuilder();
        for (View row : rows(types)) {
            shown.append(text(row, R.id.tv)).append(' ');
        }
        // The six leave types are listed in this order, joined by single spaces.
        assertEquals("事假 病假 年假 婚假 丧假 其他", shown.toString().trim());

        forgetStarted();
        click(row(types, R.id.tv, "年假"));
        Intent intent = started(LeaveManagementActivity.class);
        // Tapping 年假 sends id "3" to the form, and the form then shows the type name and the
        // signed-in user's name.
        assertEquals("3", intent.getStringExtra("id"));
        LeaveManagementActivity form = start(LeaveManagementActivity.class, intent);
        assertEquals("年假", text(form.getWindow().getDecorView(), R.id.tv_type));
        assertEquals("李伟", text(form.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void myLeavesOpenForASignedInUserAndOtherwiseTheLoginIsOffered() throws Exception {
        signIn("liwei");
        LeaveActivity leave = start(LeaveActivity.class, new Intent());
        forgetStarted();
        click(leave, R.id.tv_leave);
        started(MyLeaveActivity.class);

        // Clearing realUserId is enough to make the leave screen treat the user as not signed in.
        SPUtil.setString("realUserId", "");
        click(leave, R.id.tv_leave);
        // No activity is started; a login prompt dialog is shown instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您还未登录，请先登录再访问该功能", text(prompt.getWindow().getDecorView(), R.id.tv_title1));
        // Confirming the prompt starts the login screen and dismisses the dialog.
        click(prompt.findViewById(R.id.tv_ok));
        started(LoginActivity.class);
        assertTrue(!prompt.isShowing());
    }
}
