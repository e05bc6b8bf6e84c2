/*
 * Server reply listing team statistics, with each team carrying its per-status counts.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTongjiFour;

import java.util.List;

import lombok.Data;

/**
 * 统计-班组统计
 */
@Data
public class WorkTongjiFourResponse {
    private String message;
    private boolean flag;
    private List<WorkTongjiFour> data;
}
