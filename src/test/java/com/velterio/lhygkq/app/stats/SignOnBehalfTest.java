/*
 * Tests of WorkSevenActivity's on-behalf sign: a tree list of groups, members found by name, and
 * each member's slot rows for a chosen day. The tree is built on another thread, so open and
 * reload poll with waitFor until the expected rows show. On a rest day no tree is built and a
 * rest-day message shows instead, and each test branches on workday(). An @After hook removes
 * member 1003's signs of today so other tests find that day open.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkSevenActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stubserver.TestServer;

/**
 * 代签 (WorkSevenActivity, as WorkFragment starts it): the groups the signed-in 考勤员 or leader
 * answers for, their members found by name, and each member's slots of the chosen day; a slot of
 * today still open is signed on the member's behalf with a reason.
 */
public class SignOnBehalfTest extends StatsBase {

    /**
     * Path of the on-behalf sign request, counted to prove a tap sent nothing.
     */
    private static final String SIGN = "/app/appKqSign/saveDSignInfo";

    /** 赵敏's day is given back open: the home clock-in tests sign it themselves. */
    @After
    public void forgetTheSign() {
        // Settles before forgetting, so work the test left queued runs first.
        settle();
        TestServer.forgetTodaysSigns("1003");
    }

    /**
     * Saturday and Sunday count as rest days, every other day as a working day.
     */
    private static boolean workday() {
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        return day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY;
    }

    private static RecyclerView list(WorkSevenActivity activity) {
        return activity.findViewById(R.id.rv);
    }

    /** The list as the account opens it, once its first tree (built on another thread) shows. */
    private static WorkSevenActivity open(String account) throws Exception {
        signIn(account);
        WorkSevenActivity activity = start(WorkSevenActivity.class);
        // On a rest day the tree stays empty, so waiting for it would never end.
        if (workday()) {
            waitFor("the tree", () -> !rows(list(activity)).isEmpty());
        }
        return activity;
    }

    /**
     * Does what reloads the list, while a group is open, and waits until the new tree shows these
     * groups, closed.
     */
    private static List<View> reload(WorkSevenActivity activity, Runnable action, String... groups) {
        action.run();
        settle();
        // Passes only when row i reads groups[i] for every row and the counts match; with groups
        // {"东城考勤组"}, an old tree still showing an open group's members has more rows and keeps the
        // wait going.
        waitFor("the new tree", () -> {
            List<View> rows = rows(list(activity));
            for (int i = 0; i < rows.size(); i++) {
                if (i >= groups.length || !groups[i].equals(text(rows.get(i), R.id.tv_content))) {
                    return false;
                }
            }
            return rows.size() == groups.length;
        });
        return rows(list(activity));
    }

    /** Searches for the person, then opens the group and the person: the person's slot rows. */
    private static List<View> slots(WorkSevenActivity activity, String name) {
        // Opens the first group, then the search reloads the tree with that group closed, so it is
        // opened again before the member is tapped.
        click(rows(list(activity)).get(0));
        click(reload(activity, () -> type(activity, R.id.et_search, name), "东城考勤组").get(0));
        click(row(list(activity), R.id.tv_content, name));
        List<View> rows = rows(list(activity));
        // The first two rows are the group and the member; the rest are slots.
        return rows.subList(2, rows.size());
    }

    private static int icon(View slot) {
        // The icon is identified by the drawable resource it was created from.
        return shadowOf(((ImageView) slot.findViewById(R.id.iv_daka)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theKqySignsAnOpenSlotOfTodayForAMemberFoundByName() throws Exception {
        WorkSevenActivity activity = open("zhouqiang");
        String today = LocalDate.now().toString();
        assertEquals(today, text(activity.getWindow().getDecorView(), R.id.tv_time));
        if (!workday()) {
            settle();
            assertEquals("当天为休息日，无需考勤", text(activity.getWindow().getDecorView(), R.id.tv_message));
            return;
        }
        List<View> slots = slots(activity, "赵敏");
        // The member's day has two slots, the 09:00 start first.
        assertEquals(2, slots.size());
        assertEquals("09:00", text(slots.get(0), R.id.tv_content));
        assertEquals(today, text(slots.get(0), R.id.tv_data));
        assertEquals(R.drawable.ic_wait_work, icon(slots.get(0)));

        // Tapping the slot's icon opens the reason dialog.
        click(slots.get(0).findViewById(R.id.iv_daka));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("代签-赵敏外出开会");
        click(dialog.findViewById(R.id.tv_ok));
        settle();
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.ic_daka_work, icon(slots.get(0)));
        click(slots.get(0).findViewById(R.id.iv_daka));
        // The latest dialog is still the first one, so the second tap opened none.
        assertSame("the signed slot offers no second sign", dialog, ShadowDialog.getLatestDialog());
        Map<String, Object> sign = sign("1003", LocalDate.now(), 1);
        assertEquals("代签-赵敏外出开会", sign.get("reason"));
        // The on-behalf sign is stored with dktype "2", the signer's id 1005 and the member's
        // group.
        assertEquals("2", sign.get("dktype"));
        assertEquals("1005", sign.get("signerId"));
        assertEquals("1", sign.get("groupId"));

        // The day before: every slot is past, none can be signed any more.
        LocalDate day = workdaysAgo(1);
        int sent = server.hits(SIGN);
        // Picking the previous working day rebuilds the tree with the group closed, so it is
        // reopened.
        click(reload(activity, () -> pickDay(activity, activity.getWindow().getDecorView(), day), "东城考勤组").get(0));
        assertEquals(day.toString(), text(activity.getWindow().getDecorView(), R.id.tv_time));
        click(row(list(activity), R.id.tv_content, "赵敏"));
        // Rows 2 and 3 are the day's two slots, below the group and member rows.
        List<View> past = rows(list(activity)).subList(2, 4);
        for (View slot : past) {
            assertEquals(day.toString(), text(slot, R.id.tv_data));
            assertEquals(R.drawable.ic_daka_work, icon(slot));
            // performClick returns false when the view has no click listener.
            assertFalse("a past slot takes no tap", slot.findViewById(R.id.iv_daka).performClick());
        }
        settle();
        assertEquals(sent, server.hits(SIGN));
    }

    @Test
    public void aReasonIsNeededNoMatchIsSaidAndALeaderSeesEveryGroupSheLeads() throws Exception {
        WorkSevenActivity activity = open("zhouqiang");
        if (workday()) {
            List<View> slots = slots(activity, "刘洋");
            int sent = server.hits(SIGN);
            // The second slot of member 1007; 确定 without a reason toasts and keeps the dialog
            // open.
            click(slots.get(1).findViewById(R.id.iv_daka));
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.tv_ok));
            assertEquals("代签原因不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            click(dialog.findViewById(R.id.tv_cancel));
            assertFalse(dialog.isShowing());
            settle();
            assertEquals(sent, server.hits(SIGN));
            // Cancelling sent nothing, so slot 2 of today has no sign.
            assertNull(sign("1007", LocalDate.now(), 2));
        }
        type(activity, R.id.et_search, "张三");
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());
        // On a rest day the rest-day message stays in place of the no-match message.
        assertEquals(workday() ? "没有符合条件的人员" : "当天为休息日，无需考勤",
                text(activity.getWindow().getDecorView(), R.id.tv_message));

        WorkSevenActivity leader = open("wangfang");
        if (workday()) {
            // On a working day the first group is opened so the reload waits for a tree with both
            // groups closed.
            click(rows(list(leader)).get(0));
        }
        reload(leader, () -> pickDay(leader, leader.getWindow().getDecorView(), workdaysAgo(1)), "东城考勤组", "朝阳考勤组");
    }
}
