/*
 * Copies latitude and longitude between the map's LatLng and the search service's LatLonPoint, in
 * either direction, changing nothing else.
 */
package com.velterio.lhygkq.app.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图坐标与搜索坐标互转
 */
public class AMapServicesUtil {

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
