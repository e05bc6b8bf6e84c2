/*
 * Collects the permissions not yet granted and asks the system for only those, under request code
 * 0. Once all are held, either straight away or after the user answers, the subclass's
 * permissionsResult runs; a denial shows a toast and the callback does not run.
 */
package com.velterio.lhygkq.app.activity;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velterio.lhygkq.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that needs runtime permissions: checkPermissions asks for the missing ones and
 * permissionsResult runs once all are granted.
 */
public abstract class CheckPermissionsActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    protected void checkPermissions(String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // With everything already granted, permissionsResult runs synchronously, inside this call.
        if (needed.isEmpty()) {
            permissionsResult(PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    protected abstract void permissionsResult(int requestCode);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super lets BaseActivity forward the same result to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // A single denied permission is enough to stop.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "缺少必要权限");
                return;
            }
        }
        permissionsResult(requestCode);
    }
}
