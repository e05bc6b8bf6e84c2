// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers: POI search over a small place list and bus routes computed from the two points, without AMap's servers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches a small list of places around Beijing. A place matches when its name or address holds
 * the query's keyword (an empty keyword matches every place) and, with a bound set, when it lies
 * within the bound's radius of its centre, nearest first when the bound asks for it. The query's
 * type and city do not narrow the search. The result, one page of the matches, reaches the
 * listener on the main thread with code 1000.
 */
public class PoiSearch {
    private static final PoiItem[] PLACES = {
            new PoiItem("天安门", "北京市", "北京市", "东城区东长安街", new LatLonPoint(39.908692, 116.397477)),
            new PoiItem("王府井", "北京市", "北京市", "东城区王府井大街", new LatLonPoint(39.914850, 116.410870)),
            new PoiItem("北京站", "北京市", "北京市", "东城区毛家湾胡同甲13号", new LatLonPoint(39.902780, 116.427150)),
            new PoiItem("北京西站", "北京市", "北京市", "丰台区莲花池东路118号", new LatLonPoint(39.894920, 116.322050)),
            new PoiItem("北京南站", "北京市", "北京市", "丰台区永外大街车站路12号", new LatLonPoint(39.865200, 116.378600)),
            new PoiItem("国贸", "北京市", "北京市", "朝阳区建国门外大街1号", new LatLonPoint(39.908700, 116.459000)),
            new PoiItem("中关村", "北京市", "北京市", "海淀区中关村大街", new LatLonPoint(39.983500, 116.316500)),
            new PoiItem("国家体育场", "北京市", "北京市", "朝阳区国家体育场南路1号", new LatLonPoint(39.992900, 116.396500)),
            new PoiItem("颐和园", "北京市", "北京市", "海淀区新建宫门路19号", new LatLonPoint(39.999900, 116.275500)),
            new PoiItem("首都国际机场", "北京市", "北京市", "顺义区首都机场路", new LatLonPoint(40.079900, 116.603100)),
    };

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem place : PLACES) {
            if (!query.keyword.isEmpty() && !place.getTitle().contains(query.keyword)
                    && !place.getSnippet().contains(query.keyword)) {
                continue;
            }
            if (bound != null && distance(bound.center, place.getLatLonPoint()) > bound.radius) {
                continue;
            }
            matches.add(place);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(matches, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(bound.center, a.getLatLonPoint()),
                            distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(matches.size(), query.pageNum * query.pageSize);
        int to = Math.min(matches.size(), from + query.pageSize);
        return new ArrayList<>(matches.subList(from, to));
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

    /**
     * A keyword, with a page size (20 unless set) and a page number from 0. The type and the city
     * are taken but do not narrow the search.
     */
    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radius metres around center; distanceSort puts the nearest places first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
