/*
 * Extends BaseResponse with a list of AttendApply records, with accessors generated by Lombok.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AttendApply;

import java.util.List;

import lombok.Data;

@Data
public class AttendApplyResponse extends BaseResponse {
    private List<AttendApply> data;
}
