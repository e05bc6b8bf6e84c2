/*
 * One row of the user's own make-up punch requests, with every field kept as a string; Lombok's
 * @Data generates the accessors.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 补卡申请记录实体类(我的补卡申请列表的一行)
 */
@Data
public class AttendApply {
    private String id;
    /**
     * 申请人姓名
     */
    private String perName;
    /**
     * 补卡日期
     */
    private String bkdate;
    /**
     * 补卡时间
     */
    private String bktime;
    /**
     * 申请时间
     */
    private String sqtime;
    /**
     * 补卡说明
     */
    private String bksm;
    /**
     * 审批状态名称,如"审批中"
     */
    private String statusName;
}
