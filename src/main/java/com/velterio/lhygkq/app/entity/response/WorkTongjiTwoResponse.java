/*
 * Server reply listing the expandable unit or section groups with their nested statistics.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTongjiTwo;

import java.util.List;

import lombok.Data;

/**
 * 统计-单位/科室统计
 */
@Data
public class WorkTongjiTwoResponse {
    private String message;
    private boolean flag;
    private List<WorkTongjiTwo> data;
}
