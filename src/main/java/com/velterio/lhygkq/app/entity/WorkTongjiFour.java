package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 统计-班组统计的一行
 */
@Data
public class WorkTongjiFour {
    private String id;//班组Id
    private String group_name;//班组名称
    private String dept_id1;//科室Id
    private StatisticBean statistic;//各状态人数

    @Data
    public static class StatisticBean {
        private String zcNum;//正常
        private String cdNum;//迟到
        private String ztNum;//早退
        private String qkNum;//缺卡
        private String kgNum;//旷工
    }
}
