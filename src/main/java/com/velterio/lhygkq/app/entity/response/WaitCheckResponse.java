/*
 * Server reply with a flag, a message and make-up punch requests awaiting approval.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WaitCheck;

import java.util.List;

import lombok.Data;

/**
 * 补卡审批列表
 */
@Data
public class WaitCheckResponse {
    private String message;
    private boolean flag;
    private List<WaitCheck> data;
}
