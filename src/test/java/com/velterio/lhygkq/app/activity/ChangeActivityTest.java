/*
 * Drives the password-change screen against the test server. A correct old password with a
 * matching, valid new one is sent and replaces the account's password. A wrong old password keeps
 * the screen open with the server's message. Malformed forms are refused by toast before any
 * request is made.
 */
package com.velterio.lhygkq.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangeActivityTest extends AppTest {

    private static final String PASSWORD = "/app/appKq/updateUserPsw";

    /**
     * Builds a fresh, resumed screen and fills the three fields without settling, so tests that
     * involve the server wait on the toast themselves.
     */
    private static ChangeActivity fill(String old, String first, String second) {
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        type(activity, R.id.et_change, old);
        type(activity, R.id.et_change_one, first);
        type(activity, R.id.et_change_two, second);
        return activity;
    }

    @Test
    public void aValidNewPasswordTypedTwiceReplacesTheOldOne() throws Exception {
        signIn("wangfang");
        String old = (String) server.user("wangfang").get("password");
        ChangeActivity activity = fill(old, "Newpass#2026ab", "Newpass#2026ab");
        click(activity, R.id.tv_btn);

        // The request is answered on OkHttp's threads, so the toast is polled for rather than read
        // right after the click.
        waitFor("the answer", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertNull("the old password stops working", login("wangfang", old));
        assertNotNull("the new password works", login("wangfang", "Newpass#2026ab"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        signIn("liwei");
        ChangeActivity activity = fill("Wrong#Passw0rd1", "Another#2026xy", "Another#2026xy");
        click(activity, R.id.tv_btn);

        waitFor("the answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(login("liwei", "Another#2026xy"));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        signIn("liwei");
        String old = (String) server.user("liwei").get("password");
        // Taking the count before the cases lets the last check see only requests that these cases
        // caused.
        int before = server.hits(PASSWORD);
        String[][] cases = {
                {old, "Another#2026xy", "Another#2026yx", "密码请一致"},
                {"", "Another#2026xy", "Another#2026xy", "请填写原密码"},
                {old, "another2026xyz", "another2026xyz",
                        "密码至少12个字符（其中至少一个大写字母，一个小写字母，一个数字，一个特殊字符【#$@_!%&*?】）,最多30个字符"},
                {old, "Short#2026a", "Short#2026a", "密码位数为12-30位"},
        };
        // Each case builds its own screen, so text left over from an earlier case cannot affect
        // the next check.
        for (String[] c : cases) {
            ChangeActivity activity = fill(c[0], c[1], c[2]);
            click(activity, R.id.tv_btn);
            // Read straight after the click without waiting, because a rejected form must show its
            // toast before anything is sent.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // An unchanged count shows that none of the four cases reached the server.
        assertEquals(before, server.hits(PASSWORD));
    }
}
