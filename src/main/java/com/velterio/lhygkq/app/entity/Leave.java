/*
 * Holds one leave application record as a serializable bean whose fields are all strings,
 * including dates, durations and approval state. Lombok generates getters, setters, toString and a
 * no-argument constructor, and its equals and hashCode cover every instance field listed here, so
 * two records are equal only when all of them match.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 申请请假实体层
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class Leave implements Serializable {

    /**
     * Stored as a string like every other field, so an identical id alone does not make two
     * records equal.
     */
    private String id;
    private String total;
    /**
     * 签审表状态
     */
    private String status;
    private String text;
    private String companyId;
    private String departId;
    /**
     * 申请时间
     */
    private String applyDate;
    /**
     * 请假种类
     */
    private String leaveCategory;
    /**
     * 请假原因
     */
    private String leaveReason;
    /**
     * 请假开始时间
     */
    private String leaveStartDate;
    /**
     * 请假结束时间
     */
    private String leaveEndDate;
    /**
     * 直接领导
     */
    private String lineManager;
    /**
     * 部门领导
     */
    private String departManager;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 总经理
     */
    private String companyManager;
    private String reason;
    /**
     * 开始哪天
     */
    private String leaveStartNoon;
    /**
     * 结束哪天
     */
    private String leaveEndNoon;
    private String statusName;
    private String deptId;
    private String deptId1;
    private String leaveType;
    /**
     * 总时长
     */
    private String totalTime;
    /**
     * 拒绝原因
     */
    private String refuseReason;
    private String key1;
    /**
     * 申请人姓名
     */
    private String name;
    /**
     * 签审表申请时间
     */
    private String signApplyDate;
    /**
     * 签审交通工具
     */
    private String signTransport;
    private String signIsTwo;
    private String signBeginDatetime;
    private String signFinishDatetime;

    private String perName;
    /**
     * 默认开始时间
     */
    private String oldStartDate;
    /**
     * 默认结束时间
     */
    private String oldEndDate;
    /**
     * 开始时间段(上午/下午)
     */
    private String startTime;
    /**
     * 结束时间段(上午/下午)
     */
    private String endTime;
    /**
     * 每天工作时长
     */
    private String workTime;
    private String leaveId;
    private String sprId;
    private String sprName;
    /**
     * 审批时间
     */
    private String spTime;
    /**
     * 是否销假
     */
    private String isBack;

    /**
     * Sets only applyDate and leaveCategory and leaves every other field null, so such instances
     * compare equal whenever those two values match.
     */
    public Leave(String applyDate, String leaveCategory) {
        this.applyDate = applyDate;
        this.leaveCategory = leaveCategory;
    }

}
