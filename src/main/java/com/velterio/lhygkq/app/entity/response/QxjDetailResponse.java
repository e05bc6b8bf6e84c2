/*
 * Server reply holding the detail of one leave request as a single object.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.QxDetailBean;

import lombok.Data;

/**
 * 请销假申请详情
 */
@Data
public class QxjDetailResponse {
    private String message;
    private boolean flag;
    private QxDetailBean data;
}
