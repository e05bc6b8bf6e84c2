// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.route;

/** A train ride of a bus path. The bus routes here have none. */
public class RouteRailwayItem {
}
