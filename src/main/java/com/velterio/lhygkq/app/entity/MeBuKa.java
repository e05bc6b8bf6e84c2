package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 我的补卡记录
 */
@Data
public class MeBuKa {
    private String perName;//申请人
    private String bkdate;//补卡日期
    private String bktime;//补卡时间
    private String sqtime;//申请时间
    private String bksm;//补卡说明
}
