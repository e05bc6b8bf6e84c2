/*
 * Server reply with a flag, a message and a list of overtime records.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.OvertimeInfo;

import java.util.List;

import lombok.Data;

/**
 * 我的加班记录
 */
@Data
public class OvertimeResponse {
    private String message;
    private boolean flag;
    private List<OvertimeInfo> data;
}
