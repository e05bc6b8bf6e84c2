package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 工作台-业务应用图标实体类
 */
@Data
public class BusinessBean {
    /**
     * 图标名称,点击时按名称跳转
     */
    private String iconName;
    /**
     * 图标地址
     */
    private String iconUrl;
}
