/*
 * Carries one unit's name, id and statistic rows; Lombok's @Data generates accessors such as
 * isShow() and setShow().
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 统计-可展开的单位/科室分组
 */
@Data
public class WorkTongjiTwo {
    private String NAME_;//单位名称
    private String ID_;//单位Id
    private List<StatisticBean> statistic;//分组下的统计

    private int index;
    private boolean isShow;
}
