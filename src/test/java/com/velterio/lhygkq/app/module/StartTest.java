/*
 * Follows the app from its launcher entry through login, the silent re-login of a remembered user,
 * logging out and the update of an older installed version, all against the test server. launch()
 * runs the splash screen from the package's launch intent, and readTheNoticeAndAllow() and allow()
 * answer its notice and permission request as a user would. opened() reports which screens started
 * since the last look, so each test reads navigation as lists of class names. Login results are
 * checked through request counts, the preferences in SPUtil and toasts; the update path runs the
 * offered download through DownloadService and reads the handed-over file back through the content
 * provider.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.CheckBox;

import com.velterio.lhygkq.app.DownloadService;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.LoginActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.activity.SplashActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.MeFragment;
import com.velterio.lhygkq.app.utils.PermissionsUtil;
import com.velterio.lhygkq.app.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher's permission notice, the login, the silent
 * re-login of a remembered user, logging out, and the offer and download of a newer version.
 */
public class StartTest extends ModuleBase {

    /**
     * Every test here uses this seeded account; its password is read from the server's record
     * rather than written here.
     */
    private static final String ACCOUNT = "wugang";
    /**
     * The path of the newest package on the test server, joined to server.url() to give the
     * expected download URL.
     */
    private static final String APK = "/app/appLoginMain/apk/lhygkq-1.0.0.apk";

    /** The device's id, which login sends as imei (read through Settings.System). */
    @Before
    public void deviceId() {
        // Runs before each test so login sends a known device id.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "3f6c2a9d8e1b7054");
        // The same key is also written into Settings.System, the table the app reads it from; the
        // value comes back in SPUtil as androidId.
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "3f6c2a9d8e1b7054");
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    private static ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the real launch intent proves the manifest points the launcher at SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Older starts are dropped so that opened() afterwards lists only what this launch starts.
        forgetStarted();
        // setup() creates, starts and resumes the splash screen, which shows its notice; settle()
        // lets the queued work finish.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        settle();
        return splash;
    }

    /**
     * Answers the permission request the screen made last as a user tapping 允许: the system's dialog
     * pauses the screen, hands it the result, then resumes it unless it finished meanwhile.
     */
    private static void allow(ActivityController<? extends Activity> controller) {
        Activity screen = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Pausing first mirrors the system dialog covering the screen.
        controller.pause();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array marks every permission as PERMISSION_GRANTED, which is 0.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The splash screen finishes once the permissions are granted, and a finishing screen is
        // not resumed.
        if (!screen.isFinishing()) {
            controller.resume();
        }
        settle();
    }

    /** Taps 我知道了 on the launcher's permission notice and allows what it asks for. */
    private static void readTheNoticeAndAllow(ActivityController<SplashActivity> splash) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        allow(splash);
    }

    /** The screens started since the last look (the system's own screens, without a class, left out). */
    private static List<String> opened() {
        List<String> names = new ArrayList<>();
        // Drains the list, so a second call right after returns an empty list; intents without a
        // component, such as settings screens opened by action, are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    private static List<String> only(Class<? extends Activity> type) {
        // Wraps one class name as a list so it compares with opened().
        return List.of(type.getName());
    }

    /** Fills the login screen, ticks 记住密码 or not and taps 登录; waits for the answer. */
    private static void logIn(LoginActivity login, String account, String password, boolean remember) {
        type(login, R.id.et_card, account);
        type(login, R.id.et_password, password);
        CheckBox box = login.findViewById(R.id.cb_rememeber);
        // A click toggles the box, so it is clicked only when its state differs from the one
        // wanted.
        if (box.isChecked() != remember) {
            click(box);
        }
        click(login, R.id.iv_btn);
        // settle() runs the login request and its answer before the caller checks them.
        settle();
    }

    private static String password() {
        return (String) server.user(ACCOUNT).get("password");
    }

    @Test
    public void theLauncherAsksForPermissionsAfterItsNoticeThenTheLoginOpensTheMainTabs() {
        ActivityController<SplashActivity> splash = launch();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申明", shadowOf(notice).getTitle());
        assertNull("nothing is asked before the notice is read", shadowOf(splash.get()).getLastRequestedPermission());
        assertEquals(List.of(), opened());

        readTheNoticeAndAllow(splash);
        // The request made after the notice covers eight permissions.
        assertEquals(8, shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(splash.get().isFinishing());
        // opened() also empties the list, so a second login screen would show here as a second
        // entry.
        assertEquals("the login opens once", only(LoginActivity.class), opened());

        LoginActivity login = start(LoginActivity.class, new Intent());
        int logins = hits(ServerAddress.LOGIN);
        logIn(login, ACCOUNT, password(), false);
        // Each tap of 登录 sends exactly one login request.
        assertEquals(logins + 1, hits(ServerAddress.LOGIN));
        assertTrue(login.isFinishing());
        assertEquals(only(MainActivity.class), opened());
        assertEquals("3f6c2a9d8e1b7054", SPUtil.getString("androidId"));
        assertEquals(server.user(ACCOUNT).get("id"), SPUtil.getString("realUserId"));
        assertEquals("an unremembered password is not kept", "", SPUtil.getString("password"));
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals("吴刚", text(main.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void anEmptyFieldIsNotSentAndAWrongPasswordIsRefusedOnTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        int logins = hits(ServerAddress.LOGIN);
        // An empty account and then an empty password are each stopped on the screen with a toast,
        // so the request count stays unchanged.
        logIn(login, "", "x", false);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        logIn(login, ACCOUNT, "", false);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(logins, hits(ServerAddress.LOGIN));

        logIn(login, ACCOUNT, password() + "x", false);
        // The refusal comes back asynchronously, so the test waits for its toast.
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(logins + 1, hits(ServerAddress.LOGIN));
        assertFalse(login.isFinishing());
        assertEquals(List.of(), opened());
        // A refused login stores no token and opens nothing.
        assertEquals("", SPUtil.getString("token"));
    }

    @Test
    public void onlyALoginWithRememberPasswordIsRepeatedSilentlyAtTheNextStart() {
        readTheNoticeAndAllow(launch());
        assertEquals(only(LoginActivity.class), opened());
        logIn(start(LoginActivity.class, new Intent()), ACCOUNT, password(), false);
        assertEquals(only(MainActivity.class), opened());

        int logins = hits(ServerAddress.LOGIN);
        // A start after a login without 记住密码 goes to the login screen and sends no request.
        launch();
        assertEquals("not remembered: the login again", only(LoginActivity.class), opened());
        assertEquals(logins, hits(ServerAddress.LOGIN));

        LoginActivity login = start(LoginActivity.class, new Intent());
        logIn(login, ACCOUNT, password(), true);
        assertEquals(only(MainActivity.class), opened());
        String token = SPUtil.getString("token");

        // After a remembered login the next start logs in by itself: one request from the tap and
        // one from this launch make two in all, and a new token is stored.
        launch();
        assertEquals("remembered: straight to the tabs", only(MainActivity.class), opened());
        assertEquals(logins + 2, hits(ServerAddress.LOGIN));
        assertFalse("a new session", token.equals(SPUtil.getString("token")));
        assertEquals(server.user(ACCOUNT).get("id"), SPUtil.getString("realUserId"));

        // The remembered password no longer matches the server's, so the silent login is refused.
        SPUtil.setString("remember_password", password() + "x"); // changed since it was remembered
        launch();
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a refused login: the login again", only(LoginActivity.class), opened());
        LoginActivity again = start(LoginActivity.class, new Intent());
        // The login screen fills the remembered account into its field.
        assertEquals(ACCOUNT, text(again.getWindow().getDecorView(), R.id.et_card));
    }

    @Test
    public void loggingOutOnTheMeTabEndsTheSessionAndTheNextStartShowsTheLogin() throws Exception {
        signIn(ACCOUNT);
        // These preferences are set by hand as a login with 记住密码 would leave them, so the test can
        // check that logging out stops the silent re-login.
        SPUtil.setString("remember_username", ACCOUNT); // as a login with 记住密码 leaves it
        SPUtil.setString("remember_password", password());
        SPUtil.setBoolean("countLogin", true);
        MainActivity main = start(MainActivity.class, new Intent());
        // Switches to the Me tab, whose fragment holds the logout row.
        click(main, R.id.tv_me);
        settle();
        MeFragment me = fragments(main, MeFragment.class).get(0);
        assertEquals("吴刚", text(me.getView(), R.id.tv_name));
        forgetStarted();

        click(me.getView().findViewById(R.id.ll_exit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出？", shadowOf(confirm).getMessage());
        // The negative button is 取消 and keeps the session.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse("取消 stays", main.isFinishing());

        click(me.getView().findViewById(R.id.ll_exit));
        // Confirming finishes the main screen and opens the login.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
        assertEquals(only(LoginActivity.class), opened());
        // Every session key is cleared to the empty string.
        for (String key : new String[]{"token", "username", "realUserId", "perName", "groupId"}) {
            assertEquals(key, "", SPUtil.getString(key));
        }
        int logins = hits(ServerAddress.LOGIN);
        // With the session gone, a new start ends on the login and sends no login request, even
        // though remembered credentials were set.
        readTheNoticeAndAllow(launch());
        assertEquals(only(LoginActivity.class), opened());
        assertEquals(logins, hits(ServerAddress.LOGIN));
    }

    /**
     * Sets the installed app's version (the manifest's is 1.0.0, as is the seed's newest, so nothing is offered);
     * Robolectric installs the package afresh for each test.
     */
    private static void installedVersion(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the version name in the package info the app reads, so the next version check
        // compares against it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    /** The offer of a new version that shows, or null. */
    private static AlertDialog offer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog titled 版本更新 counts, so an earlier or dismissed dialog gives null.
        return dialog != null && dialog.isShowing() && "版本更新".equals(shadowOf(dialog).getTitle()) ? dialog : null;
    }

    /** The download started since the last look, or null (the location service AMap starts left out). */
    private static Intent download() {
        // Drains started services until it reaches the download; other services started meanwhile
        // are discarded.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (DownloadService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Starts the main tabs of a signed-in user and taps 确定 on the offer of a new version. */
    private static void acceptTheOffer() throws Exception {
        signIn(ACCOUNT);
        start(MainActivity.class, new Intent());
        AlertDialog offer = offer();
        assertNotNull("版本更新 shows", offer);
        assertEquals("1. 修复已知问题\n2. 优化打卡体验", shadowOf(offer).getMessage());
        // The offer can't be dismissed with back.
        assertFalse(shadowOf(offer).isCancelable());
        // Cleared so the next started screen read is the one the 确定 tap starts.
        forgetStarted();
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // 0.9.2 is older than the server's 1.0.0, so the main screen offers the update.
        installedVersion("0.9.2");
        acceptTheOffer();
        // Accepting first asks for storage through PermissionsUtil's own screen.
        Intent ask = started(PermissionsUtil.PermissionActivity.class);
        allow(Robolectric.buildActivity(PermissionsUtil.PermissionActivity.class, ask).setup());

        Application app = RuntimeEnvironment.getApplication();
        Intent download = download();
        assertEquals(server.url() + APK, download.getStringExtra("url"));
        assertEquals("lhygkq-1.0.0.apk", download.getStringExtra("filename"));
        // Robolectric creates the service, but its start is delivered by hand, and settle() then
        // runs the download.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        settle();

        // Once the file is written, the service starts the installer with a view intent for the
        // package type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed over through the app's FileProvider authority with read permission
        // granted, not as a file path.
        assertEquals("com.velterio.lhygkq.app.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded bytes are read from the directory the download intent named.
        byte[] served = Files.readAllBytes(new File(download.getStringExtra("dir"), "lhygkq-1.0.0.apk").toPath());
        // Querying the content URI must give the same file's name and size.
        try (Cursor shared = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue("the provider gives the downloaded file", shared.moveToFirst());
            assertEquals("lhygkq-1.0.0.apk", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The test server serves this short text as the package body.
        assertEquals("lhygkq 1.0.0", new String(served, "UTF-8"));
        // The service stops itself after handing the file off.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theSameVersionIsNotOfferedAndRefusingStorageDownloadsNothing() throws Exception {
        signIn(ACCOUNT);
        // Each start of the main screen asks the server for the newest version once.
        int asked = hits(ServerAddress.VERSION);
        start(MainActivity.class, new Intent());
        assertEquals(asked + 1, hits(ServerAddress.VERSION));
        assertNull("1.0.0 is installed", offer());

        installedVersion("0.9.2");
        acceptTheOffer();
        ActivityController<PermissionsUtil.PermissionActivity> ask = Robolectric.buildActivity(
                PermissionsUtil.PermissionActivity.class, started(PermissionsUtil.PermissionActivity.class)).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(ask.get()).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, so storage is refused.
        ask.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要磁盘写权限， 将安装包下载到本地安装", shadowOf(tip).getMessage());
        // Declining the tip shows a toast and opens the app's details in the system settings.
        click(tip.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("您拒绝了授权", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // No DownloadService start follows a refusal.
        assertNull("nothing is downloaded", download());
    }
}
