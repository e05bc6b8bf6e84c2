/*
 * Extends BaseResponse with a single Main payload, exposed through a hand-written getter and
 * setter.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Main;

public class MainResponse extends BaseResponse {
    private Main data;

    public Main getData() {
        return data;
    }

    public void setData(Main data) {
        this.data = data;
    }
}
