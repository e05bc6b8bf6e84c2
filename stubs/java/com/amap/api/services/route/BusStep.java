// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a bus path: a walk followed by a bus ride, either of which may be missing. A parcel
 * carries the walk and the bus ride only.
 */
public class BusStep implements Parcelable {
    private RouteBusLineItem busLine;
    private RouteBusWalkItem walk;
    private RouteRailwayItem railway;
    private TaxiItem taxi;

    public BusStep() {
    }

    public RouteBusLineItem getBusLine() {
        return busLine;
    }

    public void setBusLine(RouteBusLineItem busLine) {
        this.busLine = busLine;
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }

    public TaxiItem getTaxi() {
        return taxi;
    }

    public void setTaxi(TaxiItem taxi) {
        this.taxi = taxi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(busLine, flags);
        dest.writeParcelable(walk, flags);
    }

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(Parcel in) {
            BusStep step = new BusStep();
            step.setBusLine((RouteBusLineItem) in.readParcelable(RouteBusLineItem.class.getClassLoader()));
            step.setWalk((RouteBusWalkItem) in.readParcelable(RouteBusWalkItem.class.getClassLoader()));
            return step;
        }

        @Override
        public BusStep[] newArray(int size) {
            return new BusStep[size];
        }
    };
}
