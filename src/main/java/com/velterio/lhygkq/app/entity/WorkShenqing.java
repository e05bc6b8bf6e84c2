/*
 * A Lombok @Data holder of eleven String fields; Lombok generates the accessors, equals, hashCode
 * and toString, and every value stays unparsed text.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
//首页-申请页面-免打卡
public class WorkShenqing {
    private String deptName;
    private String week;
    private String signTime;
    private String ybkcs;
    private String deptName1;
    private String signStatus;
    private String deptId;
    private String deptId1;
    private String daytimes;//次数
    private String signDate;//日期
    private String kqTime;//日期

}
