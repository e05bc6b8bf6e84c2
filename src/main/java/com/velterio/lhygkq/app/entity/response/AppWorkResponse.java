/*
 * Adds a single AppWorkInfo payload to the status fields inherited from BaseResponse, through a
 * hand-written getter and setter.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.AppWorkInfo;

public class AppWorkResponse extends BaseResponse {
    private AppWorkInfo data;

    public AppWorkInfo getData() {
        return data;
    }

    public void setData(AppWorkInfo data) {
        this.data = data;
    }
}
