/*
 * Robolectric tests that save a make-up sign (补卡) and an outing (外出) as liwei through direct
 * server calls, then open the application-record screen and check the rows each tab lists. The 补卡
 * tab opens on the current month, so the make-up, dated three months back, appears only after the
 * month picker chooses its month. Clicking the outing's row starts the detail activity, which is
 * then built from the captured intent and checked field by field. A second test checks that the
 * personal info page shows liwei's profile, with signIn always called before any activity is
 * built.
 */
package com.velterio.lhygkq.app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeShenqingjiluActivity;
import com.velterio.lhygkq.app.activity.MeWaichuDetailActivity;
import com.velterio.lhygkq.app.activity.MessageActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.MeBukaFragment;
import com.velterio.lhygkq.app.fragment.MeWaichuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.util.Map;

/**
 * 申请记录 (the 补卡 and 外出 tabs, and the outing's detail) and the personal info page, as liwei.
 */
public class RecordsAndInfoTest extends AppTest {

    /**
     * Returns the first list row whose view with that id shows exactly the given text, or null
     * when none does, so callers can assert either that a record is listed or that it is not.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Scans the fragments attached to the activity's support fragment manager and returns the
     * first one of the given type. A missing tab throws AssertionError, so the test fails with the
     * tab's name instead of a later NullPointerException.
     */
    private static <T extends Fragment> T fragment(MeShenqingjiluActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String shown(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecordsListMakeUpsOfTheChosenMonthAndOutingsThatOpenTheirDetail() throws Exception {
        // Three months back keeps the make-up outside the month the 补卡 tab opens on. Going back
        // three months from a May gives a February, and atDay(8) is that February's 8th.
        YearMonth month = YearMonth.now().minusMonths(3);
        String bkdate = month.atDay(8).toString();
        assertTrue(callAs("liwei", ServerAddress.SAVEBKINFO, "userId", "1001", "bkdate", bkdate, "bktime", "09:10",
                "ydkcs", "1", "bksm", "记录页补卡理由", "pblx", "白班", "maxtime", "2", "kqdd", "").getBoolean("flag"));
        assertTrue(callAs("liwei", ServerAddress.SAVEOUTTIME, "userId", "1001", "outStartTime", "2026-07-06 14:00",
                "outEndTime", "2026-07-06 16:30", "outHours", "2.5", "outReason", "记录页外出理由").getBoolean("flag"));
        // Keeps the id of the last signOut record carrying this test's reason; it stays null if
        // none matches, and the detail's shown id is compared with it at the end.
        String outId = null;
        for (Map<String, Object> out : server.records("signOut")) {
            outId = "记录页外出理由".equals(out.get("outReason")) ? (String) out.get("id") : outId;
        }
        signIn("liwei");
        MeShenqingjiluActivity activity = Robolectric.buildActivity(MeShenqingjiluActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeShenqingjiluActivity.class)).setup().get();
        settle();

        MeBukaFragment buka = fragment(activity, MeBukaFragment.class);
        RecyclerView bkList = buka.getView().findViewById(R.id.rv);
        // YearMonth.toString gives the year and two-digit month joined by a hyphen, the form the
        // tab's month label is expected to show.
        assertEquals(YearMonth.now().toString(), text(buka.getView(), R.id.tv_time));
        // Before a month is picked, the make-up is not listed, because its date lies in an earlier
        // month.
        assertNull(row(bkList, R.id.tv_result, "补卡理由：记录页补卡理由"));
        click(buka.getView().findViewById(R.id.ll_time));
        // The picker gets the year and month of the make-up. settle is called afterwards so the
        // list shows that month before it is searched.
        pick(activity, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        settle();
        View bk = row(bkList, R.id.tv_result, "补卡理由：记录页补卡理由");
        assertNotNull(bk);
        assertEquals("李伟提交的补卡申请", text(bk, R.id.tv_title));
        assertEquals("补卡日期：" + bkdate, text(bk, R.id.tv_start_date));
        assertEquals("补卡时间：09:10", text(bk, R.id.tv_end_date));

        // The 外出 tab is checked without picking a month.
        MeWaichuFragment waichu = fragment(activity, MeWaichuFragment.class);
        RecyclerView outList = waichu.getView().findViewById(R.id.rv);
        View out = row(outList, R.id.tv_result, "外出理由：记录页外出理由");
        assertNotNull(out);
        assertEquals("外出开始时间：2026-07-06 14:00", text(out, R.id.tv_start_date));
        assertEquals("外出结束时间：2026-07-06 16:30", text(out, R.id.tv_end_date));
        click(out.findViewById(R.id.ll_item));
        // Robolectric records the start instead of running it. The detail is built from that same
        // intent, so it receives whatever extras the list row put in it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeWaichuDetailActivity.class.getName(), started.getComponent().getClassName());
        MeWaichuDetailActivity detail = Robolectric.buildActivity(MeWaichuDetailActivity.class, started).setup().get();
        assertEquals("李伟提交的外出申请", shown(detail, R.id.tv_title));
        assertEquals(outId, shown(detail, R.id.tv_id));
        assertEquals("物业服务部", shown(detail, R.id.tv_dept));
        assertEquals("2026-07-06 14:00", shown(detail, R.id.tv_start));
        assertEquals("2026-07-06 16:30", shown(detail, R.id.tv_end));
        assertEquals("记录页外出理由", shown(detail, R.id.tv_res));
    }

    @Test
    public void thePersonalInfoPageShowsTheSignedInUser() throws Exception {
        // Signing in first makes the page load liwei's profile; each assertion below reads one
        // profile field from its TextView.
        signIn("liwei");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        assertEquals("物业服务部", shown(activity, R.id.tv_dw));
        assertEquals("东城服务站", shown(activity, R.id.tv_bm));
        assertEquals("李伟", shown(activity, R.id.tv_xm));
        assertEquals("20230101", shown(activity, R.id.tv_ygbh));
        assertEquals("男", shown(activity, R.id.tv_xb));
        assertEquals("13800000101", shown(activity, R.id.tv_sjhm));
    }
}
