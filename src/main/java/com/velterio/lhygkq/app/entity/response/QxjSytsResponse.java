/*
 * Server reply holding one object with leave quotas and remaining days.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.QxjSytsBean;

import lombok.Data;

/**
 * 假期定额及剩余
 */
@Data
public class QxjSytsResponse {
    private String message;
    private boolean flag;
    private QxjSytsBean data;
}
