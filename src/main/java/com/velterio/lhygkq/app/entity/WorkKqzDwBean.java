package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 考勤组定位：考勤组及其考勤地点
 */
@Data
public class WorkKqzDwBean {
    private String gid;//考勤组Id
    private String groupName;//考勤组名称
    private String kqjd;//考勤经度
    private String kqwd;//考勤纬度
    private String kqdd;//考勤地点
}
