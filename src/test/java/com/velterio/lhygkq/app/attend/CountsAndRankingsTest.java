/*
 * Checks the month counts tab and the ranking screens against server state that each test seeds
 * with make-up requests and their decisions. ranking() builds AttendanceStatisticsActivity with
 * the type, code and title extras, and search() drives its date range dialog. ranks() turns each
 * list row into a "rank name count" string, and counted() turns each server row into the same
 * form, so the two can be compared directly. Types 1 to 4 are paired in the tests with the early,
 * absence, late and early-leave titles.
 */
package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendanceStatisticsActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.AttendStaticFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 统计 (AttendStaticFragment, the 统计 tab of AttendTabFragment): the user's month counts; and the
 * rankings (AttendanceStatisticsActivity) that the 更多 tab starts with type, title and the
 * participation's orgCode.
 */
public class CountsAndRankingsTest extends AttendTest {

    /**
     * The hit count on this path shows that a refused search sends no request.
     */
    private static final String EARLY = "/app/appKqSign/getEarlyRank";

    @Test
    public void theMonthCountsOfTheUserAreShownForThePickedMonth() throws Exception {
        // 2025-06: 21 working days; on the 3rd an approved make-up signs the 08:30 slot, 17:30 stays missed
        decided("wugang", asked("chenjing", "2025-06-03", 1, "08:20", "陈静六月补卡"), "1", "");
        signIn("chenjing");
        AttendStaticFragment tab = hosted(AttendStaticFragment.newInstance("统计"));
        View screen = tab.getView();
        // Before any pick, the label shows the current month as yyyy.MM.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM")), text(screen, R.id.tv_time));
        assertEquals("陈静", text(screen, R.id.tv_name));
        assertEquals("朝阳考勤组", text(screen, R.id.tv_group));

        click(screen.findViewById(R.id.ll_time));
        // Only a year and a month are picked here; the day is not part of this picker.
        pick(tab.getActivity(), TimePickerView.TAG, 2025, 6);
        settle();
        assertEquals("2025.06", text(screen, R.id.tv_time));
        String[] shown = {text(screen, R.id.tv_cq), text(screen, R.id.tv_cd), text(screen, R.id.tv_zt),
                text(screen, R.id.tv_qk), text(screen, R.id.tv_kg), text(screen, R.id.tv_wq)};
        // The expected values follow the seeded June. The one day with an approved make-up gives
        // the two 1天 entries, and the other 20 of its 21 working days give the 20天.
        assertEquals(List.of("1天", "0天", "0天", "1天", "20天", "0天"), List.of(shown));
    }

    private static AttendanceStatisticsActivity ranking(int type, String title) throws Exception {
        signIn("zhouqiang");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceStatisticsActivity.class)
                .putExtra("type", type).putExtra("code", participation("zhouqiang").getOrgCode()).putExtra("title", title);
        AttendanceStatisticsActivity activity = Robolectric.buildActivity(AttendanceStatisticsActivity.class, intent).setup().get();
        settle();
        // The title extra must appear unchanged in tv_title; every ranking test relies on this
        // check.
        assertEquals(title, text(activity.getWindow().getDecorView(), R.id.tv_title));
        return activity;
    }

    /** Opens 搜索, picks the start and the end day in its dialog and presses 确定; the dialog. */
    private static Dialog search(AttendanceStatisticsActivity activity, LocalDate start, LocalDate end) {
        // tv_time1 sets the start, tv_time2 sets the end, and tv_ok confirms. The dialog is
        // returned so a caller can check that it stays open after a refusal.
        click(activity, R.id.iv_search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_time1));
        pick(dialog.getWindow().getDecorView(), TimePickerView.TAG, start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        click(dialog.findViewById(R.id.tv_time2));
        pick(dialog.getWindow().getDecorView(), TimePickerView.TAG, end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        click(dialog.findViewById(R.id.tv_ok));
        settle();
        return dialog;
    }

    /** The rows of a ranking list as "rank name count"; a rank of 1-3 shows as a picture, not a number. */
    private static List<String> ranks(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            // The visibility of iv_rank decides the form. A picture rank is written as "图", so the
            // expected lists do not depend on which picture is shown.
            boolean picture = row.findViewById(R.id.iv_rank).getVisibility() == View.VISIBLE;
            shown.add((picture ? "图" : text(row, R.id.tv_rank)) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_count));
        }
        return shown;
    }

    @Test
    public void earlyArrivalsAreRankedPerDayEarliestFirstAndAStartAfterTheEndIsRefused() throws Exception {
        LocalDate day = LocalDate.of(2025, 7, 1);
        // Two approved make-ups fall on the same day, at 08:50 and 08:40.
        decided("zhouqiang", asked("liwei", day.toString(), 1, "08:50", "李伟七月早到"), "1", "");
        decided("zhouqiang", asked("wangfang", day.toString(), 1, "08:40", "王芳七月早到"), "1", "");
        AttendanceStatisticsActivity activity = ranking(1, "早到统计");
        RecyclerView days = activity.findViewById(R.id.rv);

        // A one-day range yields one day group, and each group holds its own nested rv of ranks.
        search(activity, day, day);
        List<View> shown = rows(days);
        assertEquals(1, shown.size());
        assertEquals("2025-07-01", text(shown.get(0), R.id.tv_time));
        // The earliest comes first, so 08:40 ranks ahead of 08:50, and both ranks are pictures.
        assertEquals(List.of("图 王芳 08:40", "图 李伟 08:50"), ranks((RecyclerView) shown.get(0).findViewById(R.id.rv)));

        // The count is taken before the refused search, so the assertion after it can show that no
        // request went out.
        int asked = server.hits(EARLY);
        // The start is one day after the end.
        Dialog refused = search(activity, day.plusDays(1), day);
        assertEquals("时间范围有误", snackbar(activity));
        assertTrue("the dialog stays", refused.isShowing());
        assertEquals(asked, server.hits(EARLY));
        // The earlier result stays; the list still shows its one day group.
        assertEquals(1, rows(days).size());
    }

    @Test
    public void absenceIsRankedMostFirstOverAPickedRangeAndAnEmptyRankingSaysSo() throws Exception {
        // 2025-07-08 to 11, Tuesday to Friday: four absent days for each of the department's five, but
        // liwei and wangfang signed on the 8th
        LocalDate day = LocalDate.of(2025, 7, 8);
        decided("zhouqiang", asked("liwei", day.toString(), 1, "08:52", "李伟七月到岗"), "1", "");
        decided("zhouqiang", asked("wangfang", day.toString(), 1, "08:45", "王芳七月到岗"), "1", "");
        AttendanceStatisticsActivity activity = ranking(2, "旷工统计");
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rv);

        // The range runs from the 8th to the 11th inclusive, which is four weekdays.
        search(activity, day, day.plusDays(3));
        assertEquals("旷工总天数", text(screen, R.id.tv_data));
        List<String> shown = ranks(list);
        assertEquals(shown.toString(), 5, shown.size());
        // Order within equal counts is not fixed, so each tie group is sorted before comparing.
        // The three with 4 days hold picture ranks, and the two with 3 days share rank 4.
        assertEquals(List.of("图 刘洋 4天", "图 周强 4天", "图 赵敏 4天"), shown.subList(0, 3).stream().sorted().toList());
        assertEquals(List.of("4 李伟 3天", "4 王芳 3天"), shown.subList(3, 5).stream().sorted().toList());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());

        // The 12th and 13th, a Saturday and Sunday, give an empty ranking.
        search(activity, day.plusDays(4), day.plusDays(5)); // the weekend
        assertEquals(0, rows(list).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
        // tv_tip stays hidden even when the no-data box shows.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tip).getVisibility());
    }

    /** The server's ranking of that type over the last seven days of zhouqiang's department, as the list shows it. */
    private static List<String> counted(String type) throws Exception {
        // The range runs from seven days back up to today. The list is compared with this before
        // any search, so the test relies on the list's default range giving the same answer.
        JSONArray data = callAs("zhouqiang", ServerAddress.ANYRANK, "beginDate", LocalDate.now().minusDays(7).toString(),
                "endDate", LocalDate.now().toString(), "orgCode", participation("zhouqiang").getOrgCode(), "type", type)
                .getJSONArray("data");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            // ranknum arrives as a string. Ranks 1 to 3 become "图", as in ranks(), and each count
            // is given the suffix 次.
            int rank = Integer.parseInt(row.getString("ranknum"));
            rows.add((rank <= 3 ? "图" : String.valueOf(rank)) + " " + row.getString("nickname") + " " + row.getString("tcount") + "次");
        }
        return rows;
    }

    @Test
    public void lateAndEarlyLeaveOfTheLastWeekAreRankedAsTheServerCountsThem() throws Exception {
        // Each row holds the type extra, the title, the header label in tv_data and the server's
        // type code.
        String[][] kinds = {{"3", "迟到统计", "迟到次数", "cd"}, {"4", "早退统计", "早退次数", "zt"}};
        for (String[] kind : kinds) {
            AttendanceStatisticsActivity activity = ranking(Integer.parseInt(kind[0]), kind[1]);
            assertEquals(kind[2], text(activity.getWindow().getDecorView(), R.id.tv_data));
            // The kind's title is the failure message, so a mismatch names which ranking differs.
            assertEquals(kind[1], counted(kind[3]), ranks((RecyclerView) activity.findViewById(R.id.rv)));
        }
        // Without this check, an empty list on both sides would pass the comparison above.
        assertFalse("the seed's late signs of the last working days (王芳 09:12, 李伟 09:05)", counted("cd").isEmpty());
    }
}
