package com.velterio.lhygkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
     * Lets every request a test sent be answered within that test, so that no late answer reaches
     * the next test's screens.
     */
    @After
    public void answerPendingRequests() {
        settle();
    }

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
     * Waits until every request the app has sent is answered and its answer handled.
     */
    protected static void settle() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor("the answers", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
            // An answer posted after the last look is handled here, and may ask again.
            ShadowLooper.idleMainLooper();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Builds the screen from the intent up to resumed, as the system starts it, and waits for what it asked. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return activity;
    }

    /** The fragments of that type in the activity, its fragments' children included. */
    protected static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** The screen that the activity started last, checking its class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Builds the activity that the screen started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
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

    /** As a user allowing location: the location and phone permissions granted and GPS switched on. */
    protected static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        gps(true);
    }

    protected static void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** GPS reports the WGS-84 position once; AMap hands it on converted to GCJ-02. */
    protected static void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks (a radio button or check box toggles), then idles the main looper so that ButterKnife's debouncer lets the next click in.
     */
    protected static void click(View view) {
        boolean handled = view.performClick();
        assertTrue("a click listener on " + view, handled || view instanceof android.widget.CompoundButton);
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Taps the view; the reason dialog (with et_reason) that it shows, or null. A loading dialog
     * that a late location fix shows after it does not hide it.
     */
    protected static Dialog tapForReason(View view) {
        int before = ShadowDialog.getShownDialogs().size();
        click(view);
        return reasonDialog(before);
    }

    /** The last reason dialog still showing among those shown after the first {@code before} ones, or null. */
    protected static Dialog reasonDialog(int before) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= before; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.et_reason) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Posts a form to the stand-in as the account, the way HttpUtil.post does; the JSON answer.
     */
    protected static JSONObject callAs(String account, String url, String... params) throws Exception {
        JSONObject data = login(account, (String) server.user(account).get("password"));
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(url).header("X-Access-Token", data.getString("token"))
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /**
     * The rows that a list shows, after laying it out; the load-more footer is left out.
     */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row).getItemViewType() != 10000) {
                rows.add(row);
            }
        }
        return rows;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The text of the Snackbar that shows last in the activity or its latest dialog, or null.
     */
    protected static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text, found);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.getWindow() != null) {
            find(dialog.getWindow().getDecorView(), android.support.design.R.id.snackbar_text, found);
        }
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Sets the wheels of the picker panel that shows in the activity (a TimePickerView or
     * OptionsPickerView, by its tag) in order, then presses 确定 and, as a user would, waits for
     * what the pick asked of the server.
     */
    protected static void pick(Activity activity, String tag, int... values) {
        pick(activity.getWindow().getDecorView(), tag, values);
    }

    /** The same in the window of that root view (a dialog's picker shows in the dialog's window). */
    protected static void pick(View root, String tag, int... values) {
        View panel = root.findViewWithTag(tag);
        assertTrue("a picker shows: " + tag, panel != null);
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> ok = new ArrayList<>();
        collect(panel, wheels, ok);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(ok.get(0));
        settle();
    }

    /**
     * Picks the items with these texts on the wheels of the picker that shows, then presses 确定
     * and waits for what the pick asked of the server.
     */
    protected static void choose(Activity activity, String tag, String... texts) {
        View panel = activity.getWindow().getDecorView().findViewWithTag(tag);
        assertTrue("a picker shows: " + tag, panel != null);
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> ok = new ArrayList<>();
        collect(panel, wheels, ok);
        for (int i = 0; i < texts.length; i++) {
            String[] shown = wheels.get(i).getDisplayedValues();
            int index = java.util.Arrays.asList(shown).indexOf(texts[i]);
            assertTrue(texts[i] + " is offered in " + java.util.Arrays.toString(shown), index >= 0);
            wheels.get(i).setValue(wheels.get(i).getMinValue() + index);
        }
        click(ok.get(0));
        settle();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<View> ok) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            ok.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, ok);
            }
        }
    }
}
