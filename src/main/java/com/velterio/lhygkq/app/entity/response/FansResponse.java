/*
 * Extends BaseResponse with a list of Fans records, and the hand-written setter keeps the caller's
 * list reference.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Fans;

import java.util.List;

public class FansResponse extends BaseResponse {
    private List<Fans> data;

    public List<Fans> getData() {
        return data;
    }

    public void setData(List<Fans> data) {
        this.data = data;
    }
}
