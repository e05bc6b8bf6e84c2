// Stand-in for Baidu's location SDK (com.baidu.location), written from the app's callers: it reports Android's LocationManager position.
package com.baidu.location;

/**
 * One fix. locType is 61 for a GPS fix, 161 for a network fix and 167 when no position could be
 * had (no permission, or neither provider enabled). Latitude and longitude are the
 * LocationManager's (WGS-84) unchanged.
 */
public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String locationDescribe;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String locationDescribe) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The geocoder's address line, "" when it has none. */
    public String getAddrStr() {
        return addrStr;
    }

    /** The geocoder's feature name when the address line does not already hold it, else "". */
    public String getLocationDescribe() {
        return locationDescribe;
    }
}
