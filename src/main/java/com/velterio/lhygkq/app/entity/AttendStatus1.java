package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates accessors only, with no equals, hashCode or toString, so instances compare by
 * identity.
 */
@Getter
@Setter
public class AttendStatus1 {

    private String bc;
    private String allNum;
    private String name;
    private String sjly;
    private String kqdd;
    private String kqfw;
    private String kqwd;
    private String kqjd;
    private String groupId;
    /**
     * The int fields kydk and daytimes default to 0 when never set.
     */
    private int kydk;
    private String pblx;
    private int daytimes;
    private String startDate;
    private List<ListBcTimesBean> listBcTimes;
    private List<ListSignBean> listSign;

    @Getter
    @Setter
    public static class ListBcTimesBean {
        private String dkType;
        private String time1;
        private String time11;
        private String time12;
    }

    @Getter
    @Setter
    public static class ListSignBean {
        private String dkType;
        private String bkStatus;
        private String signTime;
        private String signStatus;
        private String bk;
        private String jd;
        private String wd;
        private String loc;
        /**
         * Differs from dkType only by case. Lombok matches getter names regardless of case and
         * would make only one of getDkType and getDktype, so both are written out below.
         */
        private String dktype;
        private int order;
        private String out;

        public String getDkType() {
            return dkType;
        }

        public String getDktype() {
            return dktype;
        }
    }
}
