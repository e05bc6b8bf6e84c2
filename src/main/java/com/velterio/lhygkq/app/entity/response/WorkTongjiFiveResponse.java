/*
 * Server reply listing the people counted under one attendance status in the statistics.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTongjiFive;

import java.util.List;

import lombok.Data;

/**
 * 统计-某状态的人员
 */
@Data
public class WorkTongjiFiveResponse {
    private String message;
    private boolean flag;
    private List<WorkTongjiFive> data;
}
