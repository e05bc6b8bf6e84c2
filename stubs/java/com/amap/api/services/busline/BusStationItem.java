// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/** A bus stop: its name and position. */
public class BusStationItem implements Parcelable {
    private final String busStationName;
    private final LatLonPoint latLonPoint;

    public BusStationItem(String busStationName, LatLonPoint latLonPoint) {
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busStationName);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override
        public BusStationItem createFromParcel(Parcel in) {
            return new BusStationItem(in.readString(),
                    (LatLonPoint) in.readParcelable(LatLonPoint.class.getClassLoader()));
        }

        @Override
        public BusStationItem[] newArray(int size) {
            return new BusStationItem[size];
        }
    };
}
