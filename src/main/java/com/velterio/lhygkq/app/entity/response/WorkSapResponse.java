/*
 * Server reply with a flag, a message and the rows of SAP data.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkSap;

import java.util.List;

import lombok.Data;

/**
 * SAP数据列表
 */
@Data
public class WorkSapResponse {
    private String message;
    private boolean flag;
    private List<WorkSap> data;
}
