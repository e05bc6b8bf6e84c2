/*
 * Server reply with a flag, a message and the list of leave types.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.QjTypeBean;

import java.util.List;

import lombok.Data;

/**
 * 请假类型
 */
@Data
public class QjTypeResponse {
    private String message;
    private boolean flag;
    private List<QjTypeBean> data;
}
