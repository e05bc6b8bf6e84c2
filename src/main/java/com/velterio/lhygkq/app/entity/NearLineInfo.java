/*
 * Nested data holders: a list of station entries, each with coordinates, a distance and its own
 * list of line entries. Lombok generates accessors at every level.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class NearLineInfo {

    /**
     * Starts as null, because no empty list is created by default.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String stationId;
        private String stationName;
        private double lat;
        private double lng;
        private double slng;
        private double slat;
        private double distance;
        private int iscityCenter;
        private List<LineIdListBean> lineIdList;

        @Data
        public static class LineIdListBean {

            private int order;
            private String lineId;
            private String lineNo;
            private String lineName;

        }
    }
}
