/*
 * Server reply with a flag, a message and the attendance groups for monthly reports.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkYbOne;

import java.util.List;

import lombok.Data;

/**
 * 月报-考勤组列表
 */
@Data
public class WorkYbOneResponse {
    private String message;
    private boolean flag;
    private List<WorkYbOne> data;
}
