package com.velterio.lhygkq.app.fragment;

import lombok.Data;

/**
 * 值班排班实体类(月排班列表的一行)
 */
@Data
public class CalendarList {
    /**
     * 排班id
     */
    private String id;
    /**
     * 班次id
     */
    private String bc;
    /**
     * 班次名称
     */
    private String bcName;
    /**
     * 值班日期
     */
    private String startDate;
    /**
     * 描述
     */
    private String description;
}
