/*
 * Server reply with one flat ranking list for absence, late or early-leave counts.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Statistics;

import java.util.List;

import lombok.Data;

/**
 * 旷工/迟到/早退排行榜
 */
@Data
public class StatisticsResponse {
    private String message;
    private boolean flag;
    private List<Statistics> data;
}
