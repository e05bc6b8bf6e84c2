/*
 * Checks month confirmations on the older list screen and its per-person detail against the stub
 * server's monthReport records. Each test first has a member confirm their own month through a
 * direct call. It then signs in as the confirming user, moves the list to the month four months
 * back, and opens a person's detail from that row's tv_sure. The first test shows that a month its
 * owner has not confirmed sends no request, confirms the other month from its detail, and confirms
 * the rest with iv_btn. The second confirms as the group's leader.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkKqzybqrOtherActivity;
import com.velterio.lhygkq.app.activity.WorkTenOneOtherDetailActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.Map;

/**
 * The older month-confirm list (WorkKqzybqrOtherActivity, which only the manifest starts) and one
 * person's month (WorkTenOneOtherDetailActivity), as 吴刚, 考勤员 of 朝阳考勤组 (陈静 and himself),
 * and as 王芳, who leads 东城考勤组, for a month four months back that no other test confirms.
 */
public class OlderMonthConfirmTest extends DutyTest {

    /**
     * The confirm request's path; counting hits on it shows whether a tap sent anything.
     */
    private static final String CONFIRM = path(ServerAddress.WORK_TEN_ONE_DETAIL_QR);

    /**
     * The report key is the user id and the month's yyyy-MM form, joined by a hyphen.
     */
    private static Map<String, Object> report(String account, YearMonth month) {
        return record("monthReport", "key", id(account) + "-" + month);
    }

    @Test
    public void aPersonsConfirmedMonthIsConfirmedFromItsDetailAndTheRestAtOnce() throws Exception {
        YearMonth month = YearMonth.now().minusMonths(4);
        // The member's own confirmation is made first, straight through the server, so her month
        // is ready for the clerk, unlike the clerk's own month below.
        assertTrue(callAs("chenjing", ServerAddress.ME_FOUR_DETAIL_QR, "userId", id("chenjing"), "kqYm", month.toString(),
                "groupId", "2", "kqryName", "陈静").getBoolean("flag"));
        signIn("wugang");
        WorkKqzybqrOtherActivity list = start(WorkKqzybqrOtherActivity.class);
        // The list opens on the current month, and the picker moves it back.
        assertEquals(YearMonth.now().toString(), text(list, R.id.tv_time));
        click(list, R.id.ll_time);
        pick(list, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        settle();
        RecyclerView people = list.findViewById(R.id.rv);
        // Two rows, one per member of the group.
        assertEquals(2, rows(people).size());
        assertEquals("待确认", text(row(people, R.id.tv_name, "陈静"), R.id.tv_sure));

        // 吴刚 has not confirmed his own month yet, so its 确认 does nothing.
        click(row(people, R.id.tv_name, "吴刚").findViewById(R.id.tv_sure));
        WorkTenOneOtherDetailActivity own = next(list, WorkTenOneOtherDetailActivity.class);
        // Hits taken before the tap, so an unchanged count proves that no request went out.
        int sent = server.hits(CONFIRM);
        click(own, R.id.tv_submit);
        settle();
        assertEquals(sent, server.hits(CONFIRM));
        assertEquals("待确认", text(own, R.id.tv_wait));

        click(row(people, R.id.tv_name, "陈静").findViewById(R.id.tv_sure));
        WorkTenOneOtherDetailActivity chenjing = next(list, WorkTenOneOtherDetailActivity.class);
        assertEquals("陈静", text(chenjing, R.id.tv_name));
        assertEquals("朝阳考勤组", text(chenjing, R.id.tv_group));
        // The title is the picked month's number followed by 月份考勤详情.
        assertEquals(month.getMonthValue() + "月份考勤详情", text(chenjing, R.id.tv_title));
        click(chenjing, R.id.tv_submit);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", text(chenjing, R.id.tv_wait));
        assertEquals("y", report("chenjing", month).get("kqyQr"));
        // Confirming in the detail also updates the list row behind it.
        assertEquals("已确认", text(row(people, R.id.tv_name, "陈静"), R.id.tv_sure));

        // iv_btn confirms from the list without opening a detail; here it sets kqyQr on the
        // clerk's own month, which the detail did not send.
        click(list, R.id.iv_btn);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("y", report("wugang", month).get("kqyQr"));
        assertEquals("已确认", text(row(people, R.id.tv_name, "吴刚"), R.id.tv_sure));
    }

    @Test
    public void aLeaderConfirmsAMonthThatWaitsOnTheLeaderFromItsDetail() throws Exception {
        // 李伟 and 周强, 考勤员 of 东城考勤组, have confirmed his month; 王芳 leads the group.
        YearMonth month = YearMonth.now().minusMonths(4);
        assertTrue(callAs("liwei", ServerAddress.ME_FOUR_DETAIL_QR, "userId", id("liwei"), "kqYm", month.toString(),
                "groupId", "1", "kqryName", "李伟").getBoolean("flag"));
        // This is a clerk's confirmation of the member's month; with both confirmations in place,
        // the month waits only on the leader.
        assertTrue(callAs("zhouqiang", ServerAddress.WORK_TEN_ONE_DETAIL_QR, "userId", id("liwei"), "kqYm", month.toString(),
                "groupId", "1", "kqyName", "周强").getBoolean("flag"));
        signIn("wangfang");
        WorkKqzybqrOtherActivity list = start(WorkKqzybqrOtherActivity.class);
        click(list, R.id.ll_time);
        pick(list, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        RecyclerView people = list.findViewById(R.id.rv);
        click(row(people, R.id.tv_name, "李伟").findViewById(R.id.tv_sure));
        WorkTenOneOtherDetailActivity liwei = next(list, WorkTenOneOtherDetailActivity.class);
        // The detail shows 待确认 while the leader's confirmation is missing.
        assertEquals("待确认", text(liwei, R.id.tv_wait));

        click(liwei, R.id.tv_submit);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", text(liwei, R.id.tv_wait));
        // The leader's confirmation is kept in ldQr and ldName, apart from the clerk's kqyQr.
        assertEquals("y", report("liwei", month).get("ldQr"));
        assertEquals("王芳", report("liwei", month).get("ldName"));
        assertEquals("已确认", text(row(people, R.id.tv_name, "李伟"), R.id.tv_sure));
    }
}
