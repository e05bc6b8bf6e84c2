/*
 * One day of the monthly report detail, holding only its date.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 月报明细中的一天
 */
@Data
public class RqBean {
    private String time;//日期
}
