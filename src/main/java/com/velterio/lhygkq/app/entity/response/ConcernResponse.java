/*
 * Extends BaseResponse with a list of Concern records through hand-written accessors, and the
 * setter stores the given list reference unchanged.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Concern;

import java.util.List;

public class ConcernResponse extends BaseResponse {
    private List<Concern> data;

    public List<Concern> getData() {
        return data;
    }

    public void setData(List<Concern> data) {
        this.data = data;
    }
}
