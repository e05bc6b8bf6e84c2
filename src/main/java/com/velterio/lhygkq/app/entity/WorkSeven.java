/*
 * Three-level data for the sign-on-behalf tree: an attendance group, its people, and each person's
 * attendance records. The @TreeDataType annotation on each level names the item class used for
 * rows at that level: ProvinceItem for groups, CountyItem for people and AreaItem for records.
 */
package com.velterio.lhygkq.app.entity;

import com.velterio.lhygkq.app.constants.AreaItem;
import com.velterio.lhygkq.app.constants.CountyItem;
import com.velterio.lhygkq.app.constants.ProvinceItem;
import com.velterio.lhygkq.app.manager.TreeDataType;

import java.util.List;

import lombok.Data;

/**
 * 代签：考勤组、组内人员及其待考勤记录（树形列表的三级）
 */
@Data
@TreeDataType(iClass = ProvinceItem.class)
public class WorkSeven {
    private String groupName;//考勤组名称
    private String gid;//考勤组Id
    private List<PerLstBean> perLst;//组内人员

    @Data
    @TreeDataType(iClass = CountyItem.class)
    public static class PerLstBean {
        private String name;//姓名
        private List<KqBean> kq;//考勤记录

        @Data
        @TreeDataType(iClass = AreaItem.class)
        public static class KqBean {
            private String time;//考勤时间
            private String kqDate;//考勤日期
            private String sign;//考勤状态，"待考勤"时可代签
            private String pesonId;//人员Id
            private String cs;//考勤次数
            private String maxtime;
        }
    }
}
