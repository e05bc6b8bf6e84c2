/*
 * Keeps one shared instance that narrows the manifest's requested permissions to dangerous ones
 * not yet granted, asks the system for those in one request, and stores the caller's action with
 * the set it waits for. When the activity forwards the answer, notifyPermissionsChange strikes
 * each answered permission from every waiting set under the same lock, then calls the finished
 * actions once the lock is released. An action stays in mPending until one of its permissions is
 * refused or its set runs empty.
 */
package com.velterio.lhygkq.app.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asks for the dangerous permissions the manifest declares and not yet granted, and tells each
 * waiting PermissionsResultAction how they were answered. The asking activity passes its
 * onRequestPermissionsResult on to notifyPermissionsChange.
 */
public class PermissionsManager {
    /**
     * The same code goes with every request; answers are matched to actions by permission name,
     * not by this code.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager mInstance;

    /** Each waiting action with the permissions it still waits for. */
    private final Map<PermissionsResultAction, Set<String>> mPending = new LinkedHashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    private PermissionsManager() {
    }

    /**
     * Passing the same action again replaces the set it waits for; with a null action the system
     * is still asked, but no one is told the outcome.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : getDangerousManifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, onGranted runs at once on the calling thread and no system dialog
        // is shown.
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        if (action != null) {
            mPending.put(action, new HashSet<>(missing));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * A refused permission ends the request of every action waiting for it with onDenied; an
     * action whose permissions are all granted gets onGranted.
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        // Outcomes are gathered first and callbacks run after the synchronized block, so a
        // callback that starts a new request does not change mPending while it is being iterated.
        List<PermissionsResultAction> granted = new ArrayList<>();
        Map<PermissionsResultAction, String> denied = new LinkedHashMap<>();
        synchronized (this) {
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                Iterator<Map.Entry<PermissionsResultAction, Set<String>>> it = mPending.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<PermissionsResultAction, Set<String>> entry = it.next();
                    // remove both tests and strikes the permission, so an action not waiting for
                    // it is left alone.
                    if (!entry.getValue().remove(permissions[i])) {
                        continue;
                    }
                    // Example: an action waiting for {CAMERA, RECORD_AUDIO} gets CAMERA granted,
                    // leaving {RECORD_AUDIO}; a refused RECORD_AUDIO then drops the entry and
                    // leads to onDenied(RECORD_AUDIO). Since the entry is gone, no later refusal
                    // in the same answer is reported for it.
                    if (results[i] != PackageManager.PERMISSION_GRANTED) {
                        it.remove();
                        denied.put(entry.getKey(), permissions[i]);
                    } else if (entry.getValue().isEmpty()) {
                        it.remove();
                        granted.add(entry.getKey());
                    }
                }
            }
        }
        // Every refusal is reported before any grant, each in the order the actions were first
        // stored.
        for (Map.Entry<PermissionsResultAction, String> entry : denied.entrySet()) {
            entry.getKey().onDenied(entry.getValue());
        }
        for (PermissionsResultAction action : granted) {
            action.onGranted();
        }
    }

    private static List<String> getDangerousManifestPermissions(Context context) {
        List<String> dangerous = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        String[] requested;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return dangerous;
        }
        if (requested == null) {
            return dangerous;
        }
        for (String permission : requested) {
            try {
                PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                // Masking with the base bits drops any flag bits, so a dangerous level that also
                // carries flags still matches.
                if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                    dangerous.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // a permission the system does not define is not asked for
            }
        }
        return dangerous;
    }
}
