package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 个人月度考勤统计实体类
 */
@Data
public class AttendStatic {
    /**
     * 考勤组名称
     */
    private String name;
    /**
     * 出勤天数
     */
    private String countCq;
    /**
     * 迟到天数
     */
    private String countCd;
    /**
     * 早退天数
     */
    private String countZt;
    /**
     * 缺卡天数
     */
    private String countQk;
    /**
     * 旷工天数
     */
    private String countKg;
    /**
     * 外勤天数
     */
    private String countWq;
}
