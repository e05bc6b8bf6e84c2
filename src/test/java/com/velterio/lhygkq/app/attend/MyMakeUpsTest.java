/*
 * Covers one account's own make-up list: paging, filtering by status, and deleting a pending
 * request. Requests are seeded and some are decided on the server before the tab is hosted.
 * filter() stands in for the round trip through AttendSelectActivity by building that activity
 * from the started intent and handing its result back to the tab's host. The list is read by
 * reason text after each step.
 */
package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendSelectActivity;
import com.velterio.lhygkq.app.fragment.AttendSQFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的申请 (AttendSQFragment, the 申请 tab of AttendTabFragment): liuyang's make-ups, ten a page,
 * filtered through AttendSelectActivity, a pending one deleted.
 */
public class MyMakeUpsTest extends AttendTest {

    private static List<String> reasons(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(text(row, R.id.tv_result));
        }
        return shown;
    }

    /**
     * Counts every bkInfo record of the account, seeded ones included, so the total check compares
     * against the server and not just the twelve added here.
     */
    private static long mine() {
        return server.records("bkInfo").stream().filter(r -> id("liuyang").equals(r.get("userId"))).count();
    }

    /** Picks the status in AttendSelectActivity, started from 筛选, or leaves it by 返回 (null); hands its result back. */
    private static void filter(AttendSQFragment tab, String status) {
        click(tab.getView().findViewById(R.id.tv_select));
        ShadowActivity host = shadowOf(tab.getActivity());
        // The tab must have started AttendSelectActivity for a result; its intent is reused to
        // build that activity.
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(AttendSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        AttendSelectActivity select = Robolectric.buildActivity(AttendSelectActivity.class, started.intent).setup().get();
        // With a null status, 返回 is tapped. The loop below then matches no label, because
        // equals(null) is false.
        if (status == null) {
            click(select, R.id.back);
        }
        for (View choice : rows((RecyclerView) select.findViewById(R.id.rv_status))) {
            if (text(choice, R.id.tv).equals(status)) {
                click(choice);
            }
        }
        assertTrue(select.isFinishing());
        assertEquals(status == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The select screen's code and data are delivered to the host as the tab would receive
        // them.
        host.receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
    }

    @Test
    public void myMakeUpsArePagedFilteredByStatusAndAPendingOneIsDeleted() throws Exception {
        // The array has thirteen slots so each index equals its day; index 0 stays unused.
        String[] ids = new String[13];
        for (int day = 1; day <= 12; day++) {
            ids[day] = asked("liuyang", String.format("2025-04-%02d", day), 1, "08:50", "刘洋补卡" + day);
        }
        // Day 1 is approved and day 2 is rejected with a reason, and the other ten stay pending.
        decided("zhouqiang", ids[1], "1", "");
        decided("zhouqiang", ids[2], "2", "未见到岗记录");
        signIn("liuyang");
        AttendSQFragment tab = hosted(AttendSQFragment.newInstance("申请"));
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        assertEquals("the first page", 10, rows(list).size());
        settle(); // laying the page out showed its footer, which asked for the next page
        // After the second page loads, every one of the account's records is listed.
        assertEquals("all of mine", mine(), rows(list).size());
        settle(); // a short second page still shows the footer, which asked for a third: its empty answer comes first

        filter(tab, "驳回");
        assertEquals(List.of("刘洋补卡2"), reasons(list));
        View rejected = rows(list).get(0);
        assertEquals("驳回", text(rejected, R.id.tv_status));
        // A rejected row offers no delete button.
        assertEquals(View.GONE, rejected.findViewById(R.id.tv_delete).getVisibility());
        int asked = server.hits("/app/appKqSign/getSelfBkInfo");
        filter(tab, null);
        assertEquals("返回 keeps the filter and asks nothing", asked, server.hits("/app/appKqSign/getSelfBkInfo"));
        assertEquals(List.of("刘洋补卡2"), reasons(list));

        // Pending rows come newest first and must exclude the two decided days.
        filter(tab, "审批中");
        List<String> pending = reasons(list);
        assertEquals("刘洋补卡12", pending.get(0));
        assertTrue(pending.toString(), !pending.contains("刘洋补卡1") && !pending.contains("刘洋补卡2"));
        settle(); // the footer's request for a second page
        View newest = rows(list).get(0);
        assertEquals("刘洋的补卡申请", text(newest, R.id.tv_name));
        // tv_bk_time puts two spaces between the date and the time.
        assertEquals("2025-04-12  08:50", text(newest, R.id.tv_bk_time));
        assertEquals("审批中", text(newest, R.id.tv_status));

        click(newest.findViewById(R.id.tv_delete));
        // Deletion goes through a confirm dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        settle();
        assertEquals("补卡已删除", snackbar(tab.getActivity()));
        // The server record is gone, not just the row.
        assertNull(makeUp("刘洋补卡12"));
        List<String> after = reasons(list);
        // Day 11 moves to the top, and no row is listed twice.
        assertEquals("刘洋补卡11", after.get(0));
        assertEquals("no row twice", new HashSet<>(after).size(), after.size());
    }
}
