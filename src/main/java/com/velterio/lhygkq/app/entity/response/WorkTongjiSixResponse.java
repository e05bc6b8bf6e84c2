/*
 * Server reply listing one person's monthly attendance statistics rows.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTongjiSix;

import java.util.List;

import lombok.Data;

/**
 * 统计-个人月度考勤
 */
@Data
public class WorkTongjiSixResponse {
    private String message;
    private boolean flag;
    private List<WorkTongjiSix> data;
}
