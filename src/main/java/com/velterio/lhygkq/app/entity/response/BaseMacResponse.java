/*
 * Same shape as BaseDataResponse, but the text field is named msg instead of message.
 */
package com.velterio.lhygkq.app.entity.response;

import lombok.Data;

@Data
public class BaseMacResponse {
    private String msg;
    private boolean flag;
    private String data;
}
