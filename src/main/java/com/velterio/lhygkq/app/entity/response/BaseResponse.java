/*
 * Common status part of the typed responses here: message text plus flag and success booleans,
 * with Lombok accessors.
 */
package com.velterio.lhygkq.app.entity.response;

import lombok.Data;

@Data
public class BaseResponse {
    private String message;
    private boolean flag;
    private boolean success;
}
