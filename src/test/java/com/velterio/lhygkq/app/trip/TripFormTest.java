/*
 * Fills the business trip form under Robolectric as the applicant account and checks both the
 * record it saves and the order of its validation messages. Helpers choose provinces, cities,
 * transport, seat and dates through the option and time pickers. An added leg is reached by child
 * index inside the content view, so the tests depend on its layout order. One test submits a
 * two-leg round trip with a colleague picked on the person list screen. The other clicks save
 * after each change and expects the next missing or inconsistent field to be reported, with no
 * save request sent.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusinessTravelActivity;
import com.velterio.lhygkq.app.activity.PersonMsgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The trip form (BusinessTravelActivity, blank when started without extras): its legs, its
 * travellers and the rules it checks before it sends anything.
 */
public class TripFormTest extends TripTest {

    /**
     * Path of the save request. The rule test counts its hits before and after to show that failed
     * checks send nothing.
     */
    private static final String SAVE = "/app/appKqSign/saveBusinessApply";

    private static BusinessTravelActivity form() throws Exception {
        // Signing in comes before the build, so the form starts as that account.
        signIn("liwei");
        BusinessTravelActivity activity = Robolectric.buildActivity(BusinessTravelActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The fixed leg of the form, from 北京 to 上海 by train. */
    private static void firstLeg(BusinessTravelActivity activity, int endDay) {
        // A city picker needs its province chosen first, since the form otherwise asks for the
        // province. For that reason each province is picked before its city.
        option(activity, R.id.tv_cfs, "北京市");
        option(activity, R.id.tv_cfcs, "北京市");
        option(activity, R.id.tv_mbs, "上海市");
        option(activity, R.id.tv_mbcs, "上海市");
        option(activity, R.id.ll_jtgj, "火车");
        option(activity, R.id.ll_xb, "二等座");
        // The start is fixed at day 10 of month 3. endDay lets the rule test pass 9 to get an end
        // before the start.
        date(activity, R.id.ll_start_time1, 2027, 3, 10);
        date(activity, R.id.ll_end_time1, 2027, 3, endDay);
    }

    /**
     * The leg row that iv_add added last: a bar (province, delete button), then the start city,
     * target province and city, transport, seat, begin and end.
     */
    private static ViewGroup addedLeg(BusinessTravelActivity activity) {
        click(activity, R.id.iv_add);
        // Child 1 of the content view is taken as the added leg, which holds only while exactly
        // one leg has been added.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_contentview)).getChildAt(1);
    }

    /** An added leg, from 上海 to 广州 by air. */
    private static void secondLeg(BusinessTravelActivity activity, ViewGroup leg) {
        // The leg's children are addressed by index. 1 is the start city, 2 and 3 are the target
        // province and city, 4 is transport, 5 is seat, and 6 and 7 are the dates.
        option(activity, province(leg), "上海市");
        option(activity, leg.getChildAt(1), "上海市");
        option(activity, leg.getChildAt(2), "广东省");
        option(activity, leg.getChildAt(3), "广州市");
        option(activity, leg.getChildAt(4), "飞机");
        option(activity, leg.getChildAt(5), "经济舱");
        date(activity, leg.getChildAt(6), 2027, 3, 12);
        date(activity, leg.getChildAt(7), 2027, 3, 14);
    }

    private static View province(ViewGroup leg) {
        // The province field is the first child of the leg's bar.
        return ((ViewGroup) leg.getChildAt(0)).getChildAt(0);
    }

    private static View delete(ViewGroup leg) {
        // The delete button sits one level deeper, as the first child of the bar's second child.
        return ((ViewGroup) ((ViewGroup) leg.getChildAt(0)).getChildAt(1)).getChildAt(0);
    }

    private static String toastAfterSave(BusinessTravelActivity activity) {
        // Clearing toasts first means the returned text belongs to this save click. If no toast
        // showed, the result is null.
        ShadowToast.reset();
        click(activity, R.id.tv_save);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTripIsAskedForWithTwoLegsAndAFellowTraveller() throws Exception {
        BusinessTravelActivity activity = form();
        date(activity, R.id.ll_time, 2027, 3, 1);
        option(activity, R.id.tv_dcwf, "往返");
        firstLeg(activity, 11);

        ViewGroup leg = addedLeg(activity);
        secondLeg(activity, leg);

        option(activity, R.id.ll_dw, "本单位");
        click(activity, R.id.tv_xm);
        // The traveller field starts the person list for a result. That intent is used to build
        // the list screen directly.
        Intent people = shadowOf(activity).getNextStartedActivityForResult().intent;
        PersonMsgListActivity list = Robolectric.buildActivity(PersonMsgListActivity.class, people).setup().get();
        settle();
        for (View row : rows(list.findViewById(R.id.rv))) {
            if ("赵敏".equals(text(row, R.id.tv_name))) {
                // Clicking the matching row hands the choice back to the form, which the next
                // assertion reads.
                click(row);
            }
        }
        assertEquals("赵敏", text(activity.getWindow().getDecorView(), R.id.tv_xm));
        option(activity, R.id.ll_xzjb, "主管");

        date(activity, R.id.ll_start_time, 2027, 3, 10);
        date(activity, R.id.ll_end_time, 2027, 3, 14);
        type(activity, R.id.et_num, "1");
        type(activity, R.id.et_result, "广州展会布展");
        click(activity, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(activity));
        // Save is disabled after success, so a second tap cannot resend.
        assertFalse(activity.findViewById(R.id.tv_save).isEnabled());

        Map<String, Object> trip = trip("广州展会布展");
        assertEquals("2027-03-01", trip.get("signApplyDate"));
        assertEquals("往返", trip.get("signIsTwo"));
        // The trip's finish is the trip-level end picked (day 14), not the first leg's end (day
        // 11).
        assertEquals("2027-03-14", trip.get("signFinishDatetime"));
        assertEquals("wangfang approves it", id("wangfang"), trip.get("sprId"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> legs = (List<Map<String, Object>>) trip.get("legs");
        assertEquals(2, legs.size());
        // Legs are found by start province rather than by position, so the test does not depend on
        // the order in which they are stored.
        Map<String, Object> first = legs.stream().filter(l -> "北京市".equals(l.get("signBeginProvince"))).findFirst().get();
        assertEquals("上海市", first.get("singFinishCity"));
        assertEquals("二等座", first.get("signTraffic"));
        assertEquals("2027-03-11", first.get("signFinishDatetime"));
        Map<String, Object> second = legs.stream().filter(l -> "上海市".equals(l.get("signBeginProvince"))).findFirst().get();
        assertEquals("4401", second.get("singFinishCityKey"));
        assertEquals("经济舱", second.get("signTraffic"));
        assertEquals("2027-03-12", second.get("signBeginDatetime"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> persons = (List<Map<String, Object>>) trip.get("persons");
        assertEquals(1, persons.size());
        assertEquals("赵敏", persons.get(0).get("perName"));
        assertEquals(id("zhaomin"), persons.get(0).get("perId"));
        assertEquals("主管", persons.get(0).get("perRank"));
    }

    @Test
    public void theFormChecksEveryLegItsDatesAndItsRequiredFields() throws Exception {
        BusinessTravelActivity activity = form();
        // Save hits before any check, compared at the very end.
        int sent = server.hits(SAVE);
        assertEquals("出发省不能为空", toastAfterSave(activity));
        ShadowToast.reset();
        click(activity, R.id.tv_cfcs);
        assertEquals("the city needs its province", "请先选择出发省", ShadowToast.getTextOfLatestToast());

        firstLeg(activity, 9);
        // End day 9 against start day 10 triggers the leg's date rule before any later field is
        // checked.
        assertEquals("a leg may not end before it starts", "开始时间不能少于结束时间", toastAfterSave(activity));
        date(activity, R.id.ll_end_time1, 2027, 3, 10);

        ViewGroup leg = addedLeg(activity);
        option(activity, province(leg), "天津市");
        assertEquals("an added leg is checked too", "出发城市不能为空", toastAfterSave(activity));
        secondLeg(activity, leg);
        option(activity, province(leg), "北京市");
        // Picking a province again on a complete leg clears its start city, so the same message
        // returns.
        assertEquals("a new province drops the leg's city", "出发城市不能为空", toastAfterSave(activity));
        option(activity, leg.getChildAt(1), "北京市");
        option(activity, leg.getChildAt(2), "上海市");
        assertEquals("目标城市不能为空", toastAfterSave(activity));
        option(activity, leg.getChildAt(3), "上海市");
        option(activity, leg.getChildAt(4), "火车");
        // Changing transport clears the seat that was chosen for the old one.
        assertEquals("a new transport drops the leg's seat", "席别不能为空", toastAfterSave(activity));
        click(delete(leg));
        // After deletion the added leg is no longer checked, and validation moves on to the
        // traveller count.
        assertEquals("a deleted leg is not", "同行人数不能为空", toastAfterSave(activity));

        type(activity, R.id.et_num, "1");
        assertEquals("出差事由不能为空", toastAfterSave(activity));
        type(activity, R.id.et_result, "规则检查");
        date(activity, R.id.ll_start_time, 2027, 3, 10);
        date(activity, R.id.ll_end_time, 2027, 3, 9);
        // The trip-level dates use the same message as a leg: start 10 with end 9 is refused.
        assertEquals("the trip may not end before it starts", "开始时间不能少于结束时间", toastAfterSave(activity));
        assertEquals("nothing was sent", sent, server.hits(SAVE));
    }
}
