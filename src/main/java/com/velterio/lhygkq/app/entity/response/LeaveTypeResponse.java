/*
 * Extends BaseResponse with a list of LeaveType records, with accessors generated by Lombok.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.LeaveType;

import java.util.List;

import lombok.Data;

@Data
public class LeaveTypeResponse extends BaseResponse {
    private List<LeaveType> data;
}
