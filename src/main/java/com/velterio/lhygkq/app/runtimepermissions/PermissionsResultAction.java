package com.velterio.lhygkq.app.runtimepermissions;

/**
 * What to do once the permissions PermissionsManager asked for are answered.
 */
public abstract class PermissionsResultAction {

    /** Every asked permission is granted (at once when none was missing). */
    public abstract void onGranted();

    /** permission was refused; nothing more is reported for this request. */
    public abstract void onDenied(String permission);
}
