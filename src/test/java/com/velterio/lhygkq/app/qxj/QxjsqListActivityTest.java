/*
 * Exercises liwei's own list in QxjsqListActivity. It covers filtering by leave type and by a date
 * range, deleting a draft through its confirm dialog, and which row buttons each application state
 * offers. Applications are made through LeaveFlowTest.apply with fixed 2025 dates, so a date range
 * selects only this test's records.
 */
package com.velterio.lhygkq.app.qxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.QxjsqListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

public class QxjsqListActivityTest extends LeaveFlowTest {

    @Test
    public void myApplicationsFilterByTypeAndDateAndADraftIsDeleted() throws Exception {
        // One leave is in March and one in June. The June one is saved as a draft (flag "1") so it
        // can be deleted later.
        LocalDate early = LocalDate.of(2025, 3, 3);
        LocalDate late = LocalDate.of(2025, 6, 2);
        apply("sj", "事假", early, early.plusDays(1), "列表事假", "2");
        apply("nxj", "年休假", late, late.plusDays(2), "列表年假", "1");
        signIn("liwei");
        QxjsqListActivity activity = start(QxjsqListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor("my applications", () -> rows(list).size() >= 2);
        // The count is taken before filtering. The type filter must shrink it, and every remaining
        // row must read "事假(请假)".
        int all = rows(list).size();

        click(activity, R.id.ll_jqlb);
        choose(activity, OptionsPickerView.TAG, "事假");
        click(activity, R.id.tv_search);
        waitFor("the 事假 ones", () -> rows(list).size() < all);
        for (View row : rows(list)) {
            assertEquals("事假(请假)", text(row, R.id.tv_qjlx));
        }

        // Reset clears the type filter before the range is set. The June range keeps only the
        // draft, which offers a delete button.
        click(activity, R.id.tv_reset);
        click(activity, R.id.ll_kssj);
        pick(activity, TimePickerView.TAG, 2025, 6, 1);
        click(activity, R.id.ll_jssj);
        pick(activity, TimePickerView.TAG, 2025, 6, 30);
        click(activity, R.id.tv_search);
        waitFor("the June one", () -> rows(list).size() == 1);
        View draft = rows(list).get(0);
        assertEquals("2025-06-02", text(draft, R.id.tv_kssj));
        assertEquals(View.VISIBLE, draft.findViewById(R.id.tv_del).getVisibility());

        click(draft.findViewById(R.id.tv_del));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming removes the stored record, and the list then reloads empty.
        click(dialog.findViewById(R.id.tv_ok));
        waitFor("the delete", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(application("列表年假"));
        waitFor("the list without it", () -> rows(list).isEmpty());
    }

    @Test
    public void onlyADraftOffersEditAndDeleteAndOnlyAnApprovedLeaveOffersCancel() throws Exception {
        // Three August applications are made: one distributed and approved, one only submitted,
        // and one saved as a draft.
        String approved = apply("sj", "事假", LocalDate.of(2025, 8, 4), LocalDate.of(2025, 8, 5), "按钮已批", "2");
        distribute(approved, "wangfang");
        decide("wangfang", approved, "Y", "同意");
        apply("sj", "事假", LocalDate.of(2025, 8, 11), LocalDate.of(2025, 8, 12), "按钮已交", "2");
        apply("sj", "事假", LocalDate.of(2025, 8, 18), LocalDate.of(2025, 8, 19), "按钮草稿", "1");
        signIn("liwei");
        QxjsqListActivity activity = start(QxjsqListActivity.class);
        click(activity, R.id.ll_kssj);
        pick(activity, TimePickerView.TAG, 2025, 8, 1);
        click(activity, R.id.ll_jssj);
        pick(activity, TimePickerView.TAG, 2025, 8, 31);
        click(activity, R.id.tv_search);
        RecyclerView list = activity.findViewById(R.id.rv);
        // Rows are told apart by begin date. The draft shows edit (tv_sq) and delete, the approved
        // leave shows cancel (tv_xj), and the submitted one shows none of these.
        waitFor("the August ones", () -> rows(list).size() == 3);
        for (View row : rows(list)) {
            String begin = text(row, R.id.tv_kssj);
            boolean draft = begin.equals("2025-08-18");
            boolean done = begin.equals("2025-08-04");
            assertEquals(begin, draft ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_sq).getVisibility());
            assertEquals(begin, draft ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_del).getVisibility());
            assertEquals(begin, done ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_xj).getVisibility());
        }
    }
}
