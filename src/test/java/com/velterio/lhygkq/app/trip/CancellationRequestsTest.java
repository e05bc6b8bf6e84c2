/*
 * Tests the trip 销假 request flows. Trips and their requests are first seeded on the server with
 * the parent test's helpers; then screens are built with Robolectric, settled, and read through
 * their rows and snackbars, while the server's records confirm what changed. A row's click is
 * captured as the Intent it starts, and that Intent builds the next screen, so each screen gets
 * exactly the extras the row passes. One test deletes a waiting request and opens another, one
 * approves one request and rejects another with a reason, and one submits a new request with
 * picked days.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.CancellationChangeLeaveActivity;
import com.velterio.lhygkq.app.activity.CancellationLeaveActivity;
import com.velterio.lhygkq.app.activity.ChangeLeaveApprovalActivity;
import com.velterio.lhygkq.app.activity.ChangeLeaveDetailActivity;
import com.velterio.lhygkq.app.activity.MyChangeLeaveDetailyActivity;
import com.velterio.lhygkq.app.fragment.ChangeLeaveApprovalFragment;
import com.velterio.lhygkq.app.fragment.ChangeLeaveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 销假 requests of trips: liwei's own (我的销假, CancellationChangeLeaveActivity with its
 * ChangeLeaveFragment tabs, and MyChangeLeaveDetailyActivity) and wangfang's approval of them
 * (ChangeLeaveApprovalActivity with its ChangeLeaveApprovalFragment tabs, and
 * ChangeLeaveDetailActivity). All these screens are started without extras but the rows' ids.
 */
public class CancellationRequestsTest extends TripTest {

    /** The row of my 销假s whose work time is this one, or null. */
    private static View row(ChangeLeaveFragment tab, String workTime) {
        // Rows are matched on tv_time, which shows the request's work time.
        for (View row : rows((RecyclerView) tab.getView().findViewById(R.id.rv_gudie))) {
            if (workTime.equals(text(row, R.id.tv_time))) {
                return row;
            }
        }
        // Returns null instead of failing, so a test can assert that a row is gone.
        return null;
    }

    @Test
    public void myWaitingCancellationsAreListedOneIsDeletedAndAnotherShown() throws Exception {
        // Two approved trips, each given one waiting request; the returned ids name the trips and
        // requests on the server.
        String kept = approved("2033-05-01", "销假详情的出差", "2033-05-10", "2033-05-13");
        String dropped = approved("2033-05-02", "销假删除的出差", "2033-05-20", "2033-05-22");
        String keptBack = cancelled(kept, "2033-05-12 09:00", "2033-05-10", "2033-05-11", "提前两天返岗");
        cancelled(dropped, "2033-05-21 09:00", "2033-05-20", "2033-05-21", "提前一天返岗");
        signIn("liwei");
        // The host takes no extras; the tab found by "0" holds the waiting requests.
        CancellationChangeLeaveActivity host = Robolectric.buildActivity(CancellationChangeLeaveActivity.class).setup().get();
        settle();
        assertEquals("我的销假", text(host.getWindow().getDecorView(), R.id.tv_title));
        ChangeLeaveFragment todo = tab(host, ChangeLeaveFragment.class, "0");
        assertEquals("状态：待审批", text(row(todo, "2033-05-12 09:00"), R.id.tv_status));

        // Deleting asks for confirmation first; only the dialog's positive button sends the
        // delete.
        click(row(todo, "2033-05-21 09:00").findViewById(R.id.iv_del));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("删除成功", snackbar(host));
        // After the delete, the request record is gone and the trip's isBack is "0" again.
        assertNull(back("提前一天返岗"));
        assertEquals("the trip may be cancelled again", "0", tripById(dropped).get("isBack"));
        // The row vanishing from the same fragment shows that the list was loaded again after the
        // delete.
        assertNull("the list was loaded again", row(todo, "2033-05-21 09:00"));

        // The detail is built from the Intent the row's click started, so it reads the same id the
        // row passes.
        Intent started = open(todo, R.id.rv_gudie, keptBack);
        assertNotNull("the row opens its own 销假", started);
        MyChangeLeaveDetailyActivity detail = Robolectric.buildActivity(MyChangeLeaveDetailyActivity.class, started).setup().get();
        settle();
        View screen = detail.getWindow().getDecorView();
        // The old end comes from the trip and the new end from the request.
        assertEquals("2033-05-13", text(screen, R.id.tv_old_end_time));
        assertEquals("2033-05-11", text(screen, R.id.tv_new_end_time));
        assertEquals("2033-05-12 09:00", text(screen, R.id.tv_time));
        assertEquals("出差", text(screen, R.id.tv_type));
        assertEquals("提前两天返岗", text(screen, R.id.tv_bz));
    }

    /**
     * Opens the row with this request id from the approver's tab and builds the detail from the
     * captured Intent; settle lets the detail's load finish before anything is read.
     */
    private static ChangeLeaveDetailActivity review(ChangeLeaveApprovalFragment tab, String id) {
        Intent started = open(tab, R.id.rv, id);
        assertNotNull("a row opens the 销假", started);
        ChangeLeaveDetailActivity detail = Robolectric.buildActivity(ChangeLeaveDetailActivity.class, started).setup().get();
        settle();
        return detail;
    }

    @Test
    public void theApproverApprovesOneCancellationAndRejectsAnotherWithAReason() throws Exception {
        String passedTrip = approved("2033-06-01", "销假通过的出差", "2033-06-10", "2033-06-14");
        String refusedTrip = approved("2033-06-02", "销假驳回的出差", "2033-06-20", "2033-06-24");
        String passed = cancelled(passedTrip, "2033-06-13 09:00", "2033-06-10", "2033-06-12", "项目提前结束");
        String refused = cancelled(refusedTrip, "2033-06-22 09:00", "2033-06-20", "2033-06-21", "想早点回来");
        signIn("wangfang");
        ChangeLeaveApprovalActivity host = Robolectric.buildActivity(ChangeLeaveApprovalActivity.class).setup().get();
        settle();
        ChangeLeaveApprovalFragment todo = tab(host, ChangeLeaveApprovalFragment.class, "0");

        ChangeLeaveDetailActivity approve = review(todo, passed);
        View screen = approve.getWindow().getDecorView();
        assertEquals("原记录类型：出差", text(screen, R.id.tv_type));
        assertEquals("新结束时间：2033-06-12", text(screen, R.id.tv_new_end_time));
        // tv_audit approves: the request status becomes "1", the trip's statusName becomes 已销假,
        // and the open screen updates its status line in place.
        click(approve, R.id.tv_audit);
        settle();
        assertEquals("操作成功", snackbar(approve));
        assertEquals("1", backById(passed).get("status"));
        assertEquals("the trip is 销假'd", "已销假", tripById(passedTrip).get("statusName"));
        assertEquals("当前状态：审批通过", text(screen, R.id.tv_zt));

        ChangeLeaveDetailActivity reject = review(todo, refused);
        // Reject opens a dialog with a reason field and an ll_ok button.
        click(reject, R.id.tv_reject);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ll_ok));
        // Confirming with an empty reason only shows a snackbar and leaves the request status at
        // "0".
        assertEquals("请输入驳回理由", snackbar(reject));
        assertEquals("nothing was decided", "0", backById(refused).get("status"));
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("项目未完成");
        // With a reason, the request status becomes "100", the reason is stored and shown, and the
        // trip's isBack returns to "0".
        click(dialog.findViewById(R.id.ll_ok));
        settle();
        assertEquals("100", backById(refused).get("status"));
        assertEquals("项目未完成", backById(refused).get("refuseReason"));
        assertEquals("the trip may be cancelled again", "0", tripById(refusedTrip).get("isBack"));
        assertEquals("驳回原因：项目未完成", text(reject.getWindow().getDecorView(), R.id.tv_jjyy));
    }

    /** A trip's 销假 form, started with the extras that the trip's detail gives, takes picked days. */
    @Test
    public void aTripCancellationIsSentWithPickedDays() throws Exception {
        String trip = approved("2033-07-01", "改日期销假的出差", "2033-07-10", "2033-07-14");
        signIn("liwei");
        // The extras are those a trip's detail passes: the trip id, the type and the trip's start
        // and end.
        CancellationLeaveActivity form = start(CancellationLeaveActivity.class, new Intent().putExtra("id", trip)
                .putExtra("type", "出差").putExtra("startTime", "2033-07-10").putExtra("endTime", "2033-07-14"));
        // The picked days replace the trip's own start and end, and the form shows them before
        // saving.
        date(form, R.id.ll_start_time, 2033, 7, 11);
        date(form, R.id.ll_end_time, 2033, 7, 12);
        assertEquals("2033-07-11", text(form.getWindow().getDecorView(), R.id.tv_start_time));
        assertEquals("2033-07-12", text(form.getWindow().getDecorView(), R.id.tv_end_time));
        type(form, R.id.et_bz, "提前两天回京");
        click(form, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(form));
        // The saved request is found on the server by its remark; its new start and end are the
        // picked days.
        assertEquals("2033-07-11", back("提前两天回京").get("newStartDate"));
        assertEquals("2033-07-12", back("提前两天回京").get("newEndDate"));
    }
}
