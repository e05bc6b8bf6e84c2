/*
 * Server reply for plant-level statistics; WorkTongjiTxFragment reads data only when flag is true
 * and otherwise shows message.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkTongji;

import java.util.List;

import lombok.Data;

/**
 * 统计-厂级数据统计
 */
@Data
public class WorkTongjiResponse {
    private String message;
    private boolean flag;
    private List<WorkTongji> data;
}
