/*
 * Tests the forgotten-password screen against the test server. An employee code, name and ID
 * number that match a user open a dialog with a new password, which is checked against the
 * server's stored password and a fresh login. A blank field, or details that match nobody, show
 * only a toast and no dialog.
 */
package com.velterio.lhygkq.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetActivityTest extends AppTest {

    private static final String FORGET = "/app/appKqSign/forgetUserPsw";

    @Test
    public void aMatchingStaffMemberGetsANewPasswordThatLoginAccepts() throws Exception {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(activity, R.id.et_code, "20230103");
        type(activity, R.id.et_name, "赵敏");
        type(activity, R.id.et_id, "110102198511203456");
        click(activity, R.id.tv_btn);

        // The answer arrives off the main thread, so the test polls until any dialog has been
        // shown.
        waitFor("the new password dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(R.id.tv_title1)).getText().toString();
        assertTrue(shown, shown.startsWith("您的新密码是:"));
        // The password is taken as everything after the fixed prefix, so this depends on the
        // prefix text matching exactly.
        String password = shown.substring("您的新密码是:".length());
        // Comparing with the server's record shows that the dialog displays the password the
        // server actually stored for that account.
        assertEquals(password, server.user("zhaomin").get("password"));
        assertNotNull("login accepts the new password", login("zhaomin", password));

        click(dialog.findViewById(R.id.tv_ok));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        int before = server.hits(FORGET);
        // et_name is left empty, so the screen's own check must refuse before sending.
        type(activity, R.id.et_code, "20230103");
        type(activity, R.id.et_id, "110102198511203456");
        click(activity, R.id.tv_btn);

        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.hits(FORGET));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailsThatMatchNobodyShowTheServersMessage() {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(activity, R.id.et_code, "20230103");
        type(activity, R.id.et_name, "赵敏");
        // Uses the same code and name as the success case with a different ID number, so only the
        // ID mismatch causes the refusal.
        type(activity, R.id.et_id, "110102198511200000");
        click(activity, R.id.tv_btn);

        waitFor("the refusal", () -> "员工信息不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
