/*
 * Server reply whose data holds the candidate approvers for all four levels.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.QxjPersonBean;

import lombok.Data;

/**
 * 可选审核人
 */
@Data
public class QxjPersonResponse {
    private String message;
    private boolean flag;
    private QxjPersonBean data;
}
