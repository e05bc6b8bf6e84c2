/*
 * Checks two screens on applications prepared through LeaveFlowTest's helpers. QxjDetailActivity
 * must show the progress rows after distribution and the first of two approvals. QjxjAddActivity
 * must cancel an approved leave that has already begun. Both screens are built from an intent
 * carrying the id and applyType "1" and are read after settle. Dates are relative to TODAY, so the
 * cases hold on any run day.
 */
package com.velterio.lhygkq.app.qxj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.QjxjAddActivity;
import com.velterio.lhygkq.app.activity.QxjDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QxjDetailAndCancelTest extends LeaveFlowTest {

    /**
     * Both screens read the application id and applyType from these extras.
     */
    private static Intent intent(Class<?> screen, String id, String applyType) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("applyType", applyType);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsHowFarTheApplicationHasGone() throws Exception {
        // A leave from 30 to 31 days ahead is two days, shown later as "2天".
        String id = apply("sj", "事假", TODAY.plusDays(30), TODAY.plusDays(31), "进度查看", "2");
        distribute(id, "wangfang", "zhaomin");
        decide("wangfang", id, "Y", "同意请假");
        signIn("liwei");
        QxjDetailActivity activity = Robolectric.buildActivity(QxjDetailActivity.class, intent(QxjDetailActivity.class, id, "1"))
                .setup().get();
        settle();

        // Row 0 shows the applicant, the next row the distributor, and rows 1 and 2 the approvers
        // in distribution order. With only two approvers, the fourth row ll_qjjd3 is hidden.
        assertEquals("李伟发起申请", text(activity, R.id.tv_qjjd0));
        assertEquals("已提交", text(activity, R.id.tv_qjjdzt0));
        assertEquals("已分发", text(activity, R.id.tv_qjjdzt));
        assertEquals("分发人:周强", text(activity, R.id.tv_qjspr));
        assertEquals("审核人:王芳", text(activity, R.id.tv_qjspr1));
        assertEquals("已审核", text(activity, R.id.tv_qjjdzt1));
        assertEquals("审核意见:同意请假", text(activity, R.id.tv_qjspyj1));
        assertEquals("审核人:赵敏", text(activity, R.id.tv_qjspr2));
        assertEquals("待审核", text(activity, R.id.tv_qjjdzt2));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_qjjd3).getVisibility());
        assertEquals("2天", text(activity, R.id.tv_days));
    }

    @Test
    public void anApprovedLeaveUnderWayIsCancelledFromTodayToItsEnd() throws Exception {
        // The leave runs from two days ago to three days ahead and is approved, so it is under way
        // today.
        String id = apply("sj", "事假", TODAY.minusDays(2), TODAY.plusDays(3), "销假用", "2");
        distribute(id, "wangfang");
        decide("wangfang", id, "Y", "同意");
        signIn("liwei");
        QjxjAddActivity activity = Robolectric.buildActivity(QjxjAddActivity.class, intent(QjxjAddActivity.class, id, "1"))
                .setup().get();
        settle();

        // Cancellation starts today rather than at the leave's begin and ends at the leave's end;
        // today to today+3 inclusive is 4 days.
        assertEquals(TODAY.toString(), text(activity, R.id.tv_start_time));
        assertEquals(TODAY.plusDays(3).toString(), text(activity, R.id.tv_end_time));
        assertEquals("4", text(activity, R.id.et_days));
        click(activity, R.id.ll_end_time);
        List<NumberPicker> wheels = wheels(activity);
        // The third wheel is read as the day. Its minimum and maximum both equal the end's day, so
        // the end cannot move. The pick with no date then confirms the current value.
        assertEquals("the end can only be the leave's end", TODAY.plusDays(3).getDayOfMonth(), wheels.get(2).getMinValue());
        assertEquals(TODAY.plusDays(3).getDayOfMonth(), wheels.get(2).getMaxValue());
        pick(activity, TimePickerView.TAG);

        click(activity, R.id.tv_submit);
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(222, shadowOf(activity).getResultCode());
        Map<String, Object> stored = application("销假用");
        // After the cancel is submitted the status is "8", and the cancellation fields hold today
        // and 4 days.
        assertEquals("8", stored.get("applyStatusCode"));
        assertEquals(TODAY.toString(), stored.get("xjBeginDate"));
        assertEquals("4", stored.get("xjDays"));
    }

    /**
     * Collects every NumberPicker under the view tagged TimePickerView.TAG in depth-first order.
     * Callers take index 2 as the day wheel, assuming a year, month, day layout.
     */
    private static List<NumberPicker> wheels(android.app.Activity activity) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView().findViewWithTag(TimePickerView.TAG), wheels);
        return wheels;
    }

    /**
     * Recurses through ViewGroups only; a NumberPicker is added without looking inside it.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
