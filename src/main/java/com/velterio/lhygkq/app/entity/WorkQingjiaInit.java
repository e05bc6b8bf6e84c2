/*
 * Dictionary data for the leave form: leave types as name and key1 pairs, plus reviewer choices at
 * the third-level unit, second-level unit and plant levels. The three reviewer classes share the
 * fields perName and perCode but are distinct types.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 请假字典：请假类型与三级、二级、厂审核人员
 */
@Data
public class WorkQingjiaInit {
    private List<DictBean> dict;//请假类型
    private List<ThirdBean> third;//三级单位审核人员
    private List<SecondBean> second;//二级单位审核人员
    private List<LeaderBean> leader;//厂审核人员

    @Data
    public static class DictBean {
        private String name;
        private String key1;
    }

    @Data
    public static class ThirdBean {
        private String perName;
        private String perCode;
    }

    @Data
    public static class SecondBean {
        private String perName;
        private String perCode;
    }

    @Data
    public static class LeaderBean {
        private String perName;
        private String perCode;
    }
}
