/*
 * Extends BaseResponse with a list of CalendarList items, a type taken from the fragment package
 * rather than entity, through a hand-written getter and setter.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.fragment.CalendarList;

import java.util.List;

public class CalendarResponse extends BaseResponse {
    private List<CalendarList> data;

    public List<CalendarList> getData() {
        return data;
    }

    public void setData(List<CalendarList> data) {
        this.data = data;
    }
}
