/*
 * Walks one user through both join flows and checks the fields the stub server stores on that
 * user. The first test goes region, company, unit on JoinComPanyActivity screens, each started by
 * the previous screen's save. The second and third tests start JoinStreetActivity with action
 * "update", pick a role, and go only as far as that role needs before submitting with iv_save.
 * Where a screen moves on after a submit, a two-second wait lets its delayed start of MainActivity
 * run.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.JoinComPanyActivity;
import com.velterio.lhygkq.app.activity.JoinStreetActivity;
import com.velterio.lhygkq.app.activity.MainActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.time.Duration;
import java.util.Map;

/**
 * Joining: 徐明 (xuming) is the seed's only user in no company. He first joins 综合管理部 (department
 * 210, which has no attendance group, so no other test's counts change) through the region →
 * company → unit screens; the server joins a user once only, so the role → city → street →
 * community screens then run JoinStreetActivity's change path (action "update") for him, which
 * sends the same request to CHANGE_COMPANY; a 市区管理员 (role 4) ends at the city. Hence the fixed
 * order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JoinTest extends DutyTest {

    /** Taps the row that shows the text. */
    private static void choose(Activity screen, String text) {
        // Looks the row up by its tv_content text; a text that is not listed gives a null row, and
        // the tap then fails.
        View row = row((RecyclerView) screen.findViewById(R.id.rv), R.id.tv_content, text);
        click(row);
        // The ck mark shows that the tap selected the row, which the next save depends on.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ck).getVisibility());
    }

    @Test
    public void a_joinsAUnitPickedByRegionAndCompany() throws Exception {
        signIn("xuming");
        // type 1 opens the region list that begins the company flow.
        JoinComPanyActivity regions = start(JoinComPanyActivity.class, new Intent().putExtra("type", 1));
        assertEquals("加入市区", text(regions, R.id.tv_title));
        choose(regions, "天津市");
        click(regions, R.id.tv_save);
        JoinComPanyActivity companies = next(regions, JoinComPanyActivity.class);
        assertEquals("加入公司", text(companies, R.id.tv_title));
        choose(companies, "星河物业天津分公司");
        click(companies, R.id.tv_save);
        JoinComPanyActivity units = next(companies, JoinComPanyActivity.class);
        assertEquals("加入单位", text(units, R.id.tv_title));
        // Saving with no unit picked must only warn; the test then picks a unit and saves again on
        // the same screen.
        click(units, R.id.iv_save);
        assertEquals("请先选择加入的公司单位", snackbar(units));

        choose(units, "综合管理部");
        click(units, R.id.iv_save);
        settle();
        assertEquals("申请成功，请等待审核", snackbar(units));
        Map<String, Object> xuming = server.user("xuming");
        // per_dep_id0 and per_dep_id1 hold the picked company's and unit's ids.
        assertEquals("200", xuming.get("per_dep_id0"));
        assertEquals("210", xuming.get("per_dep_id1"));
        // The unit has no attendance group, so groupId stays empty.
        assertEquals("", xuming.get("groupId"));
        // The success message is followed by a delayed start of MainActivity; running the looper
        // two seconds lets it happen.
        pass(Duration.ofSeconds(2));
        started(units, MainActivity.class);
        assertTrue(units.isFinishing());
    }

    @Test
    public void b_movesToACommunityPickedByRoleCityAndStreet() throws Exception {
        signIn("xuming");
        // type 3 opens the role list; action "update" chooses the change path, because the first
        // test has already joined this user.
        JoinStreetActivity roles = start(JoinStreetActivity.class, new Intent().putExtra("type", 3).putExtra("action", "update"));
        assertEquals("选择角色", text(roles, R.id.tv_title));
        choose(roles, "社区管理员");
        click(roles, R.id.tv_save);
        JoinStreetActivity cities = next(roles, JoinStreetActivity.class);
        choose(cities, "北京市");
        click(cities, R.id.tv_save);
        JoinStreetActivity streets = next(cities, JoinStreetActivity.class);
        assertEquals("加入街道", text(streets, R.id.tv_title));
        choose(streets, "东华门街道");
        click(streets, R.id.tv_save);
        JoinStreetActivity communities = next(streets, JoinStreetActivity.class);
        assertEquals("加入社区", text(communities, R.id.tv_title));
        choose(communities, "南池子社区");
        click(communities, R.id.iv_save);
        settle();
        assertEquals("申请成功，请等待审核", snackbar(communities));
        Map<String, Object> xuming = server.user("xuming");
        // The picked ids land in the same two fields as in the first test, and joinRoleId records
        // the chosen role.
        assertEquals("300", xuming.get("per_dep_id0"));
        assertEquals("310", xuming.get("per_dep_id1"));
        assertEquals("2", xuming.get("joinRoleId"));
        pass(Duration.ofSeconds(2));
        started(communities, MainActivity.class);
    }

    @Test
    public void c_aCityManagerStopsAtTheCity() throws Exception {
        signIn("xuming");
        JoinStreetActivity roles = start(JoinStreetActivity.class, new Intent().putExtra("type", 3).putExtra("action", "update"));
        choose(roles, "市区管理员");
        click(roles, R.id.tv_save);
        JoinStreetActivity cities = next(roles, JoinStreetActivity.class);
        // For this role the city screen hides tv_save, since no screen follows, and offers iv_save
        // to submit.
        assertEquals(View.GONE, cities.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.iv_save).getVisibility());
        choose(cities, "天津市");
        click(cities, R.id.iv_save);
        settle();
        assertEquals("申请成功，请等待审核", snackbar(cities));
        Map<String, Object> xuming = server.user("xuming");
        assertEquals("12", xuming.get("per_dep_id0"));
        // Stopping at the city leaves per_dep_id1 empty.
        assertEquals("", xuming.get("per_dep_id1"));
        assertEquals("4", xuming.get("joinRoleId"));
    }
}
