/*
 * Follows an application through the distributor's and the approvers' screens. zhouqiang finds it
 * in QxjffListActivity and either distributes it with QxjffAddActivity or sends it back. wangfang
 * and then zhaomin review it in QxjshListActivity and QxjshAddActivity. Rows are found by begin
 * date, and each test uses its own offset from TODAY, so another test's records do not match.
 * Actions pass through a confirm dialog, and outcomes are read from toasts and stored status
 * codes.
 */
package com.velterio.lhygkq.app.qxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.QxjffAddActivity;
import com.velterio.lhygkq.app.activity.QxjffListActivity;
import com.velterio.lhygkq.app.activity.QxjshAddActivity;
import com.velterio.lhygkq.app.activity.QxjshListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

public class QxjDistributeAndReviewTest extends LeaveFlowTest {

    /**
     * The row of a list that shows the leave beginning on that day.
     */
    private static View row(RecyclerView list, LocalDate begin) {
        // Compares tv_kssj with the ISO date and returns the first match. The result is null until
        // the list has loaded the row, which is why callers wait for non-null.
        for (View row : rows(list)) {
            if (begin.toString().equals(text(row, R.id.tv_kssj))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Opens the screen that a row's action button starts, as the list starts it.
     */
    private static <T extends Activity> T follow(Activity list, View button, Class<T> screen) {
        // The list starts the screen for a result. The test builds the recorded intent itself so
        // the new activity gets the same extras the list sent.
        click(button);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return activity;
    }

    private static void confirm() {
        // The latest dialog must be the confirmation opened by the click just before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void theDistributorSendsAnApplicationToContiguousApproversOnly() throws Exception {
        LocalDate begin = TODAY.plusDays(40);
        apply("sj", "事假", begin, begin.plusDays(1), "分发给审核人", "2");
        signIn("zhouqiang");
        QxjffListActivity list = Robolectric.buildActivity(QxjffListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the pending one", () -> row(rv, begin) != null);
        View pending = row(rv, begin);
        assertEquals("李伟提交的事假申请", text(pending, R.id.tv_sqr));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_ff).getVisibility());

        // Filling approver slots 1 and 3 while leaving slot 2 empty is rejected as skipping a
        // level. The status stays "1" because nothing was sent.
        QxjffAddActivity screen = follow(list, pending.findViewById(R.id.tv_ff), QxjffAddActivity.class);
        click(screen, R.id.ll_sh1);
        choose(screen, OptionsPickerView.TAG, "王芳");
        click(screen, R.id.ll_sh3);
        choose(screen, OptionsPickerView.TAG, "赵敏");
        click(screen, R.id.tv_submit);
        confirm();
        assertEquals("审核人不能越级选择", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status("分发给审核人"));

        click(screen, R.id.ll_sh3);
        // "请选择" clears slot 3, and moving 赵敏 to slot 2 makes the slots contiguous.
        choose(screen, OptionsPickerView.TAG, "请选择");
        click(screen, R.id.ll_sh2);
        choose(screen, OptionsPickerView.TAG, "赵敏");
        click(screen, R.id.tv_submit);
        confirm();
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(222, shadowOf(screen).getResultCode());
        Map<String, Object> stored = application("分发给审核人");
        // Status "2" follows distribution, and the approver names are stored in slot order.
        assertEquals("2", stored.get("applyStatusCode"));
        assertEquals("王芳", stored.get("qjApproverName1"));
        assertEquals("赵敏", stored.get("qjApproverName2"));

        // ll_yff switches to the distributed tab, where the row no longer offers tv_ff.
        click(list, R.id.ll_yff);
        waitFor("the distributed tab", () -> row(rv, begin) != null);
        assertEquals(View.GONE, row(rv, begin).findViewById(R.id.tv_ff).getVisibility());
    }

    @Test
    public void theDistributorSendsAnApplicationBack() throws Exception {
        LocalDate begin = TODAY.plusDays(44);
        String id = apply("sj", "事假", begin, begin, "分发驳回", "2");
        signIn("zhouqiang");
        QxjffAddActivity screen = Robolectric.buildActivity(QxjffAddActivity.class,
                new Intent().putExtra("id", id).putExtra("applyType", "1")).setup().get();
        settle();
        // Sending the application back resets its status to "0", and qjKqy records the
        // distributor's name.
        click(screen, R.id.tv_bh);
        confirm();
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", status("分发驳回"));
        assertEquals("周强", application("分发驳回").get("qjKqy"));
    }

    @Test
    public void approversAgreeInTurnAndARefusalNeedsAnOpinion() throws Exception {
        LocalDate begin = TODAY.plusDays(50);
        String id = apply("sj", "事假", begin, begin.plusDays(2), "逐级审核", "2");
        distribute(id, "wangfang", "zhaomin");

        signIn("wangfang");
        QxjshListActivity list = Robolectric.buildActivity(QxjshListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the one to review", () -> row(rv, begin) != null);
        QxjshAddActivity first = follow(list, row(rv, begin).findViewById(R.id.tv_ff), QxjshAddActivity.class);
        // Agreeing is the default, with the opinion "同意" prefilled. The first approval moves the
        // status to "3".
        assertEquals("同意", text(first.getWindow().getDecorView(), R.id.et_result));
        click(first, R.id.tv_submit);
        confirm();
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", status("逐级审核"));
        click(list, R.id.ll_yff);
        waitFor("the reviewed tab", () -> row(rv, begin) != null);

        signIn("zhaomin");
        QxjshAddActivity second = Robolectric.buildActivity(QxjshAddActivity.class,
                new Intent().putExtra("id", id).putExtra("applyType", "1")).setup().get();
        settle();
        // rb_bj2 picks refusal and empties the opinion. Submitting with it empty is rejected
        // before anything is sent, so the status stays "3".
        click(second, R.id.rb_bj2);
        assertEquals("", text(second.getWindow().getDecorView(), R.id.et_result));
        ShadowToast.reset();
        click(second, R.id.tv_submit);
        confirm();
        assertEquals("请输入审批意见", ShadowToast.getTextOfLatestToast());
        assertEquals("3", status("逐级审核"));
        type(second, R.id.et_result, "时间冲突");
        click(second, R.id.tv_submit);
        confirm();
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> stored = application("逐级审核");
        // A refusal by the second approver gives status "14", with flag N and the reason in slot
        // 2; the first approver's Y is kept.
        assertEquals("14", stored.get("applyStatusCode"));
        assertEquals("N", stored.get("qjApproverFlag2"));
        assertEquals("时间冲突", stored.get("qjApproverReason2"));
        assertTrue(((String) stored.get("qjApproverFlag1")).equals("Y"));
    }
}
