/*
 * One leave type: its id, display name and icon address, all as strings.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 请假类型实体类
 */
@Data
public class LeaveType {
    private String id;
    /**
     * 请假类型名称
     */
    private String leaveName;
    /**
     * 图标地址
     */
    private String imgSrc;
}
