/*
 * One day of the early-arrival ranking: the date and that day's rows.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 早到排行榜的一天
 */
@Data
public class StatisticsData {
    private String rankdate;//日期
    private List<Statistics> list;//当天排行
}
