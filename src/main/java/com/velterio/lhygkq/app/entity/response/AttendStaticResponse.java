/*
 * Extends BaseResponse with one AttendStatic payload, and Lombok generates its accessors.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AttendStatic;

import lombok.Data;

@Data
public class AttendStaticResponse extends BaseResponse {
    private AttendStatic data;
}
