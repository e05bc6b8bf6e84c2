/*
 * Server reply holding one WorkQingjiaInit with the leave types and reviewer choices.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkQingjiaInit;

import lombok.Data;

/**
 * 请假字典
 */
@Data
public class WorkQingjiaInitResponse {
    private String message;
    private boolean flag;
    private WorkQingjiaInit data;
}
