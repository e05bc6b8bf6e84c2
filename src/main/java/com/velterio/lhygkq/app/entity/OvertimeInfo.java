/*
 * Holds one overtime submission entirely as strings, including the start and end times and the
 * total duration, so nothing here parses or checks them; Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 加班提交信息
 */
@Data
public class OvertimeInfo implements Serializable {

    /**
     * 主键
     */
    private String id;

    /**
     * 申请人组织
     */
    private String deptId;

    /**
     * Set independently of deptId, so the two values may differ.
     */
    private String deptId1;

    /**
     * 加班类别
     */
    private String otType;

    /**
     * 审批状态
     */
    private String bpmStatu;

    /**
     * 申请事由
     */
    private String otReason;

    /**
     * 加班开始时间
     */
    private String otStartDate;

    /**
     * 加班结束时间
     */
    private String otEndDate;

    /**
     * 总时长
     */
    private String totalTime;

    /**
     * 申请人
     */
    private String userId;

    /**
     * 是否正常
     */
    private String status;
}
