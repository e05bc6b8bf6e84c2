/*
 * One province with its cities, each city holding its area names as plain strings.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 省份及其城市、地区（assets/province.json 的一项）
 */
@Data
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    @Data
    public static class CityBean {
        private String name;
        private List<String> area;
    }
}
