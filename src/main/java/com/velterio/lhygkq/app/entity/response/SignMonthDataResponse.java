/*
 * Server reply for monthly sign marks; unlike SignDataResponse, the records sit one level deeper,
 * under data.list.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.SignData;

import java.util.List;

import lombok.Data;

/**
 * 个人月度签到标记
 */
@Data
public class SignMonthDataResponse {
    private String message;
    private boolean flag;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<SignData> list;//当月签到记录
    }
}
