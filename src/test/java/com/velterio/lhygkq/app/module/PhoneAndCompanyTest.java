/*
 * Drives the settings screens for the phone's MAC binding and for moving a user to another company
 * and department against the test server, checking what the screens show, what the server stores
 * and which screen follows. Binding screens report through a snackbar and, after a success, open
 * the main screen two seconds later. The company screen is started as a chain of three, each save
 * starting the next level with the picked item. A refused step sends nothing and opens nothing,
 * and the company move is undone in a finally block so the user keeps group 1 for other tests.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.ChangeComPanyActivity;
import com.velterio.lhygkq.app.activity.ChangeMacInPhoneActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The 更多 page's settings: the phone bound to the user (ChangeMacInPhoneActivity) and the
 * user's company and department (ChangeComPanyActivity, region → company → department).
 */
public class PhoneAndCompanyTest extends ModuleBase {

    /**
     * Signs in first so the screen shows that account's binding.
     */
    private static ChangeMacInPhoneActivity macScreen(String account) throws Exception {
        signIn(account);
        return start(ChangeMacInPhoneActivity.class, new Intent());
    }

    /**
     * Collects each row's tv_content text in list order, so a whole list compares as one string
     * such as [北京市, 天津市].
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, R.id.tv_content));
        }
        return names;
    }

    /** The 2 s the binding screens wait before they go to the main screen. */
    private static void waitTwoSeconds() {
        // Drops earlier started screens first, so whatever the delay starts is the next one that
        // started() or getNextStartedActivity() sees.
        forgetStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void aBoundPhoneShowsItsMacAndAnUnboundUserBindsOne() throws Exception {
        ChangeMacInPhoneActivity bound = macScreen("liwei");
        assertEquals(View.VISIBLE, bound.findViewById(R.id.tv_mac_info).getVisibility());
        // A bound MAC is shown as stored, upper-case with no separators.
        assertEquals("3C4D5E6F7A8B", text(bound.getWindow().getDecorView(), R.id.tv_old_mac));

        ChangeMacInPhoneActivity unbound = macScreen("zhaomin");
        assertEquals(View.GONE, unbound.findViewById(R.id.tv_mac_info).getVisibility());
        assertEquals(View.GONE, unbound.findViewById(R.id.tv_old_mac).getVisibility());
        // Colons are stripped but case is kept: the server then holds 0a1b2c3d4e5f.
        type(unbound, R.id.et_mac, "0a:1b:2c:3d:4e:5f");
        click(unbound, R.id.tv_next);
        settle();
        assertEquals("修改绑定的MAC成功", snackbar(unbound));
        assertEquals("0a1b2c3d4e5f", server.user("zhaomin").get("macAddress"));
        waitTwoSeconds();
        started(MainActivity.class);
        assertTrue(unbound.isFinishing());
    }

    @Test
    public void theMacFormRefusesDotsAndEmptyInputAndAMacAnotherUserHolds() throws Exception {
        ChangeMacInPhoneActivity screen = macScreen("wangfang");
        // None of the three refusals below reaches the server, so the count before and after must
        // match.
        int sent = hits(ServerAddress.CHANGMAC);
        click(screen, R.id.tv_next);
        assertEquals("请输入 MAC 地址", snackbar(screen));
        // Input made only of separators counts as empty.
        type(screen, R.id.et_mac, "--::");
        click(screen, R.id.tv_next);
        assertEquals("请输入 MAC 地址", snackbar(screen));
        type(screen, R.id.et_mac, "3C.4D.5E.6F.7A.8B");
        click(screen, R.id.tv_next);
        assertEquals("MAC 地址不能包含字符 .", snackbar(screen));
        assertEquals(sent, hits(ServerAddress.CHANGMAC));

        // 李伟's, in another case and form
        type(screen, R.id.et_mac, "3c-4d-5e-6f-7a-8b");
        click(screen, R.id.tv_next);
        settle();
        assertEquals("该MAC地址已被其他人员绑定", snackbar(screen));
        assertNull(server.user("wangfang").get("macAddress"));
        waitTwoSeconds();
        // A refusal leaves the screen in place: nothing starts after the two seconds.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aUserMovesByRegionCompanyAndDepartment() throws Exception {
        signIn("liuyang");
        try {
            // type 1 opens the top level, the regions.
            ChangeComPanyActivity regions = start(ChangeComPanyActivity.class, new Intent().putExtra("type", 1));
            assertEquals("变更市区", text(regions.getWindow().getDecorView(), R.id.tv_title));
            RecyclerView list = regions.findViewById(R.id.rv);
            assertEquals("[北京市, 天津市]", names(list).toString());
            click(row(list, R.id.tv_content, "天津市"));
            // Cleared so that next() below reads the screen this save starts, not an older one.
            forgetStarted();
            click(regions, R.id.tv_save);

            ChangeComPanyActivity companies = next(ChangeComPanyActivity.class);
            assertEquals("变更单位", text(companies.getWindow().getDecorView(), R.id.tv_title));
            list = companies.findViewById(R.id.rv);
            assertEquals("[星河物业天津分公司]", names(list).toString());
            click(row(list, R.id.tv_content, "星河物业天津分公司"));
            click(companies, R.id.tv_save);

            ChangeComPanyActivity departments = next(ChangeComPanyActivity.class);
            assertEquals("变更单位部门", text(departments.getWindow().getDecorView(), R.id.tv_title));
            list = departments.findViewById(R.id.rv);
            assertEquals("[综合管理部]", names(list).toString());
            click(row(list, R.id.tv_content, "综合管理部"));
            // At the department level tv_save is hidden (the next test checks this), and iv_save
            // submits the move.
            click(departments, R.id.iv_save);
            settle();
            assertEquals("修改单位完成,请等待审核", snackbar(departments));
            Map<String, Object> user = server.user("liuyang");
            // The ids stored for the two levels picked, and the department's name at level 1.
            assertEquals("200", user.get("per_dep_id0"));
            assertEquals("210", user.get("per_dep_id1"));
            assertEquals("综合管理部", user.get("per_dep_value1"));
            assertEquals("", user.get("groupId")); // no attendance group lies under it
            waitTwoSeconds();
            started(MainActivity.class);
            assertTrue(departments.isFinishing());
        } finally {
            // Moves the user back by a direct server call even if an assertion failed, so later
            // tests find the seeded department and group.
            callAs("liuyang", ServerAddress.CHANGE_COMPANY, "userId", "1007", "orgCode", "111", "type", "1");
        }
        assertEquals("1", server.user("liuyang").get("groupId"));
    }

    @Test
    public void eachStepNeedsAPickAndMarksOnlyThePickedRow() throws Exception {
        signIn("liuyang");
        forgetStarted();
        ChangeComPanyActivity regions = start(ChangeComPanyActivity.class, new Intent().putExtra("type", 1));
        // Saving before picking shows a prompt and starts nothing.
        click(regions, R.id.tv_save);
        assertEquals("请先选择加入的单位", snackbar(regions));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // type 2 with a company's id and code opens that company's department level directly.
        ChangeComPanyActivity departments = start(ChangeComPanyActivity.class,
                new Intent().putExtra("type", 2).putExtra("companyId", "100").putExtra("companyCode", "XH-BJ"));
        assertEquals(View.GONE, departments.findViewById(R.id.tv_save).getVisibility());
        int sent = hits(ServerAddress.CHANGE_COMPANY);
        click(departments, R.id.iv_save);
        assertEquals("请先选择加入的单位", snackbar(departments));
        assertEquals(sent, hits(ServerAddress.CHANGE_COMPANY));

        RecyclerView list = departments.findViewById(R.id.rv);
        assertEquals("[物业服务部, 东城服务站, 工程维修部, 朝阳维修组]", names(list).toString());
        // Picking a second row clears the first: only the last picked row shows its check mark.
        click(row(list, R.id.tv_content, "东城服务站"));
        click(row(list, R.id.tv_content, "朝阳维修组"));
        for (View row : rows(list)) {
            boolean picked = "朝阳维修组".equals(text(row, R.id.tv_content));
            assertEquals(text(row, R.id.tv_content), picked ? View.VISIBLE : View.GONE, row.findViewById(R.id.ck).getVisibility());
        }
    }
}
