/*
 * Server reply for a monthly report detail; data nests a day count ts and a list of RqBean dates,
 * both held as strings.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.RqBean;

import java.util.List;

import lombok.Data;

/**
 * 月报明细：天数及每天的日期
 */
@Data
public class WorkTenOneDetailResponse {
    private String message;
    private boolean flag;
    private DataBean data;

    @Data
    public static class DataBean {
        private String ts;//天数
        private List<RqBean> rq;//日期列表
    }
}
