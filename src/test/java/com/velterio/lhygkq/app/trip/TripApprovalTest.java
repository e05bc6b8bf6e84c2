/*
 * Walks the approver account through the trip approval screen. Two trips are first filed through
 * the shared helpers. One is opened from the waiting tab and approved, and the other is opened and
 * rejected with a reason. Each decision is checked both on the detail screen and in the stored
 * trip record. A fresh approval screen is then built so that its done and waiting tabs reflect the
 * new statuses.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusinessApprovalActivity;
import com.velterio.lhygkq.app.activity.BusinessDetailActivity;
import com.velterio.lhygkq.app.fragment.BusinessApprovalFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 出差审批 (BusinessApprovalActivity, started without extras) with its BusinessApprovalFragment
 * tabs: wangfang opens liwei's waiting trips in BusinessDetailActivity and decides on them.
 */
public class TripApprovalTest extends TripTest {

    private static BusinessDetailActivity detail(Intent started) {
        // open returns null when no row of the tab starts a screen carrying the trip's id, so this
        // fails with a message rather than building the detail screen from null.
        assertNotNull("a row opens the trip", started);
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, started).setup().get();
        settle();
        return detail;
    }

    @Test
    public void theApproverApprovesOneTripAndRejectsAnotherWithAReason() throws Exception {
        // Distinct reasons matter because asked finds the new trip's id by looking up its reason.
        String first = asked("2032-04-01", "审批通过的出差", leg(1, "北京市", "上海市", "2032-04-10", "2032-04-12"));
        String second = asked("2032-04-02", "审批驳回的出差", leg(1, "上海市", "天津市", "2032-04-20", "2032-04-20"));
        signIn("wangfang");
        BusinessApprovalActivity host = Robolectric.buildActivity(BusinessApprovalActivity.class).setup().get();
        settle();
        assertEquals("出差审批", text(host.getWindow().getDecorView(), R.id.tv_title));
        BusinessApprovalFragment todo = tab(host, BusinessApprovalFragment.class, "0");

        BusinessDetailActivity approve = detail(open(todo, R.id.rv, first));
        View screen = approve.getWindow().getDecorView();
        assertEquals("出差人员：李伟", text(screen, R.id.tv_name));
        assertEquals("出差事由：审批通过的出差", text(screen, R.id.tv_sqry));
        // The leg runs from the 10th to the 12th, and the detail shows 3 days here.
        assertEquals("出差天数：3", text(screen, R.id.tv_ccts));
        assertEquals(View.VISIBLE, approve.findViewById(R.id.ll_button).getVisibility());
        click(approve, R.id.tv_audit);
        settle();
        assertEquals("操作成功", snackbar(approve));
        // Approval leaves status "1" on the stored record.
        assertEquals("1", tripById(first).get("status"));
        assertEquals("the detail shows the decision", "审批姓名：王芳", text(screen, R.id.tv_spxm));

        BusinessDetailActivity reject = detail(open(todo, R.id.rv, second));
        click(reject, R.id.tv_reject);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason is refused and nothing is sent, so the status stays "0".
        click(dialog.findViewById(R.id.ll_ok));
        assertEquals("请输入驳回理由", snackbar(reject));
        assertEquals("nothing was decided", "0", tripById(second).get("status"));
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("行程重复");
        click(dialog.findViewById(R.id.ll_ok));
        settle();
        // Once a reason is entered, the rejection goes through and the stored status becomes
        // "100".
        assertEquals("100", tripById(second).get("status"));
        assertEquals("行程重复", tripById(second).get("reason"));
        assertEquals("驳回理由：行程重复", text(reject.getWindow().getDecorView(), R.id.tv_jjly));

        // A new host activity is built so that its tabs load the lists again with the decided
        // statuses.
        BusinessApprovalActivity again = Robolectric.buildActivity(BusinessApprovalActivity.class).setup().get();
        settle();
        BusinessApprovalFragment done = tab(again, BusinessApprovalFragment.class, "1");
        BusinessDetailActivity decided = detail(open(done, R.id.rv, second));
        assertEquals("a decided trip has no buttons", View.GONE, decided.findViewById(R.id.ll_button).getVisibility());
        // The approved first trip no longer appears under the waiting tab, so open finds no row
        // for it and returns null.
        assertNull("it waits no more", open(tab(again, BusinessApprovalFragment.class, "0"), R.id.rv, first));
    }
}
