/*
 * Holds one stop or leg of a route as plain strings. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, and Serializable lets the object be serialized. Each constructor
 * fills a different subset of fields and leaves the rest null, so readers should only trust the
 * fields their constructor set.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Travel implements Serializable {

    /******修改路线****/
    private String station;
    private String time;
    private String distance;
    private String arrive;
    private String wait;
    private String stationName;
    private String address;
    private String content;
    private String lineId;
    private String stationId;
    private String money;
    private String num;
    private String walk;
    private String lat;//纬度
    private String lon;//经度

    public Travel() {

    }


    //选择修改点
    public Travel(String station, String time, String arrive, String stationName, String address,
                  String money) {
        this.station = station;
        this.time = time;
        this.arrive = arrive;
        this.stationName = stationName;
        this.address = address;
        this.money = money;
    }

    /**
     * These constructors take only Strings and differ only in argument count: one argument sets
     * station, while two set address and content instead.
     */
    public Travel(String station) {
        this.station = station;
    }

    //修改路线
    public Travel(String time, String distance, String arrive, String wait, String stationName) {
        this.time = time;
        this.distance = distance;
        this.arrive = arrive;
        this.wait = wait;
        this.stationName = stationName;
    }

    public Travel(String address, String content) {
        this.address = address;
        this.content = content;
    }
}
