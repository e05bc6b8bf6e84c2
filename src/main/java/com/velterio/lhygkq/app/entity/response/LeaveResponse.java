/*
 * Extends BaseResponse with a list of Leave records, and Lombok generates its accessors.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Leave;

import java.util.List;

import lombok.Data;

@Data
public class LeaveResponse extends BaseResponse {
    private List<Leave> data;
}
