// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus ride of a bus path: the line's name, the stops where it is boarded and left, its length
 * in metres, its time in seconds and its line.
 */
public class RouteBusLineItem implements Parcelable {
    private final String busLineName;
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    public RouteBusLineItem(String busLineName, BusStationItem departureBusStation, BusStationItem arrivalBusStation,
                            float distance, long duration, List<LatLonPoint> polyline) {
        this.busLineName = busLineName;
        this.departureBusStation = departureBusStation;
        this.arrivalBusStation = arrivalBusStation;
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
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
        dest.writeString(busLineName);
        dest.writeParcelable(departureBusStation, flags);
        dest.writeParcelable(arrivalBusStation, flags);
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(polyline);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) {
            String name = in.readString();
            BusStationItem departure = in.readParcelable(BusStationItem.class.getClassLoader());
            BusStationItem arrival = in.readParcelable(BusStationItem.class.getClassLoader());
            float distance = in.readFloat();
            long duration = in.readLong();
            ArrayList<LatLonPoint> polyline = new ArrayList<>();
            in.readTypedList(polyline, LatLonPoint.CREATOR);
            return new RouteBusLineItem(name, departure, arrival, distance, duration, polyline);
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
