/*
 * Drives the leave form QjsqAddActivity as liwei and checks both its toasts and the stored
 * applyInfo and applyPicture records. The cases are a new application submitted with a picked
 * picture, a draft saved and then reopened by id and submitted, the order in which the form's
 * checks reject a submit, and the annual-leave quota. Each test builds the screen through open,
 * fills it with the picker helpers, and then compares the stored fields. The assertions therefore
 * depend on the form sending the chosen values unchanged.
 */
package com.velterio.lhygkq.app.qxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.QjsqAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class QjsqAddActivityTest extends LeaveFlowTest {

    /**
     * Signs in before building the activity so its requests are made as liwei. An empty id gives a
     * blank form; a stored id together with applyType reopens that application. A null applyType
     * leaves the extra absent, and settle lets the screen finish loading before it is returned.
     */
    private static QjsqAddActivity open(String id, String applyType) throws Exception {
        signIn("liwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QjsqAddActivity.class).putExtra("id", id);
        if (applyType != null) {
            intent.putExtra("applyType", applyType);
        }
        QjsqAddActivity activity = Robolectric.buildActivity(QjsqAddActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Picks the type and the dates as a user would; the days come from the stand-in.
     */
    private static void fill(QjsqAddActivity activity, String type, int year, int month, int day, int lastDay, String reason) {
        // Order matters: the type comes first, then the start and end dates. The settle after the
        // end date lets the day count arrive before the reason is typed.
        click(activity, R.id.ll_type);
        choose(activity, OptionsPickerView.TAG, type);
        click(activity, R.id.ll_start_time);
        pick(activity, TimePickerView.TAG, year, month, day);
        click(activity, R.id.ll_end_time);
        pick(activity, TimePickerView.TAG, year, month, lastDay);
        settle();
        type(activity, R.id.et_result, reason);
    }

    /**
     * Resets the recorded toasts first so a toast from an earlier step cannot be returned; if the
     * click shows no toast, the result is null.
     */
    private static String toastAfter(Activity activity, int button) {
        ShadowToast.reset();
        click(activity, button);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewApplicationWithAPictureIsSubmittedWithItsDays() throws Exception {
        QjsqAddActivity activity = open("", null);
        // 9 to 11 March 2026 inclusive is three days, which the next line expects in et_days.
        fill(activity, "事假", 2026, 3, 9, 11, "新申请带图");
        assertEquals("3", ((TextView) activity.findViewById(R.id.et_days)).getText().toString());

        // Permissions are granted up front so clicking the first grid cell goes straight to the
        // image selector, as the following assertion expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.gv_images);
        grid.performItemClick(null, 0, 0);
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "note.jpg");
        // Three bytes are enough because only the stored file name is checked later.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // Returns the picked path to the form as if the selector had finished with RESULT_OK.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));

        click(activity, R.id.tv_submit);
        waitFor("the answer", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(222, shadowOf(activity).getResultCode());
        Map<String, Object> stored = application("新申请带图");
        // A submitted application holds status "1" and a saved draft "0" (see the next test). The
        // key "sj" is the one the form stores for the picked 事假.
        assertEquals("1", stored.get("applyStatusCode"));
        assertEquals("sj", stored.get("applyKey"));
        assertEquals("2026-03-09", stored.get("qjBeginDate"));
        assertEquals("3", stored.get("qjDays"));
        List<Map<String, Object>> pictures = new ArrayList<>();
        // Pictures are linked to their application by applyId. Exactly one must exist, and it is
        // stored under the bare file name rather than the absolute path.
        for (Map<String, Object> p : server.records("applyPicture")) {
            if (stored.get("id").equals(p.get("applyId"))) {
                pictures.add(p);
            }
        }
        assertEquals(1, pictures.size());
        assertEquals("note.jpg", pictures.get(0).get("filePath"));
    }

    @Test
    public void aDraftIsSavedThenEditedAndSubmitted() throws Exception {
        QjsqAddActivity activity = open("", null);
        fill(activity, "事假", 2026, 4, 6, 7, "草稿原因");
        // tv_save stores the form as a draft instead of submitting it.
        click(activity, R.id.tv_save);
        waitFor("the draft", () -> application("草稿原因") != null);
        assertEquals("0", status("草稿原因"));
        String id = (String) application("草稿原因").get("id");

        // Reopening with the draft's id and applyType "1" must refill the type, the start date and
        // the reason from the stored record.
        QjsqAddActivity edit = open(id, "1");
        assertEquals("事假", ((TextView) edit.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("2026-04-06", ((TextView) edit.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("草稿原因", ((TextView) edit.findViewById(R.id.et_result)).getText().toString());
        type(edit, R.id.et_result, "草稿改后");
        click(edit, R.id.tv_submit);
        waitFor("the submission", () -> "1".equals(status("草稿改后")));
        // The id is unchanged, so submitting updated the draft rather than creating a new record.
        assertEquals(id, application("草稿改后").get("id"));
    }

    @Test
    public void theFormsRulesStopASubmission() throws Exception {
        QjsqAddActivity activity = open("", null);
        // Counts save requests before the checks so the last assertion can prove that no rejected
        // submit reached the server.
        int sent = server.hits("/app/appKqSign/saveApplyInfo");
        // Each toast names the first field that fails, so fields are filled one at a time in the
        // form's check order. That order is type, sick-leave kind, reason, start, end, end not
        // before start, and then for 探亲假 the region, address, parent's name and parent's age.
        assertEquals("请选择请假类型", toastAfter(activity, R.id.tv_submit));

        click(activity, R.id.ll_type);
        choose(activity, OptionsPickerView.TAG, "病假");
        assertEquals("请选择病假类型", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.rb_bj2);
        click(activity, R.id.ll_type);
        choose(activity, OptionsPickerView.TAG, "病假"); // picked again: its sick type is asked anew
        assertEquals("请选择病假类型", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.rb_bj2);
        assertEquals("请输入请假事由", toastAfter(activity, R.id.tv_submit));
        type(activity, R.id.et_result, "规则");
        assertEquals("请选择请假开始时间", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.ll_start_time);
        pick(activity, TimePickerView.TAG, 2026, 5, 12);
        assertEquals("请选择请假结束时间", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.ll_end_time);
        // An end of 11 May before a start of 12 May triggers the ordering check.
        pick(activity, TimePickerView.TAG, 2026, 5, 11);
        settle();
        assertEquals("请假结束时间不能小于请假开始时间", toastAfter(activity, R.id.tv_submit));

        click(activity, R.id.ll_type);
        // Switching to 探亲假 adds its own required fields, which are checked after the dates.
        choose(activity, OptionsPickerView.TAG, "探亲假");
        assertEquals("请选择父母或配偶所在省市区", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.ll_ssq);
        choose(activity, OptionsPickerView.TAG, "河北省", "保定市", "莲池区");
        assertEquals("河北省保定市莲池区", ((TextView) activity.findViewById(R.id.tv_ssq)).getText().toString());
        assertEquals("请输入父母详细地址", toastAfter(activity, R.id.tv_submit));
        type(activity, R.id.et_xxdz, "东风路1号");
        assertEquals("请输入父亲或母亲姓名", toastAfter(activity, R.id.tv_submit));
        type(activity, R.id.et_fqxm, "李父");
        assertEquals("请输入父亲年龄", toastAfter(activity, R.id.tv_submit));
        assertEquals(sent, server.hits("/app/appKqSign/saveApplyInfo"));
    }

    @Test
    public void annualLeaveMayNotExceedTheRemainingDaysAndHalfDaysCount() throws Exception {
        QjsqAddActivity activity = open("", null);
        // 1 to 12 June is 12 days; the test requires the shown quota to be below 12, so the submit
        // must fail.
        fill(activity, "年休假", 2026, 6, 1, 12, "年假超额");
        TextView remaining = activity.findViewById(R.id.tv_qjsyts);
        assertTrue("a quota shows", !remaining.getText().toString().isEmpty());
        double left = Double.parseDouble(remaining.getText().toString());
        assertTrue("12 days exceed " + left, left < 12);
        assertEquals("请假天数不能大于剩余天数", toastAfter(activity, R.id.tv_submit));

        // Typing 0.5 over the computed count and saving as a draft stores "0.5", so half days are
        // accepted and kept as text.
        type(activity, R.id.et_days, "0.5");
        click(activity, R.id.tv_save);
        waitFor("the half day", () -> application("年假超额") != null);
        assertEquals("0.5", application("年假超额").get("qjDays"));
    }
}
