package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
//首页-统计-五大统计---客运支队
public class WorkTongjiFive {
    private String userId;//科室统计---ID
    private String name;//科室统计---名称
    private String deptId1;//值班人员---ID
    private String deptName1;//值班人员---名称
    private String groupId;//值班人员---班次
    private String num;//值班人员---人数
}
