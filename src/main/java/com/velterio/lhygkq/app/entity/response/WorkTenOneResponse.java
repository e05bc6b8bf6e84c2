/*
 * Server reply with a flag, a message and the monthly report rows.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTenOne;

import java.util.List;

import lombok.Data;

/**
 * 月报列表
 */
@Data
public class WorkTenOneResponse {
    private String message;
    private boolean flag;
    private List<WorkTenOne> data;
}
