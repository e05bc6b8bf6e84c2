/*
 * Extends BaseResponse with one AttendStatus1 payload, and Lombok generates its accessors.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AttendStatus1;

import lombok.Data;

@Data
public class AttendStatus1Response extends BaseResponse {
    private AttendStatus1 data;
}
