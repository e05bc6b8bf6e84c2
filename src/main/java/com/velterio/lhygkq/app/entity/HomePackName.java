package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 虚拟定位应用包名字典项实体类
 */
@Data
public class HomePackName {
    /**
     * 应用包名
     */
    private String key1;
}
