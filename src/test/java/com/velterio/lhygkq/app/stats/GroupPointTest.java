package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkKqzDwActivity;
import com.velterio.lhygkq.app.activity.WorkKqzjwdActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 考勤组定位 as 吴刚, 考勤员 of 朝阳考勤组: the groups he keeps, and one group's point set to where the
 * device stands (AMap reports the GPS fix in GCJ-02). The group's seeded point is put back after each test.
 */
public class GroupPointTest extends StatsBase {

    /** 朝阳考勤组 as the stand-in serves it to its 考勤员. */
    private static JSONObject group2() throws Exception {
        return callAs("wugang", ServerAddress.WORKKQZDW, "userId", "1006").getJSONArray("data").getJSONObject(0);
    }

    @After
    public void restorePoint() throws Exception {
        assertTrue(callAs("wugang", ServerAddress.WORKKQZJWD, "groupId", "2", "kqdd", "北京市朝阳区工人体育场北路8号",
                "kqjd", "116.443600", "kqwd", "39.929800").getBoolean("flag"));
    }

    /** Opens 朝阳考勤组 from the list, as its row does. */
    private static WorkKqzjwdActivity openGroup2() {
        WorkKqzDwActivity list = start(WorkKqzDwActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(1, rows(rv).size());
        click(row(rv, R.id.tv_title, "朝阳考勤组").findViewById(R.id.ll_item));
        return next(list, WorkKqzjwdActivity.class);
    }

    /** Runs the main looper's clock for some seconds while the device at the WGS-84 position reports it. */
    private static void standAt(double latitude, double longitude, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            if (i % 5 == 0) {
                gpsFix(latitude, longitude);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // AMap's own thread takes its turn
        }
    }

    @Test
    public void theKqySetsHisGroupsPointWhereHeStands() throws Exception {
        allowLocation();
        signIn("wugang");
        WorkKqzjwdActivity point = openGroup2();
        View screen = point.getWindow().getDecorView();
        assertEquals("朝阳考勤组", text(screen, R.id.tv_title));
        assertEquals("北京市朝阳区工人体育场北路8号", text(screen, R.id.et_name));
        assertEquals("考勤经度：116.443600", text(screen, R.id.tv_jd));
        assertEquals("考勤纬度：39.929800", text(screen, R.id.tv_wd));

        standAt(39.908722, 116.397499, 5); // WGS-84 of 39.910117, 116.403749 in GCJ-02
        type(point, R.id.et_name, "北京市东城区东长安街1号东门");
        click(point, R.id.tv_save);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(point.isFinishing());
        JSONObject group = group2();
        assertEquals("北京市东城区东长安街1号东门", group.getString("kqdd"));
        assertEquals(116.403749, group.getDouble("kqjd"), 0.00001);
        assertEquals(39.910117, group.getDouble("kqwd"), 0.00001);
    }

    @Test
    public void noPointIsSavedBeforeAFixAndOnlyTheKqyListsHisGroup() throws Exception {
        // GPS stays off: the screen holds 0.0, 0.0 and sends nothing.
        signIn("wugang");
        WorkKqzjwdActivity point = openGroup2();
        type(point, R.id.et_name, "朝阳门外");
        click(point, R.id.tv_save);
        settle();
        assertEquals("正在定位，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(point.isFinishing());
        assertEquals("北京市朝阳区工人体育场北路8号", group2().getString("kqdd"));

        signIn("chenjing"); // a member of the group
        RecyclerView rv = start(WorkKqzDwActivity.class).findViewById(R.id.rv);
        assertEquals(0, rows(rv).size());
    }
}
