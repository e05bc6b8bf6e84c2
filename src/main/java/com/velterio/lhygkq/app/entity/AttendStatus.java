/*
 * Holds one attendance record: scheduled work time, punch time and place, status, missed-punch and
 * make-up request values, plus many other string fields. Lombok's @Data generates accessors,
 * equals, hashCode and toString. Because a constructor is declared explicitly, Lombok generates no
 * no-argument constructor, so callers must supply the eight constructor values.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 描述:考勤实体类
 */
@Data
public class AttendStatus {
    /**
     * 上班时间
     */
    private String workTime;
    /**
     * 打卡时间
     */
    private String DkTime;

    private String status;

    /**
     * 打卡地点
     */
    private String location;

    /**
     * 申请补卡状态
     */
    private String sqbk;

    /**
     * 是否未打卡
     */
    private String unDk;

    private String unDkTime;

    /**
     * 考勤地点
     */
    private String KqLocation;

    private String time4;

    private String time3;

    private String time2;

    private int daytimes;

    private String kqjd;

    private String kqdd;

    private String time1;

    private String name;

    private String pblx;

    private int kydk;

    private String kqfw;

    private String kqwd;

    private String isKq;

    private String pbdate;

    private List<AttendInfo> listSign;

    private String groupId;

    private String id;

    private String startDate;

    private String bc;

    private String bcName;

    private String description;

    private String next2;

    private String next3;

    private String next4;

    private String fullTime1;

    private String fullTime2;

    private String fullTime3;

    private String fullTime4;

    /**
     * 是否出差
     */
    private String isChuchai;

    private String time11;

    private String time21;

    private String time31;

    private String time41;

    private String time12;

    private String time22;

    private String time32;

    private String time42;

    private String flag1;

    private String flag2;

    private String flag3;

    private String flag4;

    private String sjly;

    /**
     * Sets only eight fields; every other reference field, including listSign, stays null, and
     * daytimes and kydk stay zero until their setters are called.
     */
    public AttendStatus(String workTime, String dkTime, String status, String location, String sqbk, String unDk, String unDkTime, String kqLocation) {
        this.workTime = workTime;
        // This needs no this prefix because the parameter dkTime differs in case from the field
        // DkTime; KqLocation below works the same way.
        DkTime = dkTime;
        this.status = status;
        this.location = location;
        this.sqbk = sqbk;
        this.unDk = unDk;
        this.unDkTime = unDkTime;
        KqLocation = kqLocation;
    }
}
