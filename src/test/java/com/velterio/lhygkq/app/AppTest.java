package com.velterio.lhygkq.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.Response;
import stubserver.CompanyServer;
import stubserver.TestServer;

/**
 * Base of the app's tests: the stand-in server, waiting for its answers, signing in, and acting
 * as a user on a screen.
 */
@RunWith(AppRunner.class)
public abstract class AppTest {

    protected static final CompanyServer server = TestServer.SERVER;

    /**
     * Runs the main looper until the condition holds; answers arrive from OkHttp's threads.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Posts to LOGIN as LoginActivity does; the JSON answer, or null when it was refused.
     */
    protected static JSONObject login(String account, String password) throws Exception {
        Response response = OkHttpUtils.post().url(ServerAddress.LOGIN).addHeader("Referer", "mobile")
                .addParams("account", account).addParams("password", password).addParams("imei", "")
                .build().execute();
        JSONObject json = new JSONObject(response.body().string());
        return json.getBoolean("success") ? json.getJSONObject("data") : null;
    }

    /**
     * Signs in with the account's current password and stores the keys that LoginActivity stores.
     */
    protected static void signIn(String account) throws Exception {
        String password = (String) server.user(account).get("password");
        JSONObject data = login(account, password);
        assertTrue("login of " + account, data != null);
        SPUtil.setString("username", account);
        SPUtil.setString("password", password);
        String[] keys = {"token", "token", "appVersion", "appVersion", "perName", "per_name", "usercode", "per_code",
                "userphoto", "per_photo", "usermail", "per_mail", "userdepmail", "per_dep_value", "userphone", "per_phone",
                "realUserId", "id", "userId", "id", "usersex", "per_sex_value", "userdep", "per_dep_value1",
                "perDepId", "per_dep_id", "perDepId0", "per_dep_id0", "perDepId1", "per_dep_id1", "role", "role",
                "sysRole", "sysRole", "groupId", "groupId", "kqType", "kqType", "perRank", "perRank",
                "perRankKey", "perRankKey", "per_dep_value0", "per_dep_value0", "per_dep_value1", "per_dep_value1",
                "bcType", "bcType", "rsyName", "rsyName", "kqyName", "kqyName", "fzrName", "fzrName",
                "groupName", "groupName", "isOpenBlue", "isOpenBlue", "isOpenFace", "isOpenFace", "blueMACs", "blueMACs"};
        for (int i = 0; i < keys.length; i += 2) {
            SPUtil.setString(keys[i], data.getString(keys[i + 1]));
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then idles the main looper so that ButterKnife's debouncer lets the next click in.
     */
    protected static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
