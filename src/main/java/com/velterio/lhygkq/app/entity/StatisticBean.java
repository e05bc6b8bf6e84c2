package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 统计-单位/科室下的一行统计
 */
@Data
public class StatisticBean {
    private String name;//统计项名称
    private String num;//人数
    private String deptId;//科室Id
    private String deptName;//科室名称
}
