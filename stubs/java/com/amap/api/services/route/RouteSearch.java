// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plans a bus route on the straight line between the two points: one path of a walk to a stop a
 * tenth of the way along, a bus ride to a stop nine tenths of the way along, and a walk on to the
 * target. Lengths are great-circle distances; times assume walking at 1.2 m/s and the bus at
 * 20 km/h. The mode, city and night flag do not change the route. The result reaches the listener
 * on the main thread with code 1000.
 */
public class RouteSearch {
    private static final double WALK_SPEED = 1.2;
    private static final double BUS_SPEED = 20 / 3.6;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final BusRouteResult result = plan(query.fromAndTo.from, query.fromAndTo.to);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBusRouteSearched(result, 1000);
                }
            }
        });
    }

    private static BusRouteResult plan(LatLonPoint from, LatLonPoint to) {
        LatLonPoint board = along(from, to, 0.1);
        LatLonPoint alight = along(from, to, 0.9);

        BusStep ride = new BusStep();
        ride.setWalk(walk(from, board));
        float busDistance = (float) distance(board, alight);
        ride.setBusLine(new RouteBusLineItem("公交", new BusStationItem("起点附近站", board),
                new BusStationItem("终点附近站", alight), busDistance, Math.round(busDistance / BUS_SPEED),
                Arrays.asList(board, alight)));
        BusStep last = new BusStep();
        last.setWalk(walk(alight, to));

        List<BusPath> paths = Collections.singletonList(new BusPath(new ArrayList<>(Arrays.asList(ride, last))));
        return new BusRouteResult(from, to, paths);
    }

    private static RouteBusWalkItem walk(LatLonPoint a, LatLonPoint b) {
        float length = (float) distance(a, b);
        return new RouteBusWalkItem(length, Math.round(length / WALK_SPEED), Arrays.asList(a, b));
    }

    /** The point at fraction f of the straight line from a to b. */
    private static LatLonPoint along(LatLonPoint a, LatLonPoint b, double f) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
