package com.velterio.lhygkq.app.utils;

/**
 * Device facts for binding a phone.
 */
public class DeviceUtil {

    public static String getWifiMac() {
        return MacOrImei.getNewMac();
    }
}
