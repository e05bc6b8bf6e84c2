/*
 * Takes the search's start and end points and converts them once to map coordinates. Every marker
 * and line that addToMap creates is kept in one of three lists, so removeFromMap can take them all
 * off again. Stop markers are kept apart from the start and end markers, so setNodeIconVisibility
 * toggles only them. zoomToBusSpan reads the same steps as addToMap, but only to size the camera,
 * and works whether or not the path has been added.
 */
package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线图层: draws one bus path on the map, its walks as grey lines and its bus rides as blue
 * lines, with a green start marker, a red end marker and, when node icons are visible, a marker at
 * each stop.
 */
public class BusRouteOverlay {
    private final AMap mAMap;
    private final BusPath mBusPath;
    private final LatLng mStart;
    private final LatLng mEnd;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Marker> mNodeMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    /**
     * Read by addNode as each stop marker is made, so a setting chosen before addToMap applies to
     * the new markers.
     */
    private boolean mNodeIconVisible = true;

    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start, LatLonPoint end) {
        mAMap = amap;
        mBusPath = path;
        mStart = AMapServicesUtil.convertToLatLng(start);
        mEnd = AMapServicesUtil.convertToLatLng(end);
    }

    /** Shows or hides the stop markers, now and when the path is next added. */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
        for (Marker marker : mNodeMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * Each call adds a fresh set of markers and lines and appends it to the lists; removeFromMap
     * takes off everything that every call added.
     */
    public void addToMap() {
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mStart).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mEnd).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        // A step may carry a walk, a bus ride, both or neither; each part present gets its own
        // line, with walks drawn thinner than rides.
        for (BusStep step : mBusPath.getSteps()) {
            if (step.getWalk() != null) {
                mPolylines.add(mAMap.addPolyline(new PolylineOptions()
                        .addAll(toLatLngs(step.getWalk().getPolyline())).color(Color.GRAY).width(12)));
            }
            if (step.getBusLine() != null) {
                mPolylines.add(mAMap.addPolyline(new PolylineOptions()
                        .addAll(toLatLngs(step.getBusLine().getPolyline())).color(Color.parseColor("#4768F3")).width(16)));
                // Each ride marks where it is boarded and where it is left, so a path with two
                // rides gets four stop markers.
                addNode(step.getBusLine().getDepartureBusStation());
                addNode(step.getBusLine().getArrivalBusStation());
            }
        }
    }

    private void addNode(BusStationItem station) {
        mNodeMarkers.add(mAMap.addMarker(new MarkerOptions()
                .position(AMapServicesUtil.convertToLatLng(station.getLatLonPoint()))
                .title(station.getBusStationName()).visible(mNodeIconVisible)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
    }

    /** Removes every marker and line this overlay added. */
    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Marker marker : mNodeMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        // Emptying the lists after removal means a later removeFromMap finds nothing left to
        // remove and a later addToMap starts from empty.
        mMarkers.clear();
        mNodeMarkers.clear();
        mPolylines.clear();
    }

    /** Moves the camera so the whole path fits, padding pixels inside the map's edges. */
    public void zoomToBusSpan(int padding) {
        // Start and end are included even when no step line reaches them, so a path with no steps
        // still frames both points.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(mStart).include(mEnd);
        for (BusStep step : mBusPath.getSteps()) {
            if (step.getWalk() != null) {
                for (LatLng point : toLatLngs(step.getWalk().getPolyline())) {
                    builder.include(point);
                }
            }
            if (step.getBusLine() != null) {
                for (LatLng point : toLatLngs(step.getBusLine().getPolyline())) {
                    builder.include(point);
                }
            }
        }
        // animateCamera moves the view smoothly rather than jumping to the new bounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * Builds a new list on each call; zoomToBusSpan converts the same polylines again rather than
     * reusing what addToMap drew.
     */
    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        for (LatLonPoint point : points) {
            list.add(AMapServicesUtil.convertToLatLng(point));
        }
        return list;
    }
}
