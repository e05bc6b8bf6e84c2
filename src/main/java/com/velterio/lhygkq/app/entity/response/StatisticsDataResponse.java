/*
 * Server reply with the early-arrival ranking grouped by date, each entry holding one day's rows.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.StatisticsData;

import java.util.List;

import lombok.Data;

/**
 * 早到排行榜（按日期分组）
 */
@Data
public class StatisticsDataResponse {
    private String message;
    private boolean flag;
    private List<StatisticsData> data;
}
