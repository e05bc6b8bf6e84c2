/*
 * requestPermission checks every permission; if any is missing, it parks the listener and tip in
 * REQUESTS under a fresh key and starts PermissionActivity with that key. The activity asks the
 * system, then takes the entry back by the key and calls the listener. The static map is the only
 * link between the caller and the activity, so the entry is put before the activity starts, and
 * both must run in the same process.
 */
package com.velterio.lhygkq.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions from any Context through a see-through PermissionActivity, and
 * tells the listener the result. A TipInfo is shown when something was refused, with a way to
 * the app's settings.
 */
public class PermissionsUtil {

    /**
     * Pending requests by key: index 0 is the PermissionListener and index 1 is the TipInfo or
     * null. Each entry is removed when its result arrives.
     */
    private static final Map<String, Object[]> REQUESTS = new HashMap<>();

    public static void requestPermission(Context context, PermissionListener listener, String[] permissions, TipInfo tip) {
        // granted starts true and is and-ed with each check, so it stays true only if every
        // permission is held; an empty array counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted(permissions);
            return;
        }
        // The nanosecond clock gives each request its own key, so overlapping requests keep their
        // own listener.
        String key = String.valueOf(System.nanoTime());
        REQUESTS.put(key, new Object[]{listener, tip});
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("permissions", permissions);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class TipInfo {
        final String title;
        final String content;

        public TipInfo(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
            // Removing the entry means a second result for the same key finds null and only closes
            // the activity.
            Object[] request = REQUESTS.remove(getIntent().getStringExtra("key"));
            if (request == null) {
                finish();
                return;
            }
            final PermissionListener listener = (PermissionListener) request[0];
            TipInfo tip = (TipInfo) request[1];
            // Comparing the lengths first makes an empty result, such as from an interrupted
            // request, count as refused.
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                listener.permissionGranted(permissions);
                finish();
            } else if (tip == null) {
                listener.permissionDenied(permissions);
                finish();
            } else {
                new AlertDialog.Builder(this).setTitle(tip.title).setMessage(tip.content).setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.permissionDenied(permissions);
                                finish();
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Denial is reported before the settings screen opens, because
                                // nothing here sees what the user changes there.
                                listener.permissionDenied(permissions);
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + getPackageName())));
                                finish();
                            }
                        }).show();
            }
        }
    }
}
