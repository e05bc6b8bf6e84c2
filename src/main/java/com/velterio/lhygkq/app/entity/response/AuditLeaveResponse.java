/*
 * Extends BaseResponse with a list of Leave records, with accessors generated by Lombok.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Leave;

import java.util.List;

import lombok.Data;

@Data
public class AuditLeaveResponse extends BaseResponse {
    private List<Leave> data;
}
