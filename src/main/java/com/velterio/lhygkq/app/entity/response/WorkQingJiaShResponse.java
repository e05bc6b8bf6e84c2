/*
 * Server reply typed as a list of leave review records, so even a single record arrives as a list.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkQingJiaShBean;

import java.util.List;

import lombok.Data;

/**
 * 请假审核列表与详情（详情为只有一条的列表）
 */
@Data
public class WorkQingJiaShResponse {
    private String message;
    private boolean flag;
    private List<WorkQingJiaShBean> data;
}
