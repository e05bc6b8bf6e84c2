/*
 * Standalone result holding a message, a flag and a string payload; it does not extend
 * BaseResponse.
 */
package com.velterio.lhygkq.app.entity.response;

import lombok.Data;

@Data
public class BaseDataResponse {
    private String message;
    private boolean flag;
    private String data;
}
