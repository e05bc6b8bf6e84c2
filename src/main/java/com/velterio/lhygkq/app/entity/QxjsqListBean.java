/*
 * One page of leave and cancellation requests; each ListBean is one request, with its status given
 * both as a name and as a code, and all dates as strings.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 请销假申请列表一页
 */
@Data
public class QxjsqListBean {
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String id;
        private String applyType;
        private String perName;
        private String applyValue;
        private String applyStatus;
        private String applyStatusCode;
        private String applyDatetime;
        private String qjBeginDate;
        private String qjEndDate;
    }
}
