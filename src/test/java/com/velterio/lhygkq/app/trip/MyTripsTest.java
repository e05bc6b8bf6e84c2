/*
 * Tests the employee's own trips. The host screen is started without extras and has a waiting tab
 * and a decided tab, both of the same fragment class; a trip's detail screen is built from its id
 * and leads to the 销假 form. Trips are seeded with the parent test's helpers; each row click is
 * taken as the Intent it started, which then builds the next screen. One test deletes a waiting
 * trip and changes an approved one through the trip form, checking the server records and the
 * reloaded tab. The other shows an approved two-leg trip and submits its 销假.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusinessInfoActivity;
import com.velterio.lhygkq.app.activity.BusinessTravelActivity;
import com.velterio.lhygkq.app.activity.CancellationLeaveActivity;
import com.velterio.lhygkq.app.activity.MyBusinessInfoDetailyActivity;
import com.velterio.lhygkq.app.fragment.MyBusinessInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * 我的出差 (BusinessInfoActivity, started without extras as BusinessTravelActivity's 我的出差 does)
 * with its two MyBusinessInfoFragment tabs, and a trip's detail (MyBusinessInfoDetailyActivity)
 * with its 销假.
 */
public class MyTripsTest extends TripTest {

    /** The row of the tab whose apply date is this one, or null. */
    private static View row(MyBusinessInfoFragment tab, String applyDate) {
        // Rows are matched on tv_time, the trip's apply date; null lets a test assert that a row
        // is gone.
        for (View row : rows((RecyclerView) tab.getView().findViewById(R.id.rv_gudie))) {
            if (applyDate.equals(text(row, R.id.tv_time))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aWaitingTripIsDeletedAndAnApprovedOneIsChanged() throws Exception {
        // One waiting single-leg trip and one approved trip; the returned values are their server
        // ids.
        String waiting = asked("2031-01-05", "待删除的出差", leg(1, "北京市", "天津市", "2031-01-10", "2031-01-11"));
        String approved = approved("2031-01-06", "待变更的出差", "2031-01-20", "2031-01-21");
        signIn("liwei");
        BusinessInfoActivity host = Robolectric.buildActivity(BusinessInfoActivity.class).setup().get();
        settle();
        // The tab found by "0" lists waiting trips and the one found by "1" lists decided trips.
        MyBusinessInfoFragment todo = tab(host, MyBusinessInfoFragment.class, "0");
        MyBusinessInfoFragment done = tab(host, MyBusinessInfoFragment.class, "1");
        View pending = row(todo, "2031-01-05");
        assertEquals("状态：待审批", text(pending, R.id.tv_status));
        // Only the waiting trip shows iv_del, and only the approved one shows tv_tz for a change.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.iv_del).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.tv_tz).getVisibility());
        View passed = row(done, "2031-01-06");
        assertEquals("状态：审批通过", text(passed, R.id.tv_status));
        assertEquals(View.GONE, passed.findViewById(R.id.iv_del).getVisibility());

        click(pending.findViewById(R.id.iv_del));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("删除成功", snackbar(host));
        // The deleted trip's record is gone from the server.
        assertNull(tripById(waiting));
        assertNull("the list was loaded again", row(todo, "2031-01-05"));

        // tv_tz starts the trip form with the trip's id, so saving writes over that same trip.
        click(passed.findViewById(R.id.tv_tz));
        Intent change = shadowOf(host).getNextStartedActivity();
        assertEquals(approved, change.getStringExtra("id"));
        BusinessTravelActivity form = Robolectric.buildActivity(BusinessTravelActivity.class, change).setup().get();
        settle();
        // The form arrives prefilled with the trip's departure province.
        assertEquals("北京市", text(form.getWindow().getDecorView(), R.id.tv_cfs));
        // Every field is set again: the apply date, both places, transport and seat, the leg's
        // dates (ll_start_time1 and ll_end_time1) and the trip's dates (ll_start_time and
        // ll_end_time).
        date(form, R.id.ll_time, 2031, 1, 7);
        option(form, R.id.tv_cfs, "北京市");
        option(form, R.id.tv_cfcs, "北京市");
        option(form, R.id.tv_mbs, "天津市");
        option(form, R.id.tv_mbcs, "天津市");
        option(form, R.id.ll_jtgj, "火车");
        option(form, R.id.ll_xb, "一等座");
        date(form, R.id.ll_start_time1, 2031, 1, 22);
        date(form, R.id.ll_end_time1, 2031, 1, 23);
        date(form, R.id.ll_start_time, 2031, 1, 22);
        date(form, R.id.ll_end_time, 2031, 1, 23);
        type(form, R.id.et_num, "1");
        type(form, R.id.et_result, "变更后的出差");
        click(form, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(form));
        Map<String, Object> changed = tripById(approved);
        // Saving a change puts the trip back to status "0", waiting.
        assertEquals("it waits for approval again", "0", changed.get("status"));
        assertEquals("变更后的出差", changed.get("signApplyReason"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> legs = (List<Map<String, Object>>) changed.get("legs");
        assertEquals(1, legs.size());
        assertEquals("一等座", legs.get(0).get("signTraffic"));
        assertEquals("2031-01-23", legs.get(0).get("signFinishDatetime"));
        // The changed trip shows up in the waiting tab under its new apply date.
        assertEquals("the change reached the list", "状态：待审批", text(row(todo, "2031-01-07"), R.id.tv_status));
    }

    @Test
    public void anApprovedTripIsShownAndCancelledFromItsDetail() throws Exception {
        // Two legs: the first from 北京市 to 天津市 and the second from 天津市 to 上海市.
        String id = asked("2031-02-03", "两段行程的出差", leg(1, "北京市", "天津市", "2031-02-10", "2031-02-11"),
                leg(2, "天津市", "上海市", "2031-02-12", "2031-02-14"));
        // Deciding with "1" approves the trip, which the detail then shows as 审批通过.
        decided(id, "1");
        signIn("liwei");
        MyBusinessInfoDetailyActivity detail = Robolectric.buildActivity(MyBusinessInfoDetailyActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        View screen = detail.getWindow().getDecorView();
        assertEquals("两段行程的出差", text(screen, R.id.tv_result));
        assertEquals("北京市", text(screen, R.id.tv_cfs));
        assertEquals("天津市", text(screen, R.id.tv_mdcs));
        assertEquals("往返", text(screen, R.id.tv_dcwf));
        // The detail shows 5 days, the 10th through the 14th counted inclusively, from the first
        // leg's start to the last leg's end.
        assertEquals("5", text(screen, R.id.tv_ccts));
        assertEquals("审批通过", text(screen, R.id.tv_status));
        assertEquals("王芳", text(screen, R.id.tv_person));
        List<View> legs = rows(detail.findViewById(R.id.rv1));
        assertEquals(2, legs.size());
        assertEquals("上海市", text(legs.get(1), R.id.tv_mbcs));
        // The approved trip shows tv_change, which opens its 销假 form.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_change).getVisibility());

        click(detail, R.id.tv_change);
        Intent started = shadowOf(detail).getNextStartedActivity();
        CancellationLeaveActivity cancel = Robolectric.buildActivity(CancellationLeaveActivity.class, started).setup().get();
        settle();
        View form = cancel.getWindow().getDecorView();
        assertEquals("出差", text(form, R.id.tv_type));
        assertEquals("the first leg's start", "2031-02-10", text(form, R.id.tv_start_time));
        assertEquals("the last leg's end", "2031-02-14", text(form, R.id.tv_end_time));
        // The return-to-work time is picked with hour and minute and is stored as workDate.
        date(cancel, R.id.ll_time, 2031, 2, 15, 9, 0);
        type(cancel, R.id.et_bz, "出差结束返岗");
        click(cancel, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(cancel));
        // The request is found on the server by its remark.
        Map<String, Object> back = back("出差结束返岗");
        assertEquals(id, back.get("leaveId"));
        assertEquals("出差", back.get("type"));
        assertEquals("2031-02-15 09:00", back.get("workDate"));
        assertEquals("2031-02-14", back.get("newEndDate"));
        assertEquals("0", back.get("status"));
        // The request points at the trip and waits with status "0", and the trip's isBack turns
        // "1", the opposite of the "0" that lets a trip take a new request.
        assertEquals("1", tripById(id).get("isBack"));
    }
}
