/*
 * Holds a date, a weekday and a count as strings. The handwritten accessors cover every field, so
 * Lombok's @Data adds equals, hashCode and toString.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
public class DetailsBean {

    private String date;
    private String week;
    private String num;

    public void setDate(String date) {
        this.date = date;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getNum() {
        return num;
    }
}
