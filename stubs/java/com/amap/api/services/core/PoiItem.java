// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.core;

/** One place: its name (title), province, city, address (snippet) and position. */
public class PoiItem {
    private final String title;
    private final String provinceName;
    private final String cityName;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String provinceName, String cityName, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The place's name. */
    @Override
    public String toString() {
        return title;
    }
}
