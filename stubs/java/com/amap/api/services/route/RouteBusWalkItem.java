// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** A walk of a bus path: its length in metres, its time in seconds and its line. */
public class RouteBusWalkItem implements Parcelable {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    public RouteBusWalkItem(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(polyline);
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        @Override
        public RouteBusWalkItem createFromParcel(Parcel in) {
            float distance = in.readFloat();
            long duration = in.readLong();
            ArrayList<LatLonPoint> polyline = new ArrayList<>();
            in.readTypedList(polyline, LatLonPoint.CREATOR);
            return new RouteBusWalkItem(distance, duration, polyline);
        }

        @Override
        public RouteBusWalkItem[] newArray(int size) {
            return new RouteBusWalkItem[size];
        }
    };
}
