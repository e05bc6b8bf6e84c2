/*
 * permissionGranted only when every asked permission is held; otherwise permissionDenied with the
 * same array.
 */
package com.velterio.lhygkq.app.utils;

import android.support.annotation.NonNull;

/**
 * The result of PermissionsUtil.requestPermission.
 */
public interface PermissionListener {

    void permissionGranted(@NonNull String[] permission);

    void permissionDenied(@NonNull String[] permission);
}
