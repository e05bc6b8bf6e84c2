/*
 * Extends BaseResponse with one AttendStatus payload, and Lombok generates its accessors.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AttendStatus;

import lombok.Data;

@Data
public class AttendStatusResponse extends BaseResponse {
    private AttendStatus data;
}
