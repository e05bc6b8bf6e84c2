/*
 * Reads the two hardware ids and turns every failure into an empty string, so callers test for ""
 * instead of catching; the two methods share no state.
 */
package com.velterio.lhygkq.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's ids that attendance sends: the Wi-Fi MAC address, else the IMEI. Each is "" when
 * the phone does not give it.
 */
public class MacOrImei {

    /**
     * Returns the first interface named wlan0 (in any case) that reports an address, or "" if
     * there is none.
     */
    public static String getNewMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two upper-case hex digits joined by colons, e.g. {0x0a,
                    // 0xff} gives 0A:FF.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null id gives "", and so do a missing service and a thrown exception.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
