/*
 * Server reply listing attendance groups, each with its coordinates and address as strings.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkKqzDwBean;

import java.util.List;

import lombok.Data;

/**
 * 考勤组定位列表
 */
@Data
public class WorkKqzDwResponse {
    private String message;
    private boolean flag;
    private List<WorkKqzDwBean> data;
}
