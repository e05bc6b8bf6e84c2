package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 我的外出记录
 */
@Data
public class MeWaichu {
    private String id;
    private String status;//状态
    private String applyDate;//申请日期
    private String outStartDate;//外出开始时间
    private String outEndDate;//外出结束时间
    private String outReason;//外出理由
}
