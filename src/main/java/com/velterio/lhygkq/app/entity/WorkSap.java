/*
 * One SAP row: an item name and its day count, both strings.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * SAP数据的一行
 */
@Data
public class WorkSap {
    private String name;//名称
    private String ts;//天数
}
