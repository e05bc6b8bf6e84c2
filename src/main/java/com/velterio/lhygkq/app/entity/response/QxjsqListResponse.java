/*
 * Server reply whose data wraps the request list in a QxjsqListBean page.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.QxjsqListBean;

import lombok.Data;

/**
 * 请销假申请列表
 */
@Data
public class QxjsqListResponse {
    private String message;
    private boolean flag;
    private QxjsqListBean data;
}
