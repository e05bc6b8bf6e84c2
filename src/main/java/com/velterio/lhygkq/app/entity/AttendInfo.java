package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 打卡记录实体类(AttendStatus.listSign 中的一次打卡)
 */
@Data
public class AttendInfo {
    /**
     * 打卡状态,如"正常"、"迟到"、"早退"、"缺卡"、"请假"
     */
    private String signStatus;
    /**
     * 补卡状态:""未申请,"1"待审核,"2"审核通过
     */
    private String bkStatus;
    /**
     * 打卡时间
     */
    private String signTime;
    /**
     * 打卡地点
     */
    private String loc;
    /**
     * 打卡类型,"2"为代打卡
     */
    private String dktype;
}
