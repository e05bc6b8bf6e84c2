package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 统计-厂级数据统计的一行
 */
@Data
public class WorkTongji {
    private String name;//统计项名称
    private String num;//人数
    private String deptName;//单位名称
}
