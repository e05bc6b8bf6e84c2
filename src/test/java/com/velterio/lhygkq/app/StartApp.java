package com.velterio.lhygkq.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see the README), not a test: it starts the stand-in server, then the app
 * from the manifest's launcher activity, grants the permissions it asks for as a user tapping 允许
 * would, and follows the screens it opens. It prints the visible texts of each screen and, when
 * Robolectric's native graphics run (-Drobolectric.graphicsMode=NATIVE), saves a picture of it
 * under target/start/. With -Dlhygkq.account=ACCOUNT it signs in on the login screen with 记住密码
 * ticked and ends at the main tabs; without it, it ends at the login screen.
 */
public class StartApp extends AppTest {

    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Stand-in company server: " + server.url());
        // The device's id, which the app reads through Settings.System as its imei.
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== " + splash.getLocalClassName() + " ==");
        System.out.println(shadowOf(notice).getTitle() + " | " + shadowOf(notice).getMessage());
        click(notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("Permissions asked for, and allowed: " + Arrays.toString(asked));
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        Activity screen = follow(splash);

        String account = System.getProperty("lhygkq.account");
        if (account != null && server.user(account) != null) {
            type(screen, R.id.et_card, account);
            type(screen, R.id.et_password, (String) server.user(account).get("password"));
            ((CheckBox) screen.findViewById(R.id.cb_rememeber)).setChecked(true);
            click(screen, R.id.iv_btn);
            screen = follow(screen);
            View tabs = screen.findViewById(R.id.tv_home).getRootView();
            click(tabs.findViewById(R.id.tv_work));
            settle();
            show(screen, screen.getLocalClassName() + " 工作");
            click(tabs.findViewById(R.id.tv_me));
            settle();
            show(screen, screen.getLocalClassName() + " 我的");
        }
        System.out.println("The app stays at " + screen.getLocalClassName() + ".");
    }

    /**
     * Opens the screen that the app starts next, as the system would, and shows it.
     */
    private Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && started.getComponent() == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = started;
            return started != null;
        });
        Activity screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        settle();
        show(screen, screen.getLocalClassName());
        return screen;
    }

    private void show(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " ==");
        System.out.println(String.join(" | ", texts));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/start", ++screens + "-" + name.replaceAll("[^\\p{L}\\p{N}_]+", "_") + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getAbsolutePath());
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
