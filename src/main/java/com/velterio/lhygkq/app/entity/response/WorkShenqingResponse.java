/*
 * Server reply with a flag, a message and the months available for make-up punch requests.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkShenqing;

import java.util.List;

import lombok.Data;

/**
 * 补卡月份列表
 */
@Data
public class WorkShenqingResponse {
    private String message;
    private boolean flag;
    private List<WorkShenqing> data;
}
